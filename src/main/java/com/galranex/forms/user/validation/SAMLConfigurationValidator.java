/*
 * Declares validate() and boolean checks for SAML settings: nested service and identity providers,
 * flags, and String attribute mappings and client settings.
 */
package com.galranex.forms.user.validation;

import com.galranex.forms.user.IdentityProvider;
import com.galranex.forms.user.ServiceProvider;

import java.util.List;

/**
 * A sample validator interface for {@link com.galranex.forms.user.SAMLConfiguration}.
 */
public interface SAMLConfigurationValidator {
	boolean validate();

	boolean validateServiceProvider(ServiceProvider value);
	/**
	 * Receives the full list of identity providers at once, while the service provider is checked
	 * as a single object above.
	 */
	boolean validateIdentityProvider(List<IdentityProvider> value);
	boolean validateIgnoreCase(boolean value);
	boolean validateAuthenticationOnly(boolean value);
	boolean validateDefaultIdp(String value);
	boolean validateId(String value);
	boolean validateFirstName(String value);
	boolean validateLastName(String value);
	boolean validateEmail(String value);
	boolean validateManager(String value);
	/**
	 * Roles arrive here as one String, not as a list.
	 */
	boolean validateRoles(String value);
	boolean validateCustomAttribute(List<String> value);
	boolean validateIdpTenantId(String value);
	boolean validateClientId(String value);
	boolean validateClientSecret(String value);
}
