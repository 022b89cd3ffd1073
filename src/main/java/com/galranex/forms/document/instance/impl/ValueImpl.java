/*
 * Node that carries a string value on top of the NodeImpl features. The setter notifies listeners,
 * and reflective access uses the VALUE__VALUE id; other ids fall through to NodeImpl.
 */
package com.galranex.forms.document.instance.impl;

import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.Value;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Value</b></em>'.
 */
public class ValueImpl extends NodeImpl implements Value {
	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected ValueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentPackage.Literals.VALUE;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Notifies with the old and new value even when the two are equal.
	 */
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.VALUE__VALUE, oldValue, value));
	}

	/**
	 * Gives the same string as getValue by calling it.
	 */
	public String getValue_2() {
		return getValue();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentPackage.VALUE__VALUE:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentPackage.VALUE__VALUE:
				setValue((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentPackage.VALUE__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentPackage.VALUE__VALUE:
				// With a null default this reduces to value != null, so any non-null string counts
				// as set.
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without its value.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //ValueImpl
