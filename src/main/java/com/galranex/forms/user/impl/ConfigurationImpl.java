/*
 * Holds one configuration as an EMF model object. It has three single-valued references (security,
 * business calendar, SharePoint connector), each of which makes this object the container of the
 * object it points to. It also has a lazily created containment list of credentials and two plain
 * attributes. The typed getters and setters do the work: the reflective eGet, eSet, eUnset and
 * eIsSet route feature IDs from UserPackage to them, and eInverseRemove lets a departing child
 * clear its slot here. The getters resolve proxies on first access. serialize saves a copy of the
 * object into an in-memory resource and returns the bytes.
 */
package com.galranex.forms.user.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.user.BusinessCalendar;
import com.galranex.forms.user.Configuration;
import com.galranex.forms.user.Credentials;
import com.galranex.forms.user.SecurityConfiguration;
import com.galranex.forms.user.SharePointConfiguration;
import com.galranex.forms.user.UserPackage;
import com.galranex.forms.user.util.UserResourceImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Configuration</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.user.impl.ConfigurationImpl#getSecurity <em>Security</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ConfigurationImpl#getBusinessCalendar <em>Business Calendar</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ConfigurationImpl#getCredentials <em>Credentials</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ConfigurationImpl#isGlobalCredentialsCopied <em>Global Credentials Copied</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ConfigurationImpl#getSharePointConnector <em>Share Point Connector</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.ConfigurationImpl#getDefaultSpace <em>Default Space</em>}</li>
 * </ul>
 *
 */
public class ConfigurationImpl extends EObjectImplEx implements Configuration {
  /**
   * The cached value of the '{@link #getSecurity() <em>Security</em>}' reference.
   * @see #getSecurity()
   */
  protected SecurityConfiguration security;

  /**
   * The cached value of the '{@link #getBusinessCalendar() <em>Business Calendar</em>}' reference.
   * @see #getBusinessCalendar()
   */
  protected BusinessCalendar businessCalendar;

  /**
   * The cached value of the '{@link #getCredentials() <em>Credentials</em>}' containment reference list.
   * @see #getCredentials()
   */
  protected EList<Credentials> credentials;

  /**
   * The default value of the '{@link #isGlobalCredentialsCopied() <em>Global Credentials Copied</em>}' attribute.
   * @see #isGlobalCredentialsCopied()
   */
  protected static final boolean GLOBAL_CREDENTIALS_COPIED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isGlobalCredentialsCopied() <em>Global Credentials Copied</em>}' attribute.
   * @see #isGlobalCredentialsCopied()
   */
  protected boolean globalCredentialsCopied = GLOBAL_CREDENTIALS_COPIED_EDEFAULT;

  /**
   * The cached value of the '{@link #getSharePointConnector() <em>Share Point Connector</em>}' reference.
   * @see #getSharePointConnector()
   */
  protected SharePointConfiguration sharePointConnector;

  /**
   * The default value of the '{@link #getDefaultSpace() <em>Default Space</em>}' attribute.
   * @see #getDefaultSpace()
   */
  protected static final String DEFAULT_SPACE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDefaultSpace() <em>Default Space</em>}' attribute.
   * @see #getDefaultSpace()
   */
  protected String defaultSpace = DEFAULT_SPACE_EDEFAULT;

  /**
   * Supplies the metaclass that the reflective methods use, and against which the UserPackage
   * feature IDs in this class are interpreted.
   */
  @Override
  protected EClass eStaticClass() {
    return UserPackage.Literals.CONFIGURATION;
  }

  @Override
  public SecurityConfiguration getSecurity() {
    // Resolution happens only here, on access, and only when the held object is a proxy; a null or
    // already real value is returned untouched.
    if (security != null && security.eIsProxy()) {
      InternalEObject oldSecurity = (InternalEObject)security;
      // When the proxy cannot be resolved, eResolveProxy gives back the proxy itself, so the
      // identity check below fails and the proxy is returned unchanged.
      security = (SecurityConfiguration)eResolveProxy(oldSecurity);
      if (security != oldSecurity) {
        InternalEObject newSecurity = (InternalEObject)security;
        // The old proxy is detached first. The resolved object is adopted as a child only when it
        // has no container yet, so an object already owned elsewhere is not pulled out of its
        // owner.
        NotificationChain msgs = oldSecurity.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.CONFIGURATION__SECURITY, null, null);
        if (newSecurity.eInternalContainer() == null) {
          msgs = newSecurity.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.CONFIGURATION__SECURITY, null, msgs);
        }
        // The queued container changes are delivered before the RESOLVE notification, whose old
        // and new values are the proxy and the resolved object.
        if (msgs != null) msgs.dispatch();
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, UserPackage.CONFIGURATION__SECURITY, oldSecurity, security));
      }
    }
    return security;
  }

  /**
   * Returns the field without resolving, so a proxy comes back as a proxy; eGet uses this when its
   * resolve flag is false.
   */
  public SecurityConfiguration basicGetSecurity() {
    return security;
  }

  /**
   * Only swaps the field and queues a SET notification. It neither detaches the previous object
   * nor adopts the new one, so callers such as setSecurity and eInverseRemove must handle the
   * other end and dispatch the returned chain.
   */
  public NotificationChain basicSetSecurity(SecurityConfiguration newSecurity, NotificationChain msgs) {
    SecurityConfiguration oldSecurity = security;
    security = newSecurity;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UserPackage.CONFIGURATION__SECURITY, oldSecurity, newSecurity);
      // With no chain yet, this notification starts one; otherwise it is appended, so a single
      // dispatch delivers the container changes and the SET together and in order.
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setSecurity(SecurityConfiguration newSecurity) {
    // The old object is detached, the new one is adopted, the field is set, and all queued
    // notifications go out in one dispatch at the end, so listeners see the finished state.
    // Passing the instance already held skips the container changes and only fires a SET whose old
    // and new values are equal.
    if (newSecurity != security) {
      NotificationChain msgs = null;
      if (security != null)
        msgs = ((InternalEObject)security).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.CONFIGURATION__SECURITY, null, msgs);
      if (newSecurity != null)
        msgs = ((InternalEObject)newSecurity).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.CONFIGURATION__SECURITY, null, msgs);
      msgs = basicSetSecurity(newSecurity, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.CONFIGURATION__SECURITY, newSecurity, newSecurity));
  }

  @Override
  public BusinessCalendar getBusinessCalendar() {
    // Same lazy proxy handling as getSecurity, for the business calendar under its own feature ID,
    // so a resolved calendar that already has a container stays with that container.
    if (businessCalendar != null && businessCalendar.eIsProxy()) {
      InternalEObject oldBusinessCalendar = (InternalEObject)businessCalendar;
      businessCalendar = (BusinessCalendar)eResolveProxy(oldBusinessCalendar);
      if (businessCalendar != oldBusinessCalendar) {
        InternalEObject newBusinessCalendar = (InternalEObject)businessCalendar;
        NotificationChain msgs = oldBusinessCalendar.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.CONFIGURATION__BUSINESS_CALENDAR, null, null);
        if (newBusinessCalendar.eInternalContainer() == null) {
          msgs = newBusinessCalendar.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.CONFIGURATION__BUSINESS_CALENDAR, null, msgs);
        }
        if (msgs != null) msgs.dispatch();
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, UserPackage.CONFIGURATION__BUSINESS_CALENDAR, oldBusinessCalendar, businessCalendar));
      }
    }
    return businessCalendar;
  }

  public BusinessCalendar basicGetBusinessCalendar() {
    return businessCalendar;
  }

  /**
   * Field swap plus a queued notification, with no container changes; see basicSetSecurity for the
   * caller's duties.
   */
  public NotificationChain basicSetBusinessCalendar(BusinessCalendar newBusinessCalendar, NotificationChain msgs) {
    BusinessCalendar oldBusinessCalendar = businessCalendar;
    businessCalendar = newBusinessCalendar;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UserPackage.CONFIGURATION__BUSINESS_CALENDAR, oldBusinessCalendar, newBusinessCalendar);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setBusinessCalendar(BusinessCalendar newBusinessCalendar) {
    // Same detach, adopt, assign and single-dispatch order as setSecurity; null clears the
    // calendar and detaches the old one.
    if (newBusinessCalendar != businessCalendar) {
      NotificationChain msgs = null;
      if (businessCalendar != null)
        msgs = ((InternalEObject)businessCalendar).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.CONFIGURATION__BUSINESS_CALENDAR, null, msgs);
      if (newBusinessCalendar != null)
        msgs = ((InternalEObject)newBusinessCalendar).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.CONFIGURATION__BUSINESS_CALENDAR, null, msgs);
      msgs = basicSetBusinessCalendar(newBusinessCalendar, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.CONFIGURATION__BUSINESS_CALENDAR, newBusinessCalendar, newBusinessCalendar));
  }

  @Override
  public List<Credentials> getCredentials() {
    // The list is created on first access, so an object whose credentials were never touched
    // carries no list; eIsSet checks the field directly so that it does not force this creation.
    if (credentials == null) {
      // The literal 2 is the feature ID the list reports in its notifications and container links.
      // eInverseRemove routes a departing credential by CONFIGURATION__CREDENTIALS, so the two
      // must name the same feature.
      credentials = new EObjectContainmentEList.Resolving<Credentials>(Credentials.class, this, 2);
    }
    return credentials;
  }

  @Override
  public boolean isGlobalCredentialsCopied() {
    return globalCredentialsCopied;
  }

  @Override
  public void setGlobalCredentialsCopied(boolean newGlobalCredentialsCopied) {
    // A notification is sent even when the value does not change; in that case its old and new
    // values are equal.
    boolean oldGlobalCredentialsCopied = globalCredentialsCopied;
    globalCredentialsCopied = newGlobalCredentialsCopied;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.CONFIGURATION__GLOBAL_CREDENTIALS_COPIED, oldGlobalCredentialsCopied, globalCredentialsCopied));
  }

  @Override
  public SharePointConfiguration getSharePointConnector() {
    // Same lazy proxy resolution as the other two references, keyed by
    // CONFIGURATION__SHARE_POINT_CONNECTOR.
    if (sharePointConnector != null && sharePointConnector.eIsProxy()) {
      InternalEObject oldSharePointConnector = (InternalEObject)sharePointConnector;
      sharePointConnector = (SharePointConfiguration)eResolveProxy(oldSharePointConnector);
      if (sharePointConnector != oldSharePointConnector) {
        InternalEObject newSharePointConnector = (InternalEObject)sharePointConnector;
        NotificationChain msgs = oldSharePointConnector.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.CONFIGURATION__SHARE_POINT_CONNECTOR, null, null);
        if (newSharePointConnector.eInternalContainer() == null) {
          msgs = newSharePointConnector.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.CONFIGURATION__SHARE_POINT_CONNECTOR, null, msgs);
        }
        if (msgs != null) msgs.dispatch();
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, UserPackage.CONFIGURATION__SHARE_POINT_CONNECTOR, oldSharePointConnector, sharePointConnector));
      }
    }
    return sharePointConnector;
  }

  public SharePointConfiguration basicGetSharePointConnector() {
    return sharePointConnector;
  }

  public NotificationChain basicSetSharePointConnector(SharePointConfiguration newSharePointConnector, NotificationChain msgs) {
    SharePointConfiguration oldSharePointConnector = sharePointConnector;
    sharePointConnector = newSharePointConnector;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UserPackage.CONFIGURATION__SHARE_POINT_CONNECTOR, oldSharePointConnector, newSharePointConnector);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setSharePointConnector(SharePointConfiguration newSharePointConnector) {
    // Same ordered detach, adopt and dispatch sequence as setSecurity.
    if (newSharePointConnector != sharePointConnector) {
      NotificationChain msgs = null;
      if (sharePointConnector != null)
        msgs = ((InternalEObject)sharePointConnector).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.CONFIGURATION__SHARE_POINT_CONNECTOR, null, msgs);
      if (newSharePointConnector != null)
        msgs = ((InternalEObject)newSharePointConnector).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.CONFIGURATION__SHARE_POINT_CONNECTOR, null, msgs);
      msgs = basicSetSharePointConnector(newSharePointConnector, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.CONFIGURATION__SHARE_POINT_CONNECTOR, newSharePointConnector, newSharePointConnector));
  }

  @Override
  public String getDefaultSpace() {
    return defaultSpace;
  }

  @Override
  public void setDefaultSpace(String newDefaultSpace) {
    String oldDefaultSpace = defaultSpace;
    // Null is accepted and equals the default, so eIsSet reports the feature as unset afterwards;
    // every call notifies, even with the same string.
    defaultSpace = newDefaultSpace;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.CONFIGURATION__DEFAULT_SPACE, oldDefaultSpace, defaultSpace));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    // Called from the other side when a child leaves this object, for example when it is added to
    // another container. The slot is cleared through basicSet rather than the public setter,
    // because the child is already detached and must not be told again.
    switch (featureID) {
      case UserPackage.CONFIGURATION__SECURITY:
        return basicSetSecurity(null, msgs);
      case UserPackage.CONFIGURATION__BUSINESS_CALENDAR:
        return basicSetBusinessCalendar(null, msgs);
      case UserPackage.CONFIGURATION__CREDENTIALS:
        // basicRemove takes the element out of the list without calling back into the element,
        // which is already leaving.
        return ((InternalEList<?>)getCredentials()).basicRemove(otherEnd, msgs);
      case UserPackage.CONFIGURATION__SHARE_POINT_CONNECTOR:
        return basicSetSharePointConnector(null, msgs);
    }
    // Feature IDs not handled here fall through to the superclass.
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    // Maps a feature ID to its typed getter. For the three references, resolve picks between proxy
    // resolution and the raw field; coreType does not affect any case here.
    switch (featureID) {
      case UserPackage.CONFIGURATION__SECURITY:
        if (resolve) return getSecurity();
        return basicGetSecurity();
      case UserPackage.CONFIGURATION__BUSINESS_CALENDAR:
        if (resolve) return getBusinessCalendar();
        return basicGetBusinessCalendar();
      case UserPackage.CONFIGURATION__CREDENTIALS:
        return getCredentials();
      case UserPackage.CONFIGURATION__GLOBAL_CREDENTIALS_COPIED:
        // The primitive flag is autoboxed into a Boolean for the Object return.
        return isGlobalCredentialsCopied();
      case UserPackage.CONFIGURATION__SHARE_POINT_CONNECTOR:
        if (resolve) return getSharePointConnector();
        return basicGetSharePointConnector();
      case UserPackage.CONFIGURATION__DEFAULT_SPACE:
        return getDefaultSpace();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    // Each case casts newValue to the feature's type; a value of the wrong type fails with
    // ClassCastException.
    switch (featureID) {
      case UserPackage.CONFIGURATION__SECURITY:
        setSecurity((SecurityConfiguration)newValue);
        return;
      case UserPackage.CONFIGURATION__BUSINESS_CALENDAR:
        setBusinessCalendar((BusinessCalendar)newValue);
        return;
      case UserPackage.CONFIGURATION__CREDENTIALS:
        // The whole list is replaced: clearing drops the old credentials from this container, and
        // adding the new ones makes this object their container.
        getCredentials().clear();
        getCredentials().addAll((Collection<? extends Credentials>)newValue);
        return;
      case UserPackage.CONFIGURATION__GLOBAL_CREDENTIALS_COPIED:
        // Unboxing a null Boolean here throws NullPointerException rather than restoring the
        // default; eUnset is the way back to false.
        setGlobalCredentialsCopied((Boolean)newValue);
        return;
      case UserPackage.CONFIGURATION__SHARE_POINT_CONNECTOR:
        setSharePointConnector((SharePointConfiguration)newValue);
        return;
      case UserPackage.CONFIGURATION__DEFAULT_SPACE:
        setDefaultSpace((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    // Each case returns the feature to its default through the public setter, so notifications and
    // container changes happen just as in a normal set.
    switch (featureID) {
      case UserPackage.CONFIGURATION__SECURITY:
        setSecurity((SecurityConfiguration)null);
        return;
      case UserPackage.CONFIGURATION__BUSINESS_CALENDAR:
        setBusinessCalendar((BusinessCalendar)null);
        return;
      case UserPackage.CONFIGURATION__CREDENTIALS:
        // Empties the list but keeps the list object, so eIsSet then reports false through its
        // isEmpty check.
        getCredentials().clear();
        return;
      case UserPackage.CONFIGURATION__GLOBAL_CREDENTIALS_COPIED:
        setGlobalCredentialsCopied(GLOBAL_CREDENTIALS_COPIED_EDEFAULT);
        return;
      case UserPackage.CONFIGURATION__SHARE_POINT_CONNECTOR:
        setSharePointConnector((SharePointConfiguration)null);
        return;
      case UserPackage.CONFIGURATION__DEFAULT_SPACE:
        setDefaultSpace(DEFAULT_SPACE_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    // Reads the fields directly, without resolving or creating anything, so an unresolved proxy
    // still counts as set.
    switch (featureID) {
      case UserPackage.CONFIGURATION__SECURITY:
        return security != null;
      case UserPackage.CONFIGURATION__BUSINESS_CALENDAR:
        return businessCalendar != null;
      case UserPackage.CONFIGURATION__CREDENTIALS:
        // A list that was never created and an empty list are both treated as unset.
        return credentials != null && !credentials.isEmpty();
      case UserPackage.CONFIGURATION__GLOBAL_CREDENTIALS_COPIED:
        return globalCredentialsCopied != GLOBAL_CREDENTIALS_COPIED_EDEFAULT;
      case UserPackage.CONFIGURATION__SHARE_POINT_CONNECTOR:
        return sharePointConnector != null;
      case UserPackage.CONFIGURATION__DEFAULT_SPACE:
        // The default is null, so only the null check applies: an empty string "" counts as set,
        // and null does not.
        return DEFAULT_SPACE_EDEFAULT == null ? defaultSpace != null : !DEFAULT_SPACE_EDEFAULT.equals(defaultSpace);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // A proxy shows only the superclass form, because its attribute values are not loaded.
    if (eIsProxy()) return super.toString();

    // The superclass text is followed by the two attributes, for example "
    // (globalCredentialsCopied: false, defaultSpace: null)"; the references and credentials are
    // left out.
    StringBuilder result = new StringBuilder(super.toString());
    result.append(" (globalCredentialsCopied: ");
    result.append(globalCredentialsCopied);
    result.append(", defaultSpace: ");
    result.append(defaultSpace);
    result.append(')');
    return result.toString();
  }
  
  public byte[] serialize() {
    // The resource is built fresh on each call and never joined to a resource set, so the relative
    // URI "config" serves only as its identifier.
    Resource resource = new UserResourceImpl(URI.createURI("config"));
    // A copy is added to the resource's contents, so this object stays with its current container
    // or resource.
    resource.getContents().add(EcoreUtil.copy(this));
    // EcoreUtil.copy also copies the contained credentials and the three contained referenced
    // objects, so they are written along with the configuration.
    ByteArrayOutputStream oStream = new ByteArrayOutputStream();
    try {
      // Null options mean the resource's default save settings apply; output goes to memory only.
      resource.save(oStream, null);
    }
    catch (IOException e) {
      // The checked IOException is wrapped in an unchecked exception, keeping the cause, so
      // callers need no throws clause.
      throw new RuntimeException("Configuration serialization failure", e);
    }
    // The bytes are whatever format UserResourceImpl writes on save.
    return oStream.toByteArray(); 
  }

} //ConfigurationImpl
