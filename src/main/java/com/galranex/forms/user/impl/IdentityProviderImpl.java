/*
 * Holds seven identity-provider settings as plain EMF attributes: three key strings, two boolean
 * flags, a metadata string and a metadata URL. Each typed setter stores its value and, when
 * adapters are listening, sends a SET notification that carries the old and new values. The
 * reflective eGet, eSet, eUnset and eIsSet methods map UserPackage feature IDs onto these same
 * getters, setters and defaults, and pass any other ID to the superclass.
 */
package com.galranex.forms.user.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.user.IdentityProvider;
import com.galranex.forms.user.UserPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class IdentityProviderImpl extends EObjectImplEx implements IdentityProvider {

	/**
	 * Default for signingKey, also used by eUnset and eIsSet; because it is null, the signing key
	 * counts as unset only while the field is null.
	 */
	protected static final String SIGNING_KEY_EDEFAULT = null;
	protected String signingKey = SIGNING_KEY_EDEFAULT;

	/**
	 * Unlike the signing key, the encryption key has a non-null default, so eIsSet compares it
	 * with equals rather than against null.
	 */
	protected static final String ENCRYPTION_KEY_EDEFAULT = "";
	protected String encryptionKey = ENCRYPTION_KEY_EDEFAULT;

	protected static final String TLS_KEY_EDEFAULT = "";
	protected String tlsKey = TLS_KEY_EDEFAULT;

	/**
	 * Both boolean flags start out true, so eIsSet reports either one as set only after it has
	 * been changed to false.
	 */
	protected static final boolean REQUIRE_ARTIFACT_RESOLVE_SIGNED_EDEFAULT = true;
	protected boolean requireArtifactResolveSigned = REQUIRE_ARTIFACT_RESOLVE_SIGNED_EDEFAULT;

	protected static final boolean SUPPORT_UNSOLICITED_RESPONSE_EDEFAULT = true;
	protected boolean supportUnsolicitedResponse = SUPPORT_UNSOLICITED_RESPONSE_EDEFAULT;

	/**
	 * Like the signing key, metadata defaults to null, while metadataUrl below has a non-null
	 * default and is compared with equals.
	 */
	protected static final String METADATA_EDEFAULT = null;
	protected String metadata = METADATA_EDEFAULT;

	protected static final String METADATA_URL_EDEFAULT = "";
	protected String metadataUrl = METADATA_URL_EDEFAULT;

	/**
	 * Names the metaclass that describes this object, so reflective lookups by feature ID are
	 * checked against UserPackage.
	 */
	@Override
	protected EClass eStaticClass() {
		return UserPackage.Literals.IDENTITY_PROVIDER;
	}

	public String getSigningKey() {
		return signingKey;
	}

	/**
	 * The old value is captured before the assignment so the notification can report both values;
	 * no notification object is built when eNotificationRequired is false. A SET is sent even when
	 * the new value equals the old one.
	 */
	public void setSigningKey(String newSigningKey) {
		String oldSigningKey = signingKey;
		signingKey = newSigningKey;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.IDENTITY_PROVIDER__SIGNING_KEY, oldSigningKey,
					signingKey));
		}
	}

	public String getEncryptionKey() {
		return encryptionKey;
	}

	public void setEncryptionKey(String newEncryptionKey) {
		String oldEncryptionKey = encryptionKey;
		encryptionKey = newEncryptionKey;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.IDENTITY_PROVIDER__ENCRYPTION_KEY, oldEncryptionKey, encryptionKey));
		}
	}

	public String getTlsKey() {
		return tlsKey;
	}

	public void setTlsKey(String newTlsKey) {
		String oldTlsKey = tlsKey;
		tlsKey = newTlsKey;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.IDENTITY_PROVIDER__TLS_KEY, oldTlsKey, tlsKey));
		}
	}

	public boolean isRequireArtifactResolveSigned() {
		return requireArtifactResolveSigned;
	}

	/**
	 * Same pattern as the string setters; both booleans are boxed when the notification is built.
	 */
	public void setRequireArtifactResolveSigned(boolean newRequireArtifactResolveSigned) {
		boolean oldRequireArtifactResolveSigned = requireArtifactResolveSigned;
		requireArtifactResolveSigned = newRequireArtifactResolveSigned;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.IDENTITY_PROVIDER__REQUIRE_ARTIFACT_RESOLVE_SIGNED,
					oldRequireArtifactResolveSigned, requireArtifactResolveSigned));
		}
	}

	public boolean isSupportUnsolicitedResponse() {
		return supportUnsolicitedResponse;
	}

	public void setSupportUnsolicitedResponse(boolean newSupportUnsolicitedResponse) {
		boolean oldSupportUnsolicitedResponse = supportUnsolicitedResponse;
		supportUnsolicitedResponse = newSupportUnsolicitedResponse;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.IDENTITY_PROVIDER__SUPPORT_UNSOLICITED_RESPONSE,
					oldSupportUnsolicitedResponse, supportUnsolicitedResponse));
		}
	}

	public String getMetadata() {
		return metadata;
	}

	public void setMetadata(String newMetadata) {
		String oldMetadata = metadata;
		metadata = newMetadata;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.IDENTITY_PROVIDER__METADATA, oldMetadata, metadata));
		}
	}

	public String getMetadataUrl() {
		return metadataUrl;
	}

	public void setMetadataUrl(String newMetadataUrl) {
		String oldMetadataUrl = metadataUrl;
		metadataUrl = newMetadataUrl;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.IDENTITY_PROVIDER__METADATA_URL, oldMetadataUrl, metadataUrl));
		}
	}

	/**
	 * Returns the current value of the feature, with the two flags boxed to Boolean. None of these
	 * features are references, so resolve and coreType have no effect on them.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case UserPackage.IDENTITY_PROVIDER__SIGNING_KEY:
			return getSigningKey();
		case UserPackage.IDENTITY_PROVIDER__ENCRYPTION_KEY:
			return getEncryptionKey();
		case UserPackage.IDENTITY_PROVIDER__TLS_KEY:
			return getTlsKey();
		case UserPackage.IDENTITY_PROVIDER__REQUIRE_ARTIFACT_RESOLVE_SIGNED:
			return isRequireArtifactResolveSigned();
		case UserPackage.IDENTITY_PROVIDER__SUPPORT_UNSOLICITED_RESPONSE:
			return isSupportUnsolicitedResponse();
		case UserPackage.IDENTITY_PROVIDER__METADATA:
			return getMetadata();
		case UserPackage.IDENTITY_PROVIDER__METADATA_URL:
			return getMetadataUrl();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Routes through the public setters, so reflective writes notify listeners exactly as direct
	 * calls do. A value of the wrong type throws ClassCastException, and a null for either boolean
	 * feature throws NullPointerException when the Boolean is unboxed.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case UserPackage.IDENTITY_PROVIDER__SIGNING_KEY:
			setSigningKey((String) newValue);
			return;
		case UserPackage.IDENTITY_PROVIDER__ENCRYPTION_KEY:
			setEncryptionKey((String) newValue);
			return;
		case UserPackage.IDENTITY_PROVIDER__TLS_KEY:
			setTlsKey((String) newValue);
			return;
		case UserPackage.IDENTITY_PROVIDER__REQUIRE_ARTIFACT_RESOLVE_SIGNED:
			setRequireArtifactResolveSigned((Boolean) newValue);
			return;
		case UserPackage.IDENTITY_PROVIDER__SUPPORT_UNSOLICITED_RESPONSE:
			setSupportUnsolicitedResponse((Boolean) newValue);
			return;
		case UserPackage.IDENTITY_PROVIDER__METADATA:
			setMetadata((String) newValue);
			return;
		case UserPackage.IDENTITY_PROVIDER__METADATA_URL:
			setMetadataUrl((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores the default through the setter, so listeners see the reset as an ordinary SET. For
	 * example, unsetting requireArtifactResolveSigned after it was set to false stores true and
	 * sends a notification from false to true.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case UserPackage.IDENTITY_PROVIDER__SIGNING_KEY:
			setSigningKey(SIGNING_KEY_EDEFAULT);
			return;
		case UserPackage.IDENTITY_PROVIDER__ENCRYPTION_KEY:
			setEncryptionKey(ENCRYPTION_KEY_EDEFAULT);
			return;
		case UserPackage.IDENTITY_PROVIDER__TLS_KEY:
			setTlsKey(TLS_KEY_EDEFAULT);
			return;
		case UserPackage.IDENTITY_PROVIDER__REQUIRE_ARTIFACT_RESOLVE_SIGNED:
			setRequireArtifactResolveSigned(REQUIRE_ARTIFACT_RESOLVE_SIGNED_EDEFAULT);
			return;
		case UserPackage.IDENTITY_PROVIDER__SUPPORT_UNSOLICITED_RESPONSE:
			setSupportUnsolicitedResponse(SUPPORT_UNSOLICITED_RESPONSE_EDEFAULT);
			return;
		case UserPackage.IDENTITY_PROVIDER__METADATA:
			setMetadata(METADATA_EDEFAULT);
			return;
		case UserPackage.IDENTITY_PROVIDER__METADATA_URL:
			setMetadataUrl(METADATA_URL_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set whenever it differs from its default. The null check on each default
	 * selects the comparison: with a null default any non-null value counts, and otherwise equals
	 * is used, so a tlsKey set back to TLS_KEY_EDEFAULT reads as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case UserPackage.IDENTITY_PROVIDER__SIGNING_KEY:
			return SIGNING_KEY_EDEFAULT == null ? signingKey != null : !SIGNING_KEY_EDEFAULT.equals(signingKey);
		case UserPackage.IDENTITY_PROVIDER__ENCRYPTION_KEY:
			return ENCRYPTION_KEY_EDEFAULT == null ? encryptionKey != null : !ENCRYPTION_KEY_EDEFAULT.equals(encryptionKey);
		case UserPackage.IDENTITY_PROVIDER__TLS_KEY:
			return TLS_KEY_EDEFAULT == null ? tlsKey != null : !TLS_KEY_EDEFAULT.equals(tlsKey);
		case UserPackage.IDENTITY_PROVIDER__REQUIRE_ARTIFACT_RESOLVE_SIGNED:
			return requireArtifactResolveSigned != REQUIRE_ARTIFACT_RESOLVE_SIGNED_EDEFAULT;
		case UserPackage.IDENTITY_PROVIDER__SUPPORT_UNSOLICITED_RESPONSE:
			return supportUnsolicitedResponse != SUPPORT_UNSOLICITED_RESPONSE_EDEFAULT;
		case UserPackage.IDENTITY_PROVIDER__METADATA:
			return METADATA_EDEFAULT == null ? metadata != null : !METADATA_EDEFAULT.equals(metadata);
		case UserPackage.IDENTITY_PROVIDER__METADATA_URL:
			return METADATA_URL_EDEFAULT == null ? metadataUrl != null : !METADATA_URL_EDEFAULT.equals(metadataUrl);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy only stands in for an object that has not been loaded yet, so its field values carry
	 * no meaning and only the superclass text is returned.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		// A null string is appended as the text null, so a never-set signing key shows as
		// signingKey: null.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (signingKey: ");
		result.append(signingKey);
		result.append(", encryptionKey: ");
		result.append(encryptionKey);
		result.append(", tlsKey: ");
		result.append(tlsKey);
		result.append(", requireArtifactResolveSigned: ");
		result.append(requireArtifactResolveSigned);
		result.append(", supportUnsolicitedResponse: ");
		result.append(supportUnsolicitedResponse);
		result.append(", metadata: ");
		result.append(metadata);
		result.append(", metadataUrl: ");
		result.append(metadataUrl);
		result.append(')');
		return result.toString();
	}

} //IdentityProviderImpl
