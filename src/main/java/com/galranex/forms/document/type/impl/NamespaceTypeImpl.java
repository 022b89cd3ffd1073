/*
 * Wraps a single namespace string as an EMF model object that notifies listeners on change; there
 * is no separate set flag, so a null value is what counts as unset.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.NamespaceType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Namespace Type</b></em>'.
 */
public class NamespaceTypeImpl extends EObjectImplEx implements NamespaceType {
	protected static final String NAMESPACE_EDEFAULT = null;

	protected String namespace = NAMESPACE_EDEFAULT;

	protected NamespaceTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentTypePackage.Literals.NAMESPACE_TYPE;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String newNamespace) {
		String oldNamespace = namespace;
		namespace = newNamespace;
		// Unlike the unsettable attributes in the sibling classes, this notification carries no
		// set-state argument.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.NAMESPACE_TYPE__NAMESPACE, oldNamespace, namespace));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentTypePackage.NAMESPACE_TYPE__NAMESPACE:
				return getNamespace();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentTypePackage.NAMESPACE_TYPE__NAMESPACE:
				setNamespace((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.NAMESPACE_TYPE__NAMESPACE:
				// Unsetting just writes the null default through the setter, so listeners see a
				// SET notification, not an UNSET.
				setNamespace(NAMESPACE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.NAMESPACE_TYPE__NAMESPACE:
				// With a null default this reduces to namespace != null.
				return NAMESPACE_EDEFAULT == null ? namespace != null : !NAMESPACE_EDEFAULT.equals(namespace);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (namespace: ");
		// A null namespace is appended as the text null, with no <unset> marker.
		result.append(namespace);
		result.append(')');
		return result.toString();
	}

} //NamespaceTypeImpl
