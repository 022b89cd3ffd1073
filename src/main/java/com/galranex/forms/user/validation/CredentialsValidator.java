/*
 * Declares validate() and one boolean check per credential field, each taking its candidate value.
 */
package com.galranex.forms.user.validation;

/**
 * A sample validator interface for {@link com.galranex.forms.user.Credentials}.
 */
public interface CredentialsValidator {
	boolean validate();

	boolean validateScheme(String value);
	boolean validateHost(String value);
	/**
	 * Integer is boxed, so the port check may receive null.
	 */
	boolean validatePort(Integer value);
	boolean validateRealm(String value);
	boolean validateUserName(String value);
	boolean validatePassword(String value);
	boolean validateDomain(String value);
}
