package com.galranex.forms.document.mapping;

import com.galranex.forms.document.mapping.impl.MappingPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the meta
 * objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.galranex.forms.document.mapping.MappingFactory
 * @model kind="package"
 * @generated
 */
public interface MappingPackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNAME = "mapping";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_URI = "http://www.galranex.com/forms/document/mapping";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_PREFIX = "fdm";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	MappingPackage eINSTANCE = MappingPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.galranex.forms.document.mapping.impl.FormGenerationMappingImpl
	 * <em>Form Generation Mapping</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.impl.FormGenerationMappingImpl
	 * @see com.galranex.forms.document.mapping.impl.MappingPackageImpl#getFormGenerationMapping()
	 * @generated
	 */
	int FORM_GENERATION_MAPPING = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_MAPPING__ID = 0;

	/**
	 * The feature id for the '<em><b>Assets</b></em>' containment reference list. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_MAPPING__ASSETS = 1;

	/**
	 * The feature id for the '<em><b>Err Code</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_MAPPING__ERR_CODE = 2;

	/**
	 * The feature id for the '<em><b>Load Error</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_MAPPING__LOAD_ERROR = 3;

	/**
	 * The feature id for the '<em><b>Load Error Detail</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_MAPPING__LOAD_ERROR_DETAIL = 4;

	/**
	 * The feature id for the '<em><b>Property Validation Error</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_MAPPING__PROPERTY_VALIDATION_ERROR = 5;

	/**
	 * The feature id for the '<em><b>Form Field Mappings</b></em>' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_MAPPING__FORM_FIELD_MAPPINGS = 6;

	/**
	 * The feature id for the '<em><b>Form Template Name</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_MAPPING__FORM_TEMPLATE_NAME = 7;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_MAPPING__NAME = 8;

	/**
	 * The feature id for the '<em><b>Template Mime Type</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_MAPPING__TEMPLATE_MIME_TYPE = 9;

	/**
	 * The feature id for the '<em><b>Parent Container</b></em>' reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_MAPPING__PARENT_CONTAINER = 10;

	/**
	 * The feature id for the '<em><b>Precondition</b></em>' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_MAPPING__PRECONDITION = 11;

	/**
	 * The feature id for the '<em><b>Flatten Fields</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_MAPPING__FLATTEN_FIELDS = 12;

	/**
	 * The number of structural features of the '<em>Form Generation Mapping</em>' class. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_MAPPING_FEATURE_COUNT = 13;

	/**
	 * The meta object id for the '{@link com.galranex.forms.document.mapping.impl.FormFieldMappingImpl
	 * <em>Form Field Mapping</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.impl.FormFieldMappingImpl
	 * @see com.galranex.forms.document.mapping.impl.MappingPackageImpl#getFormFieldMapping()
	 * @generated
	 */
	int FORM_FIELD_MAPPING = 1;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_FIELD_MAPPING__ID = 0;

	/**
	 * The feature id for the '<em><b>Assets</b></em>' containment reference list. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_FIELD_MAPPING__ASSETS = 1;

	/**
	 * The feature id for the '<em><b>Err Code</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_FIELD_MAPPING__ERR_CODE = 2;

	/**
	 * The feature id for the '<em><b>Load Error</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_FIELD_MAPPING__LOAD_ERROR = 3;

	/**
	 * The feature id for the '<em><b>Load Error Detail</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_FIELD_MAPPING__LOAD_ERROR_DETAIL = 4;

	/**
	 * The feature id for the '<em><b>Property Validation Error</b></em>' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_FIELD_MAPPING__PROPERTY_VALIDATION_ERROR = 5;

	/**
	 * The feature id for the '<em><b>EForm Data Field</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_FIELD_MAPPING__EFORM_DATA_FIELD = 6;

	/**
	 * The feature id for the '<em><b>Gen Form Field</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_FIELD_MAPPING__GEN_FORM_FIELD = 7;

	/**
	 * The feature id for the '<em><b>Mapped Attribute</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE = 8;

	/**
	 * The feature id for the '<em><b>Mapped Attribute Value</b></em>' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE_VALUE = 9;

	/**
	 * The feature id for the '<em><b>Mapped Index</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_FIELD_MAPPING__MAPPED_INDEX = 10;

	/**
	 * The number of structural features of the '<em>Form Field Mapping</em>' class. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_FIELD_MAPPING_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '{@link com.galranex.forms.document.mapping.impl.FormGenerationContainerImpl
	 * <em>Form Generation Container</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.impl.FormGenerationContainerImpl
	 * @see com.galranex.forms.document.mapping.impl.MappingPackageImpl#getFormGenerationContainer()
	 * @generated
	 */
	int FORM_GENERATION_CONTAINER = 2;

	/**
	 * The feature id for the '<em><b>Form Generation Mappings</b></em>' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS = 0;

	/**
	 * The number of structural features of the '<em>Form Generation Container</em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FORM_GENERATION_CONTAINER_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.galranex.forms.document.mapping.MappedFieldAttributeType
	 * <em>Mapped Field Attribute Type</em>}' enum. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.MappedFieldAttributeType
	 * @see com.galranex.forms.document.mapping.impl.MappingPackageImpl#getMappedFieldAttributeType()
	 * @generated
	 */
	int MAPPED_FIELD_ATTRIBUTE_TYPE = 3;

	/**
	 * Returns the meta object for class '{@link com.galranex.forms.document.mapping.FormGenerationMapping
	 * <em>Form Generation Mapping</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormGenerationMapping
	 * @generated
	 */
	EClass getFormGenerationMapping();

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.galranex.forms.document.mapping.FormGenerationMapping#getFormFieldMappings
	 * <em>Form Field Mappings</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormGenerationMapping#getFormFieldMappings()
	 * @see #getFormGenerationMapping()
	 * @generated
	 */
	EReference getFormGenerationMapping_FormFieldMappings();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.galranex.forms.document.mapping.FormGenerationMapping#getFormTemplateName <em>Form
	 * Template Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormGenerationMapping#getFormTemplateName()
	 * @see #getFormGenerationMapping()
	 * @generated
	 */
	EAttribute getFormGenerationMapping_FormTemplateName();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.galranex.forms.document.mapping.FormGenerationMapping#getName <em>Name</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormGenerationMapping#getName()
	 * @see #getFormGenerationMapping()
	 * @generated
	 */
	EAttribute getFormGenerationMapping_Name();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.galranex.forms.document.mapping.FormGenerationMapping#getTemplateMimeType <em>Template
	 * Mime Type</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormGenerationMapping#getTemplateMimeType()
	 * @see #getFormGenerationMapping()
	 * @generated
	 */
	EAttribute getFormGenerationMapping_TemplateMimeType();

	/**
	 * Returns the meta object for the reference '
	 * {@link com.galranex.forms.document.mapping.FormGenerationMapping#getParentContainer <em>Parent
	 * Container</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormGenerationMapping#getParentContainer()
	 * @see #getFormGenerationMapping()
	 * @generated
	 */
	EReference getFormGenerationMapping_ParentContainer();

	/**
	 * Returns the meta object for the containment reference '
	 * {@link com.galranex.forms.document.mapping.FormGenerationMapping#getPrecondition <em>Precondition</em>
	 * }'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormGenerationMapping#getPrecondition()
	 * @see #getFormGenerationMapping()
	 * @generated
	 */
	EReference getFormGenerationMapping_Precondition();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.galranex.forms.document.mapping.FormGenerationMapping#isFlattenFields <em>Flatten
	 * Fields</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormGenerationMapping#isFlattenFields()
	 * @see #getFormGenerationMapping()
	 * @generated
	 */
	EAttribute getFormGenerationMapping_FlattenFields();

	/**
	 * Returns the meta object for class '{@link com.galranex.forms.document.mapping.FormFieldMapping <em>Form
	 * Field Mapping</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormFieldMapping
	 * @generated
	 */
	EClass getFormFieldMapping();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.galranex.forms.document.mapping.FormFieldMapping#getEFormDataField <em>EForm Data
	 * Field</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormFieldMapping#getEFormDataField()
	 * @see #getFormFieldMapping()
	 * @generated
	 */
	EAttribute getFormFieldMapping_EFormDataField();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.galranex.forms.document.mapping.FormFieldMapping#getGenFormField <em>Gen Form Field</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormFieldMapping#getGenFormField()
	 * @see #getFormFieldMapping()
	 * @generated
	 */
	EAttribute getFormFieldMapping_GenFormField();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.galranex.forms.document.mapping.FormFieldMapping#getMappedAttribute <em>Mapped
	 * Attribute</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormFieldMapping#getMappedAttribute()
	 * @see #getFormFieldMapping()
	 * @generated
	 */
	EAttribute getFormFieldMapping_MappedAttribute();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.galranex.forms.document.mapping.FormFieldMapping#getMappedAttributeValue <em>Mapped
	 * Attribute Value</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormFieldMapping#getMappedAttributeValue()
	 * @see #getFormFieldMapping()
	 * @generated
	 */
	EAttribute getFormFieldMapping_MappedAttributeValue();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.galranex.forms.document.mapping.FormFieldMapping#getMappedIndex <em>Mapped Index</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormFieldMapping#getMappedIndex()
	 * @see #getFormFieldMapping()
	 * @generated
	 */
	EAttribute getFormFieldMapping_MappedIndex();

	/**
	 * Returns the meta object for class '{@link com.galranex.forms.document.mapping.FormGenerationContainer
	 * <em>Form Generation Container</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormGenerationContainer
	 * @generated
	 */
	EClass getFormGenerationContainer();

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.galranex.forms.document.mapping.FormGenerationContainer#getFormGenerationMappings <em>Form
	 * Generation Mappings</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.FormGenerationContainer#getFormGenerationMappings()
	 * @see #getFormGenerationContainer()
	 * @generated
	 */
	EReference getFormGenerationContainer_FormGenerationMappings();

	/**
	 * Returns the meta object for enum '{@link com.galranex.forms.document.mapping.MappedFieldAttributeType
	 * <em>Mapped Field Attribute Type</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.galranex.forms.document.mapping.MappedFieldAttributeType
	 * @generated
	 */
	EEnum getMappedFieldAttributeType();

	/**
	 * Returns the factory that creates the instances of the model. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	MappingFactory getMappingFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each operation of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.galranex.forms.document.mapping.impl.FormGenerationMappingImpl
		 * <em>Form Generation Mapping</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.galranex.forms.document.mapping.impl.FormGenerationMappingImpl
		 * @see com.galranex.forms.document.mapping.impl.MappingPackageImpl#getFormGenerationMapping()
		 * @generated
		 */
		EClass FORM_GENERATION_MAPPING = eINSTANCE.getFormGenerationMapping();

		/**
		 * The meta object literal for the '<em><b>Form Field Mappings</b></em>' containment reference
		 * list feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference FORM_GENERATION_MAPPING__FORM_FIELD_MAPPINGS = eINSTANCE.getFormGenerationMapping_FormFieldMappings();

		/**
		 * The meta object literal for the '<em><b>Form Template Name</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute FORM_GENERATION_MAPPING__FORM_TEMPLATE_NAME = eINSTANCE.getFormGenerationMapping_FormTemplateName();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature. <!-- begin-user-doc
		 * --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute FORM_GENERATION_MAPPING__NAME = eINSTANCE.getFormGenerationMapping_Name();

		/**
		 * The meta object literal for the '<em><b>Template Mime Type</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute FORM_GENERATION_MAPPING__TEMPLATE_MIME_TYPE = eINSTANCE.getFormGenerationMapping_TemplateMimeType();

		/**
		 * The meta object literal for the '<em><b>Parent Container</b></em>' reference feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference FORM_GENERATION_MAPPING__PARENT_CONTAINER = eINSTANCE.getFormGenerationMapping_ParentContainer();

		/**
		 * The meta object literal for the '<em><b>Precondition</b></em>' containment reference feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference FORM_GENERATION_MAPPING__PRECONDITION = eINSTANCE.getFormGenerationMapping_Precondition();

		/**
		 * The meta object literal for the '<em><b>Flatten Fields</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute FORM_GENERATION_MAPPING__FLATTEN_FIELDS = eINSTANCE.getFormGenerationMapping_FlattenFields();

		/**
		 * The meta object literal for the '{@link com.galranex.forms.document.mapping.impl.FormFieldMappingImpl
		 * <em>Form Field Mapping</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.galranex.forms.document.mapping.impl.FormFieldMappingImpl
		 * @see com.galranex.forms.document.mapping.impl.MappingPackageImpl#getFormFieldMapping()
		 * @generated
		 */
		EClass FORM_FIELD_MAPPING = eINSTANCE.getFormFieldMapping();

		/**
		 * The meta object literal for the '<em><b>EForm Data Field</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute FORM_FIELD_MAPPING__EFORM_DATA_FIELD = eINSTANCE.getFormFieldMapping_EFormDataField();

		/**
		 * The meta object literal for the '<em><b>Gen Form Field</b></em>' attribute feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute FORM_FIELD_MAPPING__GEN_FORM_FIELD = eINSTANCE.getFormFieldMapping_GenFormField();

		/**
		 * The meta object literal for the '<em><b>Mapped Attribute</b></em>' attribute feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE = eINSTANCE.getFormFieldMapping_MappedAttribute();

		/**
		 * The meta object literal for the '<em><b>Mapped Attribute Value</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute FORM_FIELD_MAPPING__MAPPED_ATTRIBUTE_VALUE = eINSTANCE.getFormFieldMapping_MappedAttributeValue();

		/**
		 * The meta object literal for the '<em><b>Mapped Index</b></em>' attribute feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute FORM_FIELD_MAPPING__MAPPED_INDEX = eINSTANCE.getFormFieldMapping_MappedIndex();

		/**
		 * The meta object literal for the '{@link com.galranex.forms.document.mapping.impl.FormGenerationContainerImpl
		 * <em>Form Generation Container</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.galranex.forms.document.mapping.impl.FormGenerationContainerImpl
		 * @see com.galranex.forms.document.mapping.impl.MappingPackageImpl#getFormGenerationContainer()
		 * @generated
		 */
		EClass FORM_GENERATION_CONTAINER = eINSTANCE.getFormGenerationContainer();

		/**
		 * The meta object literal for the '<em><b>Form Generation Mappings</b></em>' containment
		 * reference list feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference FORM_GENERATION_CONTAINER__FORM_GENERATION_MAPPINGS = eINSTANCE.getFormGenerationContainer_FormGenerationMappings();

		/**
		 * The meta object literal for the '{@link com.galranex.forms.document.mapping.MappedFieldAttributeType
		 * <em>Mapped Field Attribute Type</em>}' enum. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.galranex.forms.document.mapping.MappedFieldAttributeType
		 * @see com.galranex.forms.document.mapping.impl.MappingPackageImpl#getMappedFieldAttributeType()
		 * @generated
		 */
		EEnum MAPPED_FIELD_ATTRIBUTE_TYPE = eINSTANCE.getMappedFieldAttributeType();

	}

} // MappingPackage
