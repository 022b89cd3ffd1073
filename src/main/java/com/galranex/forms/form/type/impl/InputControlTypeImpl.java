/*
 * Stores the max length of an input control as an int attribute with feature ID 43. It is
 * reachable both through getMaxLength and setMaxLength and through the reflective eGet, eSet,
 * eUnset and eIsSet, which pass other IDs to ControlTypeImpl.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.InputControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Input Control Type</b></em>'; a max length of -1 means no limit.
 */
public class InputControlTypeImpl extends ControlTypeImpl implements InputControlType {
	protected static final int MAX_LENGTH_EDEFAULT = -1;

	protected int maxLength = MAX_LENGTH_EDEFAULT;

	public InputControlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.INPUT_CONTROL_TYPE;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int newMaxLength) {
		int oldMaxLength = maxLength;
		// No range check is done; any int, including 0 or other negative values, is stored as
		// given.
		maxLength = newMaxLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 43, oldMaxLength, maxLength));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 43:
				return getMaxLength();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 43:
				// eSet expects a non-null Integer, which is unboxed before the setter runs.
				setMaxLength((Integer)newValue);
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
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 43:
				// Setting the max length to -1 explicitly cannot be told apart from never setting
				// it.
				return maxLength != MAX_LENGTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //InputControlTypeImpl
