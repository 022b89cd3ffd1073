/*
 * An EMF object that rates a password string as a PasswordStrength, tests a strength for
 * compliance, reports whether it is in effect, and checks a PasswordControl.
 */
package com.galranex.forms.form.type;

import com.galranex.forms.form.instance.PasswordControl;

import org.eclipse.emf.ecore.EObject;

public interface PasswordPolicy extends EObject {
	void validateStrength(PasswordControl control);
	boolean isInEffect();
	boolean isCompliant(PasswordStrength strength);
	PasswordStrength validateStrength(String password);
}
