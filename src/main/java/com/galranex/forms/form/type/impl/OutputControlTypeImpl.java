/*
 * Stores an output control's color (feature 43) and output value (feature 44) as EMF attributes,
 * shared by the typed accessors and the reflective eGet, eSet, eUnset and eIsSet. The color also
 * belongs to the ColoredControl interface. eBaseStructuralFeatureID and
 * eDerivedStructuralFeatureID therefore translate between this class's ID 43 and that interface's
 * own feature 0. The link and form viewer subclasses number their own features from 45.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.ColoredControl;
import com.galranex.forms.form.type.ControlColors;
import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.OutputControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Output Control Type</b></em>': the output value and, from ColoredControl, the control color.
 */
public class OutputControlTypeImpl extends ControlTypeImpl implements OutputControlType {
	protected static final ControlColors CONTROL_COLOR_EDEFAULT = ControlColors.DEFAULT;

	protected ControlColors controlColor = CONTROL_COLOR_EDEFAULT;

	protected static final String OUTPUT_VALUE_EDEFAULT = null;

	protected String outputValue = OUTPUT_VALUE_EDEFAULT;

	public OutputControlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.OUTPUT_CONTROL_TYPE;
	}

	public ControlColors getControlColor() {
		return controlColor;
	}

	public void setControlColor(ControlColors newControlColor) {
		ControlColors oldControlColor = controlColor;
		// A null color is replaced with DEFAULT, so controlColor is never null, and setting null
		// has the same effect as unsetting.
		controlColor = newControlColor == null ? CONTROL_COLOR_EDEFAULT : newControlColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 43, oldControlColor, controlColor));
	}

	public String getOutputValue() {
		return outputValue;
	}

	public void setOutputValue(String newOutputValue) {
		String oldOutputValue = outputValue;
		outputValue = newOutputValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 44, oldOutputValue, outputValue));
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Only the ColoredControl mapping is handled here. For example, 43 becomes 0, while 44
		// becomes -1, meaning it has no counterpart in that interface.
		if (baseClass == ColoredControl.class) {
			switch (derivedFeatureID) {
				case 43: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Reverses the mapping above: the interface's feature 0 becomes 43, and any other ID
		// returns -1.
		if (baseClass == ColoredControl.class) {
			switch (baseFeatureID) {
				case 0: return 43;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 43:
				return getControlColor();
			case 44:
				return getOutputValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 43:
				setControlColor((ControlColors)newValue);
				return;
			case 44:
				setOutputValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 43:
				setControlColor(CONTROL_COLOR_EDEFAULT);
				return;
			case 44:
				setOutputValue(OUTPUT_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 43:
				// Enum constants are singletons, so an identity comparison is enough; only a color
				// other than DEFAULT counts as set.
				return controlColor != CONTROL_COLOR_EDEFAULT;
			case 44:
				return OUTPUT_VALUE_EDEFAULT == null ? outputValue != null : !OUTPUT_VALUE_EDEFAULT.equals(outputValue);
		}
		return super.eIsSet(featureID);
	}

} //OutputControlTypeImpl
