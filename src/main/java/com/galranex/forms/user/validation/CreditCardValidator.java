/*
 * Declares validate() and one boolean check per card field; every field value, including month and
 * year, is passed as a String.
 */
package com.galranex.forms.user.validation;

/**
 * A sample validator interface for {@link com.galranex.forms.user.CreditCard}.
 */
public interface CreditCardValidator {
	boolean validate();

	boolean validateCardType(String value);
	boolean validateCardNumber(String value);
	boolean validateFirstName(String value);
	boolean validateLastName(String value);
	boolean validateExpirationMonth(String value);
	boolean validateYear(String value);
	boolean validateCode(String value);
}
