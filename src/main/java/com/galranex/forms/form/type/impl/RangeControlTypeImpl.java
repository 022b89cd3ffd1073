/*
 * Holds the start, end and step of a range control as three string attributes with feature IDs 43,
 * 44 and 45. Each has a typed getter and a notifying setter. The reflective eGet, eSet, eUnset and
 * eIsSet dispatch on those IDs and send any other ID to ControlTypeImpl.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.RangeControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Range Control Type</b></em>': the start, end and step of the range.
 */
public class RangeControlTypeImpl extends ControlTypeImpl implements RangeControlType {
	/**
	 * All three bounds are kept as strings and never parsed here, so nothing checks that they are
	 * numeric or that start comes before end.
	 */
	protected static final String START_EDEFAULT = null;

	protected String start = START_EDEFAULT;

	protected static final String END_EDEFAULT = null;

	protected String end = END_EDEFAULT;

	protected static final String STEP_EDEFAULT = null;

	protected String step = STEP_EDEFAULT;

	public RangeControlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.RANGE_CONTROL_TYPE;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String newStart) {
		String oldStart = start;
		// The setters accept any string or null without validation. Each fires its own SET
		// notification, so changing all three bounds produces three notifications.
		start = newStart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 43, oldStart, start));
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String newEnd) {
		String oldEnd = end;
		end = newEnd;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 44, oldEnd, end));
	}

	public String getStep() {
		return step;
	}

	public void setStep(String newStep) {
		String oldStep = step;
		step = newStep;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 45, oldStep, step));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 43:
				return getStart();
			case 44:
				return getEnd();
			case 45:
				return getStep();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 43:
				// Each case casts to String: a value of another type fails the cast, while null
				// clears the field.
				setStart((String)newValue);
				return;
			case 44:
				setEnd((String)newValue);
				return;
			case 45:
				setStep((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 43:
				setStart(START_EDEFAULT);
				return;
			case 44:
				setEnd(END_EDEFAULT);
				return;
			case 45:
				setStep(STEP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 43:
				// A bound counts as set whenever it is non-null, because all three defaults are
				// null.
				return START_EDEFAULT == null ? start != null : !START_EDEFAULT.equals(start);
			case 44:
				return END_EDEFAULT == null ? end != null : !END_EDEFAULT.equals(end);
			case 45:
				return STEP_EDEFAULT == null ? step != null : !STEP_EDEFAULT.equals(step);
		}
		return super.eIsSet(featureID);
	}

} //RangeControlTypeImpl
