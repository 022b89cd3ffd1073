package com.galranex.forms.user.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.user.Credentials;
import com.galranex.forms.user.UserPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Credentials</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.user.impl.CredentialsImpl#getScheme <em>Scheme</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.CredentialsImpl#getHost <em>Host</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.CredentialsImpl#getPort <em>Port</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.CredentialsImpl#getRealm <em>Realm</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.CredentialsImpl#getUserName <em>User Name</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.CredentialsImpl#getPassword <em>Password</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.CredentialsImpl#getDomain <em>Domain</em>}</li>
 * </ul>
 *
 */
public class CredentialsImpl extends EObjectImplEx implements Credentials {
  /**
   * The default value of the '{@link #getScheme() <em>Scheme</em>}' attribute.
   * @see #getScheme()
   */
  protected static final String SCHEME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getScheme() <em>Scheme</em>}' attribute.
   * @see #getScheme()
   */
  protected String scheme = SCHEME_EDEFAULT;

  /**
   * The default value of the '{@link #getHost() <em>Host</em>}' attribute.
   * @see #getHost()
   */
  protected static final String HOST_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getHost() <em>Host</em>}' attribute.
   * @see #getHost()
   */
  protected String host = HOST_EDEFAULT;

  /**
   * The default value of the '{@link #getPort() <em>Port</em>}' attribute.
   * @see #getPort()
   */
  protected static final Integer PORT_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getPort() <em>Port</em>}' attribute.
   * @see #getPort()
   */
  protected Integer port = PORT_EDEFAULT;

  /**
   * The default value of the '{@link #getRealm() <em>Realm</em>}' attribute.
   * @see #getRealm()
   */
  protected static final String REALM_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getRealm() <em>Realm</em>}' attribute.
   * @see #getRealm()
   */
  protected String realm = REALM_EDEFAULT;

  /**
   * The default value of the '{@link #getUserName() <em>User Name</em>}' attribute.
   * @see #getUserName()
   */
  protected static final String USER_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getUserName() <em>User Name</em>}' attribute.
   * @see #getUserName()
   */
  protected String userName = USER_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getPassword() <em>Password</em>}' attribute.
   * @see #getPassword()
   */
  protected static final String PASSWORD_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getPassword() <em>Password</em>}' attribute.
   * @see #getPassword()
   */
  protected String password = PASSWORD_EDEFAULT;

  /**
   * The default value of the '{@link #getDomain() <em>Domain</em>}' attribute.
   * @see #getDomain()
   */
  protected static final String DOMAIN_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDomain() <em>Domain</em>}' attribute.
   * @see #getDomain()
   */
  protected String domain = DOMAIN_EDEFAULT;

  /**
   * Feature IDs are 0 scheme, 1 host, 2 port, 3 realm, 4 userName, 5 password, 6 domain. eGet,
   * eSet, eUnset, eIsSet and the notifications switch on them, so they must match UserPackage. All
   * seven are attributes defaulting to null, so there is no proxy resolution and no inverse
   * handling.
   */
  @Override
  protected EClass eStaticClass() {
    return UserPackage.Literals.CREDENTIALS;
  }

  @Override
  public String getScheme() {
    return scheme;
  }

  /**
   * Each setter assigns the value as given, with no checks or trimming, and fires a SET event even
   * when the value is unchanged.
   */
  @Override
  public void setScheme(String newScheme) {
    String oldScheme = scheme;
    scheme = newScheme;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.CREDENTIALS__SCHEME, oldScheme, scheme));
  }

  @Override
  public String getHost() {
    return host;
  }

  @Override
  public void setHost(String newHost) {
    String oldHost = host;
    host = newHost;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.CREDENTIALS__HOST, oldHost, host));
  }

  /**
   * Port is an Integer, so null means no port. No range is enforced here: 0 or 70000 is stored as
   * given.
   */
  @Override
  public Integer getPort() {
    return port;
  }

  @Override
  public void setPort(Integer newPort) {
    Integer oldPort = port;
    port = newPort;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.CREDENTIALS__PORT, oldPort, port));
  }

  @Override
  public String getRealm() {
    return realm;
  }

  @Override
  public void setRealm(String newRealm) {
    String oldRealm = realm;
    realm = newRealm;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.CREDENTIALS__REALM, oldRealm, realm));
  }

  @Override
  public String getUserName() {
    return userName;
  }

  @Override
  public void setUserName(String newUserName) {
    String oldUserName = userName;
    userName = newUserName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.CREDENTIALS__USER_NAME, oldUserName, userName));
  }

  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public void setPassword(String newPassword) {
    String oldPassword = password;
    password = newPassword;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.CREDENTIALS__PASSWORD, oldPassword, password));
  }

  @Override
  public String getDomain() {
    return domain;
  }

  @Override
  public void setDomain(String newDomain) {
    String oldDomain = domain;
    domain = newDomain;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.CREDENTIALS__DOMAIN, oldDomain, domain));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case UserPackage.CREDENTIALS__SCHEME:
        return getScheme();
      case UserPackage.CREDENTIALS__HOST:
        return getHost();
      case UserPackage.CREDENTIALS__PORT:
        return getPort();
      case UserPackage.CREDENTIALS__REALM:
        return getRealm();
      case UserPackage.CREDENTIALS__USER_NAME:
        return getUserName();
      case UserPackage.CREDENTIALS__PASSWORD:
        return getPassword();
      case UserPackage.CREDENTIALS__DOMAIN:
        return getDomain();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * Each value is cast to the feature's type, and a wrong type throws ClassCastException. Null is
   * accepted for every feature.
   */
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case UserPackage.CREDENTIALS__SCHEME:
        setScheme((String)newValue);
        return;
      case UserPackage.CREDENTIALS__HOST:
        setHost((String)newValue);
        return;
      case UserPackage.CREDENTIALS__PORT:
        setPort((Integer)newValue);
        return;
      case UserPackage.CREDENTIALS__REALM:
        setRealm((String)newValue);
        return;
      case UserPackage.CREDENTIALS__USER_NAME:
        setUserName((String)newValue);
        return;
      case UserPackage.CREDENTIALS__PASSWORD:
        setPassword((String)newValue);
        return;
      case UserPackage.CREDENTIALS__DOMAIN:
        setDomain((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * Unsetting resets to null through the setters, so listeners are notified.
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case UserPackage.CREDENTIALS__SCHEME:
        setScheme(SCHEME_EDEFAULT);
        return;
      case UserPackage.CREDENTIALS__HOST:
        setHost(HOST_EDEFAULT);
        return;
      case UserPackage.CREDENTIALS__PORT:
        setPort(PORT_EDEFAULT);
        return;
      case UserPackage.CREDENTIALS__REALM:
        setRealm(REALM_EDEFAULT);
        return;
      case UserPackage.CREDENTIALS__USER_NAME:
        setUserName(USER_NAME_EDEFAULT);
        return;
      case UserPackage.CREDENTIALS__PASSWORD:
        setPassword(PASSWORD_EDEFAULT);
        return;
      case UserPackage.CREDENTIALS__DOMAIN:
        setDomain(DOMAIN_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * Because every default is null, a feature is set whenever its value is non-null, and an empty
   * string counts as set.
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case UserPackage.CREDENTIALS__SCHEME:
        return SCHEME_EDEFAULT == null ? scheme != null : !SCHEME_EDEFAULT.equals(scheme);
      case UserPackage.CREDENTIALS__HOST:
        return HOST_EDEFAULT == null ? host != null : !HOST_EDEFAULT.equals(host);
      case UserPackage.CREDENTIALS__PORT:
        return PORT_EDEFAULT == null ? port != null : !PORT_EDEFAULT.equals(port);
      case UserPackage.CREDENTIALS__REALM:
        return REALM_EDEFAULT == null ? realm != null : !REALM_EDEFAULT.equals(realm);
      case UserPackage.CREDENTIALS__USER_NAME:
        return USER_NAME_EDEFAULT == null ? userName != null : !USER_NAME_EDEFAULT.equals(userName);
      case UserPackage.CREDENTIALS__PASSWORD:
        return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
      case UserPackage.CREDENTIALS__DOMAIN:
        return DOMAIN_EDEFAULT == null ? domain != null : !DOMAIN_EDEFAULT.equals(domain);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // A proxy prints only its base form, with no field values.
    if (eIsProxy()) return super.toString();

    // Every field except password is printed as stored, and null fields appear as "null".
    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (scheme: ");
    result.append(scheme);
    result.append(", host: ");
    result.append(host);
    result.append(", port: ");
    result.append(port);
    result.append(", realm: ");
    result.append(realm);
    result.append(", userName: ");
    result.append(userName);
    // A null password prints as null and any other value as four asterisks, so the output shows
    // only whether one is present.
    result.append(", password: ");
    // the password itself is masked so it never ends up in logs
    result.append(password != null ? "****" : null);
    result.append(", domain: ");
    result.append(domain);
    result.append(')');
    return result.toString();
  }

} //CredentialsImpl
