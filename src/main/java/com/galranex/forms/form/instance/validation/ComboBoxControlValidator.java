/*
 * Declares boolean checks for a combo box's options URL, matching options, match text and bind
 * path.
 */
package com.galranex.forms.form.instance.validation;

public interface ComboBoxControlValidator {
	boolean validate();


	boolean validateOptionsUrl(String value);

	boolean validateMatchingOptions(Object value);

	boolean validateMatchText(String value);

	boolean validateBindPath(String value);
}
