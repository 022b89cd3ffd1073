package com.galranex.forms.user.validation;

/**
 * A sample validator interface for {@link com.galranex.forms.user.Address}.
 */
public interface AddressValidator {
	/**
	 * Takes no argument, so an implementation checks state it already holds rather than a value
	 * passed in.
	 */
	boolean validate();

	/**
	 * Each field check gets only that field's value as its argument, so a rule spanning several
	 * fields fits in validate().
	 */
	boolean validateStreet(String value);
	boolean validateCity(String value);
	boolean validateZip(String value);
	boolean validateCountry(String value);
}
