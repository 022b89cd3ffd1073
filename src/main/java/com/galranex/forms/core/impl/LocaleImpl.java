/*
 * EMF model object that extends a named node with three plain string attributes: id, ownerId and
 * kind. Each setter stores the value and, when listeners need it, sends a SET notification with
 * the old and new value. The reflective methods map each feature ID to its getter or setter and
 * leave other IDs to the superclass. No attribute is checked or derived.
 */
package com.galranex.forms.core.impl;

import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.Locale;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Locale</b></em>': a language of a form or flow type.
 */
public class LocaleImpl extends NamedNodeImpl implements Locale {
	protected static final String ID_EDEFAULT = null;

	/**
	 * All three attributes default to null, so eUnset sets them back to null and eIsSet counts any
	 * non-null value as set.
	 */
	protected String id = ID_EDEFAULT;

	protected static final String OWNER_ID_EDEFAULT = null;

	protected String ownerId = OWNER_ID_EDEFAULT;

	protected static final String KIND_EDEFAULT = null;

	protected String kind = KIND_EDEFAULT;

	protected LocaleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CorePackage.Literals.LOCALE;
	}

	public String getId() {
		return id;
	}

	/**
	 * Setting the same value still notifies, with equal old and new values.
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.LOCALE__ID, oldId, id));
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String newOwnerId) {
		String oldOwnerId = ownerId;
		ownerId = newOwnerId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.LOCALE__OWNER_ID, oldOwnerId, ownerId));
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String newKind) {
		String oldKind = kind;
		kind = newKind;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.LOCALE__KIND, oldKind, kind));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.LOCALE__ID:
				return getId();
			case CorePackage.LOCALE__OWNER_ID:
				return getOwnerId();
			case CorePackage.LOCALE__KIND:
				return getKind();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.LOCALE__ID:
				// newValue must be a String or null, or the cast throws ClassCastException. The
				// same holds for ownerId and kind.
				setId((String)newValue);
				return;
			case CorePackage.LOCALE__OWNER_ID:
				setOwnerId((String)newValue);
				return;
			case CorePackage.LOCALE__KIND:
				setKind((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.LOCALE__ID:
				setId(ID_EDEFAULT);
				return;
			case CorePackage.LOCALE__OWNER_ID:
				setOwnerId(OWNER_ID_EDEFAULT);
				return;
			case CorePackage.LOCALE__KIND:
				setKind(KIND_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.LOCALE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case CorePackage.LOCALE__OWNER_ID:
				return OWNER_ID_EDEFAULT == null ? ownerId != null : !OWNER_ID_EDEFAULT.equals(ownerId);
			case CorePackage.LOCALE__KIND:
				return KIND_EDEFAULT == null ? kind != null : !KIND_EDEFAULT.equals(kind);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the attribute suffix.
		if (eIsProxy()) return super.toString();

		// The three attributes follow the superclass text, and an unset one prints as "null".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", ownerId: ");
		result.append(ownerId);
		result.append(", kind: ");
		result.append(kind);
		result.append(')');
		return result.toString();
	}

} //LocaleImpl
