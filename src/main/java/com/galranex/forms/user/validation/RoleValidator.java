package com.galranex.forms.user.validation;

/**
 * A sample validator interface for {@link com.galranex.forms.user.Role}.
 */
public interface RoleValidator {
	boolean validate();

	/**
	 * Name and description are checked separately, each as a String that may be null.
	 */
	boolean validateName(String value);
	boolean validateDescription(String value);
}
