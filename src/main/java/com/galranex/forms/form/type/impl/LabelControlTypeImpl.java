/*
 * Holds a label control's max length (feature 43) and pattern (feature 44) as EMF attributes. It
 * extends ControlTypeImpl directly, not InputControlTypeImpl, so it keeps its own maxLength field
 * under the same feature ID 43 with the same -1 default. Each setter fires a SET notification. The
 * reflective methods dispatch on the two IDs before deferring to the superclass.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.LabelControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Label Control Type</b></em>'.
 */
public class LabelControlTypeImpl extends ControlTypeImpl implements LabelControlType {
	protected static final int MAX_LENGTH_EDEFAULT = -1;

	protected int maxLength = MAX_LENGTH_EDEFAULT;

	protected static final String PATTERN_EDEFAULT = null;

	/**
	 * Stored as an unparsed string; nothing in this class checks its syntax.
	 */
	protected String pattern = PATTERN_EDEFAULT;

	public LabelControlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.LABEL_CONTROL_TYPE;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int newMaxLength) {
		int oldMaxLength = maxLength;
		maxLength = newMaxLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 43, oldMaxLength, maxLength));
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String newPattern) {
		String oldPattern = pattern;
		pattern = newPattern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 44, oldPattern, pattern));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 43:
				return getMaxLength();
			case 44:
				return getPattern();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 43:
				// A null value fails here when it is unboxed, whereas the pattern case below
				// accepts null.
				setMaxLength((Integer)newValue);
				return;
			case 44:
				setPattern((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 43:
				setMaxLength(MAX_LENGTH_EDEFAULT);
				return;
			case 44:
				// Unsetting 44 goes back to null, which eIsSet then reports as not set.
				setPattern(PATTERN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 43:
				// Only a value other than -1 counts as set.
				return maxLength != MAX_LENGTH_EDEFAULT;
			case 44:
				return PATTERN_EDEFAULT == null ? pattern != null : !PATTERN_EDEFAULT.equals(pattern);
		}
		return super.eIsSet(featureID);
	}

} //LabelControlTypeImpl
