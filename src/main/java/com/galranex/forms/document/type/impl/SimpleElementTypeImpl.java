/*
 * Holds a simple element type's value type and an optional UI class string that has a set flag.
 * setValueType detaches the old value type from this object and attaches the new one through EMF's
 * inverse calls. It collects every resulting notification in one chain and dispatches them
 * together once the field has changed. eInverseRemove lets the value type's side clear the field
 * without calling back. Reflective eGet, eSet, eUnset and eIsSet route by feature id to these
 * methods and pass every other id to ElementTypeImpl.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.SimpleElementType;
import com.galranex.forms.document.type.ValueType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Simple Element Type</b></em>'.
 */
public class SimpleElementTypeImpl extends ElementTypeImpl implements SimpleElementType {
	/**
	 * Change this through setValueType, which also updates the value type's side of the link;
	 * basicSetValueType alone touches only this field.
	 */
	protected ValueType valueType;

	protected static final String UI_CLASS_EDEFAULT = null;

	protected String uiClass = UI_CLASS_EDEFAULT;

	protected boolean uiClassESet;

	protected SimpleElementTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentTypePackage.Literals.SIMPLE_ELEMENT_TYPE;
	}

	public ValueType getValueType() {
		return valueType;
	}

	/**
	 * Changes only this side and appends its SET notification to msgs, creating the chain when
	 * msgs is null. The caller must dispatch the chain it gets back.
	 */
	public NotificationChain basicSetValueType(ValueType newValueType, NotificationChain msgs) {
		ValueType oldValueType = valueType;
		valueType = newValueType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DocumentTypePackage.SIMPLE_ELEMENT_TYPE__VALUE_TYPE, oldValueType, newValueType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setValueType(ValueType newValueType) {
		// When the same instance is passed again, the links are left alone, but listeners still
		// receive a SET notification whose old and new values are both the current value type.
		if (newValueType != valueType) {
			NotificationChain msgs = null;
			// Subtracting the feature id from EOPPOSITE_FEATURE_BASE is EMF's way to name a
			// feature of this object that has no declared opposite. The old value type is detached
			// before the new one is attached, and both calls add their notifications to msgs.
			if (valueType != null)
				msgs = ((InternalEObject) valueType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DocumentTypePackage.SIMPLE_ELEMENT_TYPE__VALUE_TYPE, null, msgs);
			if (newValueType != null)
				msgs = ((InternalEObject) newValueType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DocumentTypePackage.SIMPLE_ELEMENT_TYPE__VALUE_TYPE, null, msgs);
			msgs = basicSetValueType(newValueType, msgs);
			// The queued notifications go out only after valueType holds the new value, so every
			// listener sees the finished state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.SIMPLE_ELEMENT_TYPE__VALUE_TYPE, newValueType, newValueType));
	}

	public String getUiClass() {
		return uiClass;
	}

	/**
	 * Same pattern as the other flagged attributes: null is stored as given and the feature still
	 * counts as set.
	 */
	public void setUiClass(String newUiClass) {
		String oldUiClass = uiClass;
		uiClass = newUiClass;
		boolean oldUiClassESet = uiClassESet;
		uiClassESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.SIMPLE_ELEMENT_TYPE__UI_CLASS, oldUiClass, uiClass, !oldUiClassESet));
	}

	public void unsetUiClass() {
		String oldUiClass = uiClass;
		boolean oldUiClassESet = uiClassESet;
		uiClass = UI_CLASS_EDEFAULT;
		uiClassESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.SIMPLE_ELEMENT_TYPE__UI_CLASS, oldUiClass, UI_CLASS_EDEFAULT, oldUiClassESet));
	}

	public boolean isSetUiClass() {
		return uiClassESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentTypePackage.SIMPLE_ELEMENT_TYPE__VALUE_TYPE:
				// EMF calls this when the link is broken from the value type's side. The field is
				// cleared through basicSetValueType, which does not call back into the value type
				// that is already handling the change.
				return basicSetValueType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentTypePackage.SIMPLE_ELEMENT_TYPE__VALUE_TYPE:
				return getValueType();
			case DocumentTypePackage.SIMPLE_ELEMENT_TYPE__UI_CLASS:
				return getUiClass();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentTypePackage.SIMPLE_ELEMENT_TYPE__VALUE_TYPE:
				setValueType((ValueType) newValue);
				return;
			case DocumentTypePackage.SIMPLE_ELEMENT_TYPE__UI_CLASS:
				setUiClass((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.SIMPLE_ELEMENT_TYPE__VALUE_TYPE:
				// The value type has no set flag, so unsetting means detaching it and leaving
				// null.
				setValueType((ValueType) null);
				return;
			case DocumentTypePackage.SIMPLE_ELEMENT_TYPE__UI_CLASS:
				unsetUiClass();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.SIMPLE_ELEMENT_TYPE__VALUE_TYPE:
				// The feature counts as set exactly when a value type is attached.
				return valueType != null;
			case DocumentTypePackage.SIMPLE_ELEMENT_TYPE__UI_CLASS:
				return isSetUiClass();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (uiClass: ");
		// A uiClass that was set to null prints null, while an unset one prints <unset>.
		if (uiClassESet) result.append(uiClass); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //SimpleElementTypeImpl
