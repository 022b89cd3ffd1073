/*
 * EMF model class for a textarea control type that adds one int attribute, rows, which defaults to
 * 3. setRows notifies listeners with the old and new row counts, and the reflective methods route
 * feature ID 43 to it while leaving every other ID to ControlTypeImpl.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.TextareaControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Textarea Control Type</b></em>'.
 */
public class TextareaControlTypeImpl extends ControlTypeImpl implements TextareaControlType {
	protected static final int ROWS_EDEFAULT = 3;

	protected int rows = ROWS_EDEFAULT;

	public TextareaControlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.TEXTAREA_CONTROL_TYPE;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int newRows) {
		int oldRows = rows;
		rows = newRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 43, oldRows, rows));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 43:
				return getRows();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 43:
				// The cast unboxes an Integer, so a null value throws NullPointerException rather
				// than restoring the default.
				setRows((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 43:
				setRows(ROWS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 43:
				// The feature counts as set only when rows differs from 3, so setRows(3) followed
				// by eIsSet(43) gives false even though a value was assigned.
				return rows != ROWS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //TextareaControlTypeImpl
