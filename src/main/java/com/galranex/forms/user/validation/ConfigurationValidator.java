/*
 * Declares validate() and boolean checks for the nested security, business calendar, SharePoint
 * and credentials parts, plus a boolean flag and a default space string.
 */
package com.galranex.forms.user.validation;

import com.galranex.forms.user.BusinessCalendar;
import com.galranex.forms.user.Credentials;
import com.galranex.forms.user.SecurityConfiguration;
import com.galranex.forms.user.SharePointConfiguration;

import java.util.List;

/**
 * A sample validator interface for {@link com.galranex.forms.user.Configuration}.
 */
public interface ConfigurationValidator {
	boolean validate();

	boolean validateSecurity(SecurityConfiguration value);
	boolean validateBusinessCalendar(BusinessCalendar value);
	/**
	 * Receives the whole List<Credentials> in one call; unlike sibling interfaces, no raw EList
	 * overload is declared for it.
	 */
	boolean validateCredentials(List<Credentials> value);
	boolean validateGlobalCredentialsCopied(boolean value);
	boolean validateSharePointConnector(SharePointConfiguration value);
	boolean validateDefaultSpace(String value);
}
