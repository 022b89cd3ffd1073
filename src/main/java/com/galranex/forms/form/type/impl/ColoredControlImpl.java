/*
 * Model object with one attribute, a control colour whose default is ControlColors.DEFAULT. The
 * reflective eGet, eSet, eUnset and eIsSet methods send feature ID 0 to that attribute and pass
 * every other ID to the superclass.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.form.type.ColoredControl;
import com.galranex.forms.form.type.ControlColors;
import com.galranex.forms.form.type.FormTypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ColoredControlImpl extends EObjectImplEx implements ColoredControl {
	
	protected static final ControlColors CONTROL_COLOR_EDEFAULT = ControlColors.DEFAULT;

	
	protected ControlColors controlColor = CONTROL_COLOR_EDEFAULT;

	
	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.COLORED_CONTROL;
	}

	
	public ControlColors getControlColor() {
		return controlColor;
	}

	
	/**
	 * Null is mapped to DEFAULT, so the field is never null. A notification is sent even when the
	 * value is unchanged.
	 */
	public void setControlColor(ControlColors newControlColor) {
		ControlColors oldControlColor = controlColor;
		controlColor = newControlColor == null ? CONTROL_COLOR_EDEFAULT : newControlColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldControlColor, controlColor));
	}


	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getControlColor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setControlColor((ControlColors)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting assigns DEFAULT, after which eIsSet reports the attribute as not set.
				setControlColor(CONTROL_COLOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Setting DEFAULT explicitly also reads as not set, because only the value is
				// compared and no set flag is kept.
				return controlColor != CONTROL_COLOR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (controlColor: ");
		result.append(controlColor);
		result.append(')');
		return result.toString();
	}

} //ColoredControlImpl
