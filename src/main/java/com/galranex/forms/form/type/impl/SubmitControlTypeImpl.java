/*
 * EMF model class for a submit control type that holds three attributes beyond ControlTypeImpl:
 * action, method and checkValid. Each setter stores the value and, when listeners need it, sends a
 * SET notification carrying the old and new values. The reflective eGet, eSet, eUnset and eIsSet
 * methods map feature IDs 43 to 45 onto those accessors and pass every other ID to the superclass,
 * so these numbers must match the IDs the package assigns to the three features.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.SubmitControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Submit Control Type</b></em>': where and how the form is submitted, and whether it must be valid first.
 */
public class SubmitControlTypeImpl extends ControlTypeImpl implements SubmitControlType {
	protected static final String ACTION_EDEFAULT = null;

	protected String action = ACTION_EDEFAULT;

	protected static final String METHOD_EDEFAULT = null;

	protected String method = METHOD_EDEFAULT;

	/**
	 * checkValid starts as true, so a new submit control requires validity unless it is turned
	 * off; eUnset restores true, and eIsSet reports the feature as set only while it is false.
	 */
	protected static final boolean CHECK_VALID_EDEFAULT = true;

	protected boolean checkValid = CHECK_VALID_EDEFAULT;

	public SubmitControlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.SUBMIT_CONTROL_TYPE;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String newAction) {
		String oldAction = action;
		action = newAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 43, oldAction, action));
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String newMethod) {
		String oldMethod = method;
		method = newMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 44, oldMethod, method));
	}

	public boolean isCheckValid() {
		return checkValid;
	}

	public void setCheckValid(boolean newCheckValid) {
		boolean oldCheckValid = checkValid;
		checkValid = newCheckValid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 45, oldCheckValid, checkValid));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 43:
				return getAction();
			case 44:
				return getMethod();
			case 45:
				// The boolean is autoboxed to Boolean because eGet returns Object.
				return isCheckValid();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 43:
				setAction((String)newValue);
				return;
			case 44:
				setMethod((String)newValue);
				return;
			case 45:
				// The cast unboxes the value, so a null here throws NullPointerException;
				// resetting the flag goes through eUnset instead.
				setCheckValid((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 43:
				setAction(ACTION_EDEFAULT);
				return;
			case 44:
				setMethod(METHOD_EDEFAULT);
				return;
			case 45:
				setCheckValid(CHECK_VALID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 43:
				// With a null default, the string feature counts as set whenever it holds any
				// non-null value; the same rule applies to method below.
				return ACTION_EDEFAULT == null ? action != null : !ACTION_EDEFAULT.equals(action);
			case 44:
				return METHOD_EDEFAULT == null ? method != null : !METHOD_EDEFAULT.equals(method);
			case 45:
				return checkValid != CHECK_VALID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //SubmitControlTypeImpl
