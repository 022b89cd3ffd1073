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

	protected Boolean error = ERROR_EDEFAULT;

	protected static final String ERROR_DESCRIPTION_EDEFAULT = null;

	protected String errorDescription = ERROR_DESCRIPTION_EDEFAULT;

	protected static final HttpMethods WRITE_METHOD_EDEFAULT = HttpMethods.NULL_LITERAL;

	protected HttpMethods writeMethod = WRITE_METHOD_EDEFAULT;

	protected ContentData contentData;

	protected static final boolean TRANSIENT_EDEFAULT = false;

	protected boolean transient_ = TRANSIENT_EDEFAULT;

	protected static final String DOCUMENT_ID_EDEFAULT = null;

	protected String documentId = DOCUMENT_ID_EDEFAULT;

	public DocumentSubmissionImpl() {
		super();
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
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldContentType, contentType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldContentUrl, contentUrl));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldContent, content));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldError, error));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldErrorDescription, errorDescription));
	}

	@Override
	public FormSubmission getForm() {
		if (eContainerFeatureID() != 7) return null;
		return (FormSubmission)eContainer();
	}

	public FormSubmission basicGetForm() {
		if (eContainerFeatureID() != 7) return null;
		return (FormSubmission)eInternalContainer();
	}

	public NotificationChain basicSetForm(FormSubmission newForm, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newForm, 7, msgs);
		return msgs;
	}

	@Override
	public void setForm(FormSubmission newForm) {
		if (newForm != eInternalContainer() || (eContainerFeatureID() != 7 && newForm != null)) {
			if (EcoreUtil.isAncestor(this, newForm))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newForm != null)
				msgs = ((InternalEObject)newForm).eInverseAdd(this, 9, FormSubmission.class, msgs);
			msgs = basicSetForm(newForm, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newForm, newForm));
	}

	@Override
	public HttpMethods getWriteMethod() {
		return writeMethod;
	}

	@Override
	public void setWriteMethod(HttpMethods newWriteMethod) {
		HttpMethods oldWriteMethod = writeMethod;
		writeMethod = newWriteMethod == null ? WRITE_METHOD_EDEFAULT : newWriteMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldWriteMethod, writeMethod));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldContentData, contentData));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldTransient, transient_));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDocumentId, documentId));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetForm((FormSubmission)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				return basicSetForm(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 7:
				return eInternalContainer().eInverseRemove(this, 9, FormSubmission.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getId();
			case 1:
				return getName();
			case 2:
				return getContentType();
			case 3:
				return getContentUrl();
			case 4:
				return getContent();
			case 5:
				return getError();
			case 6:
				return getErrorDescription();
			case 7:
				if (resolve) return getForm();
				return basicGetForm();
			case 8:
				return getWriteMethod();
			case 9:
				return getContentData();
			case 10:
				return isTransient();
			case 11:
				return getDocumentId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setId((String)newValue);
				return;
			case 1:
				setName((String)newValue);
				return;
			case 2:
				setContentType((String)newValue);
				return;
			case 3:
				setContentUrl((String)newValue);
				return;
			case 4:
				setContent((Blob)newValue);
				return;
			case 5:
				setError((Boolean)newValue);
				return;
			case 6:
				setErrorDescription((String)newValue);
				return;
			case 7:
				setForm((FormSubmission)newValue);
				return;
			case 8:
				setWriteMethod((HttpMethods)newValue);
				return;
			case 9:
				setContentData((ContentData)newValue);
				return;
			case 10:
				setTransient((Boolean)newValue);
				return;
			case 11:
				setDocumentId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setId(ID_EDEFAULT);
				return;
			case 1:
				setName(NAME_EDEFAULT);
				return;
			case 2:
				setContentType(CONTENT_TYPE_EDEFAULT);
				return;
			case 3:
				setContentUrl(CONTENT_URL_EDEFAULT);
				return;
			case 4:
				setContent(CONTENT_EDEFAULT);
				return;
			case 5:
				setError(ERROR_EDEFAULT);
				return;
			case 6:
				setErrorDescription(ERROR_DESCRIPTION_EDEFAULT);
				return;
			case 7:
				setForm((FormSubmission)null);
				return;
			case 8:
				setWriteMethod(WRITE_METHOD_EDEFAULT);
				return;
			case 9:
				setContentData((ContentData)null);
				return;
			case 10:
				setTransient(TRANSIENT_EDEFAULT);
				return;
			case 11:
				setDocumentId(DOCUMENT_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 2:
				return CONTENT_TYPE_EDEFAULT == null ? contentType != null : !CONTENT_TYPE_EDEFAULT.equals(contentType);
			case 3:
				return CONTENT_URL_EDEFAULT == null ? contentUrl != null : !CONTENT_URL_EDEFAULT.equals(contentUrl);
			case 4:
				return CONTENT_EDEFAULT == null ? content != null : !CONTENT_EDEFAULT.equals(content);
			case 5:
				return ERROR_EDEFAULT == null ? error != null : !ERROR_EDEFAULT.equals(error);
			case 6:
				return ERROR_DESCRIPTION_EDEFAULT == null ? errorDescription != null : !ERROR_DESCRIPTION_EDEFAULT.equals(errorDescription);
			case 7:
				return basicGetForm() != null;
			case 8:
				return writeMethod != WRITE_METHOD_EDEFAULT;
			case 9:
				return contentData != null;
			case 10:
				return transient_ != TRANSIENT_EDEFAULT;
			case 11:
				return DOCUMENT_ID_EDEFAULT == null ? documentId != null : !DOCUMENT_ID_EDEFAULT.equals(documentId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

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
