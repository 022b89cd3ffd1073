/*
 * Declares the metadata contract for an EMF model of document types: integer IDs for each
 * classifier and for each structural feature within a classifier, accessors returning the matching
 * EClass, EAttribute, EReference and EEnum objects, and a nested Literals interface that caches
 * those objects as constants. The single package object comes from DocumentTypePackageImpl.init()
 * when this interface is first initialized, and every Literals constant is read from it. The int
 * IDs are compile-time constants, so code using them gets the values inlined and does not trigger
 * that initialization. Feature IDs restart at 0 in each class, and many classes repeat a shared
 * leading run of IDs before adding their own.
 */
package com.galranex.forms.document.type;

import com.galranex.forms.document.type.impl.DocumentTypePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DocumentTypePackage extends EPackage
{

	/**
	 * Name, namespace URI and prefix identify the package; in EMF the namespace URI is the value
	 * serialized instances carry to name their package, so changing it changes how existing data
	 * resolves.
	 */
	String eNAME = "type";
	
	String eNS_URI = "http://www.galranex.com/forms/document/type";
	
	String eNS_PREFIX = "fdt";
	

	/**
	 * Evaluated once, when the interface itself is initialized; it is a non-constant field, so the
	 * first read of it (including through Literals) runs init().
	 */
	DocumentTypePackage eINSTANCE = DocumentTypePackageImpl.init();

	
	/**
	 * Classifier IDs run 0 to 14 for classes and 15 to 17 for enums; feature IDs below each class
	 * constant count from 0 again within that class.
	 */
	int DOCUMENT_TYPE = 0;

	/**
	 * IDs 0 to 5 (ID through PROPERTY_VALIDATION_ERROR) reappear with the same numbers in every
	 * class below except TYPED_NODE, DOCUMENT_TYPE_CONTAINER and NAMESPACE_TYPE, so they should
	 * stay aligned if any of them change.
	 */
	int DOCUMENT_TYPE__ID = 0;

	int DOCUMENT_TYPE__ASSETS = 1;

	int DOCUMENT_TYPE__ERR_CODE = 2;

	int DOCUMENT_TYPE__LOAD_ERROR = 3;

	int DOCUMENT_TYPE__LOAD_ERROR_DETAIL = 4;

	int DOCUMENT_TYPE__PROPERTY_VALIDATION_ERROR = 5;

	/**
	 * NAME at 6 and DESCRIPTION at 7 are likewise repeated in the rule, node, particle, model
	 * group, element, attribute and value classes.
	 */
	int DOCUMENT_TYPE__NAME = 6;

	int DOCUMENT_TYPE__DESCRIPTION = 7;

	/**
	 * TYPED is 8 here and in the node-based classes, but 0 in TYPED_NODE; a feature ID means
	 * something only together with its class.
	 */
	int DOCUMENT_TYPE__TYPED = 8;

	int DOCUMENT_TYPE__ROOT_ELEMENT_TYPE = 9;

	int DOCUMENT_TYPE__RULE_TYPES = 10;

	int DOCUMENT_TYPE__DEFAULT_DOCUMENT = 11;

	int DOCUMENT_TYPE__TARGET_NAMESPACE = 12;

	int DOCUMENT_TYPE__RESOURCE_TYPE = 13;

	int DOCUMENT_TYPE__NAMESPACES = 14;

	int DOCUMENT_TYPE__WRITE_RESOURCE_TYPE = 15;

	/**
	 * Each FEATURE_COUNT is one past the highest feature ID of its class: here 15 + 1 = 16, so
	 * adding a feature means raising the count too.
	 */
	int DOCUMENT_TYPE_FEATURE_COUNT = 16;


	/**
	 * Shares IDs 0 to 7 with DOCUMENT_TYPE but puts ENABLED at 8 where DOCUMENT_TYPE has TYPED.
	 */
	int DOCUMENT_RULE_TYPE = 1;

	int DOCUMENT_RULE_TYPE__ID = 0;

	int DOCUMENT_RULE_TYPE__ASSETS = 1;

	int DOCUMENT_RULE_TYPE__ERR_CODE = 2;

	int DOCUMENT_RULE_TYPE__LOAD_ERROR = 3;

	int DOCUMENT_RULE_TYPE__LOAD_ERROR_DETAIL = 4;

	int DOCUMENT_RULE_TYPE__PROPERTY_VALIDATION_ERROR = 5;

	int DOCUMENT_RULE_TYPE__NAME = 6;

	int DOCUMENT_RULE_TYPE__DESCRIPTION = 7;

	int DOCUMENT_RULE_TYPE__ENABLED = 8;

	int DOCUMENT_RULE_TYPE__PRIORITY = 9;

	int DOCUMENT_RULE_TYPE__DSL = 10;

	int DOCUMENT_RULE_TYPE__RULE = 11;

	int DOCUMENT_RULE_TYPE__CONDITION = 12;

	int DOCUMENT_RULE_TYPE__TRUE_ACTION = 13;

	int DOCUMENT_RULE_TYPE__FALSE_ACTION = 14;

	int DOCUMENT_RULE_TYPE__STATEMENT = 15;

	int DOCUMENT_RULE_TYPE__DEPENDENCIES = 16;

	int DOCUMENT_RULE_TYPE__PARAMETERS = 17;

	int DOCUMENT_RULE_TYPE__ARGUMENTS = 18;

	int DOCUMENT_RULE_TYPE__RULE_TYPES = 19;

	int DOCUMENT_RULE_TYPE__SCOPE_ID = 20;
	
	int DOCUMENT_RULE_TYPE__CODE_EDIT_MODE = 21;

	/**
	 * Last of 23 features (0 to 22), and the only feature of this class with an accessor in this
	 * interface.
	 */
	int DOCUMENT_RULE_TYPE__DOCUMENT_TYPE = 22;

	int DOCUMENT_RULE_TYPE_FEATURE_COUNT = 23;


	/**
	 * Features 0 to 13 here reappear with unchanged numbers in the particle, model group, element,
	 * attribute and value classes, which then add their own from 14 or 15 upward.
	 */
	int NODE_TYPE = 2;

	int NODE_TYPE__ID = 0;

	int NODE_TYPE__ASSETS = 1;

	int NODE_TYPE__ERR_CODE = 2;

	int NODE_TYPE__LOAD_ERROR = 3;

	int NODE_TYPE__LOAD_ERROR_DETAIL = 4;

	int NODE_TYPE__PROPERTY_VALIDATION_ERROR = 5;

	int NODE_TYPE__NAME = 6;

	int NODE_TYPE__DESCRIPTION = 7;

	int NODE_TYPE__TYPED = 8;

	/**
	 * MIN_OCCURS and MAX_OCCURS sit at 9 and 10 in every class that repeats this node run.
	 */
	int NODE_TYPE__MIN_OCCURS = 9;

	int NODE_TYPE__MAX_OCCURS = 10;

	int NODE_TYPE__PARENT_NODE_TYPE = 11;

	int NODE_TYPE__TYPE_DEFINITION = 12;

	int NODE_TYPE__DOC_TYPE_ID = 13;

	int NODE_TYPE_FEATURE_COUNT = 14;


	/**
	 * Repeats NODE_TYPE's 0 to 13 and adds one feature, so PARENT_MODEL_GROUP_TYPE is 14 and the
	 * count is 15.
	 */
	int PARTICLE_TYPE = 3;

	int PARTICLE_TYPE__ID = 0;

	int PARTICLE_TYPE__ASSETS = 1;

	int PARTICLE_TYPE__ERR_CODE = 2;

	int PARTICLE_TYPE__LOAD_ERROR = 3;

	int PARTICLE_TYPE__LOAD_ERROR_DETAIL = 4;

	int PARTICLE_TYPE__PROPERTY_VALIDATION_ERROR = 5;

	int PARTICLE_TYPE__NAME = 6;

	int PARTICLE_TYPE__DESCRIPTION = 7;

	int PARTICLE_TYPE__TYPED = 8;

	int PARTICLE_TYPE__MIN_OCCURS = 9;

	int PARTICLE_TYPE__MAX_OCCURS = 10;

	int PARTICLE_TYPE__PARENT_NODE_TYPE = 11;

	int PARTICLE_TYPE__TYPE_DEFINITION = 12;

	int PARTICLE_TYPE__DOC_TYPE_ID = 13;

	int PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE = 14;

	int PARTICLE_TYPE_FEATURE_COUNT = 15;


	/**
	 * Repeats PARTICLE_TYPE's 0 to 14, then adds COMPOSITOR at 15 and PARTICLE_TYPES at 16, giving
	 * 17.
	 */
	int MODEL_GROUP_TYPE = 4;

	int MODEL_GROUP_TYPE__ID = 0;

	int MODEL_GROUP_TYPE__ASSETS = 1;

	int MODEL_GROUP_TYPE__ERR_CODE = 2;

	int MODEL_GROUP_TYPE__LOAD_ERROR = 3;

	int MODEL_GROUP_TYPE__LOAD_ERROR_DETAIL = 4;

	int MODEL_GROUP_TYPE__PROPERTY_VALIDATION_ERROR = 5;

	int MODEL_GROUP_TYPE__NAME = 6;

	int MODEL_GROUP_TYPE__DESCRIPTION = 7;

	int MODEL_GROUP_TYPE__TYPED = 8;

	int MODEL_GROUP_TYPE__MIN_OCCURS = 9;

	int MODEL_GROUP_TYPE__MAX_OCCURS = 10;

	int MODEL_GROUP_TYPE__PARENT_NODE_TYPE = 11;

	int MODEL_GROUP_TYPE__TYPE_DEFINITION = 12;

	int MODEL_GROUP_TYPE__DOC_TYPE_ID = 13;

	int MODEL_GROUP_TYPE__PARENT_MODEL_GROUP_TYPE = 14;

	int MODEL_GROUP_TYPE__COMPOSITOR = 15;

	int MODEL_GROUP_TYPE__PARTICLE_TYPES = 16;

	int MODEL_GROUP_TYPE_FEATURE_COUNT = 17;


	/**
	 * Also repeats PARTICLE_TYPE's 0 to 14 but adds five different features at 15 to 19; its 15 is
	 * ATTRIBUTE_TYPES, while MODEL_GROUP_TYPE's 15 is COMPOSITOR.
	 */
	int ELEMENT_TYPE = 5;

	int ELEMENT_TYPE__ID = 0;

	int ELEMENT_TYPE__ASSETS = 1;

	int ELEMENT_TYPE__ERR_CODE = 2;

	int ELEMENT_TYPE__LOAD_ERROR = 3;

	int ELEMENT_TYPE__LOAD_ERROR_DETAIL = 4;

	int ELEMENT_TYPE__PROPERTY_VALIDATION_ERROR = 5;

	int ELEMENT_TYPE__NAME = 6;

	int ELEMENT_TYPE__DESCRIPTION = 7;

	int ELEMENT_TYPE__TYPED = 8;

	int ELEMENT_TYPE__MIN_OCCURS = 9;

	int ELEMENT_TYPE__MAX_OCCURS = 10;

	int ELEMENT_TYPE__PARENT_NODE_TYPE = 11;

	int ELEMENT_TYPE__TYPE_DEFINITION = 12;

	int ELEMENT_TYPE__DOC_TYPE_ID = 13;

	int ELEMENT_TYPE__PARENT_MODEL_GROUP_TYPE = 14;

	int ELEMENT_TYPE__ATTRIBUTE_TYPES = 15;

	int ELEMENT_TYPE__DISPLAY_TYPE = 16;

	int ELEMENT_TYPE__LABEL = 17;

	int ELEMENT_TYPE__PARENT_DISPLAY_TYPE = 18;

	int ELEMENT_TYPE__NILLABLE = 19;

	int ELEMENT_TYPE_FEATURE_COUNT = 20;


	/**
	 * Repeats ELEMENT_TYPE's 0 to 19; index 20 is MODEL_GROUP_TYPE here but VALUE_TYPE in
	 * SIMPLE_ELEMENT_TYPE, while UI_CLASS is 21 in both.
	 */
	int COMPLEX_ELEMENT_TYPE = 6;

	int COMPLEX_ELEMENT_TYPE__ID = 0;

	int COMPLEX_ELEMENT_TYPE__ASSETS = 1;

	int COMPLEX_ELEMENT_TYPE__ERR_CODE = 2;

	int COMPLEX_ELEMENT_TYPE__LOAD_ERROR = 3;

	int COMPLEX_ELEMENT_TYPE__LOAD_ERROR_DETAIL = 4;

	int COMPLEX_ELEMENT_TYPE__PROPERTY_VALIDATION_ERROR = 5;

	int COMPLEX_ELEMENT_TYPE__NAME = 6;

	int COMPLEX_ELEMENT_TYPE__DESCRIPTION = 7;

	int COMPLEX_ELEMENT_TYPE__TYPED = 8;

	int COMPLEX_ELEMENT_TYPE__MIN_OCCURS = 9;

	int COMPLEX_ELEMENT_TYPE__MAX_OCCURS = 10;

	int COMPLEX_ELEMENT_TYPE__PARENT_NODE_TYPE = 11;

	int COMPLEX_ELEMENT_TYPE__TYPE_DEFINITION = 12;

	int COMPLEX_ELEMENT_TYPE__DOC_TYPE_ID = 13;

	int COMPLEX_ELEMENT_TYPE__PARENT_MODEL_GROUP_TYPE = 14;

	int COMPLEX_ELEMENT_TYPE__ATTRIBUTE_TYPES = 15;

	int COMPLEX_ELEMENT_TYPE__DISPLAY_TYPE = 16;

	int COMPLEX_ELEMENT_TYPE__LABEL = 17;

	int COMPLEX_ELEMENT_TYPE__PARENT_DISPLAY_TYPE = 18;

	int COMPLEX_ELEMENT_TYPE__NILLABLE = 19;

	int COMPLEX_ELEMENT_TYPE__MODEL_GROUP_TYPE = 20;

	int COMPLEX_ELEMENT_TYPE__UI_CLASS = 21;

	int COMPLEX_ELEMENT_TYPE_FEATURE_COUNT = 22;


	/**
	 * Same 0 to 19 as ELEMENT_TYPE and the same count of 22 as COMPLEX_ELEMENT_TYPE.
	 */
	int SIMPLE_ELEMENT_TYPE = 7;

	int SIMPLE_ELEMENT_TYPE__ID = 0;

	int SIMPLE_ELEMENT_TYPE__ASSETS = 1;

	int SIMPLE_ELEMENT_TYPE__ERR_CODE = 2;

	int SIMPLE_ELEMENT_TYPE__LOAD_ERROR = 3;

	int SIMPLE_ELEMENT_TYPE__LOAD_ERROR_DETAIL = 4;

	int SIMPLE_ELEMENT_TYPE__PROPERTY_VALIDATION_ERROR = 5;

	int SIMPLE_ELEMENT_TYPE__NAME = 6;

	int SIMPLE_ELEMENT_TYPE__DESCRIPTION = 7;

	int SIMPLE_ELEMENT_TYPE__TYPED = 8;

	int SIMPLE_ELEMENT_TYPE__MIN_OCCURS = 9;

	int SIMPLE_ELEMENT_TYPE__MAX_OCCURS = 10;

	int SIMPLE_ELEMENT_TYPE__PARENT_NODE_TYPE = 11;

	int SIMPLE_ELEMENT_TYPE__TYPE_DEFINITION = 12;

	int SIMPLE_ELEMENT_TYPE__DOC_TYPE_ID = 13;

	int SIMPLE_ELEMENT_TYPE__PARENT_MODEL_GROUP_TYPE = 14;

	int SIMPLE_ELEMENT_TYPE__ATTRIBUTE_TYPES = 15;

	int SIMPLE_ELEMENT_TYPE__DISPLAY_TYPE = 16;

	int SIMPLE_ELEMENT_TYPE__LABEL = 17;

	int SIMPLE_ELEMENT_TYPE__PARENT_DISPLAY_TYPE = 18;

	int SIMPLE_ELEMENT_TYPE__NILLABLE = 19;

	int SIMPLE_ELEMENT_TYPE__VALUE_TYPE = 20;

	int SIMPLE_ELEMENT_TYPE__UI_CLASS = 21;

	int SIMPLE_ELEMENT_TYPE_FEATURE_COUNT = 22;


	/**
	 * After NODE_TYPE's 0 to 13 this class has no PARENT_MODEL_GROUP_TYPE; its own features start
	 * at 14 with REQUIRED and end at 19, so the count is 20.
	 */
	int ATTRIBUTE_TYPE = 8;

	int ATTRIBUTE_TYPE__ID = 0;

	int ATTRIBUTE_TYPE__ASSETS = 1;

	int ATTRIBUTE_TYPE__ERR_CODE = 2;

	int ATTRIBUTE_TYPE__LOAD_ERROR = 3;

	int ATTRIBUTE_TYPE__LOAD_ERROR_DETAIL = 4;

	int ATTRIBUTE_TYPE__PROPERTY_VALIDATION_ERROR = 5;

	int ATTRIBUTE_TYPE__NAME = 6;

	int ATTRIBUTE_TYPE__DESCRIPTION = 7;

	int ATTRIBUTE_TYPE__TYPED = 8;

	int ATTRIBUTE_TYPE__MIN_OCCURS = 9;

	int ATTRIBUTE_TYPE__MAX_OCCURS = 10;

	int ATTRIBUTE_TYPE__PARENT_NODE_TYPE = 11;

	int ATTRIBUTE_TYPE__TYPE_DEFINITION = 12;

	int ATTRIBUTE_TYPE__DOC_TYPE_ID = 13;

	int ATTRIBUTE_TYPE__REQUIRED = 14;

	int ATTRIBUTE_TYPE__PROHIBITED = 15;

	int ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE = 16;

	int ATTRIBUTE_TYPE__VALUE_TYPE = 17;

	int ATTRIBUTE_TYPE__LABEL = 18;

	int ATTRIBUTE_TYPE__UI_CLASS = 19;

	int ATTRIBUTE_TYPE_FEATURE_COUNT = 20;


	/**
	 * Also starts its own features at 14 after NODE_TYPE's run: seven of them, 14 to 20, for a
	 * count of 21.
	 */
	int VALUE_TYPE = 9;

	int VALUE_TYPE__ID = 0;

	int VALUE_TYPE__ASSETS = 1;

	int VALUE_TYPE__ERR_CODE = 2;

	int VALUE_TYPE__LOAD_ERROR = 3;

	int VALUE_TYPE__LOAD_ERROR_DETAIL = 4;

	int VALUE_TYPE__PROPERTY_VALIDATION_ERROR = 5;

	int VALUE_TYPE__NAME = 6;

	int VALUE_TYPE__DESCRIPTION = 7;

	int VALUE_TYPE__TYPED = 8;

	int VALUE_TYPE__MIN_OCCURS = 9;

	int VALUE_TYPE__MAX_OCCURS = 10;

	int VALUE_TYPE__PARENT_NODE_TYPE = 11;

	int VALUE_TYPE__TYPE_DEFINITION = 12;

	int VALUE_TYPE__DOC_TYPE_ID = 13;

	int VALUE_TYPE__ALLOWED_VALUES = 14;

	int VALUE_TYPE__ALLOWED_VALUES_OPEN = 15;

	int VALUE_TYPE__DEFAULT_VALUE = 16;

	int VALUE_TYPE__FIXED_VALUE = 17;

	int VALUE_TYPE__ALLOWED_LABELS = 18;

	int VALUE_TYPE__MAX_LENGTH = 19;

	int VALUE_TYPE__MULTI_VALUED = 20;

	int VALUE_TYPE_FEATURE_COUNT = 21;

	
	/**
	 * Has a single feature, so TYPED sits at 0 here rather than at 8 as in the node-based classes.
	 */
	int TYPED_NODE = 10;

	int TYPED_NODE__TYPED = 0;

	int TYPED_NODE_FEATURE_COUNT = 1;

	
	/**
	 * Shares only IDs 0 to 5, then URI, READ_METHOD and WRITE_METHOD take 6 to 8.
	 */
	int RESOURCE_TYPE = 11;

	int RESOURCE_TYPE__ID = 0;

	int RESOURCE_TYPE__ASSETS = 1;

	int RESOURCE_TYPE__ERR_CODE = 2;

	int RESOURCE_TYPE__LOAD_ERROR = 3;

	int RESOURCE_TYPE__LOAD_ERROR_DETAIL = 4;

	int RESOURCE_TYPE__PROPERTY_VALIDATION_ERROR = 5;

	int RESOURCE_TYPE__URI = 6;

	int RESOURCE_TYPE__READ_METHOD = 7;

	int RESOURCE_TYPE__WRITE_METHOD = 8;

	int RESOURCE_TYPE_FEATURE_COUNT = 9;


	/**
	 * None of the shared run applies here; its five features are numbered 0 to 4 on their own.
	 */
	int DOCUMENT_TYPE_CONTAINER = 12;

	int DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET = 0;

	int DOCUMENT_TYPE_CONTAINER__BINDING_DOCUMENT_TYPES = 1;

	int DOCUMENT_TYPE_CONTAINER__CUSTOM_TYPES = 2;

	int DOCUMENT_TYPE_CONTAINER__SAVE_DOCUMENTS = 3;

	int DOCUMENT_TYPE_CONTAINER__DOC_VERSION = 4;

	int DOCUMENT_TYPE_CONTAINER_FEATURE_COUNT = 5;


	/**
	 * Shares IDs 0 to 5 and adds DOCUMENT_TYPES at 6 and DOCUMENT_TYPE_CONTAINER at 7.
	 */
	int DOCUMENT_TYPE_SET = 13;

	int DOCUMENT_TYPE_SET__ID = 0;

	int DOCUMENT_TYPE_SET__ASSETS = 1;

	int DOCUMENT_TYPE_SET__ERR_CODE = 2;

	int DOCUMENT_TYPE_SET__LOAD_ERROR = 3;

	int DOCUMENT_TYPE_SET__LOAD_ERROR_DETAIL = 4;

	int DOCUMENT_TYPE_SET__PROPERTY_VALIDATION_ERROR = 5;

	int DOCUMENT_TYPE_SET__DOCUMENT_TYPES = 6;

	int DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER = 7;

	int DOCUMENT_TYPE_SET_FEATURE_COUNT = 8;


	/**
	 * One feature, NAMESPACE at 0.
	 */
	int NAMESPACE_TYPE = 14;

	int NAMESPACE_TYPE__NAMESPACE = 0;

	int NAMESPACE_TYPE_FEATURE_COUNT = 1;


	/**
	 * The three enum classifiers get classifier IDs only; enums hold literals rather than
	 * structural features, so no feature constants follow them.
	 */
	int MODEL_GROUP_COMPOSITOR = 15;


	int HTTP_METHODS = 16;

	/**
	 * Highest classifier ID in the package.
	 */
	int FORM_DOCUMENT_TYPE = 17;
	
	
	/**
	 * Accessors return the package's meta objects; the shared run (ID to DESCRIPTION, and TYPED
	 * outside TYPED_NODE) has no getter in this interface, only each class's own later features
	 * do.
	 */
	EClass getDocumentType();

	EReference getDocumentType_RootElementType();

	EReference getDocumentType_RuleTypes();

	EReference getDocumentType_DefaultDocument();

	EAttribute getDocumentType_TargetNamespace();

	EReference getDocumentType_ResourceType();

	EReference getDocumentType_Namespaces();

	EReference getDocumentType_WriteResourceType();
	
	
	/**
	 * Of this class's 23 features, only DOCUMENT_TYPE (22) has an accessor here; 8 to 21 are
	 * reachable only by their IDs.
	 */
	EClass getDocumentRuleType();

	EReference getDocumentRuleType_DocumentType();

	
	/**
	 * Getters cover features 9 to 13, leaving TYPED at 8 out.
	 */
	EClass getNodeType();

	EAttribute getNodeType_MinOccurs();

	EAttribute getNodeType_MaxOccurs();

	EReference getNodeType_ParentNodeType();

	EReference getNodeType_TypeDefinition();

	EAttribute getNodeType_DocTypeId();

	
	/**
	 * The one getter covers the single feature this class adds, 14.
	 */
	EClass getParticleType();

	EReference getParticleType_ParentModelGroupType();

	
	EClass getModelGroupType();

	EAttribute getModelGroupType_Compositor();

	EReference getModelGroupType_ParticleTypes();

	
	/**
	 * Getters cover IDs 15 to 19, the features ELEMENT_TYPE adds beyond the particle run.
	 */
	EClass getElementType();

	EReference getElementType_AttributeTypes();

	EAttribute getElementType_DisplayType();

	EAttribute getElementType_Label();

	EAttribute getElementType_ParentDisplayType();

	EAttribute getElementType_Nillable();
	

	EClass getComplexElementType();

	EReference getComplexElementType_ModelGroupType();

	EAttribute getComplexElementType_UiClass();

	
	EClass getSimpleElementType();

	EReference getSimpleElementType_ValueType();

	EAttribute getSimpleElementType_UiClass();

	
	/**
	 * Getters cover IDs 14 to 19, everything ATTRIBUTE_TYPE adds after the node run.
	 */
	EClass getAttributeType();

	EAttribute getAttributeType_Required();

	EAttribute getAttributeType_Prohibited();

	EReference getAttributeType_ParentElementType();

	EReference getAttributeType_ValueType();

	EAttribute getAttributeType_Label();

	EAttribute getAttributeType_UiClass();

	
	/**
	 * Getters cover IDs 14 to 20, everything VALUE_TYPE adds after the node run.
	 */
	EClass getValueType();

	EAttribute getValueType_AllowedValues();

	EAttribute getValueType_AllowedValuesOpen();

	EAttribute getValueType_DefaultValue();

	EAttribute getValueType_FixedValue();

	EAttribute getValueType_AllowedLabels();

	EAttribute getValueType_MaxLength();

	EAttribute getValueType_MultiValued();

	
	/**
	 * getTypedNode_Typed is the only accessor here for a feature named TYPED.
	 */
	EClass getTypedNode();
	
	EAttribute getTypedNode_Typed();

	
	EClass getResourceType();

	EAttribute getResourceType_URI();

	EAttribute getResourceType_ReadMethod();

	EAttribute getResourceType_WriteMethod();

	
	/**
	 * Getters cover all five container features, 0 to 4, since the class has no shared run.
	 */
	EClass getDocumentTypeContainer();

	EReference getDocumentTypeContainer_DocumentTypeSet();

	EReference getDocumentTypeContainer_BindingDocumentTypes();

	EReference getDocumentTypeContainer_CustomTypes();

	EAttribute getDocumentTypeContainer_SaveDocuments();
	
	EAttribute getDocumentTypeContainer_DocVersion();

	
	EClass getDocumentTypeSet();

	EReference getDocumentTypeSet_DocumentTypes();

	EReference getDocumentTypeSet_DocumentTypeContainer();

	
	EClass getNamespaceType();

	EAttribute getNamespaceType_Namespace();

	/**
	 * Enum accessors return EEnum objects, matching classifier IDs 15 to 17.
	 */
	EEnum getModelGroupCompositor();
	
	EEnum getHttpMethods();

	EEnum getFormDocumentType();

	/**
	 * Returns the factory tied to this package, the counterpart that creates model instances of
	 * its classes.
	 */
	DocumentTypeFactory getDocumentTypeFactory();
	
	
	/**
	 * Meta objects for each class, feature and enum of the package.
	 */
	interface Literals
	{
		/**
		 * Each constant is fetched once from eINSTANCE when Literals is initialized; touching any
		 * of them first initializes DocumentTypePackage, running DocumentTypePackageImpl.init() if
		 * that has not happened yet.
		 */
		EClass DOCUMENT_TYPE = eINSTANCE.getDocumentType();

		EReference DOCUMENT_TYPE__ROOT_ELEMENT_TYPE = eINSTANCE.getDocumentType_RootElementType();

		EReference DOCUMENT_TYPE__RULE_TYPES = eINSTANCE.getDocumentType_RuleTypes();

		EReference DOCUMENT_TYPE__DEFAULT_DOCUMENT = eINSTANCE.getDocumentType_DefaultDocument();

		EAttribute DOCUMENT_TYPE__TARGET_NAMESPACE = eINSTANCE.getDocumentType_TargetNamespace();

		EReference DOCUMENT_TYPE__RESOURCE_TYPE = eINSTANCE.getDocumentType_ResourceType();

		EReference DOCUMENT_TYPE__NAMESPACES = eINSTANCE.getDocumentType_Namespaces();

		EReference DOCUMENT_TYPE__WRITE_RESOURCE_TYPE = eINSTANCE.getDocumentType_WriteResourceType();
		

		EClass DOCUMENT_RULE_TYPE = eINSTANCE.getDocumentRuleType();

		/**
		 * The only rule-type feature with a literal, matching the one accessor on
		 * DocumentRuleType.
		 */
		EReference DOCUMENT_RULE_TYPE__DOCUMENT_TYPE = eINSTANCE.getDocumentRuleType_DocumentType();
		

		/**
		 * Node literals cover the same features as the node getters, MIN_OCCURS through
		 * DOC_TYPE_ID.
		 */
		EClass NODE_TYPE = eINSTANCE.getNodeType();

		EAttribute NODE_TYPE__MIN_OCCURS = eINSTANCE.getNodeType_MinOccurs();

		EAttribute NODE_TYPE__MAX_OCCURS = eINSTANCE.getNodeType_MaxOccurs();

		EReference NODE_TYPE__PARENT_NODE_TYPE = eINSTANCE.getNodeType_ParentNodeType();

		EReference NODE_TYPE__TYPE_DEFINITION = eINSTANCE.getNodeType_TypeDefinition();

		EAttribute NODE_TYPE__DOC_TYPE_ID = eINSTANCE.getNodeType_DocTypeId();

		
		EClass PARTICLE_TYPE = eINSTANCE.getParticleType();

		EReference PARTICLE_TYPE__PARENT_MODEL_GROUP_TYPE = eINSTANCE.getParticleType_ParentModelGroupType();

		
		EClass MODEL_GROUP_TYPE = eINSTANCE.getModelGroupType();

		EAttribute MODEL_GROUP_TYPE__COMPOSITOR = eINSTANCE.getModelGroupType_Compositor();

		EReference MODEL_GROUP_TYPE__PARTICLE_TYPES = eINSTANCE.getModelGroupType_ParticleTypes();
		
		
		EClass ELEMENT_TYPE = eINSTANCE.getElementType();

		EReference ELEMENT_TYPE__ATTRIBUTE_TYPES = eINSTANCE.getElementType_AttributeTypes();

		EAttribute ELEMENT_TYPE__DISPLAY_TYPE = eINSTANCE.getElementType_DisplayType();

		EAttribute ELEMENT_TYPE__LABEL = eINSTANCE.getElementType_Label();

		EAttribute ELEMENT_TYPE__PARENT_DISPLAY_TYPE = eINSTANCE.getElementType_ParentDisplayType();

		EAttribute ELEMENT_TYPE__NILLABLE = eINSTANCE.getElementType_Nillable();

		
		/**
		 * Complex and simple element literals each cover the two features their class adds at 20
		 * and 21.
		 */
		EClass COMPLEX_ELEMENT_TYPE = eINSTANCE.getComplexElementType();

		EReference COMPLEX_ELEMENT_TYPE__MODEL_GROUP_TYPE = eINSTANCE.getComplexElementType_ModelGroupType();

		EAttribute COMPLEX_ELEMENT_TYPE__UI_CLASS = eINSTANCE.getComplexElementType_UiClass();
		
		
		EClass SIMPLE_ELEMENT_TYPE = eINSTANCE.getSimpleElementType();

		EReference SIMPLE_ELEMENT_TYPE__VALUE_TYPE = eINSTANCE.getSimpleElementType_ValueType();

		EAttribute SIMPLE_ELEMENT_TYPE__UI_CLASS = eINSTANCE.getSimpleElementType_UiClass();

		
		EClass ATTRIBUTE_TYPE = eINSTANCE.getAttributeType();

		EAttribute ATTRIBUTE_TYPE__REQUIRED = eINSTANCE.getAttributeType_Required();

		EAttribute ATTRIBUTE_TYPE__PROHIBITED = eINSTANCE.getAttributeType_Prohibited();

		EReference ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE = eINSTANCE.getAttributeType_ParentElementType();

		EReference ATTRIBUTE_TYPE__VALUE_TYPE = eINSTANCE.getAttributeType_ValueType();

		EAttribute ATTRIBUTE_TYPE__LABEL = eINSTANCE.getAttributeType_Label();

		EAttribute ATTRIBUTE_TYPE__UI_CLASS = eINSTANCE.getAttributeType_UiClass();

		
		EClass VALUE_TYPE = eINSTANCE.getValueType();

		EAttribute VALUE_TYPE__ALLOWED_VALUES = eINSTANCE.getValueType_AllowedValues();

		EAttribute VALUE_TYPE__ALLOWED_VALUES_OPEN = eINSTANCE.getValueType_AllowedValuesOpen();

		EAttribute VALUE_TYPE__DEFAULT_VALUE = eINSTANCE.getValueType_DefaultValue();

		EAttribute VALUE_TYPE__FIXED_VALUE = eINSTANCE.getValueType_FixedValue();

		EAttribute VALUE_TYPE__ALLOWED_LABELS = eINSTANCE.getValueType_AllowedLabels();

		EAttribute VALUE_TYPE__MAX_LENGTH = eINSTANCE.getValueType_MaxLength();

		EAttribute VALUE_TYPE__MULTI_VALUED = eINSTANCE.getValueType_MultiValued();

		
		/**
		 * Matches getTypedNode_Typed, the one TYPED feature exposed as a literal.
		 */
		EClass TYPED_NODE = eINSTANCE.getTypedNode();

		EAttribute TYPED_NODE__TYPED = eINSTANCE.getTypedNode_Typed();		
		
		
		EClass RESOURCE_TYPE = eINSTANCE.getResourceType();

		EAttribute RESOURCE_TYPE__URI = eINSTANCE.getResourceType_URI();
		
		EAttribute RESOURCE_TYPE__READ_METHOD = eINSTANCE.getResourceType_ReadMethod();
		
		EAttribute RESOURCE_TYPE__WRITE_METHOD = eINSTANCE.getResourceType_WriteMethod();

		
		/**
		 * Container literals cover all five of its features, in the same order as IDs 0 to 4.
		 */
		EClass DOCUMENT_TYPE_CONTAINER = eINSTANCE.getDocumentTypeContainer();

		EReference DOCUMENT_TYPE_CONTAINER__DOCUMENT_TYPE_SET = eINSTANCE.getDocumentTypeContainer_DocumentTypeSet();

		EReference DOCUMENT_TYPE_CONTAINER__BINDING_DOCUMENT_TYPES = eINSTANCE.getDocumentTypeContainer_BindingDocumentTypes();

		EReference DOCUMENT_TYPE_CONTAINER__CUSTOM_TYPES = eINSTANCE.getDocumentTypeContainer_CustomTypes();

		EAttribute DOCUMENT_TYPE_CONTAINER__SAVE_DOCUMENTS = eINSTANCE.getDocumentTypeContainer_SaveDocuments();
		
		EAttribute DOCUMENT_TYPE_CONTAINER__DOC_VERSION = eINSTANCE.getDocumentTypeContainer_DocVersion();

		
		EClass DOCUMENT_TYPE_SET = eINSTANCE.getDocumentTypeSet();

		EReference DOCUMENT_TYPE_SET__DOCUMENT_TYPES = eINSTANCE.getDocumentTypeSet_DocumentTypes();

		EReference DOCUMENT_TYPE_SET__DOCUMENT_TYPE_CONTAINER = eINSTANCE.getDocumentTypeSet_DocumentTypeContainer();

		
		EClass NAMESPACE_TYPE = eINSTANCE.getNamespaceType();

		EAttribute NAMESPACE_TYPE__NAMESPACE = eINSTANCE.getNamespaceType_Namespace();

		/**
		 * The three enum literals close the list, in the same order as classifier IDs 15 to 17.
		 */
		EEnum MODEL_GROUP_COMPOSITOR = eINSTANCE.getModelGroupCompositor();
		
		EEnum HTTP_METHODS = eINSTANCE.getHttpMethods();

		EEnum FORM_DOCUMENT_TYPE = eINSTANCE.getFormDocumentType();

	}

}
