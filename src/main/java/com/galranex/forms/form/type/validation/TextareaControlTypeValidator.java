/*
 * Declares validate() plus boolean checks of int row and column counts.
 */
package com.galranex.forms.form.type.validation;

public interface TextareaControlTypeValidator {
	boolean validate();

	boolean validateRows(int value);

	boolean validateColumns(int value);
}
