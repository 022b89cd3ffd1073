package com.galranex.forms.document.mapping;

import com.galranex.forms.core.BaseNode;

/**
 * 
 * A representation of the model object '<em><b>Form Field Mapping</b></em>'.
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.galranex.forms.document.mapping.FormFieldMapping#getEFormDataField <em>EForm
 * Data Field</em>}</li>
 * <li>{@link com.galranex.forms.document.mapping.FormFieldMapping#getGenFormField <em>Gen Form
 * Field</em>}</li>
 * <li>{@link com.galranex.forms.document.mapping.FormFieldMapping#getMappedAttribute <em>Mapped
 * Attribute</em>}</li>
 * <li>{@link com.galranex.forms.document.mapping.FormFieldMapping#getMappedAttributeValue <em>Mapped
 * Attribute Value</em>}</li>
 * <li>{@link com.galranex.forms.document.mapping.FormFieldMapping#getMappedIndex <em>Mapped Index</em>}</li>
 * </ul>
 *
 */
public interface FormFieldMapping extends BaseNode {
	/**
	 * Returns the value of the '<em><b>EForm Data Field</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>EForm Data Field</em>' attribute.
	 * @generated
	 */
	String getEFormDataField();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.mapping.FormFieldMapping#getEFormDataField
	 * <em>EForm Data Field</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>EForm Data Field</em>' attribute.
	 * @see #getEFormDataField()
	 * @generated
	 */
	void setEFormDataField(String value);

	/**
	 * Returns the value of the '<em><b>Generated Form Field</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Generated Form Field</em>' attribute.
	 * @generated
	 */
	String getGenFormField();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.mapping.FormFieldMapping#getGenFormField
	 * <em>Generated Form Field</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Generated Form Field</em>' attribute.
	 * @see #getGenFormField()
	 * @generated
	 */
	void setGenFormField(String value);

	/**
	 * Returns the value of the '<em><b>Mapped Attribute</b></em>' attribute. The literals are from the enumeration
	 * {@link com.galranex.forms.document.mapping.MappedFieldAttributeType}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Mapped Attribute</em>' attribute.
	 * @see com.galranex.forms.document.mapping.MappedFieldAttributeType
	 * @see #isSetMappedAttribute()
	 * @see #unsetMappedAttribute()
	 * @see #setMappedAttribute(MappedFieldAttributeType)
	 * @generated
	 */
	MappedFieldAttributeType getMappedAttribute();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.mapping.FormFieldMapping#getMappedAttribute
	 * <em>Mapped Attribute</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Mapped Attribute</em>' attribute.
	 * @see com.galranex.forms.document.mapping.MappedFieldAttributeType
	 * @see #isSetMappedAttribute()
	 * @see #unsetMappedAttribute()
	 * @see #getMappedAttribute()
	 * @generated
	 */
	void setMappedAttribute(MappedFieldAttributeType value);

	/**
	 * Unsets the value of the '{@link com.galranex.forms.document.mapping.FormFieldMapping#getMappedAttribute
	 * <em>Mapped Attribute</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isSetMappedAttribute()
	 * @see #getMappedAttribute()
	 * @see #setMappedAttribute(MappedFieldAttributeType)
	 * @generated
	 */
	void unsetMappedAttribute();

	/**
	 * Returns whether the value of the '{@link com.galranex.forms.document.mapping.FormFieldMapping#getMappedAttribute
	 * <em>Mapped Attribute</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Mapped Attribute</em>' attribute is set.
	 * @see #unsetMappedAttribute()
	 * @see #getMappedAttribute()
	 * @see #setMappedAttribute(MappedFieldAttributeType)
	 * @generated
	 */
	boolean isSetMappedAttribute();

	/**
	 * Returns the value of the '<em><b>Mapped Attribute Value</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Mapped Attribute Value</em>' attribute.
	 * @see #isSetMappedAttributeValue()
	 * @see #unsetMappedAttributeValue()
	 * @see #setMappedAttributeValue(String)
	 * @generated
	 */
	String getMappedAttributeValue();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.mapping.FormFieldMapping#getMappedAttributeValue
	 * <em>Mapped Attribute Value</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Mapped Attribute Value</em>' attribute.
	 * @see #isSetMappedAttributeValue()
	 * @see #unsetMappedAttributeValue()
	 * @see #getMappedAttributeValue()
	 * @generated
	 */
	void setMappedAttributeValue(String value);

	/**
	 * Unsets the value of the '{@link com.galranex.forms.document.mapping.FormFieldMapping#getMappedAttributeValue
	 * <em>Mapped Attribute Value</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isSetMappedAttributeValue()
	 * @see #getMappedAttributeValue()
	 * @see #setMappedAttributeValue(String)
	 * @generated
	 */
	void unsetMappedAttributeValue();

	/**
	 * Returns whether the value of the '{@link com.galranex.forms.document.mapping.FormFieldMapping#getMappedAttributeValue
	 * <em>Mapped Attribute Value</em>}' attribute is set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return whether the value of the '<em>Mapped Attribute Value</em>' attribute is set.
	 * @see #unsetMappedAttributeValue()
	 * @see #getMappedAttributeValue()
	 * @see #setMappedAttributeValue(String)
	 * @generated
	 */
	boolean isSetMappedAttributeValue();

	/**
	 * Returns the value of the '<em><b>Mapped Index</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Mapped Index</em>' attribute.
	 * @generated
	 */
	int getMappedIndex();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.mapping.FormFieldMapping#getMappedIndex
	 * <em>Mapped Index</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Mapped Index</em>' attribute.
	 * @see #getMappedIndex()
	 * @generated
	 */
	void setMappedIndex(int value);

} // FormFieldMapping
