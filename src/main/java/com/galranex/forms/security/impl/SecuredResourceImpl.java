package com.galranex.forms.security.impl;

import com.galranex.forms.security.ResourceType;
import com.galranex.forms.security.SecuredResource;
import com.galranex.forms.security.SecurityPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Secured Resource</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.galranex.forms.security.impl.SecuredResourceImpl#getResourceId <em>Resource Id</em>}</li>
 *   <li>{@link com.galranex.forms.security.impl.SecuredResourceImpl#getSecondaryResourceId <em>Secondary Resource Id</em>}</li>
 *   <li>{@link com.galranex.forms.security.impl.SecuredResourceImpl#getResourceType <em>Resource Type</em>}</li>
 *   <li>{@link com.galranex.forms.security.impl.SecuredResourceImpl#getTenantId <em>Tenant Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SecuredResourceImpl extends SecuredImpl implements SecuredResource {
	/**
	 * The default value of the '{@link #getResourceId() <em>Resource Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResourceId()
	 * @generated
	 * @ordered
	 */
	protected static final String RESOURCE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResourceId() <em>Resource Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResourceId()
	 * @generated
	 * @ordered
	 */
	protected String resourceId = RESOURCE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSecondaryResourceId() <em>Secondary Resource Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSecondaryResourceId()
	 * @generated
	 * @ordered
	 */
	protected static final String SECONDARY_RESOURCE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSecondaryResourceId() <em>Secondary Resource Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSecondaryResourceId()
	 * @generated
	 * @ordered
	 */
	protected String secondaryResourceId = SECONDARY_RESOURCE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getResourceType() <em>Resource Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResourceType()
	 * @generated
	 * @ordered
	 */
	protected static final ResourceType RESOURCE_TYPE_EDEFAULT = ResourceType.FORM;

	/**
	 * The cached value of the '{@link #getResourceType() <em>Resource Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResourceType()
	 * @generated
	 * @ordered
	 */
	protected ResourceType resourceType = RESOURCE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTenantId() <em>Tenant Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTenantId()
	 * @generated
	 * @ordered
	 */
	protected static final String TENANT_ID_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTenantId() <em>Tenant Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTenantId()
	 * @generated
	 * @ordered
	 */
	protected String tenantId = TENANT_ID_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return SecurityPackage.Literals.SECURED_RESOURCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getResourceId() {
		return resourceId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setResourceId(String newResourceId) {
		String oldResourceId = resourceId;
		resourceId = newResourceId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SecurityPackage.SECURED_RESOURCE__RESOURCE_ID, oldResourceId, resourceId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSecondaryResourceId() {
		return secondaryResourceId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSecondaryResourceId(String newSecondaryResourceId) {
		String oldSecondaryResourceId = secondaryResourceId;
		secondaryResourceId = newSecondaryResourceId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SecurityPackage.SECURED_RESOURCE__SECONDARY_RESOURCE_ID, oldSecondaryResourceId, secondaryResourceId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceType getResourceType() {
		return resourceType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setResourceType(ResourceType newResourceType) {
		ResourceType oldResourceType = resourceType;
		resourceType = newResourceType == null ? RESOURCE_TYPE_EDEFAULT : newResourceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SecurityPackage.SECURED_RESOURCE__RESOURCE_TYPE, oldResourceType, resourceType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, SecurityPackage.SECURED_RESOURCE__TENANT_ID, oldTenantId, tenantId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SecurityPackage.SECURED_RESOURCE__RESOURCE_ID:
				return getResourceId();
			case SecurityPackage.SECURED_RESOURCE__SECONDARY_RESOURCE_ID:
				return getSecondaryResourceId();
			case SecurityPackage.SECURED_RESOURCE__RESOURCE_TYPE:
				return getResourceType();
			case SecurityPackage.SECURED_RESOURCE__TENANT_ID:
				return getTenantId();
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
			case SecurityPackage.SECURED_RESOURCE__RESOURCE_ID:
				setResourceId((String)newValue);
				return;
			case SecurityPackage.SECURED_RESOURCE__SECONDARY_RESOURCE_ID:
				setSecondaryResourceId((String)newValue);
				return;
			case SecurityPackage.SECURED_RESOURCE__RESOURCE_TYPE:
				setResourceType((ResourceType)newValue);
				return;
			case SecurityPackage.SECURED_RESOURCE__TENANT_ID:
				setTenantId((String)newValue);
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
			case SecurityPackage.SECURED_RESOURCE__RESOURCE_ID:
				setResourceId(RESOURCE_ID_EDEFAULT);
				return;
			case SecurityPackage.SECURED_RESOURCE__SECONDARY_RESOURCE_ID:
				setSecondaryResourceId(SECONDARY_RESOURCE_ID_EDEFAULT);
				return;
			case SecurityPackage.SECURED_RESOURCE__RESOURCE_TYPE:
				setResourceType(RESOURCE_TYPE_EDEFAULT);
				return;
			case SecurityPackage.SECURED_RESOURCE__TENANT_ID:
				setTenantId(TENANT_ID_EDEFAULT);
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
			case SecurityPackage.SECURED_RESOURCE__RESOURCE_ID:
				return RESOURCE_ID_EDEFAULT == null ? resourceId != null : !RESOURCE_ID_EDEFAULT.equals(resourceId);
			case SecurityPackage.SECURED_RESOURCE__SECONDARY_RESOURCE_ID:
				return SECONDARY_RESOURCE_ID_EDEFAULT == null ? secondaryResourceId != null : !SECONDARY_RESOURCE_ID_EDEFAULT.equals(secondaryResourceId);
			case SecurityPackage.SECURED_RESOURCE__RESOURCE_TYPE:
				return resourceType != RESOURCE_TYPE_EDEFAULT;
			case SecurityPackage.SECURED_RESOURCE__TENANT_ID:
				return TENANT_ID_EDEFAULT == null ? tenantId != null : !TENANT_ID_EDEFAULT.equals(tenantId);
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
		result.append(" (resourceId: ");
		result.append(resourceId);
		result.append(", secondaryResourceId: ");
		result.append(secondaryResourceId);
		result.append(", resourceType: ");
		result.append(resourceType);
		result.append(", tenantId: ");
		result.append(tenantId);
		result.append(')');
		return result.toString();
	}
} //SecuredResourceImpl
