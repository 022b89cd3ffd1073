package com.galranex.forms.submission.type.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.submission.type.FormMetadataType;
import com.galranex.forms.submission.type.SubmissionTypePackage;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Form Metadata Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.submission.type.impl.FormMetadataTypeImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.galranex.forms.submission.type.impl.FormMetadataTypeImpl#getDeployState <em>Deploy State</em>}</li>
 *   <li>{@link com.galranex.forms.submission.type.impl.FormMetadataTypeImpl#getTenantId <em>Tenant Id</em>}</li>
 *   <li>{@link com.galranex.forms.submission.type.impl.FormMetadataTypeImpl#getOwnerId <em>Owner Id</em>}</li>
 *   <li>{@link com.galranex.forms.submission.type.impl.FormMetadataTypeImpl#getApplicationId <em>Application Id</em>}</li>
 *   <li>{@link com.galranex.forms.submission.type.impl.FormMetadataTypeImpl#getDeleted <em>Deleted</em>}</li>
 *   <li>{@link com.galranex.forms.submission.type.impl.FormMetadataTypeImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.galranex.forms.submission.type.impl.FormMetadataTypeImpl#getUpdated <em>Updated</em>}</li>
 *   <li>{@link com.galranex.forms.submission.type.impl.FormMetadataTypeImpl#getFormTypeId <em>Form Type Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FormMetadataTypeImpl extends EObjectImplEx implements FormMetadataType {
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeployState() <em>Deploy State</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDeployState()
	 * @generated
	 * @ordered
	 */
	protected static final String DEPLOY_STATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeployState() <em>Deploy State</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDeployState()
	 * @generated
	 * @ordered
	 */
	protected String deployState = DEPLOY_STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTenantId() <em>Tenant Id</em>}' attribute.
	 * Entities belonging to this org
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTenantId()
	 * @generated
	 * @ordered
	 */
	protected static final String TENANT_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTenantId() <em>Tenant Id</em>}' attribute.
	 * Entities belonging to this org
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTenantId()
	 * @generated
	 * @ordered
	 */
	protected String tenantId = TENANT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getOwnerId() <em>Owner Id</em>}' attribute.
	 * Entity originated user org
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getOwnerId()
	 * @generated
	 * @ordered
	 */
	protected static final String OWNER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOwnerId() <em>Owner Id</em>}' attribute.
	 * Entity originated user org
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getOwnerId()
	 * @generated
	 * @ordered
	 */
	protected String ownerId = OWNER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getApplicationId() <em>Application Id</em>}' attribute.
	 * Entity belonging to application Id
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getApplicationId()
	 * @generated
	 * @ordered
	 */
	protected static final String APPLICATION_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getApplicationId() <em>Application Id</em>}' attribute.
	 * Entity belonging to application Id
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getApplicationId()
	 * @generated
	 * @ordered
	 */
	protected String applicationId = APPLICATION_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleted() <em>Deleted</em>}' attribute.
	 * Flag inidcating whether the entity is deleted or not
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDeleted()
	 * @generated
	 * @ordered
	 */
	protected static final Character DELETED_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeleted() <em>Deleted</em>}' attribute.
	 * Flag inidcating whether the entity is deleted or not
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDeleted()
	 * @generated
	 * @ordered
	 */
	protected Character deleted = DELETED_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdated() <em>Updated</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getUpdated()
	 * @generated
	 * @ordered
	 */
	protected static final Date UPDATED_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUpdated() <em>Updated</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getUpdated()
	 * @generated
	 * @ordered
	 */
	protected Date updated = UPDATED_EDEFAULT;

	/**
	 * The default value of the '{@link #getFormTypeId() <em>Form Type Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getFormTypeId()
	 * @generated
	 * @ordered
	 */
	protected static final String FORM_TYPE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFormTypeId() <em>Form Type Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getFormTypeId()
	 * @generated
	 * @ordered
	 */
	protected String formTypeId = FORM_TYPE_ID_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return SubmissionTypePackage.Literals.FORM_METADATA_TYPE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_METADATA_TYPE__ID, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDeployState() {
		return deployState;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeployState(String newDeployState) {
		String oldDeployState = deployState;
		deployState = newDeployState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_METADATA_TYPE__DEPLOY_STATE, oldDeployState, deployState));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTenantId() {
		return tenantId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTenantId(String newTenantId) {
		String oldTenantId = tenantId;
		tenantId = newTenantId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_METADATA_TYPE__TENANT_ID, oldTenantId, tenantId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getOwnerId() {
		return ownerId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOwnerId(String newOwnerId) {
		String oldOwnerId = ownerId;
		ownerId = newOwnerId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_METADATA_TYPE__OWNER_ID, oldOwnerId, ownerId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getApplicationId() {
		return applicationId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setApplicationId(String newApplicationId) {
		String oldApplicationId = applicationId;
		applicationId = newApplicationId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_METADATA_TYPE__APPLICATION_ID, oldApplicationId, applicationId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Character getDeleted() {
		return deleted;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeleted(Character newDeleted) {
		Character oldDeleted = deleted;
		deleted = newDeleted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_METADATA_TYPE__DELETED, oldDeleted, deleted));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_METADATA_TYPE__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Date getUpdated() {
		return updated;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUpdated(Date newUpdated) {
		Date oldUpdated = updated;
		updated = newUpdated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_METADATA_TYPE__UPDATED, oldUpdated, updated));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getFormTypeId() {
		return formTypeId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFormTypeId(String newFormTypeId) {
		String oldFormTypeId = formTypeId;
		formTypeId = newFormTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SubmissionTypePackage.FORM_METADATA_TYPE__FORM_TYPE_ID, oldFormTypeId, formTypeId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SubmissionTypePackage.FORM_METADATA_TYPE__ID:
				return getId();
			case SubmissionTypePackage.FORM_METADATA_TYPE__DEPLOY_STATE:
				return getDeployState();
			case SubmissionTypePackage.FORM_METADATA_TYPE__TENANT_ID:
				return getTenantId();
			case SubmissionTypePackage.FORM_METADATA_TYPE__OWNER_ID:
				return getOwnerId();
			case SubmissionTypePackage.FORM_METADATA_TYPE__APPLICATION_ID:
				return getApplicationId();
			case SubmissionTypePackage.FORM_METADATA_TYPE__DELETED:
				return getDeleted();
			case SubmissionTypePackage.FORM_METADATA_TYPE__NAME:
				return getName();
			case SubmissionTypePackage.FORM_METADATA_TYPE__UPDATED:
				return getUpdated();
			case SubmissionTypePackage.FORM_METADATA_TYPE__FORM_TYPE_ID:
				return getFormTypeId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SubmissionTypePackage.FORM_METADATA_TYPE__ID:
				setId((String)newValue);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__DEPLOY_STATE:
				setDeployState((String)newValue);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__TENANT_ID:
				setTenantId((String)newValue);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__OWNER_ID:
				setOwnerId((String)newValue);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__APPLICATION_ID:
				setApplicationId((String)newValue);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__DELETED:
				setDeleted((Character)newValue);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__NAME:
				setName((String)newValue);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__UPDATED:
				setUpdated((Date)newValue);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__FORM_TYPE_ID:
				setFormTypeId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SubmissionTypePackage.FORM_METADATA_TYPE__ID:
				setId(ID_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__DEPLOY_STATE:
				setDeployState(DEPLOY_STATE_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__TENANT_ID:
				setTenantId(TENANT_ID_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__OWNER_ID:
				setOwnerId(OWNER_ID_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__APPLICATION_ID:
				setApplicationId(APPLICATION_ID_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__DELETED:
				setDeleted(DELETED_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__UPDATED:
				setUpdated(UPDATED_EDEFAULT);
				return;
			case SubmissionTypePackage.FORM_METADATA_TYPE__FORM_TYPE_ID:
				setFormTypeId(FORM_TYPE_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SubmissionTypePackage.FORM_METADATA_TYPE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case SubmissionTypePackage.FORM_METADATA_TYPE__DEPLOY_STATE:
				return DEPLOY_STATE_EDEFAULT == null ? deployState != null : !DEPLOY_STATE_EDEFAULT.equals(deployState);
			case SubmissionTypePackage.FORM_METADATA_TYPE__TENANT_ID:
				return TENANT_ID_EDEFAULT == null ? tenantId != null : !TENANT_ID_EDEFAULT.equals(tenantId);
			case SubmissionTypePackage.FORM_METADATA_TYPE__OWNER_ID:
				return OWNER_ID_EDEFAULT == null ? ownerId != null : !OWNER_ID_EDEFAULT.equals(ownerId);
			case SubmissionTypePackage.FORM_METADATA_TYPE__APPLICATION_ID:
				return APPLICATION_ID_EDEFAULT == null ? applicationId != null : !APPLICATION_ID_EDEFAULT.equals(applicationId);
			case SubmissionTypePackage.FORM_METADATA_TYPE__DELETED:
				return DELETED_EDEFAULT == null ? deleted != null : !DELETED_EDEFAULT.equals(deleted);
			case SubmissionTypePackage.FORM_METADATA_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case SubmissionTypePackage.FORM_METADATA_TYPE__UPDATED:
				return UPDATED_EDEFAULT == null ? updated != null : !UPDATED_EDEFAULT.equals(updated);
			case SubmissionTypePackage.FORM_METADATA_TYPE__FORM_TYPE_ID:
				return FORM_TYPE_ID_EDEFAULT == null ? formTypeId != null : !FORM_TYPE_ID_EDEFAULT.equals(formTypeId);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", deployState: ");
		result.append(deployState);
		result.append(", tenantId: ");
		result.append(tenantId);
		result.append(", ownerId: ");
		result.append(ownerId);
		result.append(", applicationId: ");
		result.append(applicationId);
		result.append(", deleted: ");
		result.append(deleted);
		result.append(", name: ");
		result.append(name);
		result.append(", updated: ");
		result.append(updated);
		result.append(", formTypeId: ");
		result.append(formTypeId);
		result.append(')');
		return result.toString();
	}

} //FormMetadataTypeImpl
