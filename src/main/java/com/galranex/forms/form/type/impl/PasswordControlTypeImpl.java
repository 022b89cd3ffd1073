/*
 * Extends the input control with a show-password-strength flag (feature 44, after the inherited
 * max length at 43) and exposes a password policy. The flag goes through the usual EMF notifying
 * setter and reflective methods. The policy instead lives in a static field shared by every
 * instance, is set through the static setPasswordPolicy and cannot be reached through eGet or
 * eSet.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.PasswordControlType;
import com.galranex.forms.form.type.PasswordPolicy;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Password Control Type</b></em>'; the password policy is set once for the server from the application configuration.
 */
public class PasswordControlTypeImpl extends InputControlTypeImpl implements PasswordControlType {
	/**
	 * Null until setPasswordPolicy runs; changing it affects all password controls at once and
	 * fires no notification.
	 */
	private static PasswordPolicy passwordPolicy;

	protected static final boolean SHOW_PASSWORD_STRENGTH_EDEFAULT = false;

	protected boolean showPasswordStrength = SHOW_PASSWORD_STRENGTH_EDEFAULT;

	public PasswordControlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.PASSWORD_CONTROL_TYPE;
	}

	public boolean isShowPasswordStrength() {
		return showPasswordStrength;
	}

	public void setShowPasswordStrength(boolean newShowPasswordStrength) {
		boolean oldShowPasswordStrength = showPasswordStrength;
		showPasswordStrength = newShowPasswordStrength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 44, oldShowPasswordStrength, showPasswordStrength));
	}

	public PasswordPolicy getPasswordPolicy() {
		// Returns the shared static policy rather than per-instance state, so any two instances
		// return the same object.
		return passwordPolicy;
	}

	public static void setPasswordPolicy(PasswordPolicy policy) {
		passwordPolicy = policy;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 44:
				return isShowPasswordStrength();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 44:
				setShowPasswordStrength((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 44:
				setShowPasswordStrength(SHOW_PASSWORD_STRENGTH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 44:
				// Only true counts as set, since the default is false.
				return showPasswordStrength != SHOW_PASSWORD_STRENGTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //PasswordControlTypeImpl
