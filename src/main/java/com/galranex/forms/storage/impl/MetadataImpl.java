package com.galranex.forms.storage.impl;

import com.galranex.forms.core.impl.NamedNodeImpl;
import com.galranex.forms.storage.Metadata;
import com.galranex.forms.storage.StoragePackage;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Metadata</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.storage.impl.MetadataImpl#getCreateDate <em>Create Date</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.MetadataImpl#getUpdatedDate <em>Updated Date</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.MetadataImpl#getCreatorId <em>Creator Id</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.MetadataImpl#getMessage <em>Message</em>}</li>
 *   <li>{@link com.galranex.forms.storage.impl.MetadataImpl#getFileName <em>File Name</em>}</li>
 * </ul>
 */
public class MetadataImpl extends NamedNodeImpl implements Metadata {
    /**
     * The default value of the '{@link #getCreateDate() <em>Create Date</em>}' attribute.
     * @see #getCreateDate()
     */
    protected static final Date CREATE_DATE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCreateDate() <em>Create Date</em>}' attribute.
     * @see #getCreateDate()
     */
    protected Date createDate = CREATE_DATE_EDEFAULT;

    /**
     * The default value of the '{@link #getUpdatedDate() <em>Updated Date</em>}' attribute.
     * @see #getUpdatedDate()
     */
    protected static final Date UPDATED_DATE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getUpdatedDate() <em>Updated Date</em>}' attribute.
     * @see #getUpdatedDate()
     */
    protected Date updatedDate = UPDATED_DATE_EDEFAULT;

    /**
     * The default value of the '{@link #getCreatorId() <em>Creator Id</em>}' attribute.
     * @see #getCreatorId()
     */
    protected static final String CREATOR_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCreatorId() <em>Creator Id</em>}' attribute.
     * @see #getCreatorId()
     */
    protected String creatorId = CREATOR_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getMessage() <em>Message</em>}' attribute.
     * @see #getMessage()
     */
    protected static final String MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMessage() <em>Message</em>}' attribute.
     * @see #getMessage()
     */
    protected String message = MESSAGE_EDEFAULT;

    /**
     * The default value of the '{@link #getFileName() <em>File Name</em>}' attribute.
     * @see #getFileName()
     */
    protected static final String FILE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getFileName() <em>File Name</em>}' attribute.
     * @see #getFileName()
     */
    protected String fileName = FILE_NAME_EDEFAULT;

    @Override
    protected EClass eStaticClass() {
        return StoragePackage.Literals.METADATA;
    }

    /**
     * Feature IDs 2 to 6 belong to this class and every other ID goes to NamedNodeImpl. The same
     * numbers appear in the setters' notifications, so all five switches and the setters must stay
     * in step.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case StoragePackage.METADATA__CREATE_DATE:
                return getCreateDate();
            case StoragePackage.METADATA__UPDATED_DATE:
                return getUpdatedDate();
            case StoragePackage.METADATA__CREATOR_ID:
                return getCreatorId();
            case StoragePackage.METADATA__MESSAGE:
                return getMessage();
            case StoragePackage.METADATA__FILE_NAME:
                return getFileName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Each cast throws ClassCastException when the value has the wrong type for the feature ID.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case StoragePackage.METADATA__CREATE_DATE:
                setCreateDate((Date)newValue);
                return;
            case StoragePackage.METADATA__UPDATED_DATE:
                setUpdatedDate((Date)newValue);
                return;
            case StoragePackage.METADATA__CREATOR_ID:
                setCreatorId((String)newValue);
                return;
            case StoragePackage.METADATA__MESSAGE:
                setMessage((String)newValue);
                return;
            case StoragePackage.METADATA__FILE_NAME:
                setFileName((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unsetting goes through the setters, so listeners receive an ordinary SET notification with
     * the previous value.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case StoragePackage.METADATA__CREATE_DATE:
                setCreateDate(CREATE_DATE_EDEFAULT);
                return;
            case StoragePackage.METADATA__UPDATED_DATE:
                setUpdatedDate(UPDATED_DATE_EDEFAULT);
                return;
            case StoragePackage.METADATA__CREATOR_ID:
                setCreatorId(CREATOR_ID_EDEFAULT);
                return;
            case StoragePackage.METADATA__MESSAGE:
                setMessage(MESSAGE_EDEFAULT);
                return;
            case StoragePackage.METADATA__FILE_NAME:
                setFileName(FILE_NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * A feature counts as set when it differs from its default, and with these null defaults that
     * means non-null. The ternary still works if a default becomes non-null.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case StoragePackage.METADATA__CREATE_DATE:
                return CREATE_DATE_EDEFAULT == null ? createDate != null : !CREATE_DATE_EDEFAULT.equals(createDate);
            case StoragePackage.METADATA__UPDATED_DATE:
                return UPDATED_DATE_EDEFAULT == null ? updatedDate != null : !UPDATED_DATE_EDEFAULT.equals(updatedDate);
            case StoragePackage.METADATA__CREATOR_ID:
                return CREATOR_ID_EDEFAULT == null ? creatorId != null : !CREATOR_ID_EDEFAULT.equals(creatorId);
            case StoragePackage.METADATA__MESSAGE:
                return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
            case StoragePackage.METADATA__FILE_NAME:
                return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
        }
        return super.eIsSet(featureID);
    }

    /**
     * A proxy prints only the inherited form, without attribute values. Otherwise updatedDate is
     * printed raw, so it can show null where getUpdatedDate returns the creation date.
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (createDate: ");
        result.append(createDate);
        result.append(", updatedDate: ");
        result.append(updatedDate);
        result.append(", creatorId: ");
        result.append(creatorId);
        result.append(", message: ");
        result.append(message);
        result.append(", fileName: ");
        result.append(fileName);
        result.append(')');
        return result.toString();
    }

    @Override
    public Date getCreateDate() {
        return createDate;
    }

    @Override
    public void setCreateDate(Date newCreateDate) {
        // The old value is captured before assignment so the event can report both values. No
        // event is built when nothing listens, and one is sent even when the value did not change.
        Date oldCreateDate = createDate;
        createDate = newCreateDate;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.METADATA__CREATE_DATE, oldCreateDate, createDate));
    }

    /**
     * Falls back to the creation date when no update date has been set.
     */
    @Override
    public Date getUpdatedDate() {
        // The fallback reaches every reader of this getter, including eGet for feature 3. A
        // reflective read can therefore return the creation date while eIsSet(3) still reports
        // false, because eIsSet checks the raw field.
        if (updatedDate == null) {
            return getCreateDate();
        } else {
            return updatedDate;
        }
    }

    @Override
    public void setUpdatedDate(Date newUpdatedDate) {
        // The notification carries the raw old field, not the fallback, so a listener may see null
        // as the old value even though the getter never returned null then.
        Date oldUpdatedDate = updatedDate;
        updatedDate = newUpdatedDate;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.METADATA__UPDATED_DATE, oldUpdatedDate, updatedDate));
    }

    @Override
    public String getCreatorId() {
        return creatorId;
    }

    @Override
    public void setCreatorId(String newCreatorId) {
        String oldCreatorId = creatorId;
        creatorId = newCreatorId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.METADATA__CREATOR_ID, oldCreatorId, creatorId));
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String newMessage) {
        String oldMessage = message;
        message = newMessage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.METADATA__MESSAGE, oldMessage, message));
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public void setFileName(String newFileName) {
        String oldFileName = fileName;
        fileName = newFileName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, StoragePackage.METADATA__FILE_NAME, oldFileName, fileName));
    }

} //MetadataImpl
