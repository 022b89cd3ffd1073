/*
 * Abstract EMF model object that adds a type reference and an external id to a base node. type is
 * a one-way reference that can hold a proxy: getType resolves it on access, basicGetType returns
 * it raw, and eGet picks between them by its resolve flag. Each reflective method handles these
 * two feature IDs and passes every other ID to the superclass.
 */
package com.galranex.forms.core.impl;

import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Type;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Instance</b></em>': a base node with its type and an external id.
 */
public abstract class InstanceImpl extends BaseNodeImpl implements Instance {
	/**
	 * May be an unresolved proxy until getType is called.
	 */
	protected Type type;

	protected static final String EXT_ID_EDEFAULT = null;

	protected String extId = EXT_ID_EDEFAULT;

	protected InstanceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CorePackage.Literals.INSTANCE;
	}

	public Type getType() {
		if (type != null && type.eIsProxy()) {
			InternalEObject oldType = (InternalEObject)type;
			// Resolution replaces the field itself, so later reads skip the proxy check. A RESOLVE
			// notification fires only when the object changed.
			type = (Type)eResolveProxy(oldType);
			if (type != oldType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.INSTANCE__TYPE, oldType, type));
			}
		}
		return type;
	}

	public Type basicGetType() {
		return type;
	}

	/**
	 * No inverse end is updated here, unlike the asset parent: only this field changes and a SET
	 * notification fires.
	 */
	public void setType(Type newType) {
		Type oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.INSTANCE__TYPE, oldType, type));
	}

	public String getExtId() {
		return extId;
	}

	public void setExtId(String newExtId) {
		String oldExtId = extId;
		extId = newExtId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.INSTANCE__EXT_ID, oldExtId, extId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.INSTANCE__TYPE:
				if (resolve) return getType();
				return basicGetType();
			case CorePackage.INSTANCE__EXT_ID:
				return getExtId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.INSTANCE__TYPE:
				setType((Type)newValue);
				return;
			case CorePackage.INSTANCE__EXT_ID:
				setExtId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.INSTANCE__TYPE:
				// Clears the reference to null, which eIsSet then reports as not set.
				setType((Type)null);
				return;
			case CorePackage.INSTANCE__EXT_ID:
				setExtId(EXT_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.INSTANCE__TYPE:
				return type != null;
			case CorePackage.INSTANCE__EXT_ID:
				// With a null default, any non-null extId counts as set.
				return EXT_ID_EDEFAULT == null ? extId != null : !EXT_ID_EDEFAULT.equals(extId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Appends only extId and leaves out the type, so printing never resolves the type
		// reference.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (extId: ");
		result.append(extId);
		result.append(')');
		return result.toString();
	}

} //InstanceImpl
