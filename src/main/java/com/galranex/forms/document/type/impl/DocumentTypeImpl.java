/*
 * Defines a document type, made up of: a name, a description and a target namespace; a contained
 * root element type, default document, read resource type and write resource type; contained
 * namespace declarations; and rule types that point back to it. Every single-valued containment
 * setter follows one order: it detaches the old child, attaches the new one, then calls the
 * matching basicSet method, which only changes the field and queues a notification. Whether the
 * type is typed is derived from the root element type. Reflective access maps feature IDs to these
 * members, including the IDs NamedNode and TypedNode use for the same features.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.ecore.EcoreXPathEvaluator;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.impl.TypeImpl;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.type.DocumentRuleType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.NamespaceType;
import com.galranex.forms.document.type.ResourceType;
import com.galranex.forms.document.type.TypedNode;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document Type</b></em>'.
 */
public class DocumentTypeImpl extends TypeImpl implements DocumentType {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * Default that eIsSet compares the derived typed value against. No field stores that value.
	 */
	protected static final boolean TYPED_EDEFAULT = false;

	protected ElementType rootElementType;

	/**
	 * Stays null until getRuleTypes first runs. eIsSet treats null as empty.
	 */
	protected EList<DocumentRuleType> ruleTypes;

	protected Document defaultDocument;

	protected static final String TARGET_NAMESPACE_EDEFAULT = null;

	protected String targetNamespace = TARGET_NAMESPACE_EDEFAULT;

	protected ResourceType resourceType;

	/**
	 * Also created on first use by getNamespaces.
	 */
	protected EList<NamespaceType> namespaces;

	protected ResourceType writeResourceType;

	protected DocumentTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentTypePackage.Literals.DOCUMENT_TYPE;
	}

	public String getName() {
		return name;
	}

	/**
	 * Plain attribute with no set flag: it always stores the value and notifies, even when nothing
	 * changed, and eIsSet only compares it with the null default.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE__NAME, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE__DESCRIPTION, oldDescription, description));
	}

	public ElementType getRootElementType() {
		return rootElementType;
	}

	/**
	 * Changes only the field and appends a SET notification to msgs. The caller must already have
	 * detached the old child, attached the new one, and must dispatch the returned chain.
	 */
	public NotificationChain basicSetRootElementType(ElementType newRootElementType, NotificationChain msgs) {
		ElementType oldRootElementType = rootElementType;
		rootElementType = newRootElementType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE__ROOT_ELEMENT_TYPE, oldRootElementType, newRootElementType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRootElementType(ElementType newRootElementType) {
		// Setting the same instance only sends a SET with equal old and new values.
		if (newRootElementType != rootElementType) {
			NotificationChain msgs = null;
			// The negative ID EOPPOSITE_FEATURE_BASE minus this feature's ID tells the child that
			// this object is, or stops being, its container through the root element type feature.
			if (rootElementType != null)
				msgs = ((InternalEObject) rootElementType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DocumentTypePackage.DOCUMENT_TYPE__ROOT_ELEMENT_TYPE, null, msgs);
			if (newRootElementType != null)
				msgs = ((InternalEObject) newRootElementType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DocumentTypePackage.DOCUMENT_TYPE__ROOT_ELEMENT_TYPE, null, msgs);
			msgs = basicSetRootElementType(newRootElementType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE__ROOT_ELEMENT_TYPE, newRootElementType, newRootElementType));
	}

	public List<DocumentRuleType> getRuleTypes() {
		if (ruleTypes == null) {
			// Adding a rule makes this object its container through
			// DOCUMENT_RULE_TYPE__DOCUMENT_TYPE, and the rule's eInverseAdd first takes it out of
			// any old container. Resolving means proxies in the list are resolved when read.
			ruleTypes = new EObjectContainmentWithInverseEList.Resolving<DocumentRuleType>(DocumentRuleType.class, this, DocumentTypePackage.DOCUMENT_TYPE__RULE_TYPES, DocumentTypePackage.DOCUMENT_RULE_TYPE__DOCUMENT_TYPE);
		}
		return ruleTypes;
	}

	public Document getDefaultDocument() {
		return defaultDocument;
	}

	public NotificationChain basicSetDefaultDocument(Document newDefaultDocument, NotificationChain msgs) {
		Document oldDefaultDocument = defaultDocument;
		defaultDocument = newDefaultDocument;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE__DEFAULT_DOCUMENT, oldDefaultDocument, newDefaultDocument);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefaultDocument(Document newDefaultDocument) {
		// Same detach, attach, then record order as setRootElementType, applied to the default
		// document.
		if (newDefaultDocument != defaultDocument) {
			NotificationChain msgs = null;
			if (defaultDocument != null)
				msgs = ((InternalEObject) defaultDocument).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DocumentTypePackage.DOCUMENT_TYPE__DEFAULT_DOCUMENT, null, msgs);
			if (newDefaultDocument != null)
				msgs = ((InternalEObject) newDefaultDocument).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DocumentTypePackage.DOCUMENT_TYPE__DEFAULT_DOCUMENT, null, msgs);
			msgs = basicSetDefaultDocument(newDefaultDocument, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE__DEFAULT_DOCUMENT, newDefaultDocument, newDefaultDocument));
	}

	public String getTargetNamespace() {
		return targetNamespace;
	}

	public void setTargetNamespace(String newTargetNamespace) {
		String oldTargetNamespace = targetNamespace;
		targetNamespace = newTargetNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE__TARGET_NAMESPACE, oldTargetNamespace, targetNamespace));
	}

	public ResourceType getResourceType() {
		return resourceType;
	}

	public NotificationChain basicSetResourceType(ResourceType newResourceType, NotificationChain msgs) {
		ResourceType oldResourceType = resourceType;
		resourceType = newResourceType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE__RESOURCE_TYPE, oldResourceType, newResourceType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setResourceType(ResourceType newResourceType) {
		// Same order as setRootElementType. The read and write resource types are separate
		// features, each with its own field and notification.
		if (newResourceType != resourceType) {
			NotificationChain msgs = null;
			if (resourceType != null)
				msgs = ((InternalEObject) resourceType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DocumentTypePackage.DOCUMENT_TYPE__RESOURCE_TYPE, null, msgs);
			if (newResourceType != null)
				msgs = ((InternalEObject) newResourceType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DocumentTypePackage.DOCUMENT_TYPE__RESOURCE_TYPE, null, msgs);
			msgs = basicSetResourceType(newResourceType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE__RESOURCE_TYPE, newResourceType, newResourceType));
	}

	public List<NamespaceType> getNamespaces() {
		if (namespaces == null) {
			// This containment list has no back-reference feature on NamespaceType. A namespace
			// that moves elsewhere is removed here through eInverseRemove.
			namespaces = new EObjectContainmentEList.Resolving<NamespaceType>(NamespaceType.class, this, DocumentTypePackage.DOCUMENT_TYPE__NAMESPACES);
		}
		return namespaces;
	}

	public ResourceType getWriteResourceType() {
		return writeResourceType;
	}

	public NotificationChain basicSetWriteResourceType(ResourceType newWriteResourceType, NotificationChain msgs) {
		ResourceType oldWriteResourceType = writeResourceType;
		writeResourceType = newWriteResourceType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE__WRITE_RESOURCE_TYPE, oldWriteResourceType, newWriteResourceType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setWriteResourceType(ResourceType newWriteResourceType) {
		if (newWriteResourceType != writeResourceType) {
			NotificationChain msgs = null;
			if (writeResourceType != null)
				msgs = ((InternalEObject) writeResourceType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DocumentTypePackage.DOCUMENT_TYPE__WRITE_RESOURCE_TYPE, null, msgs);
			if (newWriteResourceType != null)
				msgs = ((InternalEObject) newWriteResourceType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DocumentTypePackage.DOCUMENT_TYPE__WRITE_RESOURCE_TYPE, null, msgs);
			msgs = basicSetWriteResourceType(newWriteResourceType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE__WRITE_RESOURCE_TYPE, newWriteResourceType, newWriteResourceType));
	}

	public boolean isTyped() {
		// Derived and never stored: false when there is no root element type, otherwise whatever
		// the root reports.
		return getRootElementType() != null && getRootElementType().isTyped();
	}

	@SuppressWarnings("rawtypes")
	public EList evaluatePath(String path) {
		// A new evaluator is created per call and evaluates path with this document type as the
		// context object.
		EcoreXPathEvaluator evaluator = new EcoreXPathEvaluator();
		return evaluator.evaluate(path, this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_TYPE__RULE_TYPES:
				// Reached from DocumentRuleTypeImpl.setDocumentType. basicAdd inserts the rule
				// without calling back into it, and the rule records its container itself
				// afterwards. The double cast is needed because the list's declared element type
				// is DocumentRuleType.
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getRuleTypes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Each case is the callback for a contained child leaving this object. It clears the
			// field or removes the list entry without notifying the child again.
			case DocumentTypePackage.DOCUMENT_TYPE__ROOT_ELEMENT_TYPE:
				return basicSetRootElementType(null, msgs);
			case DocumentTypePackage.DOCUMENT_TYPE__RULE_TYPES:
				return ((InternalEList<?>) getRuleTypes()).basicRemove(otherEnd, msgs);
			case DocumentTypePackage.DOCUMENT_TYPE__DEFAULT_DOCUMENT:
				return basicSetDefaultDocument(null, msgs);
			case DocumentTypePackage.DOCUMENT_TYPE__RESOURCE_TYPE:
				return basicSetResourceType(null, msgs);
			case DocumentTypePackage.DOCUMENT_TYPE__NAMESPACES:
				return ((InternalEList<?>) getNamespaces()).basicRemove(otherEnd, msgs);
			case DocumentTypePackage.DOCUMENT_TYPE__WRITE_RESOURCE_TYPE:
				return basicSetWriteResourceType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_TYPE__NAME:
				return getName();
			case DocumentTypePackage.DOCUMENT_TYPE__DESCRIPTION:
				return getDescription();
			case DocumentTypePackage.DOCUMENT_TYPE__TYPED:
				// Computed on every read and autoboxed to Boolean. eSet has no case for it, so a
				// set attempt falls through to the superclass.
				return isTyped();
			case DocumentTypePackage.DOCUMENT_TYPE__ROOT_ELEMENT_TYPE:
				return getRootElementType();
			case DocumentTypePackage.DOCUMENT_TYPE__RULE_TYPES:
				return getRuleTypes();
			case DocumentTypePackage.DOCUMENT_TYPE__DEFAULT_DOCUMENT:
				return getDefaultDocument();
			case DocumentTypePackage.DOCUMENT_TYPE__TARGET_NAMESPACE:
				return getTargetNamespace();
			case DocumentTypePackage.DOCUMENT_TYPE__RESOURCE_TYPE:
				return getResourceType();
			case DocumentTypePackage.DOCUMENT_TYPE__NAMESPACES:
				return getNamespaces();
			case DocumentTypePackage.DOCUMENT_TYPE__WRITE_RESOURCE_TYPE:
				return getWriteResourceType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_TYPE__NAME:
				setName((String) newValue);
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__ROOT_ELEMENT_TYPE:
				setRootElementType((ElementType) newValue);
				return;
			// Replaces the whole list. clear detaches the current rules, then addAll attaches each
			// element. newValue must be a Collection of DocumentRuleType, or the cast fails.
			case DocumentTypePackage.DOCUMENT_TYPE__RULE_TYPES:
				getRuleTypes().clear();
				getRuleTypes().addAll((Collection<? extends DocumentRuleType>) newValue);
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__DEFAULT_DOCUMENT:
				setDefaultDocument((Document) newValue);
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__TARGET_NAMESPACE:
				setTargetNamespace((String) newValue);
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__RESOURCE_TYPE:
				setResourceType((ResourceType) newValue);
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__NAMESPACES:
				// Same replacement for namespaces: clear detaches current entries, then each given
				// NamespaceType is added and contained here.
				getNamespaces().clear();
				getNamespaces().addAll((Collection<? extends NamespaceType>) newValue);
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__WRITE_RESOURCE_TYPE:
				setWriteResourceType((ResourceType) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_TYPE__NAME:
				// Attributes go back to their null defaults, single references to null, which
				// detaches the child, and lists are emptied.
				setName(NAME_EDEFAULT);
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__ROOT_ELEMENT_TYPE:
				setRootElementType((ElementType) null);
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__RULE_TYPES:
				getRuleTypes().clear();
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__DEFAULT_DOCUMENT:
				setDefaultDocument((Document) null);
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__TARGET_NAMESPACE:
				setTargetNamespace(TARGET_NAMESPACE_EDEFAULT);
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__RESOURCE_TYPE:
				setResourceType((ResourceType) null);
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__NAMESPACES:
				getNamespaces().clear();
				return;
			case DocumentTypePackage.DOCUMENT_TYPE__WRITE_RESOURCE_TYPE:
				setWriteResourceType((ResourceType) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_TYPE__NAME:
				// With a null default, set means non-null: a name of "" counts as set, and null
				// does not.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DocumentTypePackage.DOCUMENT_TYPE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case DocumentTypePackage.DOCUMENT_TYPE__TYPED:
				// The derived feature counts as set whenever isTyped returns true.
				return isTyped() != TYPED_EDEFAULT;
			case DocumentTypePackage.DOCUMENT_TYPE__ROOT_ELEMENT_TYPE:
				return rootElementType != null;
			case DocumentTypePackage.DOCUMENT_TYPE__RULE_TYPES:
				// Reads the field instead of calling getRuleTypes, so a list is not created only
				// to be tested.
				return ruleTypes != null && !ruleTypes.isEmpty();
			case DocumentTypePackage.DOCUMENT_TYPE__DEFAULT_DOCUMENT:
				return defaultDocument != null;
			case DocumentTypePackage.DOCUMENT_TYPE__TARGET_NAMESPACE:
				return TARGET_NAMESPACE_EDEFAULT == null ? targetNamespace != null : !TARGET_NAMESPACE_EDEFAULT.equals(targetNamespace);
			case DocumentTypePackage.DOCUMENT_TYPE__RESOURCE_TYPE:
				return resourceType != null;
			case DocumentTypePackage.DOCUMENT_TYPE__NAMESPACES:
				return namespaces != null && !namespaces.isEmpty();
			case DocumentTypePackage.DOCUMENT_TYPE__WRITE_RESOURCE_TYPE:
				return writeResourceType != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps this class's feature IDs to those of NamedNode and TypedNode, so code written
		// against those types finds name, description and typed here. For example,
		// DOCUMENT_TYPE__NAME maps to NAMED_NODE__NAME. Any other ID gives -1 for those two types.
		if (baseClass == NamedNode.class) {
			switch (derivedFeatureID) {
				case DocumentTypePackage.DOCUMENT_TYPE__NAME: return CorePackage.NAMED_NODE__NAME;
				case DocumentTypePackage.DOCUMENT_TYPE__DESCRIPTION: return CorePackage.NAMED_NODE__DESCRIPTION;
				default: return -1;
			}
		}
		if (baseClass == TypedNode.class) {
			switch (derivedFeatureID) {
				case DocumentTypePackage.DOCUMENT_TYPE__TYPED: return DocumentTypePackage.TYPED_NODE__TYPED;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Inverse of eBaseStructuralFeatureID: a NamedNode or TypedNode feature ID becomes this
		// class's ID, or -1 when there is no match.
		if (baseClass == NamedNode.class) {
			switch (baseFeatureID) {
				case CorePackage.NAMED_NODE__NAME: return DocumentTypePackage.DOCUMENT_TYPE__NAME;
				case CorePackage.NAMED_NODE__DESCRIPTION: return DocumentTypePackage.DOCUMENT_TYPE__DESCRIPTION;
				default: return -1;
			}
		}
		if (baseClass == TypedNode.class) {
			switch (baseFeatureID) {
				case DocumentTypePackage.TYPED_NODE__TYPED: return DocumentTypePackage.DOCUMENT_TYPE__TYPED;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, with no feature values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		// Values are appended as they are, so unset attributes print as " (name: null,
		// description: null, targetNamespace: null)".
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", targetNamespace: ");
		result.append(targetNamespace);
		result.append(')');
		return result.toString();
	}

} //DocumentTypeImpl
