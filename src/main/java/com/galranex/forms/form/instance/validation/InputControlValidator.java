/*
 * Declares boolean checks for an input control's password strength, score, suggestions and
 * strength message.
 */
package com.galranex.forms.form.instance.validation;

import java.util.List;

public interface InputControlValidator {
	boolean validate();


	/**
	 * With Object, String, byte and int overloads, a boxed Integer argument lands here, because
	 * Java prefers subtyping over unboxing.
	 */
	boolean validatePasswdStrength(Object value);

	boolean validatePasswdScore(int value);
	boolean validatePasswdSuggestions(List<String> value);
	boolean validatePasswdSuggestions(Object value);

	boolean validatePasswdStrength(String value);
	boolean validatePasswdStrength(byte value);
	boolean validatePasswdStrength(int value);

	boolean validatePasswdStrengthMsg(String value);
}
