/*
 * Holds the element-specific part of the document-type tree: a contained, two-way list of
 * attribute types plus three optional strings (display type, label, parent display type). For each
 * string, whether it was set is tracked apart from its value. Each setter stores the value, raises
 * the matching ESet flag and fires an EMF notification that reports the change and whether the set
 * state changed, and each unset method restores the null default and clears the flag. The
 * reflective eGet, eSet, eUnset and eIsSet methods route feature IDs to these accessors and pass
 * every other ID up to ParticleTypeImpl. The inverse add and remove hooks keep the attribute list
 * in step with each attribute's parent reference.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.forms.document.type.AttributeType;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.ElementType;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Element Type</b></em>'.
 */
public abstract class ElementTypeImpl extends ParticleTypeImpl implements ElementType {
	/**
	 * Created lazily by getAttributeTypes; null means the list was never requested, which eIsSet
	 * treats as empty.
	 */
	protected EList<AttributeType> attributeTypes;

	protected static final String DISPLAY_TYPE_EDEFAULT = null;

	protected String displayType = DISPLAY_TYPE_EDEFAULT;

	/**
	 * Needed because the default is also null, so only this flag tells an explicit set to null
	 * from never set; labelESet and parentDisplayTypeESet work the same way.
	 */
	protected boolean displayTypeESet;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected boolean labelESet;

	protected static final String PARENT_DISPLAY_TYPE_EDEFAULT = null;

	protected String parentDisplayType = PARENT_DISPLAY_TYPE_EDEFAULT;

	protected boolean parentDisplayTypeESet;

	protected static final boolean NILLABLE_EDEFAULT = false;

	protected ElementTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentTypePackage.Literals.ELEMENT_TYPE;
	}

	public List<AttributeType> getAttributeTypes() {
		if (attributeTypes == null) {
			// Containment list whose other end is the attribute type's parent-element feature, so
			// adding an attribute here also makes this element its container and removing it
			// clears that; the Resolving variant resolves proxies when elements are read.
			attributeTypes = new EObjectContainmentWithInverseEList.Resolving<AttributeType>(AttributeType.class, this, DocumentTypePackage.ELEMENT_TYPE__ATTRIBUTE_TYPES, DocumentTypePackage.ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE);
		}
		return attributeTypes;
	}

	public String getDisplayType() {
		return displayType;
	}

	/**
	 * The last notification argument is true only when this call moves the feature from unset to
	 * set; for example, a first setDisplayType(null) still reports a set-state change although the
	 * value stays null.
	 */
	public void setDisplayType(String newDisplayType) {
		String oldDisplayType = displayType;
		displayType = newDisplayType;
		boolean oldDisplayTypeESet = displayTypeESet;
		displayTypeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.ELEMENT_TYPE__DISPLAY_TYPE, oldDisplayType, displayType, !oldDisplayTypeESet));
	}

	/**
	 * Reports a set-state change only if the feature had been set, so a second unset leaves the
	 * flag alone but still sends an UNSET notification when listeners are present.
	 */
	public void unsetDisplayType() {
		String oldDisplayType = displayType;
		boolean oldDisplayTypeESet = displayTypeESet;
		displayType = DISPLAY_TYPE_EDEFAULT;
		displayTypeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.ELEMENT_TYPE__DISPLAY_TYPE, oldDisplayType, DISPLAY_TYPE_EDEFAULT, oldDisplayTypeESet));
	}

	public boolean isSetDisplayType() {
		return displayTypeESet;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		boolean oldLabelESet = labelESet;
		labelESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.ELEMENT_TYPE__LABEL, oldLabel, label, !oldLabelESet));
	}

	public void unsetLabel() {
		String oldLabel = label;
		boolean oldLabelESet = labelESet;
		label = LABEL_EDEFAULT;
		labelESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.ELEMENT_TYPE__LABEL, oldLabel, LABEL_EDEFAULT, oldLabelESet));
	}

	public boolean isSetLabel() {
		return labelESet;
	}

	public String getParentDisplayType() {
		return parentDisplayType;
	}

	public void setParentDisplayType(String newParentDisplayType) {
		String oldParentDisplayType = parentDisplayType;
		parentDisplayType = newParentDisplayType;
		boolean oldParentDisplayTypeESet = parentDisplayTypeESet;
		parentDisplayTypeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.ELEMENT_TYPE__PARENT_DISPLAY_TYPE, oldParentDisplayType, parentDisplayType, !oldParentDisplayTypeESet));
	}

	public void unsetParentDisplayType() {
		String oldParentDisplayType = parentDisplayType;
		boolean oldParentDisplayTypeESet = parentDisplayTypeESet;
		parentDisplayType = PARENT_DISPLAY_TYPE_EDEFAULT;
		parentDisplayTypeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.ELEMENT_TYPE__PARENT_DISPLAY_TYPE, oldParentDisplayType, PARENT_DISPLAY_TYPE_EDEFAULT, oldParentDisplayTypeESet));
	}

	public boolean isSetParentDisplayType() {
		return parentDisplayTypeESet;
	}

	/**
	 * Returns the constant false here, so eIsSet for the nillable feature is false unless a
	 * subclass overrides this method.
	 */
	public boolean isNillable() {
		return NILLABLE_EDEFAULT;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached when an attribute names this element as its parent; basicAdd only inserts,
		// without calling back into the attribute, which would otherwise bounce between the two
		// ends.
		switch (featureID) {
			case DocumentTypePackage.ELEMENT_TYPE__ATTRIBUTE_TYPES:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getAttributeTypes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentTypePackage.ELEMENT_TYPE__ATTRIBUTE_TYPES:
				// basicRemove drops the attribute without a second inverse call, for the same
				// reason.
				return ((InternalEList<?>) getAttributeTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentTypePackage.ELEMENT_TYPE__ATTRIBUTE_TYPES:
				return getAttributeTypes();
			case DocumentTypePackage.ELEMENT_TYPE__DISPLAY_TYPE:
				return getDisplayType();
			case DocumentTypePackage.ELEMENT_TYPE__LABEL:
				return getLabel();
			case DocumentTypePackage.ELEMENT_TYPE__PARENT_DISPLAY_TYPE:
				return getParentDisplayType();
			case DocumentTypePackage.ELEMENT_TYPE__NILLABLE:
				return isNillable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentTypePackage.ELEMENT_TYPE__ATTRIBUTE_TYPES:
				// Replaces the whole list: clear detaches every current attribute through the
				// inverse before the given collection, expected to hold AttributeType objects, is
				// added in its order.
				getAttributeTypes().clear();
				getAttributeTypes().addAll((Collection<? extends AttributeType>) newValue);
				return;
			case DocumentTypePackage.ELEMENT_TYPE__DISPLAY_TYPE:
				setDisplayType((String) newValue);
				return;
			case DocumentTypePackage.ELEMENT_TYPE__LABEL:
				setLabel((String) newValue);
				return;
			case DocumentTypePackage.ELEMENT_TYPE__PARENT_DISPLAY_TYPE:
				setParentDisplayType((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.ELEMENT_TYPE__ATTRIBUTE_TYPES:
				// Unsetting a many-valued feature empties it; the list object itself is kept.
				getAttributeTypes().clear();
				return;
			case DocumentTypePackage.ELEMENT_TYPE__DISPLAY_TYPE:
				unsetDisplayType();
				return;
			case DocumentTypePackage.ELEMENT_TYPE__LABEL:
				unsetLabel();
				return;
			case DocumentTypePackage.ELEMENT_TYPE__PARENT_DISPLAY_TYPE:
				unsetParentDisplayType();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.ELEMENT_TYPE__ATTRIBUTE_TYPES:
				// Reads the field instead of calling getAttributeTypes so that asking whether the
				// feature is set never creates the list.
				return attributeTypes != null && !attributeTypes.isEmpty();
			case DocumentTypePackage.ELEMENT_TYPE__DISPLAY_TYPE:
				return isSetDisplayType();
			case DocumentTypePackage.ELEMENT_TYPE__LABEL:
				return isSetLabel();
			case DocumentTypePackage.ELEMENT_TYPE__PARENT_DISPLAY_TYPE:
				return isSetParentDisplayType();
			case DocumentTypePackage.ELEMENT_TYPE__NILLABLE:
				return isNillable() != NILLABLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base representation and skips the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (displayType: ");
		// Prints <unset> whenever the flag is false, so an explicit null shows as null and a
		// never-set value shows as <unset>.
		if (displayTypeESet) result.append(displayType); else result.append("<unset>");
		result.append(", label: ");
		if (labelESet) result.append(label); else result.append("<unset>");
		result.append(", parentDisplayType: ");
		if (parentDisplayTypeESet) result.append(parentDisplayType); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //ElementTypeImpl
