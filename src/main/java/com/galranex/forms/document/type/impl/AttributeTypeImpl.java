/*
 * Implements an attribute type as an EMF object. It keeps its flags, label and UI class in fields
 * and raises notifications on each change. Its place in the tree has two sides: it is contained by
 * an ElementType through that element's attribute type list, and it in turn contains its
 * ValueType. Setters for those two links go through eInverseAdd and eInverseRemove, so both ends
 * stay consistent and notifications are sent together in one dispatch. The reflective eGet, eSet,
 * eUnset and eIsSet methods route feature IDs to these typed accessors.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ValueType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Attribute Type</b></em>'.
 */
public class AttributeTypeImpl extends NodeTypeImpl implements AttributeType {
	protected static final boolean REQUIRED_EDEFAULT = false;

	/**
	 * Starts at the default false. Because eIsSet compares against that default, setting it to
	 * false later reads as not set.
	 */
	protected boolean required = REQUIRED_EDEFAULT;

	protected static final boolean PROHIBITED_EDEFAULT = false;

	protected boolean prohibited = PROHIBITED_EDEFAULT;

	/**
	 * Contained child. It is only replaced through setValueType or the inverse methods, which also
	 * update the child's container.
	 */
	protected ValueType valueType;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	/**
	 * Records whether setLabel was called, apart from the label value. After setLabel(null) the
	 * label is still null, but isSetLabel returns true.
	 */
	protected boolean labelESet;

	protected static final String UI_CLASS_EDEFAULT = null;

	protected String uiClass = UI_CLASS_EDEFAULT;

	protected boolean uiClassESet;

	protected AttributeTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentTypePackage.Literals.ATTRIBUTE_TYPE;
	}

	public boolean isRequired() {
		return required;
	}

	/**
	 * The notification carries the old and new flag values. It is sent even when they are equal,
	 * because no equality check comes first.
	 */
	public void setRequired(boolean newRequired) {
		boolean oldRequired = required;
		required = newRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.ATTRIBUTE_TYPE__REQUIRED, oldRequired, required));
	}

	public boolean isProhibited() {
		return prohibited;
	}

	public void setProhibited(boolean newProhibited) {
		boolean oldProhibited = prohibited;
		prohibited = newProhibited;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.ATTRIBUTE_TYPE__PROHIBITED, oldProhibited, prohibited));
	}

	/**
	 * Returns the container only when this object is held through the attribute type feature. Held
	 * by anything else, it reports no parent. eContainer() may resolve a proxy container.
	 */
	public ElementType getParentElementType() {
		if (eContainerFeatureID() != DocumentTypePackage.ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE) return null;
		return (ElementType) eContainer();
	}

	/**
	 * Same check as getParentElementType, but through eInternalContainer, which does not resolve
	 * proxies. eGet and eIsSet use it when resolution is not wanted.
	 */
	public ElementType basicGetParentElementType() {
		if (eContainerFeatureID() != DocumentTypePackage.ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE) return null;
		return (ElementType) eInternalContainer();
	}

	/**
	 * Only records the new container and feature ID, adding to the chain. The caller is in charge
	 * of the element's list and of dispatching.
	 */
	public NotificationChain basicSetParentElementType(ElementType newParentElementType, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newParentElementType, DocumentTypePackage.ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE, msgs);
		return msgs;
	}

	public void setParentElementType(ElementType newParentElementType) {
		// Acts when the new parent differs from the current container, or is the same object
		// holding this through another feature. Setting the same parent again only sends a touch
		// notification.
		if (newParentElementType != eInternalContainer() || (eContainerFeatureID() != DocumentTypePackage.ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE && newParentElementType != null)) {
			// Refuses a parent that lies inside this attribute type, since that would make a
			// containment cycle.
			if (EcoreUtil.isAncestor(this, newParentElementType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaches from the current container first, so the object is never in two lists.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// Adds this to the new element's attribute type list. That list's inverse call is what
			// eventually reaches eInverseAdd here.
			if (newParentElementType != null)
				msgs = ((InternalEObject) newParentElementType).eInverseAdd(this, DocumentTypePackage.ELEMENT_TYPE__ATTRIBUTE_TYPES, ElementType.class, msgs);
			msgs = basicSetParentElementType(newParentElementType, msgs);
			// All changes are collected in msgs and sent at once after both sides are updated.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE, newParentElementType, newParentElementType));
	}

	public ValueType getValueType() {
		return valueType;
	}

	/**
	 * Swaps the field and queues a SET notification without touching the child's container.
	 * setValueType and eInverseRemove depend on this narrower step.
	 */
	public NotificationChain basicSetValueType(ValueType newValueType, NotificationChain msgs) {
		ValueType oldValueType = valueType;
		valueType = newValueType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DocumentTypePackage.ATTRIBUTE_TYPE__VALUE_TYPE, oldValueType, newValueType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * EOPPOSITE_FEATURE_BASE minus the feature ID is EMF's way of naming a containment with no
	 * declared opposite. The old value type is released from this container. The new one is taken
	 * from any container it had before and attached here.
	 */
	public void setValueType(ValueType newValueType) {
		if (newValueType != valueType) {
			NotificationChain msgs = null;
			if (valueType != null)
				msgs = ((InternalEObject) valueType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DocumentTypePackage.ATTRIBUTE_TYPE__VALUE_TYPE, null, msgs);
			if (newValueType != null)
				msgs = ((InternalEObject) newValueType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DocumentTypePackage.ATTRIBUTE_TYPE__VALUE_TYPE, null, msgs);
			msgs = basicSetValueType(newValueType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.ATTRIBUTE_TYPE__VALUE_TYPE, newValueType, newValueType));
	}

	public String getLabel() {
		return label;
	}

	/**
	 * The notification's last flag is true only on the first set, so listeners can tell the
	 * unset-to-set change. Setting "a" then "b" gives true, then false.
	 */
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		boolean oldLabelESet = labelESet;
		labelESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.ATTRIBUTE_TYPE__LABEL, oldLabel, label, !oldLabelESet));
	}

	/**
	 * Resets the value to null and clears the flag. The UNSET notification reports a set-state
	 * change only when the label had been set.
	 */
	public void unsetLabel() {
		String oldLabel = label;
		boolean oldLabelESet = labelESet;
		label = LABEL_EDEFAULT;
		labelESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.ATTRIBUTE_TYPE__LABEL, oldLabel, LABEL_EDEFAULT, oldLabelESet));
	}

	public boolean isSetLabel() {
		return labelESet;
	}

	public String getUiClass() {
		return uiClass;
	}

	/**
	 * Follows the same set-flag rules as setLabel, but for the UI class.
	 */
	public void setUiClass(String newUiClass) {
		String oldUiClass = uiClass;
		uiClass = newUiClass;
		boolean oldUiClassESet = uiClassESet;
		uiClassESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.ATTRIBUTE_TYPE__UI_CLASS, oldUiClass, uiClass, !oldUiClassESet));
	}

	public void unsetUiClass() {
		String oldUiClass = uiClass;
		boolean oldUiClassESet = uiClassESet;
		uiClass = UI_CLASS_EDEFAULT;
		uiClassESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.ATTRIBUTE_TYPE__UI_CLASS, oldUiClass, UI_CLASS_EDEFAULT, oldUiClassESet));
	}

	public boolean isSetUiClass() {
		return uiClassESet;
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentTypePackage.ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentElementType((ElementType) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentTypePackage.ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE:
				return basicSetParentElementType(null, msgs);
			case DocumentTypePackage.ATTRIBUTE_TYPE__VALUE_TYPE:
				return basicSetValueType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DocumentTypePackage.ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE:
				return eInternalContainer().eInverseRemove(this, DocumentTypePackage.ELEMENT_TYPE__ATTRIBUTE_TYPES, ElementType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentTypePackage.ATTRIBUTE_TYPE__REQUIRED:
				return isRequired();
			case DocumentTypePackage.ATTRIBUTE_TYPE__PROHIBITED:
				return isProhibited();
			case DocumentTypePackage.ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE:
				if (resolve) return getParentElementType();
				return basicGetParentElementType();
			case DocumentTypePackage.ATTRIBUTE_TYPE__VALUE_TYPE:
				return getValueType();
			case DocumentTypePackage.ATTRIBUTE_TYPE__LABEL:
				return getLabel();
			case DocumentTypePackage.ATTRIBUTE_TYPE__UI_CLASS:
				return getUiClass();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentTypePackage.ATTRIBUTE_TYPE__REQUIRED:
				setRequired((Boolean) newValue);
				return;
			case DocumentTypePackage.ATTRIBUTE_TYPE__PROHIBITED:
				setProhibited((Boolean) newValue);
				return;
			case DocumentTypePackage.ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE:
				setParentElementType((ElementType) newValue);
				return;
			case DocumentTypePackage.ATTRIBUTE_TYPE__VALUE_TYPE:
				setValueType((ValueType) newValue);
				return;
			case DocumentTypePackage.ATTRIBUTE_TYPE__LABEL:
				setLabel((String) newValue);
				return;
			case DocumentTypePackage.ATTRIBUTE_TYPE__UI_CLASS:
				setUiClass((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.ATTRIBUTE_TYPE__REQUIRED:
				setRequired(REQUIRED_EDEFAULT);
				return;
			case DocumentTypePackage.ATTRIBUTE_TYPE__PROHIBITED:
				setProhibited(PROHIBITED_EDEFAULT);
				return;
			case DocumentTypePackage.ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE:
				setParentElementType((ElementType) null);
				return;
			case DocumentTypePackage.ATTRIBUTE_TYPE__VALUE_TYPE:
				setValueType((ValueType) null);
				return;
			case DocumentTypePackage.ATTRIBUTE_TYPE__LABEL:
				unsetLabel();
				return;
			case DocumentTypePackage.ATTRIBUTE_TYPE__UI_CLASS:
				unsetUiClass();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.ATTRIBUTE_TYPE__REQUIRED:
				return required != REQUIRED_EDEFAULT;
			case DocumentTypePackage.ATTRIBUTE_TYPE__PROHIBITED:
				return prohibited != PROHIBITED_EDEFAULT;
			case DocumentTypePackage.ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE:
				return basicGetParentElementType() != null;
			case DocumentTypePackage.ATTRIBUTE_TYPE__VALUE_TYPE:
				return valueType != null;
			case DocumentTypePackage.ATTRIBUTE_TYPE__LABEL:
				return isSetLabel();
			case DocumentTypePackage.ATTRIBUTE_TYPE__UI_CLASS:
				return isSetUiClass();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the base description is printed, since its fields are not loaded.
		// Otherwise label and UI class show as <unset> when their flags are clear, even if the
		// field holds a value.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (required: ");
		result.append(required);
		result.append(", prohibited: ");
		result.append(prohibited);
		result.append(", label: ");
		if (labelESet) result.append(label); else result.append("<unset>");
		result.append(", uiClass: ");
		if (uiClassESet) result.append(uiClass); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //AttributeTypeImpl
