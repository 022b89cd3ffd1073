/*
 * Holds the two features a complex element type adds to its base element type: a contained model
 * group type, and a UI class string whose set state is tracked apart from its value. Each setter
 * updates the field and, when listeners are attached, sends an EMF notification. The reflective
 * eGet, eSet, eUnset and eIsSet methods route this class's feature IDs to those accessors and pass
 * any other ID up to ElementTypeImpl.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.ModelGroupType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Complex Element Type</b></em>'.
 */
public class ComplexElementTypeImpl extends ElementTypeImpl implements ComplexElementType {
	/**
	 * Contained child. setModelGroupType keeps the child's container link in step with this field,
	 * and eInverseRemove clears the field when the child leaves.
	 */
	protected ModelGroupType modelGroupType;

	protected static final String UI_CLASS_EDEFAULT = null;

	protected String uiClass = UI_CLASS_EDEFAULT;

	/**
	 * Becomes true on any setUiClass call, even one that sets null, and false again only in
	 * unsetUiClass. This lets eIsSet tell an explicit null apart from a value that was never set.
	 */
	protected boolean uiClassESet;

	protected ComplexElementTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentTypePackage.Literals.COMPLEX_ELEMENT_TYPE;
	}

	public ModelGroupType getModelGroupType() {
		return modelGroupType;
	}

	/**
	 * Changes only the field and adds a SET notification to msgs, starting a new chain when msgs
	 * is null. The caller must already have fixed the child's container link and must dispatch the
	 * returned chain.
	 */
	public NotificationChain basicSetModelGroupType(ModelGroupType newModelGroupType, NotificationChain msgs) {
		ModelGroupType oldModelGroupType = modelGroupType;
		modelGroupType = newModelGroupType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DocumentTypePackage.COMPLEX_ELEMENT_TYPE__MODEL_GROUP_TYPE, oldModelGroupType, newModelGroupType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setModelGroupType(ModelGroupType newModelGroupType) {
		// Assigning the instance already held only sends a SET whose old and new values are equal,
		// and leaves containment untouched.
		if (newModelGroupType != modelGroupType) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus this feature's ID tells the child that this object is,
			// or stops being, its container through this feature. The old child is released before
			// the new one is attached, and all notifications gather in one chain that is
			// dispatched once.
			if (modelGroupType != null)
				msgs = ((InternalEObject) modelGroupType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DocumentTypePackage.COMPLEX_ELEMENT_TYPE__MODEL_GROUP_TYPE, null, msgs);
			if (newModelGroupType != null)
				msgs = ((InternalEObject) newModelGroupType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DocumentTypePackage.COMPLEX_ELEMENT_TYPE__MODEL_GROUP_TYPE, null, msgs);
			msgs = basicSetModelGroupType(newModelGroupType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.COMPLEX_ELEMENT_TYPE__MODEL_GROUP_TYPE, newModelGroupType, newModelGroupType));
	}

	public String getUiClass() {
		return uiClass;
	}

	public void setUiClass(String newUiClass) {
		String oldUiClass = uiClass;
		uiClass = newUiClass;
		boolean oldUiClassESet = uiClassESet;
		uiClassESet = true;
		// The last argument flags an is-set change. It is true only when this call moves the
		// feature from unset to set, e.g. the first setUiClass(null) after construction.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.COMPLEX_ELEMENT_TYPE__UI_CLASS, oldUiClass, uiClass, !oldUiClassESet));
	}

	public void unsetUiClass() {
		String oldUiClass = uiClass;
		boolean oldUiClassESet = uiClassESet;
		uiClass = UI_CLASS_EDEFAULT;
		uiClassESet = false;
		// Here the flag is the previous set state, so unsetting a feature that was never set sends
		// an UNSET marked as no is-set change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.COMPLEX_ELEMENT_TYPE__UI_CLASS, oldUiClass, UI_CLASS_EDEFAULT, oldUiClassESet));
	}

	public boolean isSetUiClass() {
		return uiClassESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentTypePackage.COMPLEX_ELEMENT_TYPE__MODEL_GROUP_TYPE:
				// Callback from the child when it leaves this object; clears the field without
				// calling back into the child.
				return basicSetModelGroupType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentTypePackage.COMPLEX_ELEMENT_TYPE__MODEL_GROUP_TYPE:
				return getModelGroupType();
			case DocumentTypePackage.COMPLEX_ELEMENT_TYPE__UI_CLASS:
				return getUiClass();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentTypePackage.COMPLEX_ELEMENT_TYPE__MODEL_GROUP_TYPE:
				setModelGroupType((ModelGroupType) newValue);
				return;
			case DocumentTypePackage.COMPLEX_ELEMENT_TYPE__UI_CLASS:
				setUiClass((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.COMPLEX_ELEMENT_TYPE__MODEL_GROUP_TYPE:
				// There is no set flag for this reference, so unsetting means setting null, which
				// also detaches the current child.
				setModelGroupType((ModelGroupType) null);
				return;
			case DocumentTypePackage.COMPLEX_ELEMENT_TYPE__UI_CLASS:
				unsetUiClass();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.COMPLEX_ELEMENT_TYPE__MODEL_GROUP_TYPE:
				return modelGroupType != null;
			case DocumentTypePackage.COMPLEX_ELEMENT_TYPE__UI_CLASS:
				return isSetUiClass();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (uiClass: ");
		// Prints <unset> only when the flag is false. An explicitly set null prints as " (uiClass:
		// null)".
		if (uiClassESet) result.append(uiClass); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //ComplexElementTypeImpl
