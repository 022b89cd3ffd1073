/*
 * Holds one SAML login setup as an EMF model object: a single contained service provider, a
 * contained list of identity providers, two boolean flags, string attributes for user-attribute
 * mapping and client settings, and a list of distinct custom attribute names. Each typed setter
 * stores the new value and then, only when listeners are attached, sends a SET notification that
 * carries the old and new values. The reflective eGet, eSet, eUnset and eIsSet switch on
 * UserPackage feature IDs and call those same getters and setters, so a change made either way
 * sends the same notifications. The service provider's containment link is kept in step through
 * eInverseAdd and eInverseRemove on the child object, and basicSetServiceProvider is the
 * field-only step that both the setter and eInverseRemove rely on.
 */
package com.galranex.forms.user.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.user.IdentityProvider;
import com.galranex.forms.user.SAMLConfiguration;
import com.galranex.forms.user.ServiceProvider;
import com.galranex.forms.user.UserPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SAML Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#getServiceProvider <em>Service Provider</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#getIdentityProvider <em>Identity Provider</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#isIgnoreCase <em>Ignore Case</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#isAuthenticationOnly <em>Authentication Only</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#getDefaultIdp <em>Default Idp</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#getFirstName <em>First Name</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#getLastName <em>Last Name</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#getEmail <em>Email</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#getManager <em>Manager</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#getRoles <em>Roles</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#getCustomAttribute <em>Custom Attribute</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#getIdpTenantId <em>Idp Tenant Id</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#getClientId <em>Client Id</em>}</li>
 *   <li>{@link com.galranex.forms.user.impl.SAMLConfigurationImpl#getClientSecret <em>Client Secret</em>}</li>
 * </ul>
 */
public class SAMLConfigurationImpl extends EObjectImplEx implements SAMLConfiguration {
    /**
     * The cached value of the '{@link #getServiceProvider() <em>Service Provider</em>}' reference.
     * @see #getServiceProvider()
     */
    protected ServiceProvider serviceProvider;

    /**
     * The cached value of the '{@link #getIdentityProvider() <em>Identity Provider</em>}' containment reference list.
     * @see #getIdentityProvider()
     */
    protected EList<IdentityProvider> identityProvider;

    /**
     * The default value of the '{@link #isIgnoreCase() <em>Ignore Case</em>}' attribute.
     * @see #isIgnoreCase()
     */
    protected static final boolean IGNORE_CASE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isIgnoreCase() <em>Ignore Case</em>}' attribute.
     * @see #isIgnoreCase()
     */
    protected boolean ignoreCase = IGNORE_CASE_EDEFAULT;

    /**
     * The default value of the '{@link #isAuthenticationOnly() <em>Authentication Only</em>}' attribute.
     * @see #isAuthenticationOnly()
     */
    protected static final boolean AUTHENTICATION_ONLY_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isAuthenticationOnly() <em>Authentication Only</em>}' attribute.
     * @see #isAuthenticationOnly()
     */
    protected boolean authenticationOnly = AUTHENTICATION_ONLY_EDEFAULT;

    /**
     * The default value of the '{@link #getDefaultIdp() <em>Default Idp</em>}' attribute.
     * @see #getDefaultIdp()
     */
    protected static final String DEFAULT_IDP_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDefaultIdp() <em>Default Idp</em>}' attribute.
     * @see #getDefaultIdp()
     */
    protected String defaultIdp = DEFAULT_IDP_EDEFAULT;

    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     * @see #getId()
     */
    protected static final String ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     * @see #getId()
     */
    protected String id = ID_EDEFAULT;

    /**
     * The default value of the '{@link #getFirstName() <em>First Name</em>}' attribute.
     * @see #getFirstName()
     */
    protected static final String FIRST_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getFirstName() <em>First Name</em>}' attribute.
     * @see #getFirstName()
     */
    protected String firstName = FIRST_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getLastName() <em>Last Name</em>}' attribute.
     * @see #getLastName()
     */
    protected static final String LAST_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLastName() <em>Last Name</em>}' attribute.
     * @see #getLastName()
     */
    protected String lastName = LAST_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getEmail() <em>Email</em>}' attribute.
     * @see #getEmail()
     */
    protected static final String EMAIL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getEmail() <em>Email</em>}' attribute.
     * @see #getEmail()
     */
    protected String email = EMAIL_EDEFAULT;

    /**
     * The default value of the '{@link #getManager() <em>Manager</em>}' attribute.
     * @see #getManager()
     */
    protected static final String MANAGER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getManager() <em>Manager</em>}' attribute.
     * @see #getManager()
     */
    protected String manager = MANAGER_EDEFAULT;

    /**
     * The default value of the '{@link #getRoles() <em>Roles</em>}' attribute.
     * @see #getRoles()
     */
    protected static final String ROLES_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getRoles() <em>Roles</em>}' attribute.
     * @see #getRoles()
     */
    protected String roles = ROLES_EDEFAULT;

    /**
     * The cached value of the '{@link #getCustomAttribute() <em>Custom Attribute</em>}' attribute list.
     * @see #getCustomAttribute()
     */
    protected EList<String> customAttribute;

    /**
     * The default value of the '{@link #getIdpTenantId() <em>Idp Tenant Id</em>}' attribute.
     * @see #getIdpTenantId()
     */
    protected static final String IDP_TENANT_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getIdpTenantId() <em>Idp Tenant Id</em>}' attribute.
     * @see #getIdpTenantId()
     */
    protected String idpTenantId = IDP_TENANT_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getClientId() <em>Client Id</em>}' attribute.
     * @see #getClientId()
     */
    protected static final String CLIENT_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getClientId() <em>Client Id</em>}' attribute.
     * @see #getClientId()
     */
    protected String clientId = CLIENT_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getClientSecret() <em>Client Secret</em>}' attribute.
     * @see #getClientSecret()
     */
    protected static final String CLIENT_SECRET_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getClientSecret() <em>Client Secret</em>}' attribute.
     * @see #getClientSecret()
     */
    protected String clientSecret = CLIENT_SECRET_EDEFAULT;

    /**
     * EMF asks for this metaclass to find the object's features by ID, so the UserPackage feature
     * constants used in the switches below must belong to this class.
     */
    @Override
    protected EClass eStaticClass() {
        return UserPackage.Literals.SAML_CONFIGURATION;
    }

    /**
     * Resolves a proxy service provider lazily on first read and swaps the resolved object into
     * the field, so later reads return the real object without resolving again.
     */
    public ServiceProvider getServiceProvider() {
        // A null field or an already loaded object skips resolution and is returned as it is.
        if (serviceProvider != null && serviceProvider.eIsProxy()) {
            InternalEObject oldServiceProvider = (InternalEObject)serviceProvider;
            // eResolveProxy hands back the proxy itself when it cannot be resolved, which is why
            // the next line compares identities before doing any containment work.
            serviceProvider = (ServiceProvider)eResolveProxy(oldServiceProvider);
            // Only a real change of object moves the containment link and sends a RESOLVE
            // notification; a failed resolution leaves everything as it was.
            if (serviceProvider != oldServiceProvider) {
                InternalEObject newServiceProvider = (InternalEObject)serviceProvider;
                // Detaches the proxy from this container first, so the proxy no longer records
                // this object as its owner.
                NotificationChain msgs = oldServiceProvider.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.SAML_CONFIGURATION__SERVICE_PROVIDER, null, null);
                // The resolved object is attached here only when it has no container yet; if it
                // already belongs to one, that link is left alone.
                if (newServiceProvider.eInternalContainer() == null) {
                    msgs = newServiceProvider.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.SAML_CONFIGURATION__SERVICE_PROVIDER, null, msgs);
                }
                // The queued changes are sent together after both containment steps, so listeners
                // never see a half-moved child.
                if (msgs != null) msgs.dispatch();
                // RESOLVE rather than SET tells listeners that the proxy was replaced by its
                // target and that the logical value stayed the same.
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, UserPackage.SAML_CONFIGURATION__SERVICE_PROVIDER, oldServiceProvider, serviceProvider));
            }
        }
        // Returns the resolved object, the unresolvable proxy, or null.
        return serviceProvider;
    }

    /**
     * Reads the field without proxy resolution; eGet uses it when the caller passes resolve as
     * false, and it may therefore return an unresolved proxy.
     */
    public ServiceProvider basicGetServiceProvider() {
        return serviceProvider;
    }

    /**
     * Changes only this side of the containment link and leaves the child untouched; the caller
     * must already have updated the child, or be reacting to the child leaving as eInverseRemove
     * does.
     */
    public NotificationChain basicSetServiceProvider(ServiceProvider newServiceProvider, NotificationChain msgs) {
        ServiceProvider oldServiceProvider = serviceProvider;
        serviceProvider = newServiceProvider;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UserPackage.SAML_CONFIGURATION__SERVICE_PROVIDER, oldServiceProvider, newServiceProvider);
            // With no chain yet, the new notification becomes the chain; otherwise it is appended,
            // so a single dispatch sends the removal, the addition and this SET together.
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        // Nothing is sent here; the caller has to dispatch the returned chain, and it may be null
        // when no listener needs a notification.
        return msgs;
    }

    /**
     * Passing the object already held skips all containment work and only sends a SET notification
     * in which old and new are the same object, so listeners still see the call.
     */
    public void setServiceProvider(ServiceProvider newServiceProvider) {
        if (newServiceProvider != serviceProvider) {
            NotificationChain msgs = null;
            // Tells the old child that it has left this container, clearing its container pointer
            // before the field is overwritten.
            if (serviceProvider != null)
                msgs = ((InternalEObject)serviceProvider).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.SAML_CONFIGURATION__SERVICE_PROVIDER, null, msgs);
            // Makes this object the new child's container; EMF first takes the child away from any
            // container it already had, so a provider can belong to only one container at a time.
            if (newServiceProvider != null)
                msgs = ((InternalEObject)newServiceProvider).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.SAML_CONFIGURATION__SERVICE_PROVIDER, null, msgs);
            // The field is changed last, after both children have been updated, and this SET is
            // added to the same chain as their notifications.
            msgs = basicSetServiceProvider(newServiceProvider, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SAML_CONFIGURATION__SERVICE_PROVIDER, newServiceProvider, newServiceProvider));
    }

    /**
     * Creates the list on first access, so eIsSet can treat a list that was never created the same
     * as an empty one.
     */
    public List<IdentityProvider> getIdentityProvider() {
        if (identityProvider == null) {
            // The resolving variant loads proxy children when elements are read, and adding a
            // child makes this object its container; the literal 1 is the feature ID the list uses
            // for notifications and containment, so it has to agree with the identity-provider
            // constant that eInverseRemove switches on.
            identityProvider = new EObjectContainmentEList.Resolving<IdentityProvider>(IdentityProvider.class, this, 1);
        }
        return identityProvider;
    }

    public boolean isIgnoreCase() {
        return ignoreCase;
    }

    /**
     * The new value is stored before listeners are told, so a listener that reads the field sees
     * the new value; unlike the service-provider setter, setting an equal value still sends a
     * notification.
     */
    public void setIgnoreCase(boolean newIgnoreCase) {
        boolean oldIgnoreCase = ignoreCase;
        ignoreCase = newIgnoreCase;
        // Building the notification is skipped when no adapters are attached or delivery is turned
        // off, which keeps bulk loading cheap.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SAML_CONFIGURATION__IGNORE_CASE, oldIgnoreCase, ignoreCase));
    }

    public boolean isAuthenticationOnly() {
        return authenticationOnly;
    }

    public void setAuthenticationOnly(boolean newAuthenticationOnly) {
        boolean oldAuthenticationOnly = authenticationOnly;
        authenticationOnly = newAuthenticationOnly;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SAML_CONFIGURATION__AUTHENTICATION_ONLY, oldAuthenticationOnly, authenticationOnly));
    }

    public String getDefaultIdp() {
        return defaultIdp;
    }

    /**
     * Accepts null, which is also the default, so eIsSet reports this attribute as unset once it
     * has been set back to null.
     */
    public void setDefaultIdp(String newDefaultIdp) {
        String oldDefaultIdp = defaultIdp;
        defaultIdp = newDefaultIdp;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SAML_CONFIGURATION__DEFAULT_IDP, oldDefaultIdp, defaultIdp));
    }

    public String getId() {
        return id;
    }

    public void setId(String newId) {
        String oldId = id;
        id = newId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SAML_CONFIGURATION__ID, oldId, id));
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String newFirstName) {
        String oldFirstName = firstName;
        firstName = newFirstName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SAML_CONFIGURATION__FIRST_NAME, oldFirstName, firstName));
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String newLastName) {
        String oldLastName = lastName;
        lastName = newLastName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SAML_CONFIGURATION__LAST_NAME, oldLastName, lastName));
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String newEmail) {
        String oldEmail = email;
        email = newEmail;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SAML_CONFIGURATION__EMAIL, oldEmail, email));
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String newManager) {
        String oldManager = manager;
        manager = newManager;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SAML_CONFIGURATION__MANAGER, oldManager, manager));
    }

    public String getRoles() {
        return roles;
    }

    /**
     * The default is an empty string rather than null, so both null and any non-empty string count
     * as set values here.
     */
    public void setRoles(String newRoles) {
        String oldRoles = roles;
        roles = newRoles;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SAML_CONFIGURATION__ROLES, oldRoles, roles));
    }

    /**
     * Created lazily like the identity-provider list; until then the field stays null, and
     * toString prints it as null.
     */
    public List<String> getCustomAttribute() {
        if (customAttribute == null) {
            // A unique list ignores an add of a string it already holds, so adding the same name
            // twice leaves one entry; 11 is the feature ID it reports in notifications.
            customAttribute = new EDataTypeUniqueEList<String>(String.class, this, 11);
        }
        return customAttribute;
    }

    public String getIdpTenantId() {
        return idpTenantId;
    }

    public void setIdpTenantId(String newIdpTenantId) {
        String oldIdpTenantId = idpTenantId;
        idpTenantId = newIdpTenantId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SAML_CONFIGURATION__IDP_TENANT_ID, oldIdpTenantId, idpTenantId));
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String newClientId) {
        String oldClientId = clientId;
        clientId = newClientId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SAML_CONFIGURATION__CLIENT_ID, oldClientId, clientId));
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String newClientSecret) {
        String oldClientSecret = clientSecret;
        clientSecret = newClientSecret;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SAML_CONFIGURATION__CLIENT_SECRET, oldClientSecret, clientSecret));
    }

    /**
     * Called by EMF when a contained child leaves this object, for example when it is moved
     * elsewhere; only this side is updated here, because the child has already taken care of its
     * own side.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case UserPackage.SAML_CONFIGURATION__SERVICE_PROVIDER:
                // Uses the basic setter, not setServiceProvider, because the public setter would
                // call eInverseRemove on the child again and start a loop.
                return basicSetServiceProvider(null, msgs);
            case UserPackage.SAML_CONFIGURATION__IDENTITY_PROVIDER:
                // basicRemove takes the child out of the list without the usual inverse call back
                // to the child, for the same reason.
                return ((InternalEList<?>)getIdentityProvider()).basicRemove(otherEnd, msgs);
        }
        // Feature IDs not handled here, including any inherited ones, go to EObjectImplEx.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Reflective read by feature ID; primitive flags are returned boxed as Boolean, and list
     * features return the live list, so changes made to it act on this object.
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case UserPackage.SAML_CONFIGURATION__SERVICE_PROVIDER:
                // With resolve set to false, the stored value is returned as it is, which may be
                // an unresolved proxy.
                if (resolve) return getServiceProvider();
                return basicGetServiceProvider();
            case UserPackage.SAML_CONFIGURATION__IDENTITY_PROVIDER:
                return getIdentityProvider();
            case UserPackage.SAML_CONFIGURATION__IGNORE_CASE:
                return isIgnoreCase();
            case UserPackage.SAML_CONFIGURATION__AUTHENTICATION_ONLY:
                return isAuthenticationOnly();
            case UserPackage.SAML_CONFIGURATION__DEFAULT_IDP:
                return getDefaultIdp();
            case UserPackage.SAML_CONFIGURATION__ID:
                return getId();
            case UserPackage.SAML_CONFIGURATION__FIRST_NAME:
                return getFirstName();
            case UserPackage.SAML_CONFIGURATION__LAST_NAME:
                return getLastName();
            case UserPackage.SAML_CONFIGURATION__EMAIL:
                return getEmail();
            case UserPackage.SAML_CONFIGURATION__MANAGER:
                return getManager();
            case UserPackage.SAML_CONFIGURATION__ROLES:
                return getRoles();
            case UserPackage.SAML_CONFIGURATION__CUSTOM_ATTRIBUTE:
                return getCustomAttribute();
            case UserPackage.SAML_CONFIGURATION__IDP_TENANT_ID:
                return getIdpTenantId();
            case UserPackage.SAML_CONFIGURATION__CLIENT_ID:
                return getClientId();
            case UserPackage.SAML_CONFIGURATION__CLIENT_SECRET:
                return getClientSecret();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Reflective write by feature ID; each cast fails with ClassCastException when the value's
     * type does not match the feature.
     */
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case UserPackage.SAML_CONFIGURATION__SERVICE_PROVIDER:
                setServiceProvider((ServiceProvider)newValue);
                return;
            case UserPackage.SAML_CONFIGURATION__IDENTITY_PROVIDER:
                // List features are replaced in place, first cleared and then filled, so the list
                // object that callers already hold stays the same; clearing also detaches every
                // old identity provider from this container.
                getIdentityProvider().clear();
                getIdentityProvider().addAll((Collection<? extends IdentityProvider>)newValue);
                return;
            case UserPackage.SAML_CONFIGURATION__IGNORE_CASE:
                // Unboxing a null Boolean here throws a NullPointerException; eUnset is the way to
                // reset the flag to false.
                setIgnoreCase((Boolean)newValue);
                return;
            case UserPackage.SAML_CONFIGURATION__AUTHENTICATION_ONLY:
                setAuthenticationOnly((Boolean)newValue);
                return;
            case UserPackage.SAML_CONFIGURATION__DEFAULT_IDP:
                setDefaultIdp((String)newValue);
                return;
            case UserPackage.SAML_CONFIGURATION__ID:
                setId((String)newValue);
                return;
            case UserPackage.SAML_CONFIGURATION__FIRST_NAME:
                setFirstName((String)newValue);
                return;
            case UserPackage.SAML_CONFIGURATION__LAST_NAME:
                setLastName((String)newValue);
                return;
            case UserPackage.SAML_CONFIGURATION__EMAIL:
                setEmail((String)newValue);
                return;
            case UserPackage.SAML_CONFIGURATION__MANAGER:
                setManager((String)newValue);
                return;
            case UserPackage.SAML_CONFIGURATION__ROLES:
                setRoles((String)newValue);
                return;
            case UserPackage.SAML_CONFIGURATION__CUSTOM_ATTRIBUTE:
                // The unique list drops duplicates while filling, so a source list holding "a"
                // twice leaves a single "a".
                getCustomAttribute().clear();
                getCustomAttribute().addAll((Collection<? extends String>)newValue);
                return;
            case UserPackage.SAML_CONFIGURATION__IDP_TENANT_ID:
                setIdpTenantId((String)newValue);
                return;
            case UserPackage.SAML_CONFIGURATION__CLIENT_ID:
                setClientId((String)newValue);
                return;
            case UserPackage.SAML_CONFIGURATION__CLIENT_SECRET:
                setClientSecret((String)newValue);
                return;
        }
        // IDs not handled here go to the superclass, which may reject unknown features.
        super.eSet(featureID, newValue);
    }

    /**
     * Resets each feature to its declared default through the normal setters, so listeners see an
     * ordinary SET with the old value.
     */
    public void eUnset(int featureID) {
        switch (featureID) {
            case UserPackage.SAML_CONFIGURATION__SERVICE_PROVIDER:
                // Clearing the reference goes through setServiceProvider, so the old child is also
                // detached from this container.
                setServiceProvider((ServiceProvider)null);
                return;
            case UserPackage.SAML_CONFIGURATION__IDENTITY_PROVIDER:
                // Clearing the containment list detaches each identity provider from this
                // container.
                getIdentityProvider().clear();
                return;
            case UserPackage.SAML_CONFIGURATION__IGNORE_CASE:
                setIgnoreCase(IGNORE_CASE_EDEFAULT);
                return;
            case UserPackage.SAML_CONFIGURATION__AUTHENTICATION_ONLY:
                setAuthenticationOnly(AUTHENTICATION_ONLY_EDEFAULT);
                return;
            case UserPackage.SAML_CONFIGURATION__DEFAULT_IDP:
                setDefaultIdp(DEFAULT_IDP_EDEFAULT);
                return;
            case UserPackage.SAML_CONFIGURATION__ID:
                setId(ID_EDEFAULT);
                return;
            case UserPackage.SAML_CONFIGURATION__FIRST_NAME:
                setFirstName(FIRST_NAME_EDEFAULT);
                return;
            case UserPackage.SAML_CONFIGURATION__LAST_NAME:
                setLastName(LAST_NAME_EDEFAULT);
                return;
            case UserPackage.SAML_CONFIGURATION__EMAIL:
                setEmail(EMAIL_EDEFAULT);
                return;
            case UserPackage.SAML_CONFIGURATION__MANAGER:
                setManager(MANAGER_EDEFAULT);
                return;
            case UserPackage.SAML_CONFIGURATION__ROLES:
                // Roles goes back to the empty-string default, not to null, which makes eIsSet
                // report it as unset again.
                setRoles(ROLES_EDEFAULT);
                return;
            case UserPackage.SAML_CONFIGURATION__CUSTOM_ATTRIBUTE:
                getCustomAttribute().clear();
                return;
            case UserPackage.SAML_CONFIGURATION__IDP_TENANT_ID:
                setIdpTenantId(IDP_TENANT_ID_EDEFAULT);
                return;
            case UserPackage.SAML_CONFIGURATION__CLIENT_ID:
                setClientId(CLIENT_ID_EDEFAULT);
                return;
            case UserPackage.SAML_CONFIGURATION__CLIENT_SECRET:
                setClientSecret(CLIENT_SECRET_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Reports whether each feature differs from its default, which EMF serialization uses to
     * decide which values to write.
     */
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case UserPackage.SAML_CONFIGURATION__SERVICE_PROVIDER:
                // Any non-null value counts as set, including an unresolved proxy, because the
                // field is checked without resolving it.
                return serviceProvider != null;
            case UserPackage.SAML_CONFIGURATION__IDENTITY_PROVIDER:
                // A list that was never created and an empty list both count as unset, so reading
                // the list through eGet does not by itself make it set.
                return identityProvider != null && !identityProvider.isEmpty();
            case UserPackage.SAML_CONFIGURATION__IGNORE_CASE:
                // False is the default, so only true counts as set.
                return ignoreCase != IGNORE_CASE_EDEFAULT;
            case UserPackage.SAML_CONFIGURATION__AUTHENTICATION_ONLY:
                return authenticationOnly != AUTHENTICATION_ONLY_EDEFAULT;
            case UserPackage.SAML_CONFIGURATION__DEFAULT_IDP:
                return DEFAULT_IDP_EDEFAULT == null ? defaultIdp != null : !DEFAULT_IDP_EDEFAULT.equals(defaultIdp);
            case UserPackage.SAML_CONFIGURATION__ID:
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case UserPackage.SAML_CONFIGURATION__FIRST_NAME:
                return FIRST_NAME_EDEFAULT == null ? firstName != null : !FIRST_NAME_EDEFAULT.equals(firstName);
            case UserPackage.SAML_CONFIGURATION__LAST_NAME:
                return LAST_NAME_EDEFAULT == null ? lastName != null : !LAST_NAME_EDEFAULT.equals(lastName);
            case UserPackage.SAML_CONFIGURATION__EMAIL:
                return EMAIL_EDEFAULT == null ? email != null : !EMAIL_EDEFAULT.equals(email);
            case UserPackage.SAML_CONFIGURATION__MANAGER:
                return MANAGER_EDEFAULT == null ? manager != null : !MANAGER_EDEFAULT.equals(manager);
            case UserPackage.SAML_CONFIGURATION__ROLES:
                // Compares by value against the empty-string default: roles "" gives false, while
                // roles "admin" or roles null give true.
                return ROLES_EDEFAULT == null ? roles != null : !ROLES_EDEFAULT.equals(roles);
            case UserPackage.SAML_CONFIGURATION__CUSTOM_ATTRIBUTE:
                return customAttribute != null && !customAttribute.isEmpty();
            case UserPackage.SAML_CONFIGURATION__IDP_TENANT_ID:
                return IDP_TENANT_ID_EDEFAULT == null ? idpTenantId != null : !IDP_TENANT_ID_EDEFAULT.equals(idpTenantId);
            case UserPackage.SAML_CONFIGURATION__CLIENT_ID:
                return CLIENT_ID_EDEFAULT == null ? clientId != null : !CLIENT_ID_EDEFAULT.equals(clientId);
            case UserPackage.SAML_CONFIGURATION__CLIENT_SECRET:
                return CLIENT_SECRET_EDEFAULT == null ? clientSecret != null : !CLIENT_SECRET_EDEFAULT.equals(clientSecret);
        }
        // Feature IDs not handled here go to the superclass.
        return super.eIsSet(featureID);
    }

    /**
     * Lists the attribute values after the superclass's text; the service provider and the
     * identity-provider list are left out of the text.
     */
    @Override
    public String toString() {
        // A proxy that is not yet resolved shows only the superclass's text, since its fields hold
        // no loaded data.
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (ignoreCase: ");
        result.append(ignoreCase);
        result.append(", authenticationOnly: ");
        result.append(authenticationOnly);
        result.append(", defaultIdp: ");
        result.append(defaultIdp);
        result.append(", id: ");
        result.append(id);
        result.append(", firstName: ");
        result.append(firstName);
        result.append(", lastName: ");
        result.append(lastName);
        result.append(", email: ");
        result.append(email);
        result.append(", manager: ");
        result.append(manager);
        result.append(", roles: ");
        result.append(roles);
        result.append(", customAttribute: ");
        // Appends the list's own text, such as [a, b], or null if the list was never created.
        result.append(customAttribute);
        result.append(", idpTenantId: ");
        result.append(idpTenantId);
        result.append(", clientId: ");
        result.append(clientId);
        result.append(", clientSecret: ");
        result.append(clientSecret);
        result.append(')');
        return result.toString();
    }

} //SAMLConfigurationImpl
