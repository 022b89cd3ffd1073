/*
 * Holds one form submission type as an EMF model object. It carries plain attributes for identity,
 * ownership, application, form type version, five key names and three flags, plus a list of
 * ControlSubmissionType children that this object contains. Every setter stores the new value
 * first and then, only when eNotificationRequired() is true, sends a SET notification with the old
 * and new values to attached adapters. The reflective eGet, eSet, eUnset and eIsSet methods map
 * SubmissionTypePackage feature IDs onto those same getters and setters and pass unknown IDs to
 * EObjectImplEx. eInverseAdd and eInverseRemove keep the child list in step when a control's
 * opposite reference changes.
 */
package com.galranex.forms.submission.type.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.submission.type.ControlSubmissionType;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.submission.type.SubmissionTypePackage;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Any feature ID not handled in the switches below falls through to EObjectImplEx, so features
 * added to this class need a case in every reflective method.
 */
public class FormSubmissionTypeImpl extends EObjectImplEx implements FormSubmissionType
{
	/**
	 * Each *_EDEFAULT constant serves three roles: it is the value a feature starts with, the
	 * value eUnset writes back, and the baseline eIsSet compares against. Every object-typed
	 * default here is null, and the three boolean ones are false.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final Date CREATED_EDEFAULT = null;


	/**
	 * The Date is stored by reference, not copied, both here and in setCreated and getCreated.
	 */
	protected Date created = CREATED_EDEFAULT;

	protected static final String TENANT_ID_EDEFAULT = null;

	protected String tenantId = TENANT_ID_EDEFAULT;

	protected static final String OWNER_ID_EDEFAULT = null;

	protected String ownerId = OWNER_ID_EDEFAULT;

	protected static final String APPLICATION_ID_EDEFAULT = null;

	protected String applicationId = APPLICATION_ID_EDEFAULT;

	protected static final String APPLICATION_NAME_EDEFAULT = null;

	protected String applicationName = APPLICATION_NAME_EDEFAULT;

	protected static final String FORM_TYPE_ID_EDEFAULT = null;

	protected String formTypeId = FORM_TYPE_ID_EDEFAULT;

	protected static final Integer FORM_TYPE_VERSION_EDEFAULT = null;

	/**
	 * Boxed so the version can be absent: null is the default and counts as unset in eIsSet.
	 */
	protected Integer formTypeVersion = FORM_TYPE_VERSION_EDEFAULT;

	/**
	 * Stays null until getControlTypes first runs; eIsSet reads this field directly, so checking
	 * the feature never allocates the list.
	 */
	protected EList<ControlSubmissionType> controlTypes;

	protected static final Character DELETED_EDEFAULT = null;

	/**
	 * A nullable Character rather than a boolean, so it has three states; null is the default and
	 * counts as unset.
	 */
	protected Character deleted = DELETED_EDEFAULT;

	protected static final String KEY1_NAME_EDEFAULT = null;

	protected String key1Name = KEY1_NAME_EDEFAULT;

	protected static final String KEY2_NAME_EDEFAULT = null;

	protected String key2Name = KEY2_NAME_EDEFAULT;

	protected static final String KEY3_NAME_EDEFAULT = null;

	protected String key3Name = KEY3_NAME_EDEFAULT;

	protected static final String KEY4_NAME_EDEFAULT = null;

	protected String key4Name = KEY4_NAME_EDEFAULT;

	protected static final String KEY5_NAME_EDEFAULT = null;

	protected String key5Name = KEY5_NAME_EDEFAULT;

	/**
	 * Primitive flags cannot be null, so eIsSet reports each of them as set only while it is true.
	 */
	protected static final boolean SHOW_IN_TASK_LIST_EDEFAULT = false;

	protected boolean showInTaskList = SHOW_IN_TASK_LIST_EDEFAULT;

	protected static final boolean SSO_PROHIBITED_EDEFAULT = false;

	protected boolean sso_prohibited = SSO_PROHIBITED_EDEFAULT;

	protected static final boolean PRIVATE_AUDIT_LOG_EDEFAULT = false;

	protected boolean privateAuditLog = PRIVATE_AUDIT_LOG_EDEFAULT;

	protected static final String OWNER_UUID_EDEFAULT = null;

	protected String ownerUuid = OWNER_UUID_EDEFAULT;

	/**
	 * Tells EMF which EClass this object is an instance of; the feature IDs used in the switches
	 * below are numbered against this class.
	 */
	protected EClass eStaticClass()
	{
		return SubmissionTypePackage.Literals.FORM_SUBMISSION_TYPE;
	}

	public String getId()
	{
		return id;
	}

	/**
	 * Every setter follows this pattern: keep the old value, assign the new one, then build a
	 * notification only if some adapter listens. The assignment happens even when the value is
	 * unchanged, and a SET notification is still sent in that case.
	 */
	public void setId(String newId)
	{
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__ID, oldId, id));
	}

	public String getName()
	{
		return name;
	}

	public void setName(String newName)
	{
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__NAME, oldName, name));
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String newDescription)
	{
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__DESCRIPTION, oldDescription, description));
	}

	public Date getCreated()
	{
		return created;
	}

	/**
	 * The given Date reference is kept as is, so later changes to that Date object alter this
	 * value without any notification.
	 */
	public void setCreated(Date newCreated)
	{
		Date oldCreated = created;
		created = newCreated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__CREATED, oldCreated, created));
	}

	/**
	 * Falls back to the literal "d" when no tenant is stored, so callers, eGet included, never get
	 * null here. The field itself stays null: eIsSet still reports the feature unset, toString
	 * prints null, and eUnset or setTenantId(null) brings the fallback back.
	 */
	public String getTenantId() 
	{		
		return tenantId!=null ? tenantId : "d"; 
	}

	public void setTenantId(String newTenantId)
	{
		// The notification's old value is the raw field, which may be null, not the "d" that
		// getTenantId would have returned.
		String oldTenantId = tenantId;
		tenantId = newTenantId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__TENANT_ID, oldTenantId, tenantId));
	}

	public String getOwnerId()
	{
		return ownerId;
	}

	public void setOwnerId(String newOwnerId)
	{
		String oldOwnerId = ownerId;
		ownerId = newOwnerId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__OWNER_ID, oldOwnerId, ownerId));
	}

	public String getApplicationId()
	{
		return applicationId;
	}

	public void setApplicationId(String newApplicationId)
	{
		String oldApplicationId = applicationId;
		applicationId = newApplicationId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__APPLICATION_ID, oldApplicationId, applicationId));
	}

	public String getApplicationName()
	{
		return applicationName;
	}

	public void setApplicationName(String newApplicationName)
	{
		String oldApplicationName = applicationName;
		applicationName = newApplicationName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__APPLICATION_NAME, oldApplicationName, applicationName));
	}

	public String getFormTypeId()
	{
		return formTypeId;
	}

	public void setFormTypeId(String newFormTypeId)
	{
		String oldFormTypeId = formTypeId;
		formTypeId = newFormTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__FORM_TYPE_ID, oldFormTypeId, formTypeId));
	}

	public Integer getFormTypeVersion()
	{
		return formTypeVersion;
	}

	/**
	 * Accepts null, which clears the version; eIsSet then reports the feature unset.
	 */
	public void setFormTypeVersion(Integer newFormTypeVersion)
	{
		Integer oldFormTypeVersion = formTypeVersion;
		formTypeVersion = newFormTypeVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__FORM_TYPE_VERSION, oldFormTypeVersion, formTypeVersion));
	}

	/**
	 * Builds the list on first call. It is a resolving containment list with inverse: adding a
	 * control makes this object its container and sets the control's opposite reference, removing
	 * it clears both, and adding a control already held by another container moves it here. The
	 * constructor takes 10 as this list's feature ID and 7 as the inverse feature ID on
	 * ControlSubmissionType, so both have to agree with the package's numbering.
	 */
	public List<ControlSubmissionType> getControlTypes()
	{
		if (controlTypes == null)
		{
			controlTypes = new EObjectContainmentWithInverseEList.Resolving<ControlSubmissionType>(ControlSubmissionType.class, this, 10, 7);
		}
		return controlTypes;
	}

	public Character getDeleted()
	{
		return deleted;
	}

	/**
	 * Null is accepted and restores the unset state seen by eIsSet.
	 */
	public void setDeleted(Character newDeleted)
	{
		Character oldDeleted = deleted;
		deleted = newDeleted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__DELETED, oldDeleted, deleted));
	}

	public String getKey1Name()
	{
		return key1Name;
	}

	public void setKey1Name(String newKey1Name)
	{
		String oldKey1Name = key1Name;
		key1Name = newKey1Name;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY1_NAME, oldKey1Name, key1Name));
	}

	public String getKey2Name()
	{
		return key2Name;
	}

	public void setKey2Name(String newKey2Name)
	{
		String oldKey2Name = key2Name;
		key2Name = newKey2Name;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY2_NAME, oldKey2Name, key2Name));
	}

	public String getKey3Name()
	{
		return key3Name;
	}

	public void setKey3Name(String newKey3Name)
	{
		String oldKey3Name = key3Name;
		key3Name = newKey3Name;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY3_NAME, oldKey3Name, key3Name));
	}

	public String getKey4Name()
	{
		return key4Name;
	}

	public void setKey4Name(String newKey4Name)
	{
		String oldKey4Name = key4Name;
		key4Name = newKey4Name;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY4_NAME, oldKey4Name, key4Name));
	}

	public String getKey5Name()
	{
		return key5Name;
	}

	public void setKey5Name(String newKey5Name)
	{
		String oldKey5Name = key5Name;
		key5Name = newKey5Name;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY5_NAME, oldKey5Name, key5Name));
	}

	public boolean isShowInTaskList()
	{
		return showInTaskList;
	}

	/**
	 * ENotificationImpl has a boolean constructor, so the three flag setters report old and new
	 * values as primitive booleans rather than boxed objects.
	 */
	public void setShowInTaskList(boolean newShowInTaskList)
	{
		boolean oldShowInTaskList = showInTaskList;
		showInTaskList = newShowInTaskList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__SHOW_IN_TASK_LIST, oldShowInTaskList, showInTaskList));
	}

	public boolean isSso_prohibited()
	{
		return sso_prohibited;
	}

	public void setSso_prohibited(boolean newSso_prohibited)
	{
		boolean oldSso_prohibited = sso_prohibited;
		sso_prohibited = newSso_prohibited;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__SSO_PROHIBITED, oldSso_prohibited, sso_prohibited));
	}

	public boolean isPrivateAuditLog()
	{
		return privateAuditLog;
	}

	public void setPrivateAuditLog(boolean newPrivateAuditLog)
	{
		boolean oldPrivateAuditLog = privateAuditLog;
		privateAuditLog = newPrivateAuditLog;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__PRIVATE_AUDIT_LOG, oldPrivateAuditLog, privateAuditLog));
	}

	public String getOwnerUuid()
	{
		return ownerUuid;
	}

	public void setOwnerUuid(String newOwnerUuid)
	{
		String oldOwnerUuid = ownerUuid;
		ownerUuid = newOwnerUuid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_SUBMISSION_TYPE__OWNER_UUID, oldOwnerUuid, ownerUuid));
	}

	/**
	 * EMF calls this when the other end of a bidirectional reference is pointed at this object,
	 * for example when a control's opposite reference is assigned. basicAdd inserts the control
	 * without triggering the inverse update again, which would otherwise call back into the
	 * control. Any other feature ID goes to the superclass.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__CONTROL_TYPES:
				// The double cast only changes the generic type so basicAdd accepts an
				// InternalEObject.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getControlTypes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Mirror of eInverseAdd: when a control drops its reference to this object, basicRemove takes
	 * it out of the list without sending the inverse update back to the control.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__CONTROL_TYPES:
				return ((InternalEList<?>)getControlTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read: each known feature ID dispatches to its getter, so the tenant ID comes back
	 * as "d" when unset and the three flags come back boxed as Boolean. The resolve and coreType
	 * arguments are ignored for these features and only forwarded for unknown IDs.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__ID:
				return getId();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__NAME:
				return getName();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__DESCRIPTION:
				return getDescription();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__CREATED:
				return getCreated();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__TENANT_ID:
				return getTenantId();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__OWNER_ID:
				return getOwnerId();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__APPLICATION_ID:
				return getApplicationId();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__APPLICATION_NAME:
				return getApplicationName();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__FORM_TYPE_ID:
				return getFormTypeId();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__FORM_TYPE_VERSION:
				return getFormTypeVersion();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__CONTROL_TYPES:
				// Returns the live list, creating it if needed, so changes made through the result
				// change this object.
				return getControlTypes();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__DELETED:
				return getDeleted();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY1_NAME:
				return getKey1Name();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY2_NAME:
				return getKey2Name();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY3_NAME:
				return getKey3Name();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY4_NAME:
				return getKey4Name();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY5_NAME:
				return getKey5Name();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__SHOW_IN_TASK_LIST:
				return isShowInTaskList();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__SSO_PROHIBITED:
				return isSso_prohibited();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__PRIVATE_AUDIT_LOG:
				return isPrivateAuditLog();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__OWNER_UUID:
				return getOwnerUuid();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write: casts newValue to the feature's type and calls the matching setter, so
	 * notifications fire just as with a direct call. A value of the wrong type throws
	 * ClassCastException, and for the three flags a null value throws NullPointerException when
	 * the Boolean is unboxed.
	 */
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__ID:
				setId((String)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__NAME:
				setName((String)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__CREATED:
				setCreated((Date)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__TENANT_ID:
				setTenantId((String)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__OWNER_ID:
				setOwnerId((String)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__APPLICATION_ID:
				setApplicationId((String)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__APPLICATION_NAME:
				setApplicationName((String)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__FORM_TYPE_ID:
				setFormTypeId((String)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__FORM_TYPE_VERSION:
				setFormTypeVersion((Integer)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__CONTROL_TYPES:
				// Replaces the whole list: clear detaches every current control from this
				// container, then addAll adopts the given ones and sets their opposite reference.
				// If newValue is this same list, clear empties it first and the result is an empty
				// list.
				getControlTypes().clear();
				getControlTypes().addAll((Collection<? extends ControlSubmissionType>)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__DELETED:
				setDeleted((Character)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY1_NAME:
				setKey1Name((String)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY2_NAME:
				setKey2Name((String)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY3_NAME:
				setKey3Name((String)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY4_NAME:
				setKey4Name((String)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY5_NAME:
				setKey5Name((String)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__SHOW_IN_TASK_LIST:
				setShowInTaskList((Boolean)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__SSO_PROHIBITED:
				setSso_prohibited((Boolean)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__PRIVATE_AUDIT_LOG:
				setPrivateAuditLog((Boolean)newValue);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__OWNER_UUID:
				setOwnerUuid((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature to its *_EDEFAULT through the setter, so adapters are notified just as
	 * for a manual reset, and eIsSet returns false for that feature afterwards. Unsetting the
	 * tenant makes getTenantId return "d" again.
	 */
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__ID:
				setId(ID_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__CREATED:
				setCreated(CREATED_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__TENANT_ID:
				setTenantId(TENANT_ID_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__OWNER_ID:
				setOwnerId(OWNER_ID_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__APPLICATION_ID:
				setApplicationId(APPLICATION_ID_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__APPLICATION_NAME:
				setApplicationName(APPLICATION_NAME_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__FORM_TYPE_ID:
				setFormTypeId(FORM_TYPE_ID_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__FORM_TYPE_VERSION:
				setFormTypeVersion(FORM_TYPE_VERSION_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__CONTROL_TYPES:
				// Unsetting the child list empties it and detaches every control, but keeps the
				// list object itself.
				getControlTypes().clear();
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__DELETED:
				setDeleted(DELETED_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY1_NAME:
				setKey1Name(KEY1_NAME_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY2_NAME:
				setKey2Name(KEY2_NAME_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY3_NAME:
				setKey3Name(KEY3_NAME_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY4_NAME:
				setKey4Name(KEY4_NAME_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY5_NAME:
				setKey5Name(KEY5_NAME_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__SHOW_IN_TASK_LIST:
				setShowInTaskList(SHOW_IN_TASK_LIST_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__SSO_PROHIBITED:
				setSso_prohibited(SSO_PROHIBITED_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__PRIVATE_AUDIT_LOG:
				setPrivateAuditLog(PRIVATE_AUDIT_LOG_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__OWNER_UUID:
				setOwnerUuid(OWNER_UUID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set when its value differs from its default. With a null default this
	 * reduces to a non-null check; the equals branch of each ternary is only reached for a
	 * non-null default. For example, after setName("x") the NAME case yields true, and after
	 * setName(null) it yields false again.
	 */
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__CREATED:
				return CREATED_EDEFAULT == null ? created != null : !CREATED_EDEFAULT.equals(created);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__TENANT_ID:
				// Reads the raw field, so this is false while getTenantId is returning the "d"
				// fallback.
				return TENANT_ID_EDEFAULT == null ? tenantId != null : !TENANT_ID_EDEFAULT.equals(tenantId);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__OWNER_ID:
				return OWNER_ID_EDEFAULT == null ? ownerId != null : !OWNER_ID_EDEFAULT.equals(ownerId);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__APPLICATION_ID:
				return APPLICATION_ID_EDEFAULT == null ? applicationId != null : !APPLICATION_ID_EDEFAULT.equals(applicationId);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__APPLICATION_NAME:
				return APPLICATION_NAME_EDEFAULT == null ? applicationName != null : !APPLICATION_NAME_EDEFAULT.equals(applicationName);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__FORM_TYPE_ID:
				return FORM_TYPE_ID_EDEFAULT == null ? formTypeId != null : !FORM_TYPE_ID_EDEFAULT.equals(formTypeId);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__FORM_TYPE_VERSION:
				return FORM_TYPE_VERSION_EDEFAULT == null ? formTypeVersion != null : !FORM_TYPE_VERSION_EDEFAULT.equals(formTypeVersion);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__CONTROL_TYPES:
				// Reads the field rather than calling getControlTypes, so asking never creates the
				// list; a list that exists but is empty also counts as unset.
				return controlTypes != null && !controlTypes.isEmpty();
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__DELETED:
				return DELETED_EDEFAULT == null ? deleted != null : !DELETED_EDEFAULT.equals(deleted);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY1_NAME:
				return KEY1_NAME_EDEFAULT == null ? key1Name != null : !KEY1_NAME_EDEFAULT.equals(key1Name);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY2_NAME:
				return KEY2_NAME_EDEFAULT == null ? key2Name != null : !KEY2_NAME_EDEFAULT.equals(key2Name);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY3_NAME:
				return KEY3_NAME_EDEFAULT == null ? key3Name != null : !KEY3_NAME_EDEFAULT.equals(key3Name);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY4_NAME:
				return KEY4_NAME_EDEFAULT == null ? key4Name != null : !KEY4_NAME_EDEFAULT.equals(key4Name);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__KEY5_NAME:
				return KEY5_NAME_EDEFAULT == null ? key5Name != null : !KEY5_NAME_EDEFAULT.equals(key5Name);
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__SHOW_IN_TASK_LIST:
				// The default is false, so this is true exactly when the flag is true.
				return showInTaskList != SHOW_IN_TASK_LIST_EDEFAULT;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__SSO_PROHIBITED:
				return sso_prohibited != SSO_PROHIBITED_EDEFAULT;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__PRIVATE_AUDIT_LOG:
				return privateAuditLog != PRIVATE_AUDIT_LOG_EDEFAULT;
			case SubmissionTypePackage.FORM_SUBMISSION_TYPE__OWNER_UUID:
				return OWNER_UUID_EDEFAULT == null ? ownerUuid != null : !OWNER_UUID_EDEFAULT.equals(ownerUuid);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * An unresolved proxy prints only the superclass form, because its attributes are not loaded.
	 * Otherwise every attribute is appended from the raw fields in declaration order, so tenantId
	 * shows as null rather than "d", and the controlTypes list is left out.
	 */
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", created: ");
		result.append(created);
		result.append(", tenantId: ");
		result.append(tenantId);
		result.append(", ownerId: ");
		result.append(ownerId);
		result.append(", applicationId: ");
		result.append(applicationId);
		result.append(", applicationName: ");
		result.append(applicationName);
		result.append(", formTypeId: ");
		result.append(formTypeId);
		result.append(", formTypeVersion: ");
		result.append(formTypeVersion);
		result.append(", deleted: ");
		result.append(deleted);
		result.append(", key1Name: ");
		result.append(key1Name);
		result.append(", key2Name: ");
		result.append(key2Name);
		result.append(", key3Name: ");
		result.append(key3Name);
		result.append(", key4Name: ");
		result.append(key4Name);
		result.append(", key5Name: ");
		result.append(key5Name);
		result.append(", showInTaskList: ");
		result.append(showInTaskList);
		result.append(", sso_prohibited: ");
		result.append(sso_prohibited);
		result.append(", privateAuditLog: ");
		result.append(privateAuditLog);
		result.append(", ownerUuid: ");
		result.append(ownerUuid);
		result.append(')');
		return result.toString();
	}

} //FormSubmissionTypeImpl
