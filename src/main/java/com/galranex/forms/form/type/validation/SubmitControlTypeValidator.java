/*
 * Declares validate() plus boolean checks for the action, method and check-valid values.
 */
package com.galranex.forms.form.type.validation;

public interface SubmitControlTypeValidator {
	boolean validate();

	boolean validateAction(String value);

	boolean validateMethod(String value);

	boolean validateCheckValid(boolean value);
}
