/*
 * Holds a set of documents and attachments as an EMF model object, plus references to generated
 * forms, and keeps a two-way link to the DocumentContainer that owns it. Documents and attachments
 * are containment lists, so adding an object there moves it under this set. Generated forms are
 * plain references whose targets stay where they are contained. The reflective eGet, eSet, eUnset
 * and eIsSet switch on DocumentPackage feature ids and pass unknown ids on to InstanceImpl. Both
 * ends of the container link are kept consistent through setDocumentContainer, eInverseAdd,
 * eInverseRemove and eBasicRemoveFromContainerFeature.
 */
package com.galranex.forms.document.instance.impl;

import com.galranex.ecore.EcoreXPathEvaluator;
import com.galranex.forms.core.impl.InstanceImpl;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.document.instance.GeneratedForm;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document Set</b></em>'.
 */
public class DocumentSetImpl extends InstanceImpl implements DocumentSet {
	/**
	 * Created on the first call of getDocuments. Null here means the list was never touched, and
	 * eIsSet reads that as unset without creating the list.
	 */
	protected EList<Document> documents;

	protected EList<Attachment> attachments;

	/**
	 * Non-containment list: adding a form here does not change which object contains it.
	 */
	protected EList<GeneratedForm> generatedForms;

	protected DocumentSetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentPackage.Literals.DOCUMENT_SET;
	}

	/**
	 * The Resolving variant replaces proxy entries with their resolved objects when they are read.
	 */
	public List<Document> getDocuments() {
		if (documents == null) {
			documents = new EObjectContainmentEList.Resolving<Document>(Document.class, this, DocumentPackage.DOCUMENT_SET__DOCUMENTS);
		}
		return documents;
	}

	/**
	 * Returns null when this set has no container, or when it is contained through a feature other
	 * than the document container, because the container feature id is checked first.
	 */
	public DocumentContainer getDocumentContainer() {
		if (eContainerFeatureID() != DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER) return null;
		return (DocumentContainer) eContainer();
	}

	/**
	 * Makes the same check but returns the container without resolving a proxy. eGet uses it when
	 * resolve is false, and eIsSet uses it too.
	 */
	public DocumentContainer basicGetDocumentContainer() {
		if (eContainerFeatureID() != DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER) return null;
		return (DocumentContainer) eInternalContainer();
	}

	/**
	 * Only records the new container and queues the notification in msgs. It does not touch the
	 * container's side, so only callers that update that side themselves, or the inverse-add path,
	 * may use it.
	 */
	public NotificationChain basicSetDocumentContainer(DocumentContainer newDocumentContainer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newDocumentContainer, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, msgs);
		return msgs;
	}

	public void setDocumentContainer(DocumentContainer newDocumentContainer) {
		// Work is needed when the container changes, or when the set is held through another
		// feature and is being moved into a real container. Otherwise only a touch notification
		// with equal old and new values is sent.
		if (newDocumentContainer != eInternalContainer() || (eContainerFeatureID() != DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER && newDocumentContainer != null)) {
			// Rejects a container that lies inside this set, which would make a cycle in the
			// containment tree.
			if (EcoreUtil.isAncestor(this, newDocumentContainer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Order matters. The set is first detached from its old owner, so that owner drops its
			// reference. The new container then records this set on its
			// DOCUMENT_CONTAINER__DOCUMENT_SET side, and only then is the link stored here.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDocumentContainer != null)
				msgs = ((InternalEObject) newDocumentContainer).eInverseAdd(this, DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET, DocumentContainer.class, msgs);
			msgs = basicSetDocumentContainer(newDocumentContainer, msgs);
			// All notifications gathered along the way are sent together, after both sides are
			// consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER, newDocumentContainer, newDocumentContainer));
	}

	public List<Attachment> getAttachments() {
		if (attachments == null) {
			attachments = new EObjectContainmentEList.Resolving<Attachment>(Attachment.class, this, DocumentPackage.DOCUMENT_SET__ATTACHMENTS);
		}
		return attachments;
	}

	public List<GeneratedForm> getGeneratedForms() {
		if (generatedForms == null) {
			generatedForms = new EObjectResolvingEList<GeneratedForm>(GeneratedForm.class, this, DocumentPackage.DOCUMENT_SET__GENERATED_FORMS);
		}
		return generatedForms;
	}

	@SuppressWarnings("rawtypes")
	public EList evaluatePath(String path) {
		EcoreXPathEvaluator evaluator = new EcoreXPathEvaluator();
		return evaluator.evaluate(path, this);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDocumentContainer((DocumentContainer) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT_SET__DOCUMENTS:
				return ((InternalEList<?>) getDocuments()).basicRemove(otherEnd, msgs);
			case DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER:
				return basicSetDocumentContainer(null, msgs);
			case DocumentPackage.DOCUMENT_SET__ATTACHMENTS:
				return ((InternalEList<?>) getAttachments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER:
				return eInternalContainer().eInverseRemove(this, DocumentPackage.DOCUMENT_CONTAINER__DOCUMENT_SET, DocumentContainer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT_SET__DOCUMENTS:
				return getDocuments();
			case DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER:
				// resolve decides whether a proxy container is resolved before it is returned.
				if (resolve) return getDocumentContainer();
				return basicGetDocumentContainer();
			case DocumentPackage.DOCUMENT_SET__ATTACHMENTS:
				return getAttachments();
			case DocumentPackage.DOCUMENT_SET__GENERATED_FORMS:
				return getGeneratedForms();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT_SET__DOCUMENTS:
				getDocuments().clear();
				getDocuments().addAll((Collection<? extends Document>) newValue);
				return;
			case DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER:
				setDocumentContainer((DocumentContainer) newValue);
				return;
			case DocumentPackage.DOCUMENT_SET__ATTACHMENTS:
				getAttachments().clear();
				getAttachments().addAll((Collection<? extends Attachment>) newValue);
				return;
			case DocumentPackage.DOCUMENT_SET__GENERATED_FORMS:
				getGeneratedForms().clear();
				getGeneratedForms().addAll((Collection<? extends GeneratedForm>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT_SET__DOCUMENTS:
				getDocuments().clear();
				return;
			case DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER:
				// Unsetting the container detaches the set through the full two-way path, so the
				// container also drops it.
				setDocumentContainer((DocumentContainer) null);
				return;
			case DocumentPackage.DOCUMENT_SET__ATTACHMENTS:
				getAttachments().clear();
				return;
			case DocumentPackage.DOCUMENT_SET__GENERATED_FORMS:
				getGeneratedForms().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT_SET__DOCUMENTS:
				// Tests the field rather than calling getDocuments, so asking does not create an
				// empty list. A list that exists but is empty also counts as unset.
				return documents != null && !documents.isEmpty();
			case DocumentPackage.DOCUMENT_SET__DOCUMENT_CONTAINER:
				return basicGetDocumentContainer() != null;
			case DocumentPackage.DOCUMENT_SET__ATTACHMENTS:
				return attachments != null && !attachments.isEmpty();
			case DocumentPackage.DOCUMENT_SET__GENERATED_FORMS:
				return generatedForms != null && !generatedForms.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DocumentSetImpl
