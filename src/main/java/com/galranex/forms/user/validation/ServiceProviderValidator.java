/*
 * Declares validate() and one boolean check per service provider property, with keys, URLs,
 * profiles and metadata passed as Strings.
 */
package com.galranex.forms.user.validation;

/**
 * A sample validator interface for {@link com.galranex.forms.user.ServiceProvider}.
 */
public interface ServiceProviderValidator {
	boolean validate();

	boolean validateEntityAlias(String value);
	/**
	 * This and validateEcpEnabled are the only checks taking primitive booleans, so null cannot
	 * reach them.
	 */
	boolean validateSignMetadata(boolean value);
	boolean validateIdpDiscoveryURL(String value);
	boolean validateIdpDiscoveryResponseURL(String value);
	boolean validateEcpEnabled(boolean value);
	boolean validateSecurityProfile(String value);
	boolean validateSslSecurityProfile(String value);
	boolean validateSigningKey(String value);
	boolean validateEncryptionKey(String value);
	boolean validateTlsKey(String value);
	boolean validateMetadata(String value);
}
