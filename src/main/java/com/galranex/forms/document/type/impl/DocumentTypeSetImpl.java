/*
 * Models a set that contains document types and is itself held by a DocumentTypeContainer through
 * a two-way containment link. The documentTypes list is created on first use and owns its members.
 * The container end is read from this object's container state, not from a field.
 * setDocumentTypeContainer, eInverseAdd and eBasicRemoveFromContainerFeature keep both ends of
 * that link in step. getDocumentType finds a member by ID, and evaluatePath runs a path query with
 * this set as the context.
 */
package com.galranex.forms.document.type.impl;

import com.galranex.ecore.EcoreXPathEvaluator;
import com.galranex.forms.core.impl.TypeImpl;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.DocumentTypePackage;
import com.galranex.forms.document.type.DocumentTypeSet;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document Type Set</b></em>'.
 */
public class DocumentTypeSetImpl extends TypeImpl implements DocumentTypeSet {
	/**
	 * Null until getDocumentTypes first runs. eIsSet reads the field, so testing it does not
	 * create the list.
	 */
	protected EList<DocumentType> documentTypes;

	protected DocumentTypeSetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentTypePackage.Literals.DOCUMENT_TYPE_SET;
	}

	public List<DocumentType> getDocumentTypes() {
		if (documentTypes == null) {
			// Containment list without an inverse feature. An added document type gets this set as
			// its container, and one that moves elsewhere is removed here through eInverseRemove.
			documentTypes = new EObjectContainmentEList.Resolving<DocumentType>(DocumentType.class, this, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPES);
		}
		return documentTypes;
	}

	public DocumentTypeContainer getDocumentTypeContainer() {
		// Returns null when the set is uncontained or is held through any feature other than a
		// DocumentTypeContainer's.
		if (eContainerFeatureID() != DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER) return null;
		return (DocumentTypeContainer) eContainer();
	}

	public DocumentTypeContainer basicGetDocumentTypeContainer() {
		if (eContainerFeatureID() != DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER) return null;
		return (DocumentTypeContainer) eInternalContainer();
	}

	public NotificationChain basicSetDocumentTypeContainer(DocumentTypeContainer newDocumentTypeContainer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newDocumentTypeContainer, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, msgs);
		return msgs;
	}

	public void setDocumentTypeContainer(DocumentTypeContainer newDocumentTypeContainer) {
		// Proceeds when the container changes, or when the same object holds this set through
		// another feature and the new value is non-null. Otherwise it sends only a notification
		// with equal old and new values.
		if (newDocumentTypeContainer != eInternalContainer() || (eContainerFeatureID() != DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER && newDocumentTypeContainer != null)) {
			// Rejects a new container that is this set or lies inside it, since that would make a
			// containment cycle.
			if (EcoreUtil.isAncestor(this, newDocumentTypeContainer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// The container records this set on its side before this set records the container.
			// Removal from the old container happens first, and all notifications go out in one
			// dispatch.
			if (newDocumentTypeContainer != null)
				msgs = ((InternalEObject) newDocumentTypeContainer).eInverseAdd(this, DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET, DocumentTypeContainer.class, msgs);
			msgs = basicSetDocumentTypeContainer(newDocumentTypeContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER, newDocumentTypeContainer, newDocumentTypeContainer));
	}

	/**
	 * Linear scan in list order that returns the first document type whose ID equals id, or null
	 * when none does. id must be non-null because equals is called on it; a member with a null ID
	 * simply does not match.
	 */
	public DocumentType getDocumentType(String id) {
		for (DocumentType documentType : getDocumentTypes()) {
			if (id.equals(documentType.getId())) {
				return documentType;
			}
		}
		return null;
	}

	@SuppressWarnings("rawtypes")
	public EList evaluatePath(String path) {
		EcoreXPathEvaluator evaluator = new EcoreXPathEvaluator();
		return evaluator.evaluate(path, this);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER:
				// Reached when the container assigns this set from its own side. Any old container
				// is left first.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDocumentTypeContainer((DocumentTypeContainer) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPES:
				return ((InternalEList<?>) getDocumentTypes()).basicRemove(otherEnd, msgs);
			case DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER:
				return basicSetDocumentTypeContainer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER:
				// Asks the container to clear its document type set feature, which does not call
				// back here.
				return eInternalContainer().eInverseRemove(this, DocumentTypePackage.DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET, DocumentTypeContainer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPES:
				return getDocumentTypes();
			case DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER:
				// The resolve flag picks whether a proxy container is resolved before it is
				// returned.
				if (resolve) return getDocumentTypeContainer();
				return basicGetDocumentTypeContainer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPES:
				// Replaces all members. clear detaches the current document types, and newValue
				// must be a Collection of DocumentType.
				getDocumentTypes().clear();
				getDocumentTypes().addAll((Collection<? extends DocumentType>) newValue);
				return;
			case DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER:
				setDocumentTypeContainer((DocumentTypeContainer) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPES:
				getDocumentTypes().clear();
				return;
			case DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER:
				// Unsetting means leaving the current container, which also clears that
				// container's side of the link.
				setDocumentTypeContainer((DocumentTypeContainer) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPES:
				return documentTypes != null && !documentTypes.isEmpty();
			case DocumentTypePackage.DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER:
				return basicGetDocumentTypeContainer() != null;
		}
		return super.eIsSet(featureID);
	}

} //DocumentTypeSetImpl
