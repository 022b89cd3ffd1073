/*
 * Holds one document attached to a form submission as an EMF model object: its name, content type,
 * content URL, Blob content, a ContentData reference, an error flag and description, a write
 * method, a transient flag and a document id. Each simple setter stores the value and sends a SET
 * notification with the old and new value, but only while listeners are attached. The form link is
 * this object's container reference. setForm, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature keep that link and the form's documents list in step. The
 * reflective eGet, eSet, eUnset and eIsSet map SubmissionPackage feature ids onto these accessors.
 */
package com.galranex.forms.submission.instance.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.document.type.HttpMethods;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.SubmissionPackage;
import com.galranex.util.UUIDGenerator;

import java.sql.Blob;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Document Submission</b></em>': a document saved with a form submission.
 */
public class DocumentSubmissionImpl extends EObjectImplEx implements DocumentSubmission {

	/**
	 * Every EDEFAULT constant here except WRITE_METHOD_EDEFAULT and TRANSIENT_EDEFAULT is null, so
	 * eUnset resets the field to null and eIsSet comes down to a non-null test.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String CONTENT_TYPE_EDEFAULT = null;

	protected String contentType = CONTENT_TYPE_EDEFAULT;

	protected static final String CONTENT_URL_EDEFAULT = null;

	protected String contentUrl = CONTENT_URL_EDEFAULT;

	protected static final Blob CONTENT_EDEFAULT = null;

	protected Blob content = CONTENT_EDEFAULT;

	protected static final Boolean ERROR_EDEFAULT = null;

	/**
	 * A nullable Boolean, so it has three states: null, true and false. eIsSet reports any
	 * non-null value as set, including false.
	 */
	protected Boolean error = ERROR_EDEFAULT;

	protected static final String ERROR_DESCRIPTION_EDEFAULT = null;

	protected String errorDescription = ERROR_DESCRIPTION_EDEFAULT;

	protected static final HttpMethods WRITE_METHOD_EDEFAULT = HttpMethods.NULL_LITERAL;

	/**
	 * Never null: setWriteMethod maps null to HttpMethods.NULL_LITERAL, and eIsSet compares
	 * against that literal by identity.
	 */
	protected HttpMethods writeMethod = WRITE_METHOD_EDEFAULT;

	/**
	 * Held without an EDEFAULT constant. setContentData stores it with no proxy resolution and no
	 * containment or inverse bookkeeping, and toString leaves it out.
	 */
	protected ContentData contentData;

	protected static final boolean TRANSIENT_EDEFAULT = false;

	/**
	 * Named with a trailing underscore because transient is a Java keyword. As a primitive it can
	 * never be null and starts as false.
	 */
	protected boolean transient_ = TRANSIENT_EDEFAULT;

	protected static final String DOCUMENT_ID_EDEFAULT = null;

	protected String documentId = DOCUMENT_ID_EDEFAULT;

	public DocumentSubmissionImpl() {
		super();
		// Every new instance gets an id from UUIDGenerator at once, so eIsSet for the id feature
		// is true unless that call returns null. eUnset puts the id back to null.
		setId(UUIDGenerator.generateUUID());
	}

	@Override
	protected EClass eStaticClass() {
		return SubmissionPackage.Literals.DOCUMENT_SUBMISSION;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		// The notification object is built only when eNotificationRequired() reports attached
		// listeners, so a plain set allocates nothing extra. Every simple setter below follows the
		// same pattern.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.DOCUMENT_SUBMISSION__ID, oldId, id));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.DOCUMENT_SUBMISSION__NAME, oldName, name));
	}

	@Override
	public String getContentType() {
		return contentType;
	}

	@Override
	public void setContentType(String newContentType) {
		String oldContentType = contentType;
		contentType = newContentType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_TYPE, oldContentType, contentType));
	}

	@Override
	public String getContentUrl() {
		return contentUrl;
	}

	@Override
	public void setContentUrl(String newContentUrl) {
		String oldContentUrl = contentUrl;
		contentUrl = newContentUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_URL, oldContentUrl, contentUrl));
	}

	@Override
	public Blob getContent() {
		return content;
	}

	@Override
	public void setContent(Blob newContent) {
		Blob oldContent = content;
		content = newContent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT, oldContent, content));
	}

	@Override
	public Boolean getError() {
		return error;
	}

	@Override
	public void setError(Boolean newError) {
		Boolean oldError = error;
		error = newError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.DOCUMENT_SUBMISSION__ERROR, oldError, error));
	}

	@Override
	public String getErrorDescription() {
		return errorDescription;
	}

	@Override
	public void setErrorDescription(String newErrorDescription) {
		String oldErrorDescription = errorDescription;
		errorDescription = newErrorDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.DOCUMENT_SUBMISSION__ERROR_DESCRIPTION, oldErrorDescription, errorDescription));
	}

	@Override
	public FormSubmission getForm() {
		// The container counts as this object's form only while it holds this object through the
		// FORM feature; under any other feature this returns null. eContainer() resolves a proxy
		// container first.
		if (eContainerFeatureID() != SubmissionPackage.DOCUMENT_SUBMISSION__FORM) return null;
		return (FormSubmission)eContainer();
	}

	/**
	 * Makes the same feature test as getForm but reads eInternalContainer(), which does not
	 * resolve a proxy. eGet uses it when resolve is false, and eIsSet uses it for the FORM
	 * feature.
	 */
	public FormSubmission basicGetForm() {
		if (eContainerFeatureID() != SubmissionPackage.DOCUMENT_SUBMISSION__FORM) return null;
		return (FormSubmission)eInternalContainer();
	}

	/**
	 * Only records the new container and feature id, adding the change notification to msgs. It
	 * never touches any form's documents list, so callers must update the opposite end themselves,
	 * as setForm and eInverseAdd do.
	 */
	public NotificationChain basicSetForm(FormSubmission newForm, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newForm, SubmissionPackage.DOCUMENT_SUBMISSION__FORM, msgs);
		return msgs;
	}

	@Override
	public void setForm(FormSubmission newForm) {
		// A real move happens when the target differs from the current container, or when the
		// current container holds this object under another feature and a form is given.
		// Otherwise, including setting null while already uncontained, only a touch notification
		// is sent, with old and new value both equal to newForm.
		if (newForm != eInternalContainer() || (eContainerFeatureID() != SubmissionPackage.DOCUMENT_SUBMISSION__FORM && newForm != null)) {
			// isAncestor is true when newForm is this object or lies inside it. Making it the
			// container would then form a containment cycle.
			if (EcoreUtil.isAncestor(this, newForm))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			// The order matters. First this object is detached from the old container, which drops
			// it from that form's documents list. Then it is added to the new form's list, and
			// finally the container pointer is set. All notifications gather in msgs and go out
			// together only after the three steps.
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newForm != null)
				msgs = ((InternalEObject)newForm).eInverseAdd(this, SubmissionPackage.FORM_SUBMISSION__DOCUMENTS, FormSubmission.class, msgs);
			msgs = basicSetForm(newForm, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.DOCUMENT_SUBMISSION__FORM, newForm, newForm));
	}

	@Override
	public HttpMethods getWriteMethod() {
		return writeMethod;
	}

	@Override
	public void setWriteMethod(HttpMethods newWriteMethod) {
		HttpMethods oldWriteMethod = writeMethod;
		// Example: setWriteMethod(null) stores HttpMethods.NULL_LITERAL, and the notification
		// reports that literal as the new value, not null.
		writeMethod = newWriteMethod == null ? WRITE_METHOD_EDEFAULT : newWriteMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.DOCUMENT_SUBMISSION__WRITE_METHOD, oldWriteMethod, writeMethod));
	}

	@Override
	public ContentData getContentData() {
		return contentData;
	}

	@Override
	public void setContentData(ContentData newContentData) {
		ContentData oldContentData = contentData;
		contentData = newContentData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_DATA, oldContentData, contentData));
	}

	@Override
	public boolean isTransient() {
		return transient_;
	}

	@Override
	public void setTransient(boolean newTransient) {
		boolean oldTransient = transient_;
		transient_ = newTransient;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.DOCUMENT_SUBMISSION__TRANSIENT, oldTransient, transient_));
	}

	@Override
	public String getDocumentId() {
		return documentId;
	}

	@Override
	public void setDocumentId(String newDocumentId) {
		String oldDocumentId = documentId;
		documentId = newDocumentId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.DOCUMENT_SUBMISSION__DOCUMENT_ID, oldDocumentId, documentId));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Reached when a form adds this object to its documents list. Any existing container
			// is left first, which removes this object from that container's list. The form is
			// then recorded without calling back into it, since the form has already added this
			// object.
			case SubmissionPackage.DOCUMENT_SUBMISSION__FORM:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetForm((FormSubmission)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SubmissionPackage.DOCUMENT_SUBMISSION__FORM:
				// Reached while a form removes this object from its documents list. Only the
				// container pointer is cleared here, because the caller handles the list side.
				return basicSetForm(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// Runs when this object leaves its container. If it is held as a form's document, that
		// form is asked to drop it from its documents list; any other container feature goes to
		// the superclass.
		switch (eContainerFeatureID()) {
			case SubmissionPackage.DOCUMENT_SUBMISSION__FORM:
				return eInternalContainer().eInverseRemove(this, SubmissionPackage.FORM_SUBMISSION__DOCUMENTS, FormSubmission.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SubmissionPackage.DOCUMENT_SUBMISSION__ID:
				return getId();
			case SubmissionPackage.DOCUMENT_SUBMISSION__NAME:
				return getName();
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_TYPE:
				return getContentType();
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_URL:
				return getContentUrl();
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT:
				return getContent();
			case SubmissionPackage.DOCUMENT_SUBMISSION__ERROR:
				return getError();
			case SubmissionPackage.DOCUMENT_SUBMISSION__ERROR_DESCRIPTION:
				return getErrorDescription();
			case SubmissionPackage.DOCUMENT_SUBMISSION__FORM:
				if (resolve) return getForm();
				return basicGetForm();
			case SubmissionPackage.DOCUMENT_SUBMISSION__WRITE_METHOD:
				return getWriteMethod();
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_DATA:
				return getContentData();
			case SubmissionPackage.DOCUMENT_SUBMISSION__TRANSIENT:
				return isTransient();
			case SubmissionPackage.DOCUMENT_SUBMISSION__DOCUMENT_ID:
				return getDocumentId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SubmissionPackage.DOCUMENT_SUBMISSION__ID:
				setId((String)newValue);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__NAME:
				setName((String)newValue);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_TYPE:
				setContentType((String)newValue);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_URL:
				setContentUrl((String)newValue);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT:
				setContent((Blob)newValue);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__ERROR:
				setError((Boolean)newValue);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__ERROR_DESCRIPTION:
				setErrorDescription((String)newValue);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__FORM:
				// Routes through setForm, so a reflective set moves the object between forms'
				// documents lists instead of only changing the container pointer.
				setForm((FormSubmission)newValue);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__WRITE_METHOD:
				setWriteMethod((HttpMethods)newValue);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_DATA:
				setContentData((ContentData)newValue);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__TRANSIENT:
				// The value is cast to Boolean and unboxed, so a null newValue throws
				// NullPointerException.
				setTransient((Boolean)newValue);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__DOCUMENT_ID:
				setDocumentId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SubmissionPackage.DOCUMENT_SUBMISSION__ID:
				setId(ID_EDEFAULT);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_TYPE:
				setContentType(CONTENT_TYPE_EDEFAULT);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_URL:
				setContentUrl(CONTENT_URL_EDEFAULT);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT:
				setContent(CONTENT_EDEFAULT);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__ERROR:
				setError(ERROR_EDEFAULT);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__ERROR_DESCRIPTION:
				setErrorDescription(ERROR_DESCRIPTION_EDEFAULT);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__FORM:
				// Detaches this object from its form through setForm(null), which also removes it
				// from the form's documents list.
				setForm((FormSubmission)null);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__WRITE_METHOD:
				setWriteMethod(WRITE_METHOD_EDEFAULT);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_DATA:
				setContentData((ContentData)null);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__TRANSIENT:
				setTransient(TRANSIENT_EDEFAULT);
				return;
			case SubmissionPackage.DOCUMENT_SUBMISSION__DOCUMENT_ID:
				setDocumentId(DOCUMENT_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SubmissionPackage.DOCUMENT_SUBMISSION__ID:
				// Because ID_EDEFAULT is null, this check and the similar ones below reduce to a
				// non-null test. The equals branch applies only if a default becomes non-null.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case SubmissionPackage.DOCUMENT_SUBMISSION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_TYPE:
				return CONTENT_TYPE_EDEFAULT == null ? contentType != null : !CONTENT_TYPE_EDEFAULT.equals(contentType);
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_URL:
				return CONTENT_URL_EDEFAULT == null ? contentUrl != null : !CONTENT_URL_EDEFAULT.equals(contentUrl);
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT:
				return CONTENT_EDEFAULT == null ? content != null : !CONTENT_EDEFAULT.equals(content);
			case SubmissionPackage.DOCUMENT_SUBMISSION__ERROR:
				return ERROR_EDEFAULT == null ? error != null : !ERROR_EDEFAULT.equals(error);
			case SubmissionPackage.DOCUMENT_SUBMISSION__ERROR_DESCRIPTION:
				return ERROR_DESCRIPTION_EDEFAULT == null ? errorDescription != null : !ERROR_DESCRIPTION_EDEFAULT.equals(errorDescription);
			case SubmissionPackage.DOCUMENT_SUBMISSION__FORM:
				// True only while the object is contained through the FORM feature; no proxy is
				// resolved.
				return basicGetForm() != null;
			case SubmissionPackage.DOCUMENT_SUBMISSION__WRITE_METHOD:
				return writeMethod != WRITE_METHOD_EDEFAULT;
			case SubmissionPackage.DOCUMENT_SUBMISSION__CONTENT_DATA:
				return contentData != null;
			case SubmissionPackage.DOCUMENT_SUBMISSION__TRANSIENT:
				return transient_ != TRANSIENT_EDEFAULT;
			case SubmissionPackage.DOCUMENT_SUBMISSION__DOCUMENT_ID:
				return DOCUMENT_ID_EDEFAULT == null ? documentId != null : !DOCUMENT_ID_EDEFAULT.equals(documentId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the inherited text is returned, with no attribute values.
		if (eIsProxy()) return super.toString();

		// Appends the attributes in declaration order, leaving out the form container and
		// contentData. content appears through the Blob's own toString.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", name: ");
		result.append(name);
		result.append(", contentType: ");
		result.append(contentType);
		result.append(", contentUrl: ");
		result.append(contentUrl);
		result.append(", content: ");
		result.append(content);
		result.append(", error: ");
		result.append(error);
		result.append(", errorDescription: ");
		result.append(errorDescription);
		result.append(", writeMethod: ");
		result.append(writeMethod);
		result.append(", transient: ");
		result.append(transient_);
		result.append(", documentId: ");
		result.append(documentId);
		result.append(')');
		return result.toString();
	}

} //DocumentSubmissionImpl
