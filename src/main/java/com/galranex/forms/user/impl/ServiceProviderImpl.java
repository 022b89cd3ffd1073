package com.galranex.forms.user.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.user.ServiceProvider;
import com.galranex.forms.user.UserPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Holds service provider settings as features 0 to 10. Each number is shared by its setter's
 * notification and by the switches in eGet, eSet, eUnset and eIsSet, so renumbering must change
 * all of them together.
 */
public class ServiceProviderImpl extends EObjectImplEx implements ServiceProvider {

	@Override
	protected EClass eStaticClass() {
		return UserPackage.Literals.SERVICE_PROVIDER;
	}

	/**
	 * A null default means eIsSet reports this feature as set once it holds any non-null value,
	 * including an empty string.
	 */
	protected static final String ENTITY_ALIAS_EDEFAULT = null;
	protected String entityAlias = ENTITY_ALIAS_EDEFAULT;
	public String getEntityAlias() {
		return this.entityAlias;
	}
	
	/**
	 * Notifies on every call when listeners need it, even when the new value equals the old one.
	 */
	public void setEntityAlias(String newEntityAlias) {
		String oldEntityAlias = this.entityAlias;
		this.entityAlias = newEntityAlias;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 0, oldEntityAlias, this.entityAlias));
	}	
	

	protected static final boolean SIGN_METADATA_EDEFAULT = false;
	protected boolean signMetadata = SIGN_METADATA_EDEFAULT;
	public boolean isSignMetadata() {
		return this.signMetadata;
	}

	public void setSignMetadata(boolean newSignMetadata) {
		boolean oldSignMetadata = this.signMetadata;
		this.signMetadata = newSignMetadata;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSignMetadata, this.signMetadata));
	}	


	/**
	 * The default here is the empty string, not null, so eUnset writes "" back and eIsSet reports
	 * a null value as set.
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
			this.eNotify(new ENotificationImpl(this, Notification.SET, 2, oldIdpDiscoveryURL, this.idpDiscoveryURL));
	}	
	

	protected static final String IDP_DISCOVERY_RESPONSE_URL_EDEFAULT = null;
	protected String idpDiscoveryResponseURL = IDP_DISCOVERY_RESPONSE_URL_EDEFAULT;
	public String getIdpDiscoveryResponseURL() {
		return this.idpDiscoveryResponseURL;
	}

	public void setIdpDiscoveryResponseURL(String newIdpDiscoveryResponseURL) {
		String oldIdpDiscoveryResponseURL = this.idpDiscoveryResponseURL;
		this.idpDiscoveryResponseURL = newIdpDiscoveryResponseURL;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 3, oldIdpDiscoveryResponseURL, this.idpDiscoveryResponseURL));
	}	
	

	protected static final boolean ECP_ENABLED_EDEFAULT = false;
	protected boolean ecpEnabled = ECP_ENABLED_EDEFAULT;
	public boolean isEcpEnabled() {
		return this.ecpEnabled;
	}

	public void setEcpEnabled(boolean newEcpEnabled) {
		boolean oldEcpEnabled = this.ecpEnabled;
		this.ecpEnabled = newEcpEnabled;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 4, oldEcpEnabled, this.ecpEnabled));
	}	


	protected static final String SECURITY_PROFILE_EDEFAULT = null;
	protected String securityProfile = SECURITY_PROFILE_EDEFAULT;
	public String getSecurityProfile() {
		return this.securityProfile;
	}
	
	public void setSecurityProfile(String newSecurityProfile) {
		String oldSecurityProfile = this.securityProfile;
		this.securityProfile = newSecurityProfile;
		if (eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSecurityProfile, this.securityProfile));
	}	
	

	protected static final String SSL_SECURITY_PROFILE_EDEFAULT = "";
	protected String sslSecurityProfile = SSL_SECURITY_PROFILE_EDEFAULT;
	public String getSslSecurityProfile() {
		return this.sslSecurityProfile;
	}
	
	public void setSslSecurityProfile(String newSslSecurityProfile) {
		String oldSslSecurityProfile = this.sslSecurityProfile;
		this.sslSecurityProfile = newSslSecurityProfile;
		if (eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSslSecurityProfile, this.sslSecurityProfile));
	}	
	

	protected static final String SIGNING_KEY_EDEFAULT = null;
	protected String signingKey = SIGNING_KEY_EDEFAULT;
	public String getSigningKey() {
		return this.signingKey;
	}
	
	public void setSigningKey(String newSigningKey) {
		String oldSigningKey = this.signingKey;
		this.signingKey = newSigningKey;
		if (eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 7, oldSigningKey, this.signingKey));
	}	
	

	/**
	 * Same empty-string default as idpDiscoveryURL: a null key counts as set, and eUnset restores
	 * "".
	 */
	protected static final String ENCRYPTION_KEY_EDEFAULT = "";
	protected String encryptionKey = ENCRYPTION_KEY_EDEFAULT;
	public String getEncryptionKey() {
		return this.encryptionKey;
	}
	
	public void setEncryptionKey(String newEncryptionKey) {
		String oldEncryptionKey = this.encryptionKey;
		this.encryptionKey = newEncryptionKey;
		if (eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 8, oldEncryptionKey, this.encryptionKey));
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
			this.eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTlsKey, this.tlsKey));
	}	
	

	protected static final String METADATA_EDEFAULT = null;
	protected String metadata = METADATA_EDEFAULT;
	public String getMetadata() {
		return this.metadata;
	}
	
	public void setMetadata(String newMetadata) {
		String oldMetadata = this.metadata;
		this.metadata = newMetadata;
		if (eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 10, oldMetadata, this.metadata));
	}	
		

	/**
	 * Own features ignore resolve and coreType; any other ID goes to the superclass. Boolean
	 * features come back boxed.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getEntityAlias();
			case 1:
				return isSignMetadata();
			case 2:
				return getIdpDiscoveryURL();
			case 3:
				return getIdpDiscoveryResponseURL();
			case 4:
				return isEcpEnabled();
			case 5:
				return getSecurityProfile();
			case 6:
				return getSslSecurityProfile();
			case 7:
				return getSigningKey();
			case 8:
				return getEncryptionKey();
			case 9:
				return getTlsKey();
			case 10:
				return getMetadata();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setEntityAlias((String)newValue);
				return;
			case 1:
				// Unboxing means a null value for a boolean feature throws NullPointerException,
				// and a value of the wrong type throws ClassCastException.
				setSignMetadata((Boolean)newValue);
				return;
			case 2:
				setIdpDiscoveryURL((String)newValue);
				return;
			case 3:
				setIdpDiscoveryResponseURL((String)newValue);
				return;
			case 4:
				setEcpEnabled((Boolean)newValue);
				return;
			case 5:
				setSecurityProfile((String)newValue);
				return;
			case 6:
				setSslSecurityProfile((String)newValue);
				return;
			case 7:
				setSigningKey((String)newValue);
				return;
			case 8:
				setEncryptionKey((String)newValue);
				return;
			case 9:
				setTlsKey((String)newValue);
				return;
			case 10:
				setMetadata((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	
	/**
	 * Resets through the setters, so listeners see a SET notification carrying the default rather
	 * than an UNSET one.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setEntityAlias(ENTITY_ALIAS_EDEFAULT);
				return;
			case 1:
				setSignMetadata(SIGN_METADATA_EDEFAULT);
				return;
			case 2:
				setIdpDiscoveryURL(IDP_DISCOVERY_URL_EDEFAULT);
				return;
			case 3:
				setIdpDiscoveryResponseURL(IDP_DISCOVERY_RESPONSE_URL_EDEFAULT);
				return;
			case 4:
				setEcpEnabled(ECP_ENABLED_EDEFAULT);
				return;
			case 5:
				setSecurityProfile(SECURITY_PROFILE_EDEFAULT);
				return;
			case 6:
				setSslSecurityProfile(SSL_SECURITY_PROFILE_EDEFAULT);
				return;
			case 7:
				setSigningKey(SIGNING_KEY_EDEFAULT);
				return;
			case 8:
				setEncryptionKey(ENCRYPTION_KEY_EDEFAULT);
				return;
			case 9:
				setTlsKey(TLS_KEY_EDEFAULT);
				return;
			case 10:
				setMetadata(METADATA_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Compares against the declared defaults, so a feature explicitly set back to its default
	 * value reads as not set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return ENTITY_ALIAS_EDEFAULT == null ? entityAlias != null : !ENTITY_ALIAS_EDEFAULT.equals(entityAlias);
			case 1:
				return signMetadata != SIGN_METADATA_EDEFAULT;
			case 2:
				return IDP_DISCOVERY_URL_EDEFAULT == null ? idpDiscoveryURL != null : !IDP_DISCOVERY_URL_EDEFAULT.equals(idpDiscoveryURL);
			case 3:
				return IDP_DISCOVERY_RESPONSE_URL_EDEFAULT == null ? idpDiscoveryResponseURL != null : !IDP_DISCOVERY_RESPONSE_URL_EDEFAULT.equals(idpDiscoveryResponseURL);
			case 4:
				return ecpEnabled != ECP_ENABLED_EDEFAULT;
			case 5:
				return SECURITY_PROFILE_EDEFAULT == null ? securityProfile != null : !SECURITY_PROFILE_EDEFAULT.equals(securityProfile);
			case 6:
				return SSL_SECURITY_PROFILE_EDEFAULT == null ? sslSecurityProfile != null : !SSL_SECURITY_PROFILE_EDEFAULT.equals(sslSecurityProfile);
			case 7:
				return SIGNING_KEY_EDEFAULT == null ? signingKey != null : !SIGNING_KEY_EDEFAULT.equals(signingKey);
			case 8:
				return ENCRYPTION_KEY_EDEFAULT == null ? encryptionKey != null : !ENCRYPTION_KEY_EDEFAULT.equals(encryptionKey);
			case 9:
				return TLS_KEY_EDEFAULT == null ? tlsKey != null : !TLS_KEY_EDEFAULT.equals(tlsKey);
			case 10:
				return METADATA_EDEFAULT == null ? metadata != null : !METADATA_EDEFAULT.equals(metadata);
		}
		return super.eIsSet(featureID);
	}
	
	/**
	 * A proxy prints only the superclass form. Otherwise every field is appended in feature order,
	 * with null values shown as "null".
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
