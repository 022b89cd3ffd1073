/*
 * Models a document with its own name and description, one root Element, a list of DocumentRule
 * objects, one Resource, and the XSD element and attribute form defaults. The root element and the
 * resource are single containment references with no named opposite. Rules are a containment list
 * whose entries point back through their parent-document feature. Changing any of these three
 * detaches the old child, attaches the new one and then dispatches all notifications together.
 * Name and description are mapped to NamedNode feature ids for reflective access. evaluatePath
 * hands a path string to a new EcoreXPathEvaluator with this document as context.
 */
package com.galranex.forms.document.instance.impl;

import com.galranex.ecore.EcoreXPathEvaluator;
import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.impl.InstanceImpl;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.DocumentRule;
import com.galranex.forms.document.instance.Element;
import com.galranex.forms.document.instance.Resource;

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
import org.eclipse.xsd.XSDForm;

/**
 * An implementation of the model object '<em><b>Document</b></em>'.
 */
public class DocumentImpl extends InstanceImpl implements Document {
	/**
	 * Name and description are declared here with DocumentPackage ids. The two id-mapping methods
	 * near the end translate these ids to and from the NamedNode ids.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected Element rootElement;

	/**
	 * Created lazily by getRules(); while it is null, eIsSet reports rules as unset without
	 * creating the list.
	 */
	protected EList<DocumentRule> rules;

	protected Resource resource;

	/**
	 * Both form defaults are XSDForm.UNQUALIFIED_LITERAL, and the setters turn null into that
	 * literal. As a result, neither field is null after any setter call.
	 */
	protected static final XSDForm ELEMENT_FORM_DEFAULT_EDEFAULT = XSDForm.UNQUALIFIED_LITERAL;

	protected XSDForm elementFormDefault = ELEMENT_FORM_DEFAULT_EDEFAULT;

	protected static final XSDForm ATTRIBUTE_FORM_DEFAULT_EDEFAULT = XSDForm.UNQUALIFIED_LITERAL;

	protected XSDForm attributeFormDefault = ATTRIBUTE_FORM_DEFAULT_EDEFAULT;

	protected DocumentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentPackage.Literals.DOCUMENT;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__NAME, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__DESCRIPTION, oldDescription, description));
	}

	public Element getRootElement() {
		return rootElement;
	}

	/**
	 * Only swaps the field and queues a notification on msgs, or makes the notification the chain
	 * when msgs is null. It does not touch the element's container; that is left to setRootElement
	 * or to the inverse callbacks.
	 */
	public NotificationChain basicSetRootElement(Element newRootElement, NotificationChain msgs) {
		Element oldRootElement = rootElement;
		rootElement = newRootElement;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__ROOT_ELEMENT, oldRootElement, newRootElement);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRootElement(Element newRootElement) {
		// This is an identity check. Passing the current element again skips all container work
		// and only sends a touch SET notification whose old and new values are the same object.
		if (newRootElement != rootElement) {
			NotificationChain msgs = null;
			if (rootElement != null)
				msgs = ((InternalEObject) rootElement).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DocumentPackage.DOCUMENT__ROOT_ELEMENT, null, msgs);
			if (newRootElement != null)
				msgs = ((InternalEObject) newRootElement).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DocumentPackage.DOCUMENT__ROOT_ELEMENT, null, msgs);
			msgs = basicSetRootElement(newRootElement, msgs);
			// All notifications gathered from the detach, the attach and the field change are
			// dispatched together, only after both ends are consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__ROOT_ELEMENT, newRootElement, newRootElement));
	}

	public List<DocumentRule> getRules() {
		if (rules == null) {
			// This is a resolving containment list with inverse. Adding a rule sets the rule's
			// parent-document container, removing it clears that, and proxy entries are resolved
			// on access.
			rules = new EObjectContainmentWithInverseEList.Resolving<DocumentRule>(DocumentRule.class, this, DocumentPackage.DOCUMENT__RULES, DocumentPackage.DOCUMENT_RULE__PARENT_DOCUMENT);
		}
		return rules;
	}

	public Resource getResource() {
		return resource;
	}

	public NotificationChain basicSetResource(Resource newResource, NotificationChain msgs) {
		Resource oldResource = resource;
		resource = newResource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__RESOURCE, oldResource, newResource);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setResource(Resource newResource) {
		// Follows the same detach, attach, set and dispatch order as setRootElement, using the
		// resource feature id.
		if (newResource != resource) {
			NotificationChain msgs = null;
			if (resource != null)
				msgs = ((InternalEObject) resource).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DocumentPackage.DOCUMENT__RESOURCE, null, msgs);
			if (newResource != null)
				msgs = ((InternalEObject) newResource).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DocumentPackage.DOCUMENT__RESOURCE, null, msgs);
			msgs = basicSetResource(newResource, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__RESOURCE, newResource, newResource));
	}

	public XSDForm getElementFormDefault() {
		return elementFormDefault;
	}

	public void setElementFormDefault(XSDForm newElementFormDefault) {
		XSDForm oldElementFormDefault = elementFormDefault;
		// A null argument stores UNQUALIFIED_LITERAL instead, and the notification reports that
		// stored value rather than the null passed in.
		elementFormDefault = newElementFormDefault == null ? ELEMENT_FORM_DEFAULT_EDEFAULT : newElementFormDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__ELEMENT_FORM_DEFAULT, oldElementFormDefault, elementFormDefault));
	}

	public XSDForm getAttributeFormDefault() {
		return attributeFormDefault;
	}

	public void setAttributeFormDefault(XSDForm newAttributeFormDefault) {
		XSDForm oldAttributeFormDefault = attributeFormDefault;
		// Same null-to-default rule as the element form default.
		attributeFormDefault = newAttributeFormDefault == null ? ATTRIBUTE_FORM_DEFAULT_EDEFAULT : newAttributeFormDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__ATTRIBUTE_FORM_DEFAULT, oldAttributeFormDefault, attributeFormDefault));
	}

	@SuppressWarnings("rawtypes")
	public EList evaluatePath(String path) {
		// A new evaluator is created on every call and nothing is cached. The raw EList it returns
		// is passed through unchanged, with this document as the evaluation context.
		EcoreXPathEvaluator evaluator = new EcoreXPathEvaluator();
		return evaluator.evaluate(path, this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT__RULES:
				// Called when a rule sets its parent document to this one. basicAdd appends
				// without calling back into the rule; calling back would otherwise loop between
				// the two ends.
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getRules()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT__ROOT_ELEMENT:
				// Reached when the root element is moved elsewhere or removed from its own side.
				// Only the field is cleared, because the element already handles its own
				// container.
				return basicSetRootElement(null, msgs);
			case DocumentPackage.DOCUMENT__RULES:
				return ((InternalEList<?>) getRules()).basicRemove(otherEnd, msgs);
			case DocumentPackage.DOCUMENT__RESOURCE:
				// Same for the resource: the other end is already detaching, so only the field is
				// nulled.
				return basicSetResource(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT__NAME:
				return getName();
			case DocumentPackage.DOCUMENT__DESCRIPTION:
				return getDescription();
			case DocumentPackage.DOCUMENT__ROOT_ELEMENT:
				return getRootElement();
			case DocumentPackage.DOCUMENT__RULES:
				// Returns the live list, which callers can modify directly.
				return getRules();
			case DocumentPackage.DOCUMENT__RESOURCE:
				return getResource();
			case DocumentPackage.DOCUMENT__ELEMENT_FORM_DEFAULT:
				return getElementFormDefault();
			case DocumentPackage.DOCUMENT__ATTRIBUTE_FORM_DEFAULT:
				return getAttributeFormDefault();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT__NAME:
				setName((String) newValue);
				return;
			case DocumentPackage.DOCUMENT__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case DocumentPackage.DOCUMENT__ROOT_ELEMENT:
				setRootElement((Element) newValue);
				return;
			case DocumentPackage.DOCUMENT__RULES:
				// Replacing the rules clears the list first, which detaches each old rule from
				// this document. The new rules are then added, which sets their parent document.
				getRules().clear();
				getRules().addAll((Collection<? extends DocumentRule>) newValue);
				return;
			case DocumentPackage.DOCUMENT__RESOURCE:
				setResource((Resource) newValue);
				return;
			case DocumentPackage.DOCUMENT__ELEMENT_FORM_DEFAULT:
				setElementFormDefault((XSDForm) newValue);
				return;
			case DocumentPackage.DOCUMENT__ATTRIBUTE_FORM_DEFAULT:
				setAttributeFormDefault((XSDForm) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__ROOT_ELEMENT:
				// Unsetting a containment goes through the setter, so the old element is properly
				// detached and not just forgotten.
				setRootElement((Element) null);
				return;
			case DocumentPackage.DOCUMENT__RULES:
				getRules().clear();
				return;
			case DocumentPackage.DOCUMENT__RESOURCE:
				setResource((Resource) null);
				return;
			case DocumentPackage.DOCUMENT__ELEMENT_FORM_DEFAULT:
				setElementFormDefault(ELEMENT_FORM_DEFAULT_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__ATTRIBUTE_FORM_DEFAULT:
				setAttributeFormDefault(ATTRIBUTE_FORM_DEFAULT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DocumentPackage.DOCUMENT__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case DocumentPackage.DOCUMENT__ROOT_ELEMENT:
				return rootElement != null;
			case DocumentPackage.DOCUMENT__RULES:
				// A list that was created but later emptied also counts as unset.
				return rules != null && !rules.isEmpty();
			case DocumentPackage.DOCUMENT__RESOURCE:
				return resource != null;
			case DocumentPackage.DOCUMENT__ELEMENT_FORM_DEFAULT:
				// Reference comparison is enough because XSDForm values are enum literal
				// singletons.
				return elementFormDefault != ELEMENT_FORM_DEFAULT_EDEFAULT;
			case DocumentPackage.DOCUMENT__ATTRIBUTE_FORM_DEFAULT:
				return attributeFormDefault != ATTRIBUTE_FORM_DEFAULT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == NamedNode.class) {
			switch (derivedFeatureID) {
				// For the NamedNode view, Document's own name and description ids map to
				// NamedNode's ids. Any other Document feature yields -1, meaning it has no
				// counterpart there.
				case DocumentPackage.DOCUMENT__NAME: return CorePackage.NAMED_NODE__NAME;
				case DocumentPackage.DOCUMENT__DESCRIPTION: return CorePackage.NAMED_NODE__DESCRIPTION;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == NamedNode.class) {
			switch (baseFeatureID) {
				// Inverse of the mapping above: the NamedNode name and description ids map back to
				// this class's ids.
				case CorePackage.NAMED_NODE__NAME: return DocumentPackage.DOCUMENT__NAME;
				case CorePackage.NAMED_NODE__DESCRIPTION: return DocumentPackage.DOCUMENT__DESCRIPTION;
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
		result.append(name);
		result.append(", description: ");
		result.append(description);
		// Root element, rules and resource are omitted, so the text shows only the attribute
		// values.
		result.append(", elementFormDefault: ");
		result.append(elementFormDefault);
		result.append(", attributeFormDefault: ");
		result.append(attributeFormDefault);
		result.append(')');
		return result.toString();
	}

} //DocumentImpl
