/*
 * An input control type with a password-strength display flag and a read-only PasswordPolicy,
 * since no setter is declared for the policy.
 */
package com.galranex.forms.form.type;

public interface PasswordControlType extends InputControlType {
	
	boolean isShowPasswordStrength();
	void setShowPasswordStrength(boolean showPasswordStrength);

	PasswordPolicy getPasswordPolicy();
}
