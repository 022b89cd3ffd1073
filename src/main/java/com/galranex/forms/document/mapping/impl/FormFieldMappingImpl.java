package com.galranex.forms.document.mapping.impl;

import com.galranex.forms.core.impl.BaseNodeImpl;
import com.galranex.forms.document.mapping.FormFieldMapping;
import com.galranex.forms.document.mapping.MappedFieldAttributeType;
import com.galranex.forms.document.mapping.MappingPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Form Field Mapping</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.mapping.impl.FormFieldMappingImpl#getEFormDataField <em>EForm Data Field</em>}</li>
 *   <li>{@link com.galranex.forms.document.mapping.impl.FormFieldMappingImpl#getGenFormField <em>Gen Form Field</em>}</li>
 *   <li>{@link com.galranex.forms.document.mapping.impl.FormFieldMappingImpl#getMappedAttribute <em>Mapped Attribute</em>}</li>
 *   <li>{@link com.galranex.forms.document.mapping.impl.FormFieldMappingImpl#getMappedAttributeValue <em>Mapped Attribute Value</em>}</li>
 *   <li>{@link com.galranex.forms.document.mapping.impl.FormFieldMappingImpl#getMappedIndex <em>Mapped Index</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FormFieldMappingImpl extends BaseNodeImpl implements FormFieldMapping {
	/**
	 * The default value of the '{@link #getEFormDataField() <em>EForm Data Field</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEFormDataField()
	 * @generated
	 * @ordered
	 */
	protected static final String EFORM_DATA_FIELD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEFormDataField() <em>EForm Data Field</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEFormDataField()
	 * @generated
	 * @ordered
	 */
	protected String eFormDataField = EFORM_DATA_FIELD_EDEFAULT;

	/**
	 * The default value of the '{@link #getGenFormField() <em>Gen Form Field</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGenFormField()
	 * @generated
	 * @ordered
	 */
	protected static final String GEN_FORM_FIELD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGenFormField() <em>Gen Form Field</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGenFormField()
	 * @generated
	 * @ordered
	 */
	protected String genFormField = GEN_FORM_FIELD_EDEFAULT;

	/**
	 * The default value of the '{@link #getMappedAttribute() <em>Mapped Attribute</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMappedAttribute()
	 * @generated
	 * @ordered
	 */
	protected static final MappedFieldAttributeType MAPPED_ATTRIBUTE_EDEFAULT = MappedFieldAttributeType.NONE;

	/**
	 * The cached value of the '{@link #getMappedAttribute() <em>Mapped Attribute</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMappedAttribute()
	 * @generated
	 * @ordered
	 */
	protected MappedFieldAttributeType mappedAttribute = MAPPED_ATTRIBUTE_EDEFAULT;

	/**
	 * This is true if the Mapped Attribute attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean mappedAttributeESet;

	/**
	 * The default value of the '{@link #getMappedAttributeValue() <em>Mapped Attribute Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMappedAttributeValue()
	 * @generated
	 * @ordered
	 */
	protected static final String MAPPED_ATTRIBUTE_VALUE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getMappedAttributeValue() <em>Mapped Attribute Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMappedAttributeValue()
	 * @generated
	 * @ordered
	 */
	protected String mappedAttributeValue = MAPPED_ATTRIBUTE_VALUE_EDEFAULT;

	/**
	 * This is true if the Mapped Attribute Value attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean mappedAttributeValueESet;

	/**
	 * The default value of the '{@link #getMappedIndex() <em>Mapped Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMappedIndex()
	 * @generated
	 * @ordered
	 */
	protected static final int MAPPED_INDEX_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getMappedIndex() <em>Mapped Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMappedIndex()
	 * @generated
	 * @ordered
	 */
	protected int mappedIndex = MAPPED_INDEX_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MappingPackage.Literals.FORM_FIELD_MAPPING;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getEFormDataField() {
		return eFormDataField;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEFormDataField(String newEFormDataField) {
		String oldEFormDataField = eFormDataField;
		eFormDataField = newEFormDataField;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.FORM_FIELD_MAPPING__EFORM_DATA_FIELD, oldEFormDataField, eFormDataField));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getGenFormField() {
		return genFormField;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setGenFormField(String newGenFormField) {
		String oldGenFormField = genFormField;
		genFormField = newGenFormField;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.FORM_FIELD_MAPPING__GEN_FORM_FIELD, oldGenFormField, genFormField));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public MappedFieldAttributeType getMappedAttribute() {
		return mappedAttribute;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMappedAttribute(MappedFieldAttributeType newMappedAttribute) {
		MappedFieldAttributeType oldMappedAttribute = mappedAttribute;
		mappedAttribute = newMappedAttribute == null ? MAPPED_ATTRIBUTE_EDEFAULT : newMappedAttribute;
		boolean oldMappedAttributeESet = mappedAttributeESet;
		mappedAttributeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE, oldMappedAttribute, mappedAttribute, !oldMappedAttributeESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void unsetMappedAttribute() {
		MappedFieldAttributeType oldMappedAttribute = mappedAttribute;
		boolean oldMappedAttributeESet = mappedAttributeESet;
		mappedAttribute = MAPPED_ATTRIBUTE_EDEFAULT;
		mappedAttributeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, MappingPackage.FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE, oldMappedAttribute, MAPPED_ATTRIBUTE_EDEFAULT, oldMappedAttributeESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSetMappedAttribute() {
		return mappedAttributeESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getMappedAttributeValue() {
		return mappedAttributeValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMappedAttributeValue(String newMappedAttributeValue) {
		String oldMappedAttributeValue = mappedAttributeValue;
		mappedAttributeValue = newMappedAttributeValue;
		boolean oldMappedAttributeValueESet = mappedAttributeValueESet;
		mappedAttributeValueESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE_VALUE, oldMappedAttributeValue, mappedAttributeValue, !oldMappedAttributeValueESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void unsetMappedAttributeValue() {
		String oldMappedAttributeValue = mappedAttributeValue;
		boolean oldMappedAttributeValueESet = mappedAttributeValueESet;
		mappedAttributeValue = MAPPED_ATTRIBUTE_VALUE_EDEFAULT;
		mappedAttributeValueESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, MappingPackage.FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE_VALUE, oldMappedAttributeValue, MAPPED_ATTRIBUTE_VALUE_EDEFAULT, oldMappedAttributeValueESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSetMappedAttributeValue() {
		return mappedAttributeValueESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getMappedIndex() {
		return mappedIndex;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMappedIndex(int newMappedIndex) {
		int oldMappedIndex = mappedIndex;
		mappedIndex = newMappedIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.FORM_FIELD_MAPPING__MAPPED_INDEX, oldMappedIndex, mappedIndex));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MappingPackage.FORM_FIELD_MAPPING__EFORM_DATA_FIELD:
				return getEFormDataField();
			case MappingPackage.FORM_FIELD_MAPPING__GEN_FORM_FIELD:
				return getGenFormField();
			case MappingPackage.FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE:
				return getMappedAttribute();
			case MappingPackage.FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE_VALUE:
				return getMappedAttributeValue();
			case MappingPackage.FORM_FIELD_MAPPING__MAPPED_INDEX:
				return getMappedIndex();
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
			case MappingPackage.FORM_FIELD_MAPPING__EFORM_DATA_FIELD:
				setEFormDataField((String)newValue);
				return;
			case MappingPackage.FORM_FIELD_MAPPING__GEN_FORM_FIELD:
				setGenFormField((String)newValue);
				return;
			case MappingPackage.FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE:
				setMappedAttribute((MappedFieldAttributeType)newValue);
				return;
			case MappingPackage.FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE_VALUE:
				setMappedAttributeValue((String)newValue);
				return;
			case MappingPackage.FORM_FIELD_MAPPING__MAPPED_INDEX:
				setMappedIndex((Integer)newValue);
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
			case MappingPackage.FORM_FIELD_MAPPING__EFORM_DATA_FIELD:
				setEFormDataField(EFORM_DATA_FIELD_EDEFAULT);
				return;
			case MappingPackage.FORM_FIELD_MAPPING__GEN_FORM_FIELD:
				setGenFormField(GEN_FORM_FIELD_EDEFAULT);
				return;
			case MappingPackage.FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE:
				unsetMappedAttribute();
				return;
			case MappingPackage.FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE_VALUE:
				unsetMappedAttributeValue();
				return;
			case MappingPackage.FORM_FIELD_MAPPING__MAPPED_INDEX:
				setMappedIndex(MAPPED_INDEX_EDEFAULT);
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
			case MappingPackage.FORM_FIELD_MAPPING__EFORM_DATA_FIELD:
				return EFORM_DATA_FIELD_EDEFAULT == null ? eFormDataField != null : !EFORM_DATA_FIELD_EDEFAULT.equals(eFormDataField);
			case MappingPackage.FORM_FIELD_MAPPING__GEN_FORM_FIELD:
				return GEN_FORM_FIELD_EDEFAULT == null ? genFormField != null : !GEN_FORM_FIELD_EDEFAULT.equals(genFormField);
			case MappingPackage.FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE:
				return isSetMappedAttribute();
			case MappingPackage.FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE_VALUE:
				return isSetMappedAttributeValue();
			case MappingPackage.FORM_FIELD_MAPPING__MAPPED_INDEX:
				return mappedIndex != MAPPED_INDEX_EDEFAULT;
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
		result.append(" (eFormDataField: ");
		result.append(eFormDataField);
		result.append(", genFormField: ");
		result.append(genFormField);
		result.append(", mappedAttribute: ");
		if (mappedAttributeESet) result.append(mappedAttribute); else result.append("<unset>");
		result.append(", mappedAttributeValue: ");
		if (mappedAttributeValueESet) result.append(mappedAttributeValue); else result.append("<unset>");
		result.append(", mappedIndex: ");
		result.append(mappedIndex);
		result.append(')');
		return result.toString();
	}

} //FormFieldMappingImpl
