/*
 * Holds a password policy's required strength, enabled flag and start date as an EMF model object,
 * and checks passwords against it with the zxcvbn estimator. The required strength drives most
 * behaviour. isPolicyEnabled derives from it. validateStrength(PasswordControl) compares the
 * zxcvbn score with its value and marks the control invalid when the score is too low. isCompliant
 * compares two strengths by value. isInEffect reads only effectiveFrom against today's date, and
 * the eGet, eSet, eUnset and eIsSet overrides route reflective access by feature ID to the same
 * accessors so that changes raise EMF notifications.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.form.instance.PasswordControl;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.PasswordPolicy;
import com.galranex.forms.form.type.PasswordStrength;
import com.nulabinc.zxcvbn.Strength;
import com.nulabinc.zxcvbn.Zxcvbn;

import java.time.LocalDate;
import java.util.Collections;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.springframework.util.StringUtils;

public class PasswordPolicyImpl extends EObjectImplEx implements PasswordPolicy {

	/**
	 * One estimator per policy, reused by both validateStrength methods.
	 */
	private Zxcvbn zxcvbn = new Zxcvbn();

	public PasswordPolicyImpl() {
		super();
	}

	/**
	 * The default value of the '{@link #getStrength() <em>Strength</em>}'
	 * attribute.
	 * 
	 * @see #getStrength()
	 */
	protected static final PasswordStrength STRENGTH_EDEFAULT = PasswordStrength.VERY_VERY_WEAK;

	/**
	 * The cached value of the '{@link #getStrength() <em>Strength</em>}'
	 * attribute.
	 * 
	 * @see #getStrength()
	 */
	protected PasswordStrength strength = STRENGTH_EDEFAULT;

	/**
	 * The default value of the '{@link #isPolicyEnabled()
	 * <em>Policy Enabled</em>}' attribute.
	 * 
	 * @see #isPolicyEnabled()
	 */
	protected static final boolean POLICY_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPolicyEnabled() <em>Policy
	 * Enabled</em>}' attribute.
	 * 
	 * @see #isPolicyEnabled()
	 */
	protected boolean policyEnabled = POLICY_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getEffectiveFrom() <em>Effective
	 * From</em>}' attribute.
	 * 
	 * @see #getEffectiveFrom()
	 */
	protected static final LocalDate EFFECTIVE_FROM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEffectiveFrom() <em>Effective
	 * From</em>}' attribute.
	 * 
	 * @see #getEffectiveFrom()
	 */
	protected LocalDate effectiveFrom = EFFECTIVE_FROM_EDEFAULT;

	/**
	 * Assigns the fields directly, so no notification is sent and a null strength stays null
	 * instead of becoming the default as in setStrength. Callers need to pass a non-null strength
	 * because isPolicyEnabled, validateStrength and isCompliant dereference it.
	 */
	public PasswordPolicyImpl(PasswordStrength strength, LocalDate start) {
		this.strength = strength;
		this.effectiveFrom = start;
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.PASSWORD_POLICY;
	}

	public PasswordStrength getStrength() {
		return strength;
	}

	public void setStrength(PasswordStrength newStrength) {
		PasswordStrength oldStrength = strength;
		// A null argument restores VERY_VERY_WEAK, so after this call strength is never null and
		// the notification carries the stored value rather than the null passed in.
		strength = newStrength == null ? STRENGTH_EDEFAULT : newStrength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.PASSWORD_POLICY__STRENGTH,
					oldStrength, strength));
	}

	/**
	 * The policy counts as enabled whenever the required strength is above the
	 * default.
	 */
	public boolean isPolicyEnabled() {
		// The stored policyEnabled field is not read here: a policy whose strength is left at
		// VERY_VERY_WEAK reads as disabled whatever setPolicyEnabled stored.
		return strength.getValue() > STRENGTH_EDEFAULT.getValue();
	}

	public void setPolicyEnabled(boolean newPolicyEnabled) {
		boolean oldPolicyEnabled = policyEnabled;
		// The flag is stored and announced, but isPolicyEnabled and eGet answer from strength
		// instead; only eIsSet and toString read this field.
		policyEnabled = newPolicyEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.PASSWORD_POLICY__POLICY_ENABLED,
					oldPolicyEnabled, policyEnabled));
	}

	public LocalDate getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(LocalDate newEffectiveFrom) {
		LocalDate oldEffectiveFrom = effectiveFrom;
		effectiveFrom = newEffectiveFrom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FormTypePackage.PASSWORD_POLICY__EFFECTIVE_FROM,
					oldEffectiveFrom, effectiveFrom));
	}

	@Override
	public void validateStrength(PasswordControl control) {
		// While the policy reads as disabled nothing happens, and the control keeps its earlier
		// suggestions, strength and validity.
		if (isPolicyEnabled()) {
			// Spring's isEmpty is true for null and for an empty string; any other non-empty value
			// must be a String or the cast below throws ClassCastException.
			if (!StringUtils.isEmpty(control.getValue())) {
				Strength strength = zxcvbn.measure((String) control.getValue());
				// Suggestions and the measured strength are published whether or not the password
				// passes.
				control.setPasswdSuggestions(strength.getFeedback().getSuggestions());
				control.setPasswdStrength(PasswordStrength.get(strength.getScore()));
				// zxcvbn scores run from 0 to 4 and are compared with the required strength's
				// value. For a required value of 3, a score of 2 marks both binding and control
				// invalid, while 3 passes. Validity is only ever set to false here, never back to
				// true.
				if (strength.getScore() < this.strength.getValue()) {
					control.getBinding().setValid(false);
					control.setValid(false);
				}
			} else {
				// An empty field clears earlier feedback instead of reporting a score, and it is
				// not marked invalid.
				control.setPasswdSuggestions(Collections.emptyList());
				control.setPasswdStrength(null);
			}
		}
	}

	@Override
	public boolean isInEffect() {
		// With no start date the policy always applies; otherwise it applies from that date on, so
		// a date of tomorrow gives false today and true from tomorrow.
		return effectiveFrom == null ? true : !effectiveFrom.isAfter(LocalDate.now());
	}

	@Override
	public PasswordStrength validateStrength(String password) {
		// Unlike the control overload, this ignores whether the policy is enabled, and an empty
		// string is measured rather than mapped to the default.
		return password == null ? STRENGTH_EDEFAULT : PasswordStrength.get(zxcvbn.measure(password).getScore());
	}

	@Override
	public boolean isCompliant(PasswordStrength strength) {
		// Compares by value, and a null candidate never complies. With a required value of 2,
		// candidates with value 2 or 3 comply and 1 does not.
		return strength == null ? false : this.strength.getValue() <= strength.getValue();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Reflective read by feature ID; IDs not handled here fall through to the superclass.
		switch (featureID) {
		case FormTypePackage.PASSWORD_POLICY__STRENGTH:
			return getStrength();
		case FormTypePackage.PASSWORD_POLICY__POLICY_ENABLED:
			return isPolicyEnabled();
		case FormTypePackage.PASSWORD_POLICY__EFFECTIVE_FROM:
			return getEffectiveFrom();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case FormTypePackage.PASSWORD_POLICY__STRENGTH:
			setStrength((PasswordStrength) newValue);
			return;
		case FormTypePackage.PASSWORD_POLICY__POLICY_ENABLED:
			// The cast Boolean is unboxed, so a null value throws NullPointerException.
			setPolicyEnabled((Boolean) newValue);
			return;
		case FormTypePackage.PASSWORD_POLICY__EFFECTIVE_FROM:
			setEffectiveFrom((LocalDate) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case FormTypePackage.PASSWORD_POLICY__STRENGTH:
			// Unsetting goes through the setters, so each reset still raises a notification.
			setStrength(STRENGTH_EDEFAULT);
			return;
		case FormTypePackage.PASSWORD_POLICY__POLICY_ENABLED:
			setPolicyEnabled(POLICY_ENABLED_EDEFAULT);
			return;
		case FormTypePackage.PASSWORD_POLICY__EFFECTIVE_FROM:
			setEffectiveFrom(EFFECTIVE_FROM_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case FormTypePackage.PASSWORD_POLICY__STRENGTH:
			// Strength counts as set only when it differs from VERY_VERY_WEAK, so after
			// setStrength(null) it reads as unset.
			return strength != STRENGTH_EDEFAULT;
		case FormTypePackage.PASSWORD_POLICY__POLICY_ENABLED:
			return policyEnabled != POLICY_ENABLED_EDEFAULT;
		case FormTypePackage.PASSWORD_POLICY__EFFECTIVE_FROM:
			return EFFECTIVE_FROM_EDEFAULT == null ? effectiveFrom != null : !EFFECTIVE_FROM_EDEFAULT.equals(effectiveFrom);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the attribute values.
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (strength: ");
		result.append(strength);
		result.append(", policyEnabled: ");
		result.append(policyEnabled);
		result.append(", effectiveFrom: ");
		result.append(effectiveFrom);
		result.append(')');
		return result.toString();
	}

} //PasswordPolicyImpl
