/*
 * Adapts the default security manager for setups where the servlet container authenticates users.
 * It reports itself as container managed and read-only, and it offers no logout. Every request
 * counts as externally authenticated, and subjects are built as ContainerSubject instances.
 */
package com.obvefen.security.csm;

import com.obvefen.security.DefaultSecurityManager;
import com.obvefen.security.DefaultSubjectInfo;
import com.obvefen.security.Subject;
import com.obvefen.security.SubjectInfo;
import com.obvefen.security.SubjectInfoProvider;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public abstract class ContainerSecurityManager extends DefaultSecurityManager {
  public ContainerSecurityManager(SubjectInfoProvider infoProvider) {
    super(infoProvider);
  }

  @Override
  public boolean isContainerManaged() {
    return true;
  }

  @Override
  public boolean isReadOnly() {
    return true;
  }

  @Override
  protected Subject newSubject(String tenantId, String id, SubjectInfo info) {
    // With no subject info supplied, a bare info holding only the tenant and id is used, so the
    // subject still reports that id.
    if (info == null) {
      info = new DefaultSubjectInfo(tenantId, id);
    }
    return new ContainerSubject(tenantId, info, this);
  }

  /**
   * This method is final and returns true without looking at the request.
   */
  @Override
  public final boolean isExtAuthenticated(String tenantId, HttpServletRequest request)
      throws ServletException {
    return true;
  }

  @Override
  public boolean isLogoutSupported() {
    return false;
  }


}
