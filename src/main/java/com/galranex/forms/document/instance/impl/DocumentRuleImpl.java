/*
 * A rule that lives inside a Document's rules list and reaches that document only through its EMF
 * container, with no field of its own. setParentDocument, the document's list and the inverse
 * callbacks keep both ends in step. The rule records the container, and the document holds the
 * entry. Every other feature is handled by RuleImpl.
 */
package com.galranex.forms.document.instance.impl;

import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.DocumentRule;
import com.galranex.forms.rule.instance.impl.RuleImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Document Rule</b></em>'.
 */
public class DocumentRuleImpl extends RuleImpl implements DocumentRule {
	protected DocumentRuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentPackage.Literals.DOCUMENT_RULE;
	}

	public Document getParentDocument() {
		// The container is returned only when it holds this rule through the parent-document
		// feature; a rule contained some other way yields null. eContainer() may resolve a proxy
		// container, whereas basicGetParentDocument uses eInternalContainer() and does not.
		if (eContainerFeatureID() != DocumentPackage.DOCUMENT_RULE__PARENT_DOCUMENT) return null;
		return (Document) eContainer();
	}

	public Document basicGetParentDocument() {
		if (eContainerFeatureID() != DocumentPackage.DOCUMENT_RULE__PARENT_DOCUMENT) return null;
		return (Document) eInternalContainer();
	}

	public NotificationChain basicSetParentDocument(Document newParentDocument, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newParentDocument, DocumentPackage.DOCUMENT_RULE__PARENT_DOCUMENT, msgs);
		return msgs;
	}

	public void setParentDocument(Document newParentDocument) {
		// Work is needed when the target container differs, or when it is the same object but
		// currently holds the rule through another feature. Re-setting the current parent only
		// sends a touch notification.
		if (newParentDocument != eInternalContainer() || (eContainerFeatureID() != DocumentPackage.DOCUMENT_RULE__PARENT_DOCUMENT && newParentDocument != null)) {
			// Refuses a document that is this rule or lies inside it, since the containment tree
			// would otherwise become a cycle.
			if (EcoreUtil.isAncestor(this, newParentDocument))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParentDocument != null)
				msgs = ((InternalEObject) newParentDocument).eInverseAdd(this, DocumentPackage.DOCUMENT__RULES, Document.class, msgs);
			msgs = basicSetParentDocument(newParentDocument, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT_RULE__PARENT_DOCUMENT, newParentDocument, newParentDocument));
	}

	public void bind(Document doc) {
		// Simply delegates, so binding also moves the rule out of any previous document.
		setParentDocument(doc);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT_RULE__PARENT_DOCUMENT:
				// Reached from the document's list add. The rule first leaves any previous
				// container, so that it is held by one parent only.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentDocument((Document) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT_RULE__PARENT_DOCUMENT:
				return basicSetParentDocument(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DocumentPackage.DOCUMENT_RULE__PARENT_DOCUMENT:
				// Asks the document to drop this rule from its rules list when the rule leaves
				// that container.
				return eInternalContainer().eInverseRemove(this, DocumentPackage.DOCUMENT__RULES, Document.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT_RULE__PARENT_DOCUMENT:
				// With resolve false, the container is returned as stored, without proxy
				// resolution.
				if (resolve) return getParentDocument();
				return basicGetParentDocument();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT_RULE__PARENT_DOCUMENT:
				setParentDocument((Document) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT_RULE__PARENT_DOCUMENT:
				setParentDocument((Document) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT_RULE__PARENT_DOCUMENT:
				// Set means contained through the parent-document feature; any other container
				// reads as unset.
				return basicGetParentDocument() != null;
		}
		return super.eIsSet(featureID);
	}

} //DocumentRuleImpl
