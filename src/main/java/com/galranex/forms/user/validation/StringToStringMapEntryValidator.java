package com.galranex.forms.user.validation;

/**
 * A sample validator interface for {@link java.util.Map.Entry}.
 */
public interface StringToStringMapEntryValidator {
	boolean validate();

	/**
	 * Key and value are checked separately, each as a String.
	 */
	boolean validateTypedKey(String value);
	boolean validateTypedValue(String value);
}
