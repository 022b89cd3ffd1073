/*
 * Declares boolean checks for an output control: a whole-object validate(), its rich-text entry
 * flag and its output value.
 */
package com.galranex.forms.form.instance.validation;

public interface OutputControlValidator {
	boolean validate();


	boolean validateRichTextEntryMode(boolean value);

	boolean validateOutputValue(String value);
}
