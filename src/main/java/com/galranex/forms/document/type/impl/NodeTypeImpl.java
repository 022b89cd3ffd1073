/*
 * Base of the document-type node tree. It stores a name, a description, minOccurs and maxOccurs
 * counts that are unsettable and both default to 1, and an optional, unsettable reference to an
 * XSD type definition that may be a proxy. Several values are derived rather than stored: typed is
 * true when a type definition exists, the parent node type is the direct container when that is a
 * NodeType, and the document type and its id come from walking up the containment chain. The base
 * and derived feature ID maps let name, description and typed also be reached through the
 * NamedNode and TypedNode interfaces.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.impl.TypeImpl;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.document.type.TypedNode;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * An implementation of the model object '<em><b>Node Type</b></em>'.
 */
public abstract class NodeTypeImpl extends TypeImpl implements NodeType {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * Default for the derived typed feature, used only by eIsSet.
	 */
	protected static final boolean TYPED_EDEFAULT = false;

	protected static final short MIN_OCCURS_EDEFAULT = 1;

	/**
	 * Holds 1 both before any set and after unset, so minOccursESet is the only way to tell an
	 * explicit 1 from the default; maxOccurs follows the same rule.
	 */
	protected short minOccurs = MIN_OCCURS_EDEFAULT;

	protected boolean minOccursESet;

	protected static final short MAX_OCCURS_EDEFAULT = 1;

	protected short maxOccurs = MAX_OCCURS_EDEFAULT;

	protected boolean maxOccursESet;

	/**
	 * May hold an unresolved proxy; getTypeDefinition replaces it with the resolved object on
	 * access, while basicGetTypeDefinition returns it as stored.
	 */
	protected XSDTypeDefinition typeDefinition;

	protected boolean typeDefinitionESet;

	/**
	 * Default for the derived docTypeId, compared against in eIsSet.
	 */
	protected static final String DOC_TYPE_ID_EDEFAULT = null;

	protected NodeTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentTypePackage.Literals.NODE_TYPE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.NODE_TYPE__NAME, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.NODE_TYPE__DESCRIPTION, oldDescription, description));
	}

	public short getMinOccurs() {
		return minOccurs;
	}

	public void setMinOccurs(short newMinOccurs) {
		short oldMinOccurs = minOccurs;
		minOccurs = newMinOccurs;
		boolean oldMinOccursESet = minOccursESet;
		minOccursESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.NODE_TYPE__MIN_OCCURS, oldMinOccurs, minOccurs, !oldMinOccursESet));
	}

	public void unsetMinOccurs() {
		short oldMinOccurs = minOccurs;
		boolean oldMinOccursESet = minOccursESet;
		// Example: after setMinOccurs((short) 0) and then unsetMinOccurs(), getMinOccurs() returns
		// 1 and isSetMinOccurs() false, and the UNSET notification carries old value 0 and new
		// value 1.
		minOccurs = MIN_OCCURS_EDEFAULT;
		minOccursESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.NODE_TYPE__MIN_OCCURS, oldMinOccurs, MIN_OCCURS_EDEFAULT, oldMinOccursESet));
	}

	public boolean isSetMinOccurs() {
		return minOccursESet;
	}

	public short getMaxOccurs() {
		return maxOccurs;
	}

	public void setMaxOccurs(short newMaxOccurs) {
		short oldMaxOccurs = maxOccurs;
		maxOccurs = newMaxOccurs;
		boolean oldMaxOccursESet = maxOccursESet;
		maxOccursESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.NODE_TYPE__MAX_OCCURS, oldMaxOccurs, maxOccurs, !oldMaxOccursESet));
	}

	public void unsetMaxOccurs() {
		short oldMaxOccurs = maxOccurs;
		boolean oldMaxOccursESet = maxOccursESet;
		maxOccurs = MAX_OCCURS_EDEFAULT;
		maxOccursESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.NODE_TYPE__MAX_OCCURS, oldMaxOccurs, MAX_OCCURS_EDEFAULT, oldMaxOccursESet));
	}

	public boolean isSetMaxOccurs() {
		return maxOccursESet;
	}

	public XSDTypeDefinition getTypeDefinition() {
		// Resolves a proxy lazily through eResolveProxy and caches the result in the field; if
		// resolution hands back the same object, no RESOLVE notification is sent.
		if (typeDefinition != null && typeDefinition.eIsProxy()) {
			InternalEObject oldTypeDefinition = (InternalEObject) typeDefinition;
			typeDefinition = (XSDTypeDefinition) eResolveProxy(oldTypeDefinition);
			if (typeDefinition != oldTypeDefinition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DocumentTypePackage.NODE_TYPE__TYPE_DEFINITION, oldTypeDefinition, typeDefinition));
			}
		}
		return typeDefinition;
	}

	/**
	 * Returns the stored reference without proxy resolution.
	 */
	public XSDTypeDefinition basicGetTypeDefinition() {
		return typeDefinition;
	}

	public void setTypeDefinition(XSDTypeDefinition newTypeDefinition) {
		XSDTypeDefinition oldTypeDefinition = typeDefinition;
		typeDefinition = newTypeDefinition;
		boolean oldTypeDefinitionESet = typeDefinitionESet;
		typeDefinitionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.NODE_TYPE__TYPE_DEFINITION, oldTypeDefinition, typeDefinition, !oldTypeDefinitionESet));
	}

	public void unsetTypeDefinition() {
		XSDTypeDefinition oldTypeDefinition = typeDefinition;
		boolean oldTypeDefinitionESet = typeDefinitionESet;
		// The reference has no constant default, so unset simply clears it to null.
		typeDefinition = null;
		typeDefinitionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DocumentTypePackage.NODE_TYPE__TYPE_DEFINITION, oldTypeDefinition, null, oldTypeDefinitionESet));
	}

	public boolean isSetTypeDefinition() {
		return typeDefinitionESet;
	}

	public boolean isTyped() {
		// Goes through getTypeDefinition, so checking typed may resolve a proxy and fire its
		// RESOLVE notification.
		return getTypeDefinition() != null;
	}

	public NodeType getParentNodeType() {
		// Looks only at the immediate container; a node held by a container that is not a NodeType
		// yields null even if a NodeType sits further up.
		return eContainer() instanceof NodeType ? (NodeType) eContainer() : null;
	}

	public String getDocTypeId() {
		// Null when the node is not inside any DocumentType.
		DocumentType documentType = getDocumentType();
		return documentType == null ? null : documentType.getId();
	}

	public DocumentType getDocumentType() {
		EObject container = eContainer();
		// Climbs one container at a time; for a particle inside a model group inside a document
		// type, the loop moves from the group to the document type and stops there, while a node
		// with no DocumentType above it ends with null.
		while (container != null && !(container instanceof DocumentType)) {
			container = container.eContainer();
		}
		return (DocumentType) container;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentTypePackage.NODE_TYPE__NAME:
				return getName();
			case DocumentTypePackage.NODE_TYPE__DESCRIPTION:
				return getDescription();
			case DocumentTypePackage.NODE_TYPE__TYPED:
				return isTyped();
			case DocumentTypePackage.NODE_TYPE__MIN_OCCURS:
				return getMinOccurs();
			case DocumentTypePackage.NODE_TYPE__MAX_OCCURS:
				return getMaxOccurs();
			case DocumentTypePackage.NODE_TYPE__PARENT_NODE_TYPE:
				return getParentNodeType();
			case DocumentTypePackage.NODE_TYPE__TYPE_DEFINITION:
				// With resolve false, the raw and possibly proxy reference is returned.
				if (resolve) return getTypeDefinition();
				return basicGetTypeDefinition();
			case DocumentTypePackage.NODE_TYPE__DOC_TYPE_ID:
				return getDocTypeId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentTypePackage.NODE_TYPE__NAME:
				setName((String) newValue);
				return;
			case DocumentTypePackage.NODE_TYPE__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case DocumentTypePackage.NODE_TYPE__MIN_OCCURS:
				// The boxed Short is unboxed for the primitive setter.
				setMinOccurs((Short) newValue);
				return;
			case DocumentTypePackage.NODE_TYPE__MAX_OCCURS:
				setMaxOccurs((Short) newValue);
				return;
			case DocumentTypePackage.NODE_TYPE__TYPE_DEFINITION:
				setTypeDefinition((XSDTypeDefinition) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.NODE_TYPE__NAME:
				// Name and description are not unsettable, so unset writes the null default
				// through the normal setter and fires SET.
				setName(NAME_EDEFAULT);
				return;
			case DocumentTypePackage.NODE_TYPE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case DocumentTypePackage.NODE_TYPE__MIN_OCCURS:
				unsetMinOccurs();
				return;
			case DocumentTypePackage.NODE_TYPE__MAX_OCCURS:
				unsetMaxOccurs();
				return;
			case DocumentTypePackage.NODE_TYPE__TYPE_DEFINITION:
				unsetTypeDefinition();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.NODE_TYPE__NAME:
				// With a null default this is name != null; description and docTypeId use the same
				// form.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DocumentTypePackage.NODE_TYPE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case DocumentTypePackage.NODE_TYPE__TYPED:
				// True exactly when a type definition is present, since the default is false.
				return isTyped() != TYPED_EDEFAULT;
			case DocumentTypePackage.NODE_TYPE__MIN_OCCURS:
				return isSetMinOccurs();
			case DocumentTypePackage.NODE_TYPE__MAX_OCCURS:
				return isSetMaxOccurs();
			case DocumentTypePackage.NODE_TYPE__PARENT_NODE_TYPE:
				return getParentNodeType() != null;
			case DocumentTypePackage.NODE_TYPE__TYPE_DEFINITION:
				return isSetTypeDefinition();
			case DocumentTypePackage.NODE_TYPE__DOC_TYPE_ID:
				// Derived, so it counts as set whenever the node sits under a DocumentType whose
				// id is non-null.
				return DOC_TYPE_ID_EDEFAULT == null ? getDocTypeId() != null : !DOC_TYPE_ID_EDEFAULT.equals(getDocTypeId());
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps this class's feature IDs to the matching NamedNode or TypedNode IDs, so that code
		// written against those interfaces reaches name, description and typed here; -1 means the
		// feature has no counterpart in that interface.
		if (baseClass == NamedNode.class) {
			switch (derivedFeatureID) {
				case DocumentTypePackage.NODE_TYPE__NAME: return CorePackage.NAMED_NODE__NAME;
				case DocumentTypePackage.NODE_TYPE__DESCRIPTION: return CorePackage.NAMED_NODE__DESCRIPTION;
				default: return -1;
			}
		}
		if (baseClass == TypedNode.class) {
			switch (derivedFeatureID) {
				case DocumentTypePackage.NODE_TYPE__TYPED: return DocumentTypePackage.TYPED_NODE__TYPED;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Reverse of eBaseStructuralFeatureID: turns an interface feature ID into this class's ID,
		// with -1 for IDs it does not map.
		if (baseClass == NamedNode.class) {
			switch (baseFeatureID) {
				case CorePackage.NAMED_NODE__NAME: return DocumentTypePackage.NODE_TYPE__NAME;
				case CorePackage.NAMED_NODE__DESCRIPTION: return DocumentTypePackage.NODE_TYPE__DESCRIPTION;
				default: return -1;
			}
		}
		if (baseClass == TypedNode.class) {
			switch (baseFeatureID) {
				case DocumentTypePackage.TYPED_NODE__TYPED: return DocumentTypePackage.NODE_TYPE__TYPED;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		// Name and description are printed as stored, so a missing value shows as null rather than
		// <unset>; only the occurrence counts carry set flags, and the type definition is left
		// out.
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", minOccurs: ");
		if (minOccursESet) result.append(minOccurs); else result.append("<unset>");
		result.append(", maxOccurs: ");
		if (maxOccursESet) result.append(maxOccurs); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //NodeTypeImpl
