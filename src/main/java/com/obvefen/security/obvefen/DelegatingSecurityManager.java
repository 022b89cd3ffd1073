/*
 * Security manager whose subjects are DelegatingSubject instances and whose external
 * authentication rests on a token parameter sent by another application. createSubject returns a
 * subject that is not logged in, while newSubject logs one in by id when an id is given.
 * getNumUsers counts the tenant's users through the inherited getUsers.
 */
package com.obvefen.security.obvefen;

import com.obvefen.security.DefaultSecurityManager;
import com.obvefen.security.ObvefenSubjectInfoProvider;
import com.obvefen.security.Subject;
import com.obvefen.security.SubjectInfo;

import javax.servlet.http.HttpServletRequest;

/**
 * Security manager that leaves authentication to another application. Users who never logged in
 * here are virtual; users and roles of the user table are used when present.
 */
public class DelegatingSecurityManager extends DefaultSecurityManager {

  public DelegatingSecurityManager() {
    super(new ObvefenSubjectInfoProvider(), true);
  }

  @Override
  public boolean isContainerManaged() {
    return false;
  }

  @Override
  public boolean isReadOnly() {
    return false;
  }

  @Override
  public Subject createSubject(String tenant, HttpServletRequest request) {
    return new DelegatingSubject(tenant);
  }

  @Override
  protected Subject newSubject(String tenantId, String subjectId, SubjectInfo info) {
    DelegatingSubject subject = new DelegatingSubject(tenantId);
    // A null or empty id leaves the subject not logged in. The result of loginAs is ignored here,
    // so an unknown id still yields a subject.
    if (subjectId != null && subjectId.length() > 0) {
      subject.loginAs(tenantId, subjectId);
    }
    return subject;
  }

  public int getNumUsers(String tenant) {
    return getUsers(tenant).size();
  }

  /**
   * The delegating application authenticates the user and passes its token along.
   */
  @Override
  public boolean isExtAuthenticated(String tenant, HttpServletRequest request) {
    String externalToken = request.getParameter("obvefen.auth.token");
    // Only presence counts here: any non-empty value of obvefen.auth.token makes the request
    // externally authenticated.
    return externalToken != null && externalToken.length() > 0;
  }

  @Override
  public boolean isPasswordResetSupported() {
    return false;
  }
}
