/*
 * Declares validate() and one boolean check per SharePoint connector setting; each setting check
 * takes a String, so any may receive null.
 */
package com.galranex.forms.user.validation;

/**
 * A sample validator interface for {@link com.galranex.forms.user.SharePointConfiguration}.
 */
public interface SharePointConfigurationValidator {
	boolean validate();

	boolean validateDomain(String value);
	boolean validateRealm(String value);
	boolean validateClientId(String value);
	boolean validateClientSecret(String value);
	boolean validateConnectorURL(String value);
}
