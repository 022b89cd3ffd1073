/*
 * Represents a user signed in against the LDAP directory. All profile data comes from the
 * SubjectInfo loaded at login, and a null info means nobody is signed in. Login passes the
 * password check and profile lookup to LDAPSecurityManager; loginAs loads the profile without a
 * password, and logout clears it. The name setters throw because the directory is read-only, and
 * roles are fetched from the directory on every call.
 */
package com.obvefen.security.ldap;

import com.obvefen.security.DefaultSubject;
import com.obvefen.security.SubjectInfo;
import com.obvefen.security.TaskNotification;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Subject of a user of an LDAP directory; profile data is read-only.
 */
public class LDAPSubject extends DefaultSubject {
  private static final long serialVersionUID = 1L;

  /**
   * Marked transient, so the manager is not written when the subject is serialized.
   */
  private final transient LDAPSecurityManager securityManager;
  private SubjectInfo info;
  private boolean sso;
  private boolean loginAs;

  public LDAPSubject(String tenantId, LDAPSecurityManager securityManager) {
    super(tenantId);
    this.securityManager = securityManager;
  }

  /**
   * Keeps the anonymous flag in step with info: a null info makes the subject anonymous again.
   */
  void setInfo(SubjectInfo info) {
    this.info = info;
    setAnonymous(info == null);
  }

  @Override
  public SubjectInfo getInfo() {
    return info;
  }

  @Override
  public String getId() {
    return info != null ? info.getId() : null;
  }

  @Override
  public String getFirstName() {
    return info != null ? info.getFirstName() : null;
  }

  @Override
  public void setFirstName(String first) {
    throw new UnsupportedOperationException("LDAP users are read-only");
  }

  @Override
  public String getLastName() {
    return info != null ? info.getLastName() : null;
  }

  @Override
  public void setLastName(String last) {
    throw new UnsupportedOperationException("LDAP users are read-only");
  }

  @Override
  public String getEmail() {
    // Without info the e-mail falls back to the inherited field instead of null.
    return info != null ? info.getEmail() : email;
  }

  @Override
  public boolean isReadOnly() {
    return true;
  }

  @Override
  public boolean isAuthenticated() {
    return info != null;
  }

  @Override
  public boolean isSSO() {
    return sso;
  }

  @Override
  public void setSSO(boolean sso) {
    this.sso = sso;
  }

  @Override
  public String getReportsTo() {
    return info != null ? info.getReportsTo() : null;
  }

  /**
   * The loginAs flag is reset even if the login fails. A correct bind whose profile cannot then be
   * read still fails as a wrong user or password. On any failure the previous info is left
   * unchanged.
   */
  @Override
  public int login(String tenant, String userIdentifier, String password) {
    loginAs = false;
    int status = securityManager.authenticate(userIdentifier, password);
    if (status == SUCCESS) {
      SubjectInfo si = securityManager.getSubjectInfo(tenant, userIdentifier);
      if (si == null) {
        return INVALID_USER_PASSWORD_ERROR;
      }
      setInfo(si);
    }
    return status;
  }

  /**
   * Switches to the given user without a password. checkUser is not used, and the loginAs flag
   * stays set even when the user is not found.
   */
  @Override
  public int loginAs(String tenant, String userIdentifier, boolean checkUser) {
    loginAs = true;
    if (userIdentifier == null || userIdentifier.length() == 0) {
      return INVALID_USER_PASSWORD_ERROR;
    }
    SubjectInfo si = securityManager.getSubjectInfo(tenant, userIdentifier);
    if (si == null) {
      return INVALID_USER_PASSWORD_ERROR;
    }
    setInfo(si);
    return SUCCESS;
  }

  @Override
  public void logout() {
    setInfo(null);
    loginAs = false;
  }

  /**
   * Each check loads the roles from the directory again and compares them using the configured
   * case rule.
   */
  @Override
  public boolean hasRole(String roleIdentifier) {
    for (String role : getRoles()) {
      if (securityManager.getConfiguration().isIgnoreCase() ? role.equalsIgnoreCase(roleIdentifier) : role.equals(roleIdentifier)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public List<String> getRoles() {
    if (!isAuthenticated()) {
      return Collections.emptyList();
    }
    // Nothing is cached; every call searches the directory for the current id.
    return securityManager.getRolesForUser(getTenantId(), getId());
  }

  @Override
  public boolean isLoginAs() {
    return loginAs;
  }

  @Override
  public int getMaxAttachmentSize() {
    return info != null ? info.getMaxAttachmentSize() : 0;
  }

  /**
   * A subject without info counts as enabled.
   */
  @Override
  public boolean isEnabled() {
    return info == null || info.isEnabled();
  }

  @Override
  public String getSignatureContentType() {
    return info != null ? info.getSignatureContentType() : null;
  }

  @Override
  public byte[] getSignature() {
    return info != null ? info.getSignature() : null;
  }

  @Override
  public TaskNotification getTaskNotification() {
    return info != null ? info.getTaskNotification() : TaskNotification.OFF;
  }

  @Override
  public Map<String, Object> getCustomProperties() {
    return info != null ? info.getCustomProperties() : super.getCustomProperties();
  }

  /**
   * Returns false when either side is null. Otherwise the ids are compared with the configured
   * case rule, so JDoe and jdoe match only when case is ignored.
   */
  @Override
  public boolean isIdEquivalent(String userIdentifier) {
    String id = getId();
    if (id == null || userIdentifier == null) {
      return false;
    }
    return securityManager.getConfiguration().isIgnoreCase() ? id.equalsIgnoreCase(userIdentifier) : id.equals(userIdentifier);
  }
}
