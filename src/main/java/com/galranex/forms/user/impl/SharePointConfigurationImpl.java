/*
 * Holds five string settings of a connection configuration as an EMF object: domain, realm, client
 * ID, client secret and connector URL, each in a protected field seeded from an EDEFAULT constant.
 * Setters assign first, then send a SET notification under the matching UserPackage feature ID
 * when listeners are attached. The reflective eGet, eSet, eUnset and eIsSet route the same IDs to
 * the typed accessors and defaults, passing unknown IDs to EObjectImplEx. toString is the one
 * place that treats a field differently, hiding the secret's value.
 */
package com.galranex.forms.user.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.user.SharePointConfiguration;
import com.galranex.forms.user.UserPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SharePointConfigurationImpl extends EObjectImplEx implements SharePointConfiguration {

	/**
	 * EMF uses the returned EClass as this object's class unless another one is assigned
	 * explicitly.
	 */
	@Override
	protected EClass eStaticClass() {
		return UserPackage.Literals.SHARE_POINT_CONFIGURATION;
	}

	
	/**
	 * domain, clientSecret and connectorURL default to null, while realm and clientId default to
	 * the empty string. That choice decides what a new object returns and whether eIsSet treats
	 * null or "" as the unset value.
	 */
	protected static final String DOMAIN_EDEFAULT = null;
	protected String domain = DOMAIN_EDEFAULT;
	public String getDomain() {
		return this.domain;
	}
	
	/**
	 * The notification carries both old and new values and is sent even when the two are equal,
	 * because no comparison is made before notifying.
	 */
	public void setDomain(String newDomain) {
		String oldDomain = this.domain;
		this.domain = newDomain;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SHARE_POINT_CONFIGURATION__DOMAIN, oldDomain, this.domain));
	}	
	

	/**
	 * With an empty-string default, a new object returns "", and setRealm(null) makes eIsSet
	 * report the realm as set.
	 */
	protected static final String REALM_EDEFAULT = "";
	protected String realm = REALM_EDEFAULT;
	public String getRealm() {
		return this.realm;
	}
	
	public void setRealm(String newRealm) {
		String oldRealm = this.realm;
		this.realm = newRealm;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SHARE_POINT_CONFIGURATION__REALM, oldRealm, this.realm));
	}	


	protected static final String CLIENT_ID_EDEFAULT = "";
	protected String clientId = CLIENT_ID_EDEFAULT;
	public String getClientId() {
		return this.clientId;
	}

	public void setClientId(String newClientId) {
		String oldClientId = this.clientId;
		this.clientId = newClientId;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SHARE_POINT_CONFIGURATION__CLIENT_ID, oldClientId, this.clientId));
	}	

	
	/**
	 * The secret is held as a plain String and the getter returns it unchanged; only toString
	 * replaces it with a mask.
	 */
	protected static final String CLIENT_SECRET_EDEFAULT = null;
	protected String clientSecret = CLIENT_SECRET_EDEFAULT;
	public String getClientSecret() {
		return this.clientSecret;
	}
	
	public void setClientSecret(String newClientSecret) {
		String oldClientSecret = this.clientSecret;
		this.clientSecret = newClientSecret;
		if (eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SHARE_POINT_CONFIGURATION__CLIENT_SECRET, oldClientSecret, this.clientSecret));
	}	


	protected static final String CONNECTOR_URL_EDEFAULT = null;
	protected String connectorURL = CONNECTOR_URL_EDEFAULT;
	public String getConnectorURL() {
		return this.connectorURL;
	}

	public void setConnectorURL(String newConnectorURL) {
		String oldConnectorURL = this.connectorURL;
		this.connectorURL = newConnectorURL;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.SHARE_POINT_CONFIGURATION__CONNECTOR_URL, oldConnectorURL, this.connectorURL));
	}	


	/**
	 * Known feature IDs return the field through its getter; resolve and coreType do not affect
	 * these attributes, and any other ID goes to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UserPackage.SHARE_POINT_CONFIGURATION__DOMAIN:
				return getDomain();
			case UserPackage.SHARE_POINT_CONFIGURATION__REALM:
				return getRealm();
			case UserPackage.SHARE_POINT_CONFIGURATION__CLIENT_ID:
				return getClientId();
			case UserPackage.SHARE_POINT_CONFIGURATION__CLIENT_SECRET:
				return getClientSecret();
			case UserPackage.SHARE_POINT_CONFIGURATION__CONNECTOR_URL:
				return getConnectorURL();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A non-String newValue throws ClassCastException, while null passes the cast and is stored as
	 * it is, notifying like any other value.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UserPackage.SHARE_POINT_CONFIGURATION__DOMAIN:
				setDomain((String)newValue);
				return;
			case UserPackage.SHARE_POINT_CONFIGURATION__REALM:
				setRealm((String)newValue);
				return;
			case UserPackage.SHARE_POINT_CONFIGURATION__CLIENT_ID:
				setClientId((String)newValue);
				return;
			case UserPackage.SHARE_POINT_CONFIGURATION__CLIENT_SECRET:
				setClientSecret((String)newValue);
				return;
			case UserPackage.SHARE_POINT_CONFIGURATION__CONNECTOR_URL:
				setConnectorURL((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	
	/**
	 * Resets go through the setters, so unsetting notifies listeners just as an ordinary
	 * assignment does.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UserPackage.SHARE_POINT_CONFIGURATION__DOMAIN:
				setDomain(DOMAIN_EDEFAULT);
				return;
			case UserPackage.SHARE_POINT_CONFIGURATION__REALM:
				setRealm(REALM_EDEFAULT);
				return;
			case UserPackage.SHARE_POINT_CONFIGURATION__CLIENT_ID:
				setClientId(CLIENT_ID_EDEFAULT);
				return;
			case UserPackage.SHARE_POINT_CONFIGURATION__CLIENT_SECRET:
				setClientSecret(CLIENT_SECRET_EDEFAULT);
				return;
			case UserPackage.SHARE_POINT_CONFIGURATION__CONNECTOR_URL:
				setConnectorURL(CONNECTOR_URL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Example: a new object has realm "" and domain null, and both report unset; after
	 * setRealm(null) and setDomain("") both report set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UserPackage.SHARE_POINT_CONFIGURATION__DOMAIN:
				return DOMAIN_EDEFAULT == null ? domain != null : !DOMAIN_EDEFAULT.equals(domain);
			case UserPackage.SHARE_POINT_CONFIGURATION__REALM:
				return REALM_EDEFAULT == null ? realm != null : !REALM_EDEFAULT.equals(realm);
			case UserPackage.SHARE_POINT_CONFIGURATION__CLIENT_ID:
				return CLIENT_ID_EDEFAULT == null ? clientId != null : !CLIENT_ID_EDEFAULT.equals(clientId);
			case UserPackage.SHARE_POINT_CONFIGURATION__CLIENT_SECRET:
				return CLIENT_SECRET_EDEFAULT == null ? clientSecret != null : !CLIENT_SECRET_EDEFAULT.equals(clientSecret);
			case UserPackage.SHARE_POINT_CONFIGURATION__CONNECTOR_URL:
				return CONNECTOR_URL_EDEFAULT == null ? connectorURL != null : !CONNECTOR_URL_EDEFAULT.equals(connectorURL);
		}
		return super.eIsSet(featureID);
	}
	
	@Override
	public String toString() {
		// A proxy prints only the superclass form; otherwise all five fields follow, null shown as
		// "null" and a set clientSecret masked.
		if (this.eIsProxy())
			return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (domain: ");
		result.append(this.domain);
		result.append(", realm: ");
		result.append(this.realm);
		result.append(", clientId: ");
		result.append(this.clientId);
		result.append(", clientSecret: ");
		// Only whether a secret exists is shown: null prints "null", and any other value, even the
		// empty string, prints four asterisks.
		result.append(this.clientSecret == null ? "null" : "****");
		result.append(", connectorURL: ");
		result.append(this.connectorURL);
		result.append(')');
		return result.toString();
	}
}
