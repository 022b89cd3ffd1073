/*
 * Declares boolean checks for a repeat control: item-added and item-removed flags and a short item
 * index.
 */
package com.galranex.forms.form.instance.validation;

public interface RepeatControlValidator {
	boolean validate();

	boolean validateItemAdded(boolean value);

	boolean validateItemRemoved(boolean value);

	boolean validateItemIndex(short value);

}
