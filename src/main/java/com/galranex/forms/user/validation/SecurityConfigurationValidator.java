package com.galranex.forms.user.validation;

/**
 * A sample validator interface for {@link com.galranex.forms.user.SecurityConfiguration}.
 */
public interface SecurityConfigurationValidator {
	/**
	 * Declares no per-field checks; only the whole-object validate() is available.
	 */
	boolean validate();
}
