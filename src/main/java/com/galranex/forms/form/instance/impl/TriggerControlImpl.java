/*
 * Model object for a control with one unsettable boolean, clicked, on top of ControlImpl. The
 * value together with clickedESet tells "explicitly false" apart from "never set". setClicked and
 * unsetClicked update both and notify listeners. The reflective eGet/eSet/eUnset/eIsSet methods
 * route the clicked feature ID to those accessors and send other IDs to the superclass.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.TriggerControl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TriggerControlImpl extends ControlImpl implements TriggerControl {
	protected static final boolean CLICKED_EDEFAULT = false;

	protected boolean clicked = CLICKED_EDEFAULT;

	/**
	 * Becomes true after any setClicked, even setClicked(false); only unsetClicked clears it.
	 */
	protected boolean clickedESet;

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.TRIGGER_CONTROL;
	}

	@Override
	public boolean isClicked() {
		return clicked;
	}

	@Override
	public void setClicked(boolean newClicked) {
		boolean oldClicked = clicked;
		clicked = newClicked;
		// The notification's final flag is true only on the first set, when the set state flips
		// from false to true.
		boolean oldClickedESet = clickedESet;
		clickedESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormPackage.TRIGGER_CONTROL__CLICKED, oldClicked, clicked,
					!oldClickedESet));
	}

	@Override
	public void unsetClicked() {
		// Restores the false default and clears the flag; the UNSET event's flag is true only if
		// the value was set before.
		boolean oldClicked = clicked;
		boolean oldClickedESet = clickedESet;
		clicked = CLICKED_EDEFAULT;
		clickedESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					FormPackage.TRIGGER_CONTROL__CLICKED, oldClicked,
					CLICKED_EDEFAULT, oldClickedESet));
	}

	@Override
	public boolean isSetClicked() {
		return clickedESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case FormPackage.TRIGGER_CONTROL__CLICKED:
			return isClicked();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case FormPackage.TRIGGER_CONTROL__CLICKED:
			// Unboxing cast, so a null newValue throws NullPointerException.
			setClicked((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case FormPackage.TRIGGER_CONTROL__CLICKED:
			unsetClicked();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case FormPackage.TRIGGER_CONTROL__CLICKED:
			return isSetClicked();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (clicked: ");
		// A value that was never set prints as "<unset>" rather than false.
		if (clickedESet)
			result.append(clicked);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}
}
