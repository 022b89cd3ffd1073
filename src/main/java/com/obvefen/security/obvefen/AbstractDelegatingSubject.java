/*
 * Represents a user who is either backed by an ObvefenSubject held in _fs, to which almost every
 * query is forwarded, or is virtual and answers from its own UserInfo and flags. doLogin asks a
 * fresh delegate from createSubject to log in: result 0 keeps it, result 1 drops it and builds
 * local UserInfo for an externally authenticated user, and any other code drops it and is
 * returned. Name and email setters require authentication and update both the delegate and ui when
 * present. Roles live in rolesCache, which getRoles merges with the delegate's roles, and login,
 * doLogin, logout and clearRoles reset it.
 */
package com.obvefen.security.obvefen;

import com.obvefen.billing.database.SaaSUserInfo;
import com.obvefen.billing.database.UserInfo;
import com.obvefen.security.DefaultSubject;
import com.obvefen.security.ObvefenSubject;
import com.obvefen.security.SubjectInfo;
import com.obvefen.security.TaskNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Subject implementation that delegates to a ObvefenSubject when one is
 * available and otherwise keeps the user information itself.
 */
public abstract class AbstractDelegatingSubject extends DefaultSubject implements SubjectInfo {

  /**
   * When non-null, this delegate is the source of identity, roles and authentication state, and
   * isVirtual reports false.
   */
  protected ObvefenSubject _fs;
  /**
   * Read only while _fs is null; the external-login path of doLogin sets it and logout clears it.
   */
  protected boolean authenticated = false;
  /**
   * Local user data for the external-login path; doLogin replaces it on every call and logout sets
   * it to null.
   */
  protected UserInfo ui = null;
  /**
   * Created lazily by setCustomProperty, so the getters return null until the first property is
   * set.
   */
  Map<String, Object> customProperties;
  /**
   * Set to true by loginAs after doLogin returns, whatever its result, and reset by login, doLogin
   * and logout.
   */
  boolean loginAs;

  public AbstractDelegatingSubject(String tenantId) {
    super(tenantId);
  }

  @Override
  public SubjectInfo getInfo() {
    return this;
  }

  public String getTenant() {
    return getTenantId();
  }

  @Override
  public String getActivationId() {
    return ui != null ? ui.activationId:null;
  }

  protected List<String> rolesCache;

  /**
   * Adds without duplicates, creating the cache if absent; roles added this way are lost when
   * login, doLogin, logout or clearRoles resets the cache.
   */
  public synchronized void addRole(String role) {
    if (rolesCache == null) {
      rolesCache = new CopyOnWriteArrayList<String>();
    }
    if (!rolesCache.contains(role)) {
      rolesCache.add(role);
    }
  }

  public List<String> getRolesCache() {
    return rolesCache;
  }

  /**
   * With a delegate, its roles are appended to the cache on each call and cached ones are never
   * removed, so roles from addRole stay alongside database roles. Without a delegate, an
   * unauthenticated subject gets null and an authenticated one gets the cache, possibly empty.
   */
  public synchronized List<String> getRoles() {
    // first check if it is a user from user table.
    if (_fs != null) {
      if (rolesCache == null) {
        rolesCache = new ArrayList<String>(1);
      }
      // merge the db roles into the cached roles
      List<String> dbroles = _fs.getRoles();
      for (String dbrole : dbroles) {
        if (!rolesCache.contains(dbrole)) {
          rolesCache.add(dbrole);
        }
      }
      return rolesCache;
    }
    if (!isAuthenticated()) {
      return null;
    }
    if (rolesCache == null) {
      rolesCache = new CopyOnWriteArrayList<String>();
    }
    return rolesCache;
  }

  @Override
  public boolean hasRole(String roleIdentifier) {
    // The authentication check comes first, so the null that getRoles returns for an
    // unauthenticated virtual subject is never dereferenced.
    if (!isAuthenticated()) {
      return false;
    }
    return getRoles().contains(roleIdentifier);
  }

  public synchronized void clearRoles() {
    rolesCache = null;
    if (_fs != null) {
      _fs.clearRoles();
    }
  }

  public String getFirstName() {
    if (_fs != null) {
      return _fs.getFirstName();
    } else if (ui != null) {
      // Falls back to the user id, so an externally authenticated user "u1" with no stored first
      // name reports "u1".
      return ui.firstName != null ? ui.firstName:ui.userId;
    }
    return null;
  }

  @Override
  public void setFirstName(String firstname) {
    if (!isAuthenticated()) {
      throw new IllegalStateException("Uffa! Cannot set first name. Not authenticated.");
    }
    if (_fs != null) {
      _fs.setFirstName(firstname);
    }
    if (ui != null) {
      ui.firstName = firstname;
    }
  }

  public boolean isVirtual() {
    return _fs == null;
  }

  public String getId() {
    if (_fs != null) {
      return _fs.getId();
    }
    return ui != null ? ui.userId:null;
  }

  public String getLastName() {
    if (_fs != null) {
      return _fs.getLastName();
    } else if (ui != null) {
      return ui.lastName != null ? ui.lastName:ui.userId;
    }
    return null;
  }

  @Override
  public void setLastName(String lastname) {
    if (!isAuthenticated()) {
      throw new IllegalStateException("Uffa! Cannot set last name. Not authenticated.");
    }
    if (_fs != null) {
      _fs.setLastName(lastname);
    }
    if (ui != null) {
      ui.lastName = lastname;
    }
  }

  public String getEmail() {
    if (_fs != null) {
      return _fs.getEmail();
    } else if (ui != null) {
      return ui.email;
    } else if (isAnonymous()) {
      return this.email;  // use DefaultSubject anonymous email property
    }
    return null;
  }

  @Override
  public void setEmail(String email) {
    if (!isAuthenticated()) {
      throw new IllegalStateException("Uffa! Cannot set email. Not authenticated.");
    }
    if (_fs != null) {
      _fs.setEmail(email);
    }
    if (ui != null) {
      ui.email = email;
    }
  }

  public String getReportsTo() {
    if (_fs != null) {
      return _fs.getReportsTo();
    }
    return ui != null ? ui.reportsTo:null;
  }

  public int getMaxAttachmentSize() {
    if (_fs != null) {
      return _fs.getMaxAttachmentSize();
    }
    // Without local data, the default from a freshly built UserInfo is returned rather than zero.
    return ui != null ? ui.maxAttachmentSize:new UserInfo().maxAttachmentSize;
  }

  private TaskNotification taskNotification;

  public TaskNotification getTaskNotification() {
    if (_fs != null) {
      return _fs.getTaskNotification();
    }
    return taskNotification;
  }

  public boolean isAuthenticated() {
    if (_fs != null) {
      return _fs.isAuthenticated();
    }
    return authenticated;
  }

  public boolean isAnonymous() {
    if (_fs != null) {
      return _fs.isAnonymous();
    }
    return super.isAnonymous();
  }

  public boolean isSSO() {
    if (_fs != null) {
      return _fs.isSSO();
    }
    return false;
  }

  public void setSSO(boolean sso) {
    if (_fs != null) {
      _fs.setSSO(sso);
    }
  }

  /**
   * Anonymous subjects count as enabled, an authenticated virtual subject reads ui.enabled, which
   * the external-login path sets to true, and any other virtual subject throws.
   */
  public boolean isEnabled() {
    if (_fs != null) {
      return _fs.isEnabled();
    }

    if (isAnonymous()) {
      return true;
    }

    if (!isAuthenticated()) {
      throw new IllegalStateException("Not authenticated");
    }

    return ui.enabled;
  }

  /**
   * Only delegated subjects have a signature; a virtual subject always reports none.
   */
  public byte[] getSignature() {
    if (_fs != null) {
      return _fs.getSignature();
    }
    return null;
  }

  public String getSignatureContentType() {
    if (_fs != null) {
      return _fs.getSignatureContentType();
    }
    return null;
  }

  public void setCustomProperty(String key, Object value) {
    if (customProperties == null) {
      customProperties = new HashMap<String, Object>(1);
    }
    customProperties.put(key, value);
  }

  public Object getCustomProperty(String key) {
    if (customProperties != null) {
      return customProperties.get(key);
    }
    return null;
  }

  /**
   * Returns the map's live key view, or null before any property has been set.
   */
  public Set<String> getCustomPropertyKeys() {
    if (customProperties != null) {
      return customProperties.keySet();
    }
    return null;
  }

  /**
   * Logs in with the password through a new delegate; a non-zero result discards it, leaving the
   * subject virtual, and the code is returned unchanged. Unlike doLogin, it leaves ui and
   * authenticated as they were.
   */
  public final int login(String tenant, String user, String password) {
    loginAs = false;
    rolesCache = null;
    // create obvefen subject, set it so that roles are assigned.
    _fs = new ObvefenSubject(tenant);
    int r = _fs.login(tenant, user, password);
    if (r != 0) {
      _fs = null;
    }
    return r;
  }

  /**
   * The delegate's doLogin receives null credentials with the flags false and true. Result 1 is
   * taken as external authentication: with a non-empty user name the subject becomes authenticated
   * with ui holding user, tenant and enabled=true, and 0 is returned; with an empty name it
   * returns 1 and keeps a blank UserInfo.
   */
  protected int doLogin(String tenant, String user, String password) {
    loginAs = false;
    rolesCache = null;
    ui = new UserInfo();
    // create obvefen subject, set it so that roles are assigned.
    _fs = createSubject();
    int r = _fs.doLogin(tenant, user, null, null, false, true);
    if (r == 0) {
      return 0;
    } else if (r == 1) {
      _fs = null;
      // this is externalized authentication case.
      // user name is mandatory.
      if (user == null || user.length() == 0) {
        return 1;
      }
      ui.userId = user;
      ui.tenant = tenant;
      ui.enabled = true;
      authenticated = true;
      setAnonymous(false);
      // initialize the cached roles
      getRoles();
      return 0;
    }
    _fs = null;
    return r;
  }

  /**
   * The finally block sets loginAs after doLogin returns, so the flag is true even when the login
   * code is non-zero.
   */
  public final int loginAs(String tenant, String user) {
    try {
      return doLogin(tenant, user, null);
    } finally {
      loginAs = true;
    }
  }

  public final int loginAs(String tenant, String user, boolean checkUser) {
    try {
      return doLogin(tenant, user, null);
    } finally {
      loginAs = true;
    }
  }

  /**
   * Logs the delegate out before dropping it, then returns the subject to anonymous with no local
   * data or roles; being synchronized, it never runs at the same time as getRoles, addRole or
   * clearRoles.
   */
  public final synchronized void logout() {
    if (_fs != null) {
      _fs.logout();
      _fs = null;
    }
    setAnonymous(true);
    authenticated = false;
    ui = null;
    // make sure roles are cleared.
    rolesCache = null;
    loginAs = false;
  }

  @Override
  public String toString() {
    if (_fs != null) {
      return _fs.toString() + "\nvirtual=" + isVirtual();
    } else if (ui != null) {
      return ui.toString() + "\nvirtual=" + isVirtual();
    }
    return "Anonymous subject";
  }

  /**
   * Factory used by doLogin, so subclasses can change how the delegate behaves, as
   * ContainerSubject does.
   */
  protected ObvefenSubject createSubject() {
    return new ObvefenSubject(getTenant());
  }

  /**
   * Only the delegate's UserInfo is exposed; a virtual subject's local ui is never returned here.
   */
  public UserInfo getUserInfo() {
    if (_fs != null) {
      return _fs.getUserInfo();
    }
    return null;
  }

  public SaaSUserInfo getSaaSUserInfo() {
    if (_fs != null) {
      return _fs.getSaaSUserInfo();
    }
    return null;
  }

  public void setSaaSUserInfo(SaaSUserInfo sui) {
  }
  
  @Override
  public boolean isLoginAs() {
    return loginAs;
  }
}
