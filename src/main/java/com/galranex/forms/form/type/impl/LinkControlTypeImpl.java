/*
 * Adds to an output control a flag for opening the link in a new window, stored as a boolean
 * attribute with feature ID 45 after the inherited 43 and 44. The typed accessors and the
 * reflective methods share the field. Every other ID goes to OutputControlTypeImpl.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.LinkControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Link Control Type</b></em>'.
 */
public class LinkControlTypeImpl extends OutputControlTypeImpl implements LinkControlType {
	/**
	 * Defaults to true, so a newly created link opens in a new window.
	 */
	protected static final boolean NEW_WINDOW_EDEFAULT = true;

	protected boolean newWindow = NEW_WINDOW_EDEFAULT;

	public LinkControlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.LINK_CONTROL_TYPE;
	}

	public boolean isNewWindow() {
		return newWindow;
	}

	public void setNewWindow(boolean newNewWindow) {
		boolean oldNewWindow = newWindow;
		newWindow = newNewWindow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 45, oldNewWindow, newWindow));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 45:
				return isNewWindow();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 45:
				// Needs a non-null Boolean, since it is unboxed for the setter.
				setNewWindow((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 45:
				setNewWindow(NEW_WINDOW_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 45:
				// Because the default is true, this reports the flag as set only when it is false.
				return newWindow != NEW_WINDOW_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //LinkControlTypeImpl
