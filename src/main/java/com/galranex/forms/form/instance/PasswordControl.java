/*
 * Declares a password input that also carries a strength rating and a replaceable list of
 * suggestion strings.
 */
package com.galranex.forms.form.instance;

import com.galranex.forms.form.type.PasswordStrength;

import java.util.List;

/**
 * An input control for a password, reporting its strength and suggestions.
 */
public interface PasswordControl extends InputControl {
	PasswordStrength getPasswdStrength();

	void setPasswdStrength(PasswordStrength value);

	List<String> getPasswdSuggestions();

	void setPasswdSuggestions(List<String> suggestions);
}
