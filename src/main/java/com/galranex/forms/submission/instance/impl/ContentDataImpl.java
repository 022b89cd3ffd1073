/*
 * EMF model object holding one stored piece of content, with id, name, content type, size and raw
 * bytes as plain attributes. Each setter stores the value and, when adapters listen, sends a SET
 * notification with the old and new value. The reflective eGet, eSet, eUnset and eIsSet dispatch
 * on the feature IDs of SubmissionPackage to those same accessors, so generic EMF code and direct
 * calls behave alike.
 */
package com.galranex.forms.submission.instance.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.forms.submission.instance.SubmissionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * EMF model object for stored content: its id, name, content type, size and bytes.
 */
public class ContentDataImpl extends EObjectImplEx implements ContentData {
	/**
	 * All object defaults are null, so eIsSet reduces to a null check for id, name, type and data.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	/**
	 * Size defaults to 0, so a size of exactly 0 counts as unset.
	 */
	protected static final long SIZE_EDEFAULT = 0L;

	/**
	 * The size is stored as given; nothing here ties it to the length of data.
	 */
	protected long size = SIZE_EDEFAULT;

	protected static final byte[] DATA_EDEFAULT = null;

	/**
	 * The array is kept by reference. Neither getData nor setData copies it, so later changes to
	 * the array are shared with the caller.
	 */
	protected byte[] data = DATA_EDEFAULT;

	public ContentDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SubmissionPackage.Literals.CONTENT_DATA;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		// A notification is sent even when the new id equals the old one, and the other setters
		// behave the same way.
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.CONTENT_DATA__ID, oldId, id));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.CONTENT_DATA__NAME, oldName, name));
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.CONTENT_DATA__TYPE, oldType, type));
	}

	@Override
	public long getSize() {
		return size;
	}

	@Override
	public void setSize(long newSize) {
		long oldSize = size;
		size = newSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.CONTENT_DATA__SIZE, oldSize, size));
	}

	@Override
	public byte[] getData() {
		return data;
	}

	@Override
	public void setData(byte[] newData) {
		byte[] oldData = data;
		data = newData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionPackage.CONTENT_DATA__DATA, oldData, data));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SubmissionPackage.CONTENT_DATA__ID:
				return getId();
			case SubmissionPackage.CONTENT_DATA__NAME:
				return getName();
			case SubmissionPackage.CONTENT_DATA__TYPE:
				return getType();
			case SubmissionPackage.CONTENT_DATA__SIZE:
				return getSize();
			case SubmissionPackage.CONTENT_DATA__DATA:
				return getData();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SubmissionPackage.CONTENT_DATA__ID:
				setId((String)newValue);
				return;
			case SubmissionPackage.CONTENT_DATA__NAME:
				setName((String)newValue);
				return;
			case SubmissionPackage.CONTENT_DATA__TYPE:
				setType((String)newValue);
				return;
			case SubmissionPackage.CONTENT_DATA__SIZE:
				// The value must be a Long, and a null value fails on unboxing; use eUnset to
				// reset the size to 0.
				setSize((Long)newValue);
				return;
			case SubmissionPackage.CONTENT_DATA__DATA:
				setData((byte[])newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SubmissionPackage.CONTENT_DATA__ID:
				// Unsetting writes the default through the setter, so listeners still get a SET
				// notification.
				setId(ID_EDEFAULT);
				return;
			case SubmissionPackage.CONTENT_DATA__NAME:
				setName(NAME_EDEFAULT);
				return;
			case SubmissionPackage.CONTENT_DATA__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case SubmissionPackage.CONTENT_DATA__SIZE:
				setSize(SIZE_EDEFAULT);
				return;
			case SubmissionPackage.CONTENT_DATA__DATA:
				setData(DATA_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SubmissionPackage.CONTENT_DATA__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case SubmissionPackage.CONTENT_DATA__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case SubmissionPackage.CONTENT_DATA__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case SubmissionPackage.CONTENT_DATA__SIZE:
				return size != SIZE_EDEFAULT;
			case SubmissionPackage.CONTENT_DATA__DATA:
				// With a null default this is only a null check, and array contents are never
				// compared.
				return DATA_EDEFAULT == null ? data != null : !DATA_EDEFAULT.equals(data);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only its proxy form, without attribute values.
		if (eIsProxy()) return super.toString();

		// The data bytes are left out of the text.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(", size: ");
		result.append(size);
		result.append(')');
		return result.toString();
	}

} //ContentDataImpl
