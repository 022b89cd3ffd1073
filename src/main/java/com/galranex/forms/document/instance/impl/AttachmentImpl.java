/*
 * Describes an attachment by content type, URL, name, a transient flag and a ContentData
 * reference. It has the usual typed and reflective accessors, which notify listeners after each
 * write. Two derived values are read from parameters of the content type string rather than
 * stored: a control name, looked up with getName() passed as the third argument, and an optional
 * integer index. setContentData performs no inverse add or remove, so the ContentData side is
 * never updated by this class.
 */
package com.galranex.forms.document.instance.impl;

import com.galranex.forms.core.impl.BaseNodeImpl;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.submission.instance.ContentData;
import com.obvefen.util.MimeUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Attachment</b></em>'.
 */
public class AttachmentImpl extends BaseNodeImpl implements Attachment {
	protected static final String CONTENT_TYPE_EDEFAULT = null;

	protected String contentType = CONTENT_TYPE_EDEFAULT;

	protected static final String URL_EDEFAULT = null;

	protected String url = URL_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * Attachments start out transient, so eIsSet reports this feature as set only after it is
	 * changed to false.
	 */
	protected static final boolean TRANSIENT_EDEFAULT = true;

	protected boolean transient_ = TRANSIENT_EDEFAULT;

	/**
	 * Plain reference with no default constant; eUnset clears it to null and eIsSet tests only for
	 * non-null.
	 */
	protected ContentData contentData;

	protected AttachmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentPackage.Literals.ATTACHMENT;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String newContentType) {
		String oldContentType = contentType;
		contentType = newContentType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.ATTACHMENT__CONTENT_TYPE, oldContentType, contentType));
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String newUrl) {
		String oldUrl = url;
		url = newUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.ATTACHMENT__URL, oldUrl, url));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.ATTACHMENT__NAME, oldName, name));
	}

	public boolean isTransient() {
		return transient_;
	}

	public void setTransient(boolean newTransient) {
		boolean oldTransient = transient_;
		transient_ = newTransient;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.ATTACHMENT__TRANSIENT, oldTransient, transient_));
	}

	public ContentData getContentData() {
		return contentData;
	}

	/**
	 * Unlike the containment setters elsewhere, this only swaps the field and notifies. It never
	 * calls eInverseAdd or eInverseRemove on either ContentData.
	 */
	public void setContentData(ContentData newContentData) {
		ContentData oldContentData = contentData;
		contentData = newContentData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.ATTACHMENT__CONTENT_DATA, oldContentData, contentData));
	}

	public String getControlName() {
		// Computed on every call from the current content type and name. Nothing is cached, so
		// changing either one changes the result without any notification for the control name.
		return MimeUtil.getContentTypeParameter(getContentType(), "controlName", getName());
	}

	public Integer getIndex() {
		// Same lookup with the key index and null as the last argument; whenever the lookup yields
		// null, getIndex returns null instead of a number.
		String index = MimeUtil.getContentTypeParameter(getContentType(), "index", null);
		// Integer.valueOf throws NumberFormatException for a parameter value that is not a decimal
		// integer, such as "two"; "12" gives 12.
		return index == null ? null : Integer.valueOf(index);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentPackage.ATTACHMENT__CONTENT_TYPE:
				return getContentType();
			case DocumentPackage.ATTACHMENT__URL:
				return getUrl();
			case DocumentPackage.ATTACHMENT__NAME:
				return getName();
			case DocumentPackage.ATTACHMENT__TRANSIENT:
				// isTransient() is autoboxed to a Boolean for the reflective caller.
				return isTransient();
			case DocumentPackage.ATTACHMENT__CONTENT_DATA:
				return getContentData();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentPackage.ATTACHMENT__CONTENT_TYPE:
				setContentType((String) newValue);
				return;
			case DocumentPackage.ATTACHMENT__URL:
				setUrl((String) newValue);
				return;
			case DocumentPackage.ATTACHMENT__NAME:
				setName((String) newValue);
				return;
			case DocumentPackage.ATTACHMENT__TRANSIENT:
				// The Boolean is unboxed, so a null value throws NullPointerException here.
				setTransient((Boolean) newValue);
				return;
			case DocumentPackage.ATTACHMENT__CONTENT_DATA:
				setContentData((ContentData) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentPackage.ATTACHMENT__CONTENT_TYPE:
				setContentType(CONTENT_TYPE_EDEFAULT);
				return;
			case DocumentPackage.ATTACHMENT__URL:
				setUrl(URL_EDEFAULT);
				return;
			case DocumentPackage.ATTACHMENT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DocumentPackage.ATTACHMENT__TRANSIENT:
				setTransient(TRANSIENT_EDEFAULT);
				return;
			case DocumentPackage.ATTACHMENT__CONTENT_DATA:
				// Clearing goes through the setter, so a SET notification to null is sent.
				setContentData((ContentData) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentPackage.ATTACHMENT__CONTENT_TYPE:
				return CONTENT_TYPE_EDEFAULT == null ? contentType != null : !CONTENT_TYPE_EDEFAULT.equals(contentType);
			case DocumentPackage.ATTACHMENT__URL:
				return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
			case DocumentPackage.ATTACHMENT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DocumentPackage.ATTACHMENT__TRANSIENT:
				// This is a primitive comparison against the true default: false reports set and
				// true reports unset.
				return transient_ != TRANSIENT_EDEFAULT;
			case DocumentPackage.ATTACHMENT__CONTENT_DATA:
				return contentData != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// contentData is left out of the text, so two attachments that differ only in their data
		// print the same.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (contentType: ");
		result.append(contentType);
		result.append(", url: ");
		result.append(url);
		result.append(", name: ");
		result.append(name);
		result.append(", transient: ");
		result.append(transient_);
		result.append(')');
		return result.toString();
	}

} //AttachmentImpl
