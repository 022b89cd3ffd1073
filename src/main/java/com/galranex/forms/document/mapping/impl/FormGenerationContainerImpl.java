package com.galranex.forms.document.mapping.impl;

import com.galranex.ecore.EObjectImplEx;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.mapping.MappingPackage;
import com.galranex.forms.flow.formgen.FormGenerationAdapter;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Form Generation Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.mapping.impl.FormGenerationContainerImpl#getFormGenerationMappings <em>Form Generation Mappings</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FormGenerationContainerImpl extends EObjectImplEx implements FormGenerationContainer {
	/**
	 * The cached value of the '{@link #getFormGenerationMappings() <em>Form Generation Mappings</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFormGenerationMappings()
	 * @generated
	 * @ordered
	 */
	protected EList<FormGenerationMapping> formGenerationMappings;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MappingPackage.Literals.FORM_GENERATION_CONTAINER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<FormGenerationMapping> getFormGenerationMappings() {
		if (formGenerationMappings == null) {
			formGenerationMappings = new EObjectContainmentWithInverseEList.Resolving<FormGenerationMapping>(FormGenerationMapping.class, this, 0, 10);
		}
		return formGenerationMappings;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean hasMappingError() {
		for (FormGenerationMapping fgm: getFormGenerationMappings()) {
			FormGenerationAdapter fga = FormGenerationAdapter.get(fgm);
			if (fga.getMappingStatus().getState().isErrorState()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MappingPackage.FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getFormGenerationMappings()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MappingPackage.FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS:
				return ((InternalEList<?>)getFormGenerationMappings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MappingPackage.FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS:
				return getFormGenerationMappings();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MappingPackage.FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS:
				getFormGenerationMappings().clear();
				getFormGenerationMappings().addAll((Collection<? extends FormGenerationMapping>)newValue);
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
			case MappingPackage.FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS:
				getFormGenerationMappings().clear();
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
			case MappingPackage.FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS:
				return formGenerationMappings != null && !formGenerationMappings.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //FormGenerationContainerImpl
