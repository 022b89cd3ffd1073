package com.galranex.forms.flow.type.impl;

import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.type.FormDocumentType;
import com.galranex.forms.flow.type.FlowTypePackage;
import com.galranex.forms.flow.type.FormGenerationActivityType;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Form Generation Activity
 * Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.galranex.forms.flow.type.impl.FormGenerationActivityTypeImpl#getFormDocumentType <em>Form Document Type</em>}</li>
 * <li>{@link com.galranex.forms.flow.type.impl.FormGenerationActivityTypeImpl#getFormGenerationMappings <em>Form Generation Mappings</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FormGenerationActivityTypeImpl extends ActivityTypeImpl implements FormGenerationActivityType {
	/**
	 * The default value of the '{@link #getFormDocumentType()
	 * <em>Form Document Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getFormDocumentType()
	 * @generated
	 * @ordered
	 */
	protected static final FormDocumentType FORM_DOCUMENT_TYPE_EDEFAULT = FormDocumentType.PDF_ACROFORM;

	/**
	 * The cached value of the '{@link #getFormDocumentType()
	 * <em>Form Document Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getFormDocumentType()
	 * @generated
	 * @ordered
	 */
	protected FormDocumentType formDocumentType = FORM_DOCUMENT_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFormGenerationMappings()
	 * <em>Form Generation Mappings</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getFormGenerationMappings()
	 * @generated
	 * @ordered
	 */
	protected EList<FormGenerationMapping> formGenerationMappings;

	@Override
	protected EClass eStaticClass() {
		return FlowTypePackage.Literals.FORM_GENERATION_ACTIVITY_TYPE;
	}

	@Override
	public FormDocumentType getFormDocumentType() {
		return formDocumentType;
	}

	@Override
	public void setFormDocumentType(FormDocumentType newFormDocumentType) {
		FormDocumentType oldFormDocumentType = formDocumentType;
		formDocumentType = newFormDocumentType == null ? FORM_DOCUMENT_TYPE_EDEFAULT : newFormDocumentType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					FlowTypePackage.FORM_GENERATION_ACTIVITY_TYPE__FORM_DOCUMENT_TYPE, oldFormDocumentType,
					formDocumentType));
	}

	@Override
	public List<FormGenerationMapping> getFormGenerationMappings() {
		if (formGenerationMappings == null) {
			formGenerationMappings = new EObjectContainmentEList.Resolving<FormGenerationMapping>(
					FormGenerationMapping.class, this,
					49);
		}
		return formGenerationMappings;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case FlowTypePackage.FORM_GENERATION_ACTIVITY_TYPE__FORM_GENERATION_MAPPINGS:
			return ((InternalEList<?>) getFormGenerationMappings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case FlowTypePackage.FORM_GENERATION_ACTIVITY_TYPE__FORM_DOCUMENT_TYPE:
			return getFormDocumentType();
		case FlowTypePackage.FORM_GENERATION_ACTIVITY_TYPE__FORM_GENERATION_MAPPINGS:
			return getFormGenerationMappings();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case FlowTypePackage.FORM_GENERATION_ACTIVITY_TYPE__FORM_DOCUMENT_TYPE:
			setFormDocumentType((FormDocumentType) newValue);
			return;
		case FlowTypePackage.FORM_GENERATION_ACTIVITY_TYPE__FORM_GENERATION_MAPPINGS:
			getFormGenerationMappings().clear();
			getFormGenerationMappings().addAll((Collection<? extends FormGenerationMapping>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case FlowTypePackage.FORM_GENERATION_ACTIVITY_TYPE__FORM_DOCUMENT_TYPE:
			setFormDocumentType(FORM_DOCUMENT_TYPE_EDEFAULT);
			return;
		case FlowTypePackage.FORM_GENERATION_ACTIVITY_TYPE__FORM_GENERATION_MAPPINGS:
			getFormGenerationMappings().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case FlowTypePackage.FORM_GENERATION_ACTIVITY_TYPE__FORM_DOCUMENT_TYPE:
			return formDocumentType != FORM_DOCUMENT_TYPE_EDEFAULT;
		case FlowTypePackage.FORM_GENERATION_ACTIVITY_TYPE__FORM_GENERATION_MAPPINGS:
			return formGenerationMappings != null && !formGenerationMappings.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (formDocumentType: ");
		result.append(formDocumentType);
		result.append(')');
		return result.toString();
	}

	@Override
	public boolean isPrintable() {
		return false;
	}

} //FormGenerationActivityTypeImpl
