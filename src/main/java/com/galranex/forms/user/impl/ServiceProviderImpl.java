/*
 * Holds the settings of one service provider as an EMF object: eleven attributes, nine strings and
 * two booleans, each kept in a protected field that starts at its own EDEFAULT constant. Each
 * setter stores the new value first. Then, only when eNotificationRequired() reports listeners, it
 * sends a SET notification with the old and new value under the matching UserPackage feature ID.
 * The reflective eGet, eSet, eUnset and eIsSet switch on those same IDs and route to the typed
 * accessors and defaults, passing any other ID to the superclass. Reflective callers therefore see
 * and change the same values as direct callers.
 */
package com.galranex.forms.user.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.user.ServiceProvider;
import com.galranex.forms.user.UserPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Feature IDs that none of the reflective switches below match are handed up to EObjectImplEx, and
 * eIsProxy and the notification helpers used here are inherited from it.
 */
public class ServiceProviderImpl extends EObjectImplEx implements ServiceProvider {

	/**
	 * EMF uses the returned EClass as this object's class unless a different one is assigned
	 * explicitly.
	 */
	@Override
	protected EClass eStaticClass() {
		return UserPackage.Literals.SERVICE_PROVIDER;
	}

	/**
	 * With a null default, a new object returns null for the entity alias, and eIsSet counts any
	 * non-null value as set, the empty string included.
	 */
	protected static final String ENTITY_ALIAS_EDEFAULT = null;
	protected String entityAlias = ENTITY_ALIAS_EDEFAULT;
	public String getEntityAlias() {
		return this.entityAlias;
	}
	
	/**
	 * The old value is captured before the assignment so the notification can report both. There
	 * is no equality check, so assigning the same value again still notifies listeners.
	 * eNotificationRequired() keeps the notification object from being built when no listener is
	 * attached.
	 */
	public void setEntityAlias(String newEntityAlias) {
		String oldEntityAlias = this.entityAlias;
		this.entityAlias = newEntityAlias;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SERVICE_PROVIDER__ENTITY_ALIAS, oldEntityAlias, this.entityAlias));
	}	
	

	/**
	 * A primitive default of false; eIsSet reports this feature as set only while the field is
	 * true.
	 */
	protected static final boolean SIGN_METADATA_EDEFAULT = false;
	protected boolean signMetadata = SIGN_METADATA_EDEFAULT;
	public boolean isSignMetadata() {
		return this.signMetadata;
	}

	/**
	 * The primitive old and new values go straight into ENotificationImpl, which has boolean
	 * overloads for primitive features.
	 */
	public void setSignMetadata(boolean newSignMetadata) {
		boolean oldSignMetadata = this.signMetadata;
		this.signMetadata = newSignMetadata;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SERVICE_PROVIDER__SIGN_METADATA, oldSignMetadata, this.signMetadata));
	}	


	/**
	 * This default is the empty string rather than null, so a new object returns "" here. After
	 * setIdpDiscoveryURL(null), eIsSet reports the feature as set, because null differs from "".
	 */
	protected static final String IDP_DISCOVERY_URL_EDEFAULT = "";
	protected String idpDiscoveryURL = IDP_DISCOVERY_URL_EDEFAULT;
	public String getIdpDiscoveryURL() {
		return this.idpDiscoveryURL;
	}
	
	public void setIdpDiscoveryURL(String newIdpDiscoveryURL) {
		String oldIdpDiscoveryURL = this.idpDiscoveryURL;
		this.idpDiscoveryURL = newIdpDiscoveryURL;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SERVICE_PROVIDER__IDP_DISCOVERY_URL, oldIdpDiscoveryURL, this.idpDiscoveryURL));
	}	
	

	/**
	 * Unlike the discovery URL above, this default is null, so assigning "" here does count as
	 * set, while assigning null counts as unset.
	 */
	protected static final String IDP_DISCOVERY_RESPONSE_URL_EDEFAULT = null;
	protected String idpDiscoveryResponseURL = IDP_DISCOVERY_RESPONSE_URL_EDEFAULT;
	public String getIdpDiscoveryResponseURL() {
		return this.idpDiscoveryResponseURL;
	}

	public void setIdpDiscoveryResponseURL(String newIdpDiscoveryResponseURL) {
		String oldIdpDiscoveryResponseURL = this.idpDiscoveryResponseURL;
		this.idpDiscoveryResponseURL = newIdpDiscoveryResponseURL;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SERVICE_PROVIDER__IDP_DISCOVERY_RESPONSE_URL, oldIdpDiscoveryResponseURL, this.idpDiscoveryResponseURL));
	}	
	

	/**
	 * Also a primitive false default; eUnset puts false back through the setter, so listeners are
	 * told of the reset.
	 */
	protected static final boolean ECP_ENABLED_EDEFAULT = false;
	protected boolean ecpEnabled = ECP_ENABLED_EDEFAULT;
	public boolean isEcpEnabled() {
		return this.ecpEnabled;
	}

	public void setEcpEnabled(boolean newEcpEnabled) {
		boolean oldEcpEnabled = this.ecpEnabled;
		this.ecpEnabled = newEcpEnabled;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SERVICE_PROVIDER__ECP_ENABLED, oldEcpEnabled, this.ecpEnabled));
	}	


	/**
	 * A null default, so getSecurityProfile returns null until a value is assigned.
	 */
	protected static final String SECURITY_PROFILE_EDEFAULT = null;
	protected String securityProfile = SECURITY_PROFILE_EDEFAULT;
	public String getSecurityProfile() {
		return this.securityProfile;
	}
	
	public void setSecurityProfile(String newSecurityProfile) {
		String oldSecurityProfile = this.securityProfile;
		this.securityProfile = newSecurityProfile;
		if (eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SERVICE_PROVIDER__SECURITY_PROFILE, oldSecurityProfile, this.securityProfile));
	}	
	

	/**
	 * This default is the empty string, so the two profile fields judge null oppositely in eIsSet:
	 * null here counts as set, null in securityProfile as unset.
	 */
	protected static final String SSL_SECURITY_PROFILE_EDEFAULT = "";
	protected String sslSecurityProfile = SSL_SECURITY_PROFILE_EDEFAULT;
	public String getSslSecurityProfile() {
		return this.sslSecurityProfile;
	}
	
	public void setSslSecurityProfile(String newSslSecurityProfile) {
		String oldSslSecurityProfile = this.sslSecurityProfile;
		this.sslSecurityProfile = newSslSecurityProfile;
		if (eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SERVICE_PROVIDER__SSL_SECURITY_PROFILE, oldSslSecurityProfile, this.sslSecurityProfile));
	}	
	

	/**
	 * Of the three key fields only signingKey defaults to null; encryptionKey and tlsKey start as
	 * "". That decides both what a new object returns and whether eIsSet treats null or "" as the
	 * unset value.
	 */
	protected static final String SIGNING_KEY_EDEFAULT = null;
	protected String signingKey = SIGNING_KEY_EDEFAULT;
	public String getSigningKey() {
		return this.signingKey;
	}
	
	public void setSigningKey(String newSigningKey) {
		String oldSigningKey = this.signingKey;
		this.signingKey = newSigningKey;
		if (eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SERVICE_PROVIDER__SIGNING_KEY, oldSigningKey, this.signingKey));
	}	
	

	protected static final String ENCRYPTION_KEY_EDEFAULT = "";
	protected String encryptionKey = ENCRYPTION_KEY_EDEFAULT;
	public String getEncryptionKey() {
		return this.encryptionKey;
	}
	
	public void setEncryptionKey(String newEncryptionKey) {
		String oldEncryptionKey = this.encryptionKey;
		this.encryptionKey = newEncryptionKey;
		if (eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SERVICE_PROVIDER__ENCRYPTION_KEY, oldEncryptionKey, this.encryptionKey));
	}	


	protected static final String TLS_KEY_EDEFAULT = "";
	protected String tlsKey = TLS_KEY_EDEFAULT;
	public String getTlsKey() {
		return this.tlsKey;
	}
	
	public void setTlsKey(String newTlsKey) {
		String oldTlsKey = this.tlsKey;
		this.tlsKey = newTlsKey;
		if (eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SERVICE_PROVIDER__TLS_KEY, oldTlsKey, this.tlsKey));
	}	
	

	/**
	 * A null default like signingKey, so a new object returns null and any assigned string, even
	 * "", makes eIsSet true.
	 */
	protected static final String METADATA_EDEFAULT = null;
	protected String metadata = METADATA_EDEFAULT;
	public String getMetadata() {
		return this.metadata;
	}
	
	public void setMetadata(String newMetadata) {
		String oldMetadata = this.metadata;
		this.metadata = newMetadata;
		if (eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SERVICE_PROVIDER__METADATA, oldMetadata, this.metadata));
	}	
		

	/**
	 * Returns the field for a known feature ID, boxing the two booleans to Boolean. For these
	 * attributes resolve and coreType play no part. Other IDs are answered by the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UserPackage.SERVICE_PROVIDER__ENTITY_ALIAS:
				return getEntityAlias();
			case UserPackage.SERVICE_PROVIDER__SIGN_METADATA:
				return isSignMetadata();
			case UserPackage.SERVICE_PROVIDER__IDP_DISCOVERY_URL:
				return getIdpDiscoveryURL();
			case UserPackage.SERVICE_PROVIDER__IDP_DISCOVERY_RESPONSE_URL:
				return getIdpDiscoveryResponseURL();
			case UserPackage.SERVICE_PROVIDER__ECP_ENABLED:
				return isEcpEnabled();
			case UserPackage.SERVICE_PROVIDER__SECURITY_PROFILE:
				return getSecurityProfile();
			case UserPackage.SERVICE_PROVIDER__SSL_SECURITY_PROFILE:
				return getSslSecurityProfile();
			case UserPackage.SERVICE_PROVIDER__SIGNING_KEY:
				return getSigningKey();
			case UserPackage.SERVICE_PROVIDER__ENCRYPTION_KEY:
				return getEncryptionKey();
			case UserPackage.SERVICE_PROVIDER__TLS_KEY:
				return getTlsKey();
			case UserPackage.SERVICE_PROVIDER__METADATA:
				return getMetadata();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to the feature's type and calls the typed setter, so reflective writes notify
	 * exactly as direct ones do. For the two boolean features a null newValue throws
	 * NullPointerException on unboxing. A value of the wrong type throws ClassCastException, as it
	 * does for the string features.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UserPackage.SERVICE_PROVIDER__ENTITY_ALIAS:
				setEntityAlias((String)newValue);
				return;
			case UserPackage.SERVICE_PROVIDER__SIGN_METADATA:
				setSignMetadata((Boolean)newValue);
				return;
			case UserPackage.SERVICE_PROVIDER__IDP_DISCOVERY_URL:
				setIdpDiscoveryURL((String)newValue);
				return;
			case UserPackage.SERVICE_PROVIDER__IDP_DISCOVERY_RESPONSE_URL:
				setIdpDiscoveryResponseURL((String)newValue);
				return;
			case UserPackage.SERVICE_PROVIDER__ECP_ENABLED:
				setEcpEnabled((Boolean)newValue);
				return;
			case UserPackage.SERVICE_PROVIDER__SECURITY_PROFILE:
				setSecurityProfile((String)newValue);
				return;
			case UserPackage.SERVICE_PROVIDER__SSL_SECURITY_PROFILE:
				setSslSecurityProfile((String)newValue);
				return;
			case UserPackage.SERVICE_PROVIDER__SIGNING_KEY:
				setSigningKey((String)newValue);
				return;
			case UserPackage.SERVICE_PROVIDER__ENCRYPTION_KEY:
				setEncryptionKey((String)newValue);
				return;
			case UserPackage.SERVICE_PROVIDER__TLS_KEY:
				setTlsKey((String)newValue);
				return;
			case UserPackage.SERVICE_PROVIDER__METADATA:
				setMetadata((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	
	/**
	 * Restores each EDEFAULT constant through the setter, so unsetting also sends a SET
	 * notification carrying the previous value; afterwards eIsSet returns false for that feature.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UserPackage.SERVICE_PROVIDER__ENTITY_ALIAS:
				setEntityAlias(ENTITY_ALIAS_EDEFAULT);
				return;
			case UserPackage.SERVICE_PROVIDER__SIGN_METADATA:
				setSignMetadata(SIGN_METADATA_EDEFAULT);
				return;
			case UserPackage.SERVICE_PROVIDER__IDP_DISCOVERY_URL:
				setIdpDiscoveryURL(IDP_DISCOVERY_URL_EDEFAULT);
				return;
			case UserPackage.SERVICE_PROVIDER__IDP_DISCOVERY_RESPONSE_URL:
				setIdpDiscoveryResponseURL(IDP_DISCOVERY_RESPONSE_URL_EDEFAULT);
				return;
			case UserPackage.SERVICE_PROVIDER__ECP_ENABLED:
				setEcpEnabled(ECP_ENABLED_EDEFAULT);
				return;
			case UserPackage.SERVICE_PROVIDER__SECURITY_PROFILE:
				setSecurityProfile(SECURITY_PROFILE_EDEFAULT);
				return;
			case UserPackage.SERVICE_PROVIDER__SSL_SECURITY_PROFILE:
				setSslSecurityProfile(SSL_SECURITY_PROFILE_EDEFAULT);
				return;
			case UserPackage.SERVICE_PROVIDER__SIGNING_KEY:
				setSigningKey(SIGNING_KEY_EDEFAULT);
				return;
			case UserPackage.SERVICE_PROVIDER__ENCRYPTION_KEY:
				setEncryptionKey(ENCRYPTION_KEY_EDEFAULT);
				return;
			case UserPackage.SERVICE_PROVIDER__TLS_KEY:
				setTlsKey(TLS_KEY_EDEFAULT);
				return;
			case UserPackage.SERVICE_PROVIDER__METADATA:
				setMetadata(METADATA_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Each field is compared with its default. With a null default, any non-null value is set;
	 * with a non-null default, anything not equal to it is set, null included. Example:
	 * entityAlias "" gives true and null gives false, while idpDiscoveryURL "" gives false and
	 * null gives true.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UserPackage.SERVICE_PROVIDER__ENTITY_ALIAS:
				// The test on the constant picks the comparison form, and equals is called on the
				// default rather than the field, so a null field never causes a
				// NullPointerException.
				return ENTITY_ALIAS_EDEFAULT == null ? entityAlias != null : !ENTITY_ALIAS_EDEFAULT.equals(entityAlias);
			case UserPackage.SERVICE_PROVIDER__SIGN_METADATA:
				return signMetadata != SIGN_METADATA_EDEFAULT;
			case UserPackage.SERVICE_PROVIDER__IDP_DISCOVERY_URL:
				return IDP_DISCOVERY_URL_EDEFAULT == null ? idpDiscoveryURL != null : !IDP_DISCOVERY_URL_EDEFAULT.equals(idpDiscoveryURL);
			case UserPackage.SERVICE_PROVIDER__IDP_DISCOVERY_RESPONSE_URL:
				return IDP_DISCOVERY_RESPONSE_URL_EDEFAULT == null ? idpDiscoveryResponseURL != null : !IDP_DISCOVERY_RESPONSE_URL_EDEFAULT.equals(idpDiscoveryResponseURL);
			case UserPackage.SERVICE_PROVIDER__ECP_ENABLED:
				return ecpEnabled != ECP_ENABLED_EDEFAULT;
			case UserPackage.SERVICE_PROVIDER__SECURITY_PROFILE:
				return SECURITY_PROFILE_EDEFAULT == null ? securityProfile != null : !SECURITY_PROFILE_EDEFAULT.equals(securityProfile);
			case UserPackage.SERVICE_PROVIDER__SSL_SECURITY_PROFILE:
				return SSL_SECURITY_PROFILE_EDEFAULT == null ? sslSecurityProfile != null : !SSL_SECURITY_PROFILE_EDEFAULT.equals(sslSecurityProfile);
			case UserPackage.SERVICE_PROVIDER__SIGNING_KEY:
				return SIGNING_KEY_EDEFAULT == null ? signingKey != null : !SIGNING_KEY_EDEFAULT.equals(signingKey);
			case UserPackage.SERVICE_PROVIDER__ENCRYPTION_KEY:
				return ENCRYPTION_KEY_EDEFAULT == null ? encryptionKey != null : !ENCRYPTION_KEY_EDEFAULT.equals(encryptionKey);
			case UserPackage.SERVICE_PROVIDER__TLS_KEY:
				return TLS_KEY_EDEFAULT == null ? tlsKey != null : !TLS_KEY_EDEFAULT.equals(tlsKey);
			case UserPackage.SERVICE_PROVIDER__METADATA:
				return METADATA_EDEFAULT == null ? metadata != null : !METADATA_EDEFAULT.equals(metadata);
		}
		return super.eIsSet(featureID);
	}
	
	/**
	 * A proxy prints only the superclass text. Otherwise all eleven fields, the key strings
	 * included, are appended as stored in declaration order, with a null string printing as
	 * "null".
	 */
	@Override
	public String toString() {
		if (this.eIsProxy())
			return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (entityAlias: ");
		result.append(this.entityAlias);
		result.append(", signMetadata: ");
		result.append(this.signMetadata);
		result.append(", idpDiscoveryURL: ");
		result.append(this.idpDiscoveryURL);
		result.append(", idpDiscoveryResponseURL: ");
		result.append(this.idpDiscoveryResponseURL);
		result.append(", ecpEnabled: ");
		result.append(this.ecpEnabled);
		result.append(", securityProfile: ");
		result.append(this.securityProfile);
		result.append(", sslSecurityProfile: ");
		result.append(this.sslSecurityProfile);
		result.append(", signingKey: ");
		result.append(this.signingKey);
		result.append(", encryptionKey: ");
		result.append(this.encryptionKey);
		result.append(", tlsKey: ");
		result.append(this.tlsKey);
		result.append(", metadata: ");
		result.append(this.metadata);
		result.append(')');
		return result.toString();
	}
}
