/*
 * Declares only a no-argument boolean validate() for video controls.
 */
package com.galranex.forms.form.type.validation;

public interface VideoControlTypeValidator {
	boolean validate();
}
