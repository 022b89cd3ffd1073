package com.galranex.forms.document.mapping.impl;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.core.impl.TypeImpl;
import com.galranex.forms.document.mapping.FormFieldMapping;
import com.galranex.forms.document.mapping.FormGenerationContainer;
import com.galranex.forms.document.mapping.FormGenerationMapping;
import com.galranex.forms.document.mapping.MappingPackage;
import com.galranex.forms.rule.type.RuleType;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Form Generation Mapping</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.mapping.impl.FormGenerationMappingImpl#getFormFieldMappings <em>Form Field Mappings</em>}</li>
 *   <li>{@link com.galranex.forms.document.mapping.impl.FormGenerationMappingImpl#getFormTemplateName <em>Form Template Name</em>}</li>
 *   <li>{@link com.galranex.forms.document.mapping.impl.FormGenerationMappingImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.galranex.forms.document.mapping.impl.FormGenerationMappingImpl#getTemplateMimeType <em>Template Mime Type</em>}</li>
 *   <li>{@link com.galranex.forms.document.mapping.impl.FormGenerationMappingImpl#getParentContainer <em>Parent Container</em>}</li>
 *   <li>{@link com.galranex.forms.document.mapping.impl.FormGenerationMappingImpl#getPrecondition <em>Precondition</em>}</li>
 *   <li>{@link com.galranex.forms.document.mapping.impl.FormGenerationMappingImpl#isFlattenFields <em>Flatten Fields</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FormGenerationMappingImpl extends TypeImpl implements FormGenerationMapping {
	/**
	 * The cached value of the '{@link #getFormFieldMappings() <em>Form Field Mappings</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFormFieldMappings()
	 * @generated
	 * @ordered
	 */
	protected EList<FormFieldMapping> formFieldMappings;

	/**
	 * The default value of the '{@link #getFormTemplateName() <em>Form Template Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFormTemplateName()
	 * @generated
	 * @ordered
	 */
	protected static final String FORM_TEMPLATE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFormTemplateName() <em>Form Template Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFormTemplateName()
	 * @generated
	 * @ordered
	 */
	protected String formTemplateName = FORM_TEMPLATE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTemplateMimeType() <em>Template Mime Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateMimeType()
	 * @generated
	 * @ordered
	 */
	protected static final String TEMPLATE_MIME_TYPE_EDEFAULT = "application/pdf";

	/**
	 * The cached value of the '{@link #getTemplateMimeType() <em>Template Mime Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateMimeType()
	 * @generated
	 * @ordered
	 */
	protected String templateMimeType = TEMPLATE_MIME_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPrecondition() <em>Precondition</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPrecondition()
	 * @generated
	 * @ordered
	 */
	protected RuleType precondition;

	/**
	 * The default value of the '{@link #isFlattenFields() <em>Flatten Fields</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isFlattenFields()
	 * @generated
	 * @ordered
	 */
	protected static final boolean FLATTEN_FIELDS_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isFlattenFields() <em>Flatten Fields</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isFlattenFields()
	 * @generated
	 * @ordered
	 */
	protected boolean flattenFields = FLATTEN_FIELDS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MappingPackage.Literals.FORM_GENERATION_MAPPING;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@JsonIgnore

	@Override
	public List<FormFieldMapping> getFormFieldMappings() {
		if (formFieldMappings == null) {
			formFieldMappings = new EObjectContainmentEList.Resolving<FormFieldMapping>(FormFieldMapping.class, this, 6);
		}
		return formFieldMappings;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getFormTemplateName() {
		return formTemplateName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFormTemplateName(String newFormTemplateName) {
		String oldFormTemplateName = formTemplateName;
		formTemplateName = newFormTemplateName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.FORM_GENERATION_MAPPING__FORM_TEMPLATE_NAME, oldFormTemplateName, formTemplateName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.FORM_GENERATION_MAPPING__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTemplateMimeType() {
		return templateMimeType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTemplateMimeType(String newTemplateMimeType) {
		String oldTemplateMimeType = templateMimeType;
		templateMimeType = newTemplateMimeType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.FORM_GENERATION_MAPPING__TEMPLATE_MIME_TYPE, oldTemplateMimeType, templateMimeType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@JsonBackReference

	@Override
	public FormGenerationContainer getParentContainer() {
		if (eContainerFeatureID() != MappingPackage.FORM_GENERATION_MAPPING__PARENT_CONTAINER) return null;
		return (FormGenerationContainer)eContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FormGenerationContainer basicGetParentContainer() {
		if (eContainerFeatureID() != MappingPackage.FORM_GENERATION_MAPPING__PARENT_CONTAINER) return null;
		return (FormGenerationContainer)eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetParentContainer(FormGenerationContainer newParentContainer, NotificationChain msgs) {
		msgs =  eBasicSetContainer((InternalEObject)newParentContainer, MappingPackage.FORM_GENERATION_MAPPING__PARENT_CONTAINER, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setParentContainer(FormGenerationContainer newParentContainer) {
		if (newParentContainer != eInternalContainer() || (eContainerFeatureID() != MappingPackage.FORM_GENERATION_MAPPING__PARENT_CONTAINER && newParentContainer != null)) {
			if (EcoreUtil.isAncestor(this, newParentContainer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParentContainer != null)
				msgs = ((InternalEObject)newParentContainer).eInverseAdd(this, MappingPackage.FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS, FormGenerationContainer.class, msgs);
			msgs = basicSetParentContainer(newParentContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.FORM_GENERATION_MAPPING__PARENT_CONTAINER, newParentContainer, newParentContainer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public RuleType getPrecondition() {
		if (precondition != null && precondition.eIsProxy()) {
			InternalEObject oldPrecondition = (InternalEObject)precondition;
			precondition = (RuleType)eResolveProxy(oldPrecondition);
			if (precondition != oldPrecondition) {
				InternalEObject newPrecondition = (InternalEObject)precondition;
				NotificationChain msgs = oldPrecondition.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MappingPackage.FORM_GENERATION_MAPPING__PRECONDITION, null, null);
				if (newPrecondition.eInternalContainer() == null) {
					msgs = newPrecondition.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MappingPackage.FORM_GENERATION_MAPPING__PRECONDITION, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, MappingPackage.FORM_GENERATION_MAPPING__PRECONDITION, oldPrecondition, precondition));
			}
		}
		return precondition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RuleType basicGetPrecondition() {
		return precondition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetPrecondition(RuleType newPrecondition, NotificationChain msgs) {
		RuleType oldPrecondition = precondition;
		precondition = newPrecondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MappingPackage.FORM_GENERATION_MAPPING__PRECONDITION, oldPrecondition, newPrecondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPrecondition(RuleType newPrecondition) {
		if (newPrecondition != precondition) {
			NotificationChain msgs = null;
			if (precondition != null)
				msgs = ((InternalEObject)precondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MappingPackage.FORM_GENERATION_MAPPING__PRECONDITION, null, msgs);
			if (newPrecondition != null)
				msgs = ((InternalEObject)newPrecondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MappingPackage.FORM_GENERATION_MAPPING__PRECONDITION, null, msgs);
			msgs = basicSetPrecondition(newPrecondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.FORM_GENERATION_MAPPING__PRECONDITION, newPrecondition, newPrecondition));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isFlattenFields() {
		return flattenFields;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFlattenFields(boolean newFlattenFields) {
		boolean oldFlattenFields = flattenFields;
		flattenFields = newFlattenFields;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.FORM_GENERATION_MAPPING__FLATTEN_FIELDS, oldFlattenFields, flattenFields));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MappingPackage.FORM_GENERATION_MAPPING__PARENT_CONTAINER:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentContainer((FormGenerationContainer)otherEnd, msgs);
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
			case MappingPackage.FORM_GENERATION_MAPPING__FORM_FIELD_MAPPINGS:
				return ((InternalEList<?>)getFormFieldMappings()).basicRemove(otherEnd, msgs);
			case MappingPackage.FORM_GENERATION_MAPPING__PARENT_CONTAINER:
				return basicSetParentContainer(null, msgs);
			case MappingPackage.FORM_GENERATION_MAPPING__PRECONDITION:
				return basicSetPrecondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MappingPackage.FORM_GENERATION_MAPPING__PARENT_CONTAINER:
				return eInternalContainer().eInverseRemove(this, MappingPackage.FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS, FormGenerationContainer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MappingPackage.FORM_GENERATION_MAPPING__FORM_FIELD_MAPPINGS:
				return getFormFieldMappings();
			case MappingPackage.FORM_GENERATION_MAPPING__FORM_TEMPLATE_NAME:
				return getFormTemplateName();
			case MappingPackage.FORM_GENERATION_MAPPING__NAME:
				return getName();
			case MappingPackage.FORM_GENERATION_MAPPING__TEMPLATE_MIME_TYPE:
				return getTemplateMimeType();
			case MappingPackage.FORM_GENERATION_MAPPING__PARENT_CONTAINER:
				if (resolve) return getParentContainer();
				return basicGetParentContainer();
			case MappingPackage.FORM_GENERATION_MAPPING__PRECONDITION:
				if (resolve) return getPrecondition();
				return basicGetPrecondition();
			case MappingPackage.FORM_GENERATION_MAPPING__FLATTEN_FIELDS:
				return isFlattenFields();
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
			case MappingPackage.FORM_GENERATION_MAPPING__FORM_FIELD_MAPPINGS:
				getFormFieldMappings().clear();
				getFormFieldMappings().addAll((Collection<? extends FormFieldMapping>)newValue);
				return;
			case MappingPackage.FORM_GENERATION_MAPPING__FORM_TEMPLATE_NAME:
				setFormTemplateName((String)newValue);
				return;
			case MappingPackage.FORM_GENERATION_MAPPING__NAME:
				setName((String)newValue);
				return;
			case MappingPackage.FORM_GENERATION_MAPPING__TEMPLATE_MIME_TYPE:
				setTemplateMimeType((String)newValue);
				return;
			case MappingPackage.FORM_GENERATION_MAPPING__PARENT_CONTAINER:
				setParentContainer((FormGenerationContainer)newValue);
				return;
			case MappingPackage.FORM_GENERATION_MAPPING__PRECONDITION:
				setPrecondition((RuleType)newValue);
				return;
			case MappingPackage.FORM_GENERATION_MAPPING__FLATTEN_FIELDS:
				setFlattenFields((Boolean)newValue);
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
			case MappingPackage.FORM_GENERATION_MAPPING__FORM_FIELD_MAPPINGS:
				getFormFieldMappings().clear();
				return;
			case MappingPackage.FORM_GENERATION_MAPPING__FORM_TEMPLATE_NAME:
				setFormTemplateName(FORM_TEMPLATE_NAME_EDEFAULT);
				return;
			case MappingPackage.FORM_GENERATION_MAPPING__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MappingPackage.FORM_GENERATION_MAPPING__TEMPLATE_MIME_TYPE:
				setTemplateMimeType(TEMPLATE_MIME_TYPE_EDEFAULT);
				return;
			case MappingPackage.FORM_GENERATION_MAPPING__PARENT_CONTAINER:
				setParentContainer((FormGenerationContainer)null);
				return;
			case MappingPackage.FORM_GENERATION_MAPPING__PRECONDITION:
				setPrecondition((RuleType)null);
				return;
			case MappingPackage.FORM_GENERATION_MAPPING__FLATTEN_FIELDS:
				setFlattenFields(FLATTEN_FIELDS_EDEFAULT);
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
			case MappingPackage.FORM_GENERATION_MAPPING__FORM_FIELD_MAPPINGS:
				return formFieldMappings != null && !formFieldMappings.isEmpty();
			case MappingPackage.FORM_GENERATION_MAPPING__FORM_TEMPLATE_NAME:
				return FORM_TEMPLATE_NAME_EDEFAULT == null ? formTemplateName != null : !FORM_TEMPLATE_NAME_EDEFAULT.equals(formTemplateName);
			case MappingPackage.FORM_GENERATION_MAPPING__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MappingPackage.FORM_GENERATION_MAPPING__TEMPLATE_MIME_TYPE:
				return TEMPLATE_MIME_TYPE_EDEFAULT == null ? templateMimeType != null : !TEMPLATE_MIME_TYPE_EDEFAULT.equals(templateMimeType);
			case MappingPackage.FORM_GENERATION_MAPPING__PARENT_CONTAINER:
				return basicGetParentContainer() != null;
			case MappingPackage.FORM_GENERATION_MAPPING__PRECONDITION:
				return precondition != null;
			case MappingPackage.FORM_GENERATION_MAPPING__FLATTEN_FIELDS:
				return flattenFields != FLATTEN_FIELDS_EDEFAULT;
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
		result.append(" (formTemplateName: ");
		result.append(formTemplateName);
		result.append(", name: ");
		result.append(name);
		result.append(", templateMimeType: ");
		result.append(templateMimeType);
		result.append(", flattenFields: ");
		result.append(flattenFields);
		result.append(')');
		return result.toString();
	}

	@Override
	public boolean equals(Object otherObj) {
		return (otherObj instanceof FormGenerationMapping && this.getId().equals(((FormGenerationMapping) otherObj).getId()));
	}


} //FormGenerationMappingImpl
