/*
 * Models a rule type that lives in a document type's ruleTypes list and exposes that owner as a
 * container reference instead of a stored field. Both ends of the link are kept in step.
 * setDocumentType asks the new owner to add this rule to its list and then records the container.
 * When a rule is added straight to the list, the list calls eInverseAdd here to record the owner.
 * Removal runs the same way in reverse through eBasicRemoveFromContainerFeature.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.forms.document.type.DocumentRuleType;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.rule.type.impl.RuleTypeImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Document Rule Type</b></em>'.
 */
public class DocumentRuleTypeImpl extends RuleTypeImpl implements DocumentRuleType {
	protected DocumentRuleTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentTypePackage.Literals.DOCUMENT_RULE_TYPE;
	}

	public DocumentType getDocumentType() {
		// Returns null when this rule has no container or is held through some other feature.
		// eContainer may resolve a proxy container, which basicGetDocumentType does not.
		if (eContainerFeatureID() != DocumentTypePackage.DOCUMENT_RULE_TYPE__DOCUMENT_TYPE) return null;
		return (DocumentType) eContainer();
	}

	public DocumentType basicGetDocumentType() {
		if (eContainerFeatureID() != DocumentTypePackage.DOCUMENT_RULE_TYPE__DOCUMENT_TYPE) return null;
		return (DocumentType) eInternalContainer();
	}

	public NotificationChain basicSetDocumentType(DocumentType newDocumentType, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newDocumentType, DocumentTypePackage.DOCUMENT_RULE_TYPE__DOCUMENT_TYPE, msgs);
		return msgs;
	}

	public void setDocumentType(DocumentType newDocumentType) {
		// Proceeds when the owner changes, or when the same object holds this rule through a
		// different feature and the new value is non-null. Otherwise it sends only a notification
		// with equal old and new values.
		if (newDocumentType != eInternalContainer() || (eContainerFeatureID() != DocumentTypePackage.DOCUMENT_RULE_TYPE__DOCUMENT_TYPE && newDocumentType != null)) {
			// isAncestor is true when the new owner is this rule or lies inside it, which would
			// make a containment cycle.
			if (EcoreUtil.isAncestor(this, newDocumentType))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaving the old owner first takes the rule out of that owner's list, so it never
			// sits in two lists. All notifications gather in msgs and go out in one dispatch.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDocumentType != null)
				msgs = ((InternalEObject) newDocumentType).eInverseAdd(this, DocumentTypePackage.DOCUMENT_TYPE__RULE_TYPES, DocumentType.class, msgs);
			msgs = basicSetDocumentType(newDocumentType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_RULE_TYPE__DOCUMENT_TYPE, newDocumentType, newDocumentType));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_RULE_TYPE__DOCUMENT_TYPE:
				// Reached when the rule is added straight to a document type's ruleTypes list. The
				// old container is left before the new one is recorded.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDocumentType((DocumentType) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_RULE_TYPE__DOCUMENT_TYPE:
				return basicSetDocumentType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DocumentTypePackage.DOCUMENT_RULE_TYPE__DOCUMENT_TYPE:
				// Asks the owning document type to drop this rule from its ruleTypes list, which
				// does not call back here.
				return eInternalContainer().eInverseRemove(this, DocumentTypePackage.DOCUMENT_TYPE__RULE_TYPES, DocumentType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_RULE_TYPE__DOCUMENT_TYPE:
				// The resolve flag picks whether a proxy container is resolved before it is
				// returned.
				if (resolve) return getDocumentType();
				return basicGetDocumentType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_RULE_TYPE__DOCUMENT_TYPE:
				setDocumentType((DocumentType) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_RULE_TYPE__DOCUMENT_TYPE:
				// Unsetting means leaving the current document type, which also removes the rule
				// from that owner's list.
				setDocumentType((DocumentType) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_RULE_TYPE__DOCUMENT_TYPE:
				return basicGetDocumentType() != null;
		}
		return super.eIsSet(featureID);
	}

} //DocumentRuleTypeImpl
