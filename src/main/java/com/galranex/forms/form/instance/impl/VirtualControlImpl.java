/*
 * Model object for a group control that also refers to one other Control by a one-way reference.
 * setControl only swaps the field and notifies. It makes no eInverseAdd or eInverseRemove call, so
 * the target's container and side are untouched. getControl resolves a proxy on demand and reports
 * a RESOLVE event; basicGetControl skips resolution.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.VirtualControl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class VirtualControlImpl extends GroupControlImpl implements
		VirtualControl {
	/**
	 * The referenced control, or null; it may hold a proxy until getControl resolves it.
	 */
	protected Control control;

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.VIRTUAL_CONTROL;
	}

	@Override
	public Control getControl() {
		if (control != null && control.eIsProxy()) {
			InternalEObject oldControl = (InternalEObject) control;
			control = (Control) eResolveProxy(oldControl);
			// The resolved control replaces the proxy in the field; listeners hear of it only when
			// the object actually changed.
			if (control != oldControl) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							FormPackage.VIRTUAL_CONTROL__CONTROL, oldControl,
							control));
			}
		}
		return control;
	}

	public Control basicGetControl() {
		return control;
	}

	@Override
	public void setControl(Control newControl) {
		// Unlike TableControlImpl's header setter, this has no same-value branch: it always writes
		// the field and sends a SET, even when old and new are equal.
		Control oldControl = control;
		control = newControl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FormPackage.VIRTUAL_CONTROL__CONTROL, oldControl, control));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case FormPackage.VIRTUAL_CONTROL__CONTROL:
			if (resolve)
				return getControl();
			return basicGetControl();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case FormPackage.VIRTUAL_CONTROL__CONTROL:
			setControl((Control) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case FormPackage.VIRTUAL_CONTROL__CONTROL:
			setControl((Control) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case FormPackage.VIRTUAL_CONTROL__CONTROL:
			// A non-null control counts as set; eUnset clears it by setting null.
			return control != null;
		}
		return super.eIsSet(featureID);
	}
}
