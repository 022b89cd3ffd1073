/*
 * Stores a name and a description string for a model object and exposes both through typed
 * accessors and through the reflective eGet, eSet, eUnset and eIsSet switches keyed by CorePackage
 * feature ids. Each setter writes the field first and then, only when eNotificationRequired() is
 * true, sends one SET notification holding the old and new value. Feature ids this class does not
 * handle fall through to the superclass, so subclasses extend the same switches with their own
 * ids.
 */
package com.galranex.forms.core.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.NamedNode;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Named Node</b></em>': a name and a description.
 */
public abstract class NamedNodeImpl extends EObjectImplEx implements NamedNode {
	/**
	 * Both defaults are null, so a new node starts with no name and no description and eIsSet
	 * reports both as unset.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected NamedNodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CorePackage.Literals.NAMED_NODE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		// The old value is kept so the notification can report it; no equality check is made, so
		// setting the same name again still notifies.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.NAMED_NODE__NAME, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.NAMED_NODE__DESCRIPTION, oldDescription, description));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.NAMED_NODE__NAME:
				return getName();
			case CorePackage.NAMED_NODE__DESCRIPTION:
				return getDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.NAMED_NODE__NAME:
				// The cast fails with ClassCastException for a non-String value; null passes
				// through and clears the name.
				setName((String)newValue);
				return;
			case CorePackage.NAMED_NODE__DESCRIPTION:
				setDescription((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.NAMED_NODE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CorePackage.NAMED_NODE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.NAMED_NODE__NAME:
				// Because the default is null this reduces to name != null, so any non-null string
				// counts as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CorePackage.NAMED_NODE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only the inherited text, not its field values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //NamedNodeImpl
