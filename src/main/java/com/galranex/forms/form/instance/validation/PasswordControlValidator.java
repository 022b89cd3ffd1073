/*
 * Declares boolean checks for a password control's strength (as PasswordStrength or String), score
 * (as one int or a List of Integer) and suggestions.
 */
package com.galranex.forms.form.instance.validation;

import com.galranex.forms.form.type.PasswordStrength;

import java.util.List;

public interface PasswordControlValidator {
	boolean validate();

	boolean validatePasswdStrength(PasswordStrength value);

	boolean validatePasswdStrength(String value);

	boolean validatePasswdScore(List<Integer> value);

	/**
	 * A boxed Integer argument reaches this form by unboxing, since the List overload cannot
	 * accept it.
	 */
	boolean validatePasswdScore(int value);

	boolean validatePasswdSuggestions(List<String> value);

}
