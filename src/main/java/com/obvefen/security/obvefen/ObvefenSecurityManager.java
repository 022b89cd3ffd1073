/*
 * Security manager that builds ObvefenSubject instances directly, filling them from the user
 * table, and reports itself as neither container managed nor read-only. External authentication is
 * detected only from a non-empty obvefen.auth.token request parameter.
 */
package com.obvefen.security.obvefen;

import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.DefaultSecurityManager;
import com.obvefen.security.ObvefenSubject;
import com.obvefen.security.ObvefenSubjectInfoProvider;
import com.obvefen.security.Subject;
import com.obvefen.security.SubjectInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ObvefenSecurityManager is a security manager with isContainerManaged() returning false
 * so that security behavior can be stubbed or overridden as necessary. Extend ObvefenSecurityManager
 * to avoid having to override the isContainerManaged() method repeatedly.
 */
public class ObvefenSecurityManager extends DefaultSecurityManager {
  public static final Logger LOGGER =
    LoggerFactory.getLogger("com.obvefen.security.obvefen.ObvefenSecurityManager");

  public ObvefenSecurityManager() {
    super(new ObvefenSubjectInfoProvider(), true);
  }

  public boolean isContainerManaged() {
    return false;
  }
  public boolean isReadOnly() {
      return false;
  }
  /**
   * A null or empty id, or an id with no stored user, still yields a subject for the tenant, just
   * without UserInfo attached.
   */
  public Subject createSubject(String tenant, String subjectId) {
	  ObvefenSubject fs = new ObvefenSubject(tenant);
	  if (subjectId!=null && subjectId.length()>0) {
          UserInfo ui;
          ui = UserDBUtil.getUserInfo(tenant, subjectId);
		  if (ui!=null) {
			  fs.setUserInfo(ui);
		  }
	  }
      return fs;
  }
  /**
   * Subjects are produced only by createSubject; this route always throws.
   */
  protected Subject newSubject(String tenantId, String subjectId, SubjectInfo info) {
    throw new UnsupportedOperationException();
  }

  /**
   * Counts whatever getUsers returns for the tenant, so that list must be non-null.
   */
  public int getNumUsers(String tenant) {
    List<String> users = getUsers(tenant);
    return users.size();
  }
  
  /**
   * Only the token's presence is checked, not its value or the tenant.
   */
  public boolean isExtAuthenticated(String tenant, HttpServletRequest request) {
	  String externalToken = request.getParameter("obvefen.auth.token");
      if (externalToken!=null && externalToken.length()>0) {
          return true;
      }
      return false;
  }

  public boolean isPasswordResetSupported() {
	  return true;
  }
}
