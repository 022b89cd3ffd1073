/*
 * Declares only a no-argument boolean validate() for trigger controls.
 */
package com.galranex.forms.form.type.validation;

public interface TriggerControlTypeValidator {
	boolean validate();
}
