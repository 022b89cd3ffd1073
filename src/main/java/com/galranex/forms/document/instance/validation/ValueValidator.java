package com.galranex.forms.document.instance.validation;

/**
 *
 * This is the item ValueValidator
 *
 */
public interface ValueValidator {
	boolean validate();


	/**
	 * Returns only a boolean, so no reason for a failure reaches the caller.
	 */
	boolean validateValue(String value);
}
