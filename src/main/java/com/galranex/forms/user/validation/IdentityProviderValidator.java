/*
 * Declares validate() and boolean checks for an identity provider's keys, metadata and flags.
 */
package com.galranex.forms.user.validation;

/**
 * A sample validator interface for {@link com.galranex.forms.user.IdentityProvider}.
 */
public interface IdentityProviderValidator {
	boolean validate();

	boolean validateSigningKey(String value);
	boolean validateEncryptionKey(String value);
	boolean validateTlsKey(String value);
	/**
	 * This and validateSupportUnsolicitedResponse take primitive boolean, so callers cannot pass
	 * null.
	 */
	boolean validateRequireArtifactResolveSigned(boolean value);
	boolean validateSupportUnsolicitedResponse(boolean value);
	boolean validateMetadata(String value);
	boolean validateMetadataUrl(String value);
}
