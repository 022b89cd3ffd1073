/*
 * Represents a user whose identity the container supplies. Most profile getters read the held
 * SubjectInfo and fall back to null or fixed defaults when none is held. Roles come from the
 * security context or the security manager. loginAs replaces the held info with whatever the
 * security manager returns for the named user. login wraps loginAs and clears the loginAs flag
 * afterwards, so only a direct loginAs call leaves isLoginAs true.
 */
package com.obvefen.security.csm;

import com.obvefen.security.DefaultSubject;
import com.obvefen.security.DefaultSubjectInfo;
import com.obvefen.security.SecurityContextHolder;
import com.obvefen.security.SubjectInfo;
import com.obvefen.security.TaskNotification;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class ContainerSubject extends DefaultSubject {
  private SubjectInfo info;
  private com.obvefen.security.SecurityManager securityManager;
  /**
   * Every loginAs call sets this flag, even one that fails. The finally in login clears it again.
   */
  private boolean loginAs;

  public ContainerSubject(String tenantId, SubjectInfo info,
      com.obvefen.security.SecurityManager securityManager) {
    super(tenantId);
    this.info = info;
    this.securityManager = securityManager;
    setAnonymous(false);  // Container always creates auth subject
  }

  protected com.obvefen.security.SecurityManager getSecurityManager() {
    return securityManager;
  }

  @Override
  public boolean isReadOnly() {
    return true;
  }


  @Override
  public boolean hasRole(String roleIdentifier) {
    // A current security context takes precedence and its isUserInRole decides. Only without a
    // context are the manager's roles scanned, using a case-sensitive exact match.
    if (SecurityContextHolder.getContext() != null) {
      return SecurityContextHolder.getContext().isUserInRole(roleIdentifier);
    }

    List<String> roles = getRoles();
    for (String role : roles) {
      if (roleIdentifier.equals(role)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public List<String> getRoles() {
    return getSecurityManager().getRolesForUser(getTenantId(), getId());
  }

  @Override
  public String getId() {
    return getInfo() != null ? getInfo().getId() : null;
  }

  @Override
  public String getFirstName() {
    return getInfo() != null ? getInfo().getFirstName() : null;
  }

  @Override
  public void setFirstName(String first) {
    // The cast requires the info to be a DefaultSubjectInfo; any other SubjectInfo implementation
    // makes this throw ClassCastException.
    if (getInfo() != null) {
      ((DefaultSubjectInfo) getInfo()).setFirstName(first);
    }
  }

  @Override
  public String getLastName() {
    return getInfo() != null ? getInfo().getLastName() : null;
  }

  @Override
  public void setLastName(String last) {
    if (getInfo() != null) {
      ((DefaultSubjectInfo) getInfo()).setLastName(last);
    }
  }

  @Override
  public String getReportsTo() {
    return getInfo() != null ? getInfo().getReportsTo() : null;
  }

  @Override
  public TaskNotification getTaskNotification() {
    // Without info, task notification falls back to OFF.
    return getInfo() != null ? getInfo().getTaskNotification() : TaskNotification.OFF;
  }

  @Override
  public int getMaxAttachmentSize() {
    // Without info, the maximum attachment size is 0.
    return getInfo() != null ? getInfo().getMaxAttachmentSize() : 0;
  }

  @Override
  public boolean isEnabled() {
    // Without info, the subject counts as enabled.
    return getInfo() != null ? getInfo().isEnabled() : true;
  }

  @Override
  public String getSignatureContentType() throws IOException {
    return getInfo() != null ? getInfo().getSignatureContentType() : null;
  }

  @Override
  public byte[] getSignature() throws IOException {
    return getInfo() != null ? getInfo().getSignature() : null;
  }

  @Override
  public String getEmail() {
    return getInfo() != null ? getInfo().getEmail() : null;
  }

  @Override
  public final boolean isAuthenticated() {
    // Authentication depends only on the id being non-empty. After a loginAs for an unknown user
    // the info is null, so this returns false.
    return getId() != null && getId().length() > 0;
  }

  @Override
  public final boolean isSSO() {
    return true;
  }

  /**
   * The call is ignored, because isSSO is fixed at true.
   */
  @Override
  public final void setSSO(boolean sso) {
  }

  @Override
  public final int login(String tenantId, String user, String password) {
    // Because of the finally, the flag is reset even when loginAs throws.
    try {
      return loginAs(tenantId, user, false);
    } finally {
      loginAs = false;
    }
  }

  @Override
  public int loginAs(String tenantId, String user, boolean checkUser) {
    // The check runs only with assertions enabled. Without them, a different tenantId is still
    // passed to the lookup below.
    assert(getTenantId().equals(tenantId));   // Can't have dynamic tenantids w cont sm
    loginAs = true;
    // The result is 1 for a missing, empty or unknown user and 0 on success. An empty user keeps
    // the previous info.
    if (user == null || user.length() == 0)
      return 1;
    // The lookup result replaces the held info even when it is null. An unknown user therefore
    // leaves the subject with no id and no profile.
    info = getSecurityManager().getSubjectInfo(tenantId, user);
    if (info == null) {
      return 1;
    }
    setAnonymous(false);
    return 0;
  }

  @Override
  public final void logout() {    // Logout at container level
  }

  @Override
  public SubjectInfo getInfo() {
    return info;
  }

  @Override
  public Map<String, Object> getCustomProperties() {
    // Without info, the superclass properties are returned.
    return getInfo() != null ? getInfo().getCustomProperties() : super.getCustomProperties();
  }

  @Override
  public final boolean isLoginAs() {
    return loginAs;
  }
}
