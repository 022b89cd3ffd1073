/*
 * Declares boolean checks for a trigger control: a whole-object validate() and its clicked flag.
 */
package com.galranex.forms.form.instance.validation;

public interface TriggerControlValidator {
	boolean validate();

	boolean validateClicked(boolean value);
}
