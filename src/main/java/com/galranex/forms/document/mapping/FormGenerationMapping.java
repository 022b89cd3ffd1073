package com.galranex.forms.document.mapping;

import com.galranex.forms.core.Type;
import com.galranex.forms.rule.type.RuleType;

import java.util.List;

/**
 * <!-- begin-model-doc -->
 * <p>
 * Defines, for a given form template, a mapping of the form fields into the eform fields.
 * </p>
 * <!-- end-model-doc -->
 * 
 * A representation of the model object '<em><b>Form Generation Mapping</b></em>'.
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.galranex.forms.document.mapping.FormGenerationMapping#getFormFieldMappings <em>Form
 * Field Mappings</em>}</li>
 * <li>{@link com.galranex.forms.document.mapping.FormGenerationMapping#getFormTemplateName <em>Form
 * Template Name</em>}</li>
 * <li>{@link com.galranex.forms.document.mapping.FormGenerationMapping#getName <em>Name</em>}</li>
 * <li>{@link com.galranex.forms.document.mapping.FormGenerationMapping#getTemplateMimeType <em>Template
 * Mime Type</em>}</li>
 * <li>{@link com.galranex.forms.document.mapping.FormGenerationMapping#getParentContainer <em>Parent
 * Container</em>}</li>
 * <li>{@link com.galranex.forms.document.mapping.FormGenerationMapping#getPrecondition <em>Precondition</em>
 * }</li>
 * <li>{@link com.galranex.forms.document.mapping.FormGenerationMapping#isFlattenFields <em>Flatten
 * Fields</em>}</li>
 * </ul>
 *
 */
public interface FormGenerationMapping extends Type {
	/**
	 * Returns the value of the '<em><b>Form Field Mappings</b></em>' containment reference list. The
	 * list contents are of type {@link com.galranex.forms.document.mapping.FormFieldMapping}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Form Field Mappings</em>' containment reference list.
	 * @generated
	 */
	List<FormFieldMapping> getFormFieldMappings();

	/**
	 * Returns the value of the '<em><b>Form Template Name</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Form Template Name</em>' attribute.
	 * @see #setFormTemplateName(String)
	 * @generated
	 */
	String getFormTemplateName();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.mapping.FormGenerationMapping#getFormTemplateName
	 * <em>Form Template Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Form Template Name</em>' attribute.
	 * @see #getFormTemplateName()
	 * @generated
	 */
	void setFormTemplateName(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.mapping.FormGenerationMapping#getName
	 * <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Template Mime Type</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Template Mime Type</em>' attribute.
	 * @see #setTemplateMimeType(String)
	 * @generated
	 */
	String getTemplateMimeType();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.mapping.FormGenerationMapping#getTemplateMimeType
	 * <em>Template Mime Type</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Template Mime Type</em>' attribute.
	 * @see #getTemplateMimeType()
	 * @generated
	 */
	void setTemplateMimeType(String value);

	/**
	 * Returns the value of the '<em><b>Parent Container</b></em>' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Parent Container</em>' reference.
	 * @see #setParentContainer(FormGenerationContainer)
	 * @generated
	 */
	FormGenerationContainer getParentContainer();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.mapping.FormGenerationMapping#getParentContainer
	 * <em>Parent Container</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Parent Container</em>' reference.
	 * @see #getParentContainer()
	 * @generated
	 */
	void setParentContainer(FormGenerationContainer value);

	/**
	 * Returns the value of the '<em><b>Precondition</b></em>' containment reference. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Precondition</em>' containment reference.
	 * @see #setPrecondition(RuleType)
	 * @generated
	 */
	RuleType getPrecondition();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.mapping.FormGenerationMapping#getPrecondition
	 * <em>Precondition</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Precondition</em>' containment reference.
	 * @see #getPrecondition()
	 * @generated
	 */
	void setPrecondition(RuleType value);

	/**
	 * Returns the value of the '<em><b>Flatten Fields</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Flatten Fields</em>' attribute.
	 * @see #setFlattenFields(boolean)
	 * @generated
	 */
	boolean isFlattenFields();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.mapping.FormGenerationMapping#isFlattenFields
	 * <em>Flatten Fields</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Flatten Fields</em>' attribute.
	 * @see #isFlattenFields()
	 * @generated
	 */
	void setFlattenFields(boolean value);

} // FormGenerationMapping
