/*
 * Declares boolean checks for an upload control: a whole-object validate(), a max-reached flag and
 * int minimum and maximum file counts.
 */
package com.galranex.forms.form.instance.validation;

public interface UploadControlValidator {
	boolean validate();

	boolean validateMaxReached(boolean value);

	boolean validateMinFiles(int value);

	boolean validateMaxFiles(int value);
}
