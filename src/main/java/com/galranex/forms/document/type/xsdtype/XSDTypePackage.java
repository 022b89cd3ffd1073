/*
 * Declares the metadata contract of an EMF package that models XML Schema based form types. It
 * holds integer classifier IDs for eight classes, feature IDs numbered within each class, accessor
 * methods for the meta objects, and a Literals view of those meta objects. The int constants are
 * positions that EMF reflective access keys on, while the getters return the EClass, EReference
 * and EAttribute objects built by the implementation class. The single shared instance comes from
 * XSDTypePackageImpl.init(), and every Literals field reads from that instance.
 */
package com.galranex.forms.document.type.xsdtype;

import com.galranex.forms.document.type.xsdtype.impl.XSDTypePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface XSDTypePackage extends EPackage {
    String eNAME = "xsdtype";

    /**
     * The namespace URI identifies this package in EMF registries and in serialized models, so
     * changing it separates already saved models from the package.
     */
    String eNS_URI = "http://www.galranex.com/forms/document/type/xsdtype";

    String eNS_PREFIX = "fdtx";

    /**
     * This field is evaluated during interface initialisation, so the first access to it or to
     * Literals runs XSDTypePackageImpl.init(); the int constants are compile-time constants, are
     * inlined by the compiler and do not trigger it.
     */
    XSDTypePackage eINSTANCE = XSDTypePackageImpl.init();

    /**
     * Classifier IDs run from 0 to 7, and each class's feature IDs below are numbered
     * independently from 0.
     */
    int XSD_NODE_TYPE = 0;

    /**
     * The node type has a single feature, so its component reference sits at 0 with a count of 1;
     * in the attribute, element, model group and value types the same reference takes the last
     * slot instead, e.g. 20 for the attribute type.
     */
    int XSD_NODE_TYPE__XSD_COMPONENT = 0;

    int XSD_NODE_TYPE_FEATURE_COUNT = 1;

    int XSD_ATTRIBUTE_TYPE = 1;

    /**
     * IDs 0 to 13 (ID through DOC_TYPE_ID) carry the same names and numbers in the attribute,
     * simple element, complex element, model group and value types; features specific to each type
     * start at 14.
     */
    int XSD_ATTRIBUTE_TYPE__ID = 0;

    int XSD_ATTRIBUTE_TYPE__ASSETS = 1;

    int XSD_ATTRIBUTE_TYPE__ERR_CODE = 2;

    int XSD_ATTRIBUTE_TYPE__LOAD_ERROR = 3;

    int XSD_ATTRIBUTE_TYPE__LOAD_ERROR_DETAIL = 4;

    int XSD_ATTRIBUTE_TYPE__PROPERTY_VALIDATION_ERROR = 5;

    int XSD_ATTRIBUTE_TYPE__NAME = 6;

    int XSD_ATTRIBUTE_TYPE__DESCRIPTION = 7;

    int XSD_ATTRIBUTE_TYPE__TYPED = 8;

    int XSD_ATTRIBUTE_TYPE__MIN_OCCURS = 9;

    int XSD_ATTRIBUTE_TYPE__MAX_OCCURS = 10;

    int XSD_ATTRIBUTE_TYPE__PARENT_NODE_TYPE = 11;

    int XSD_ATTRIBUTE_TYPE__TYPE_DEFINITION = 12;

    int XSD_ATTRIBUTE_TYPE__DOC_TYPE_ID = 13;

    int XSD_ATTRIBUTE_TYPE__REQUIRED = 14;

    int XSD_ATTRIBUTE_TYPE__PROHIBITED = 15;

    int XSD_ATTRIBUTE_TYPE__PARENT_ELEMENT_TYPE = 16;

    int XSD_ATTRIBUTE_TYPE__VALUE_TYPE = 17;

    int XSD_ATTRIBUTE_TYPE__LABEL = 18;

    int XSD_ATTRIBUTE_TYPE__UI_CLASS = 19;

    int XSD_ATTRIBUTE_TYPE__XSD_COMPONENT = 20;

    /**
     * Each FEATURE_COUNT is the highest feature ID of its class plus one, here 20 + 1 = 21;
     * appending a feature means adding the next ID and raising the count to keep that relation.
     */
    int XSD_ATTRIBUTE_TYPE_FEATURE_COUNT = 21;

    int XSD_SIMPLE_ELEMENT_TYPE = 2;

    int XSD_SIMPLE_ELEMENT_TYPE__ID = 0;

    int XSD_SIMPLE_ELEMENT_TYPE__ASSETS = 1;

    int XSD_SIMPLE_ELEMENT_TYPE__ERR_CODE = 2;

    int XSD_SIMPLE_ELEMENT_TYPE__LOAD_ERROR = 3;

    int XSD_SIMPLE_ELEMENT_TYPE__LOAD_ERROR_DETAIL = 4;

    int XSD_SIMPLE_ELEMENT_TYPE__PROPERTY_VALIDATION_ERROR = 5;

    int XSD_SIMPLE_ELEMENT_TYPE__NAME = 6;

    int XSD_SIMPLE_ELEMENT_TYPE__DESCRIPTION = 7;

    int XSD_SIMPLE_ELEMENT_TYPE__TYPED = 8;

    int XSD_SIMPLE_ELEMENT_TYPE__MIN_OCCURS = 9;

    int XSD_SIMPLE_ELEMENT_TYPE__MAX_OCCURS = 10;

    int XSD_SIMPLE_ELEMENT_TYPE__PARENT_NODE_TYPE = 11;

    int XSD_SIMPLE_ELEMENT_TYPE__TYPE_DEFINITION = 12;

    int XSD_SIMPLE_ELEMENT_TYPE__DOC_TYPE_ID = 13;

    int XSD_SIMPLE_ELEMENT_TYPE__PARENT_MODEL_GROUP_TYPE = 14;

    int XSD_SIMPLE_ELEMENT_TYPE__ATTRIBUTE_TYPES = 15;

    int XSD_SIMPLE_ELEMENT_TYPE__DISPLAY_TYPE = 16;

    int XSD_SIMPLE_ELEMENT_TYPE__LABEL = 17;

    int XSD_SIMPLE_ELEMENT_TYPE__PARENT_DISPLAY_TYPE = 18;

    int XSD_SIMPLE_ELEMENT_TYPE__NILLABLE = 19;

    int XSD_SIMPLE_ELEMENT_TYPE__VALUE_TYPE = 20;

    int XSD_SIMPLE_ELEMENT_TYPE__UI_CLASS = 21;

    int XSD_SIMPLE_ELEMENT_TYPE__XSD_COMPONENT = 22;

    int XSD_SIMPLE_ELEMENT_TYPE_FEATURE_COUNT = 23;

    int XSD_COMPLEX_ELEMENT_TYPE = 3;

    int XSD_COMPLEX_ELEMENT_TYPE__ID = 0;

    int XSD_COMPLEX_ELEMENT_TYPE__ASSETS = 1;

    int XSD_COMPLEX_ELEMENT_TYPE__ERR_CODE = 2;

    int XSD_COMPLEX_ELEMENT_TYPE__LOAD_ERROR = 3;

    int XSD_COMPLEX_ELEMENT_TYPE__LOAD_ERROR_DETAIL = 4;

    int XSD_COMPLEX_ELEMENT_TYPE__PROPERTY_VALIDATION_ERROR = 5;

    int XSD_COMPLEX_ELEMENT_TYPE__NAME = 6;

    int XSD_COMPLEX_ELEMENT_TYPE__DESCRIPTION = 7;

    int XSD_COMPLEX_ELEMENT_TYPE__TYPED = 8;

    int XSD_COMPLEX_ELEMENT_TYPE__MIN_OCCURS = 9;

    int XSD_COMPLEX_ELEMENT_TYPE__MAX_OCCURS = 10;

    int XSD_COMPLEX_ELEMENT_TYPE__PARENT_NODE_TYPE = 11;

    int XSD_COMPLEX_ELEMENT_TYPE__TYPE_DEFINITION = 12;

    int XSD_COMPLEX_ELEMENT_TYPE__DOC_TYPE_ID = 13;

    int XSD_COMPLEX_ELEMENT_TYPE__PARENT_MODEL_GROUP_TYPE = 14;

    int XSD_COMPLEX_ELEMENT_TYPE__ATTRIBUTE_TYPES = 15;

    int XSD_COMPLEX_ELEMENT_TYPE__DISPLAY_TYPE = 16;

    int XSD_COMPLEX_ELEMENT_TYPE__LABEL = 17;

    int XSD_COMPLEX_ELEMENT_TYPE__PARENT_DISPLAY_TYPE = 18;

    int XSD_COMPLEX_ELEMENT_TYPE__NILLABLE = 19;

    /**
     * Simple and complex element types share IDs 0 to 19 and positions 21 and 22, and differ only
     * at 20, where the simple type holds VALUE_TYPE and the complex type holds MODEL_GROUP_TYPE;
     * both counts are 23.
     */
    int XSD_COMPLEX_ELEMENT_TYPE__MODEL_GROUP_TYPE = 20;

    int XSD_COMPLEX_ELEMENT_TYPE__UI_CLASS = 21;

    int XSD_COMPLEX_ELEMENT_TYPE__XSD_COMPONENT = 22;

    int XSD_COMPLEX_ELEMENT_TYPE_FEATURE_COUNT = 23;

    int XSD_MODEL_GROUP_TYPE = 4;

    int XSD_MODEL_GROUP_TYPE__ID = 0;

    int XSD_MODEL_GROUP_TYPE__ASSETS = 1;

    int XSD_MODEL_GROUP_TYPE__ERR_CODE = 2;

    int XSD_MODEL_GROUP_TYPE__LOAD_ERROR = 3;

    int XSD_MODEL_GROUP_TYPE__LOAD_ERROR_DETAIL = 4;

    int XSD_MODEL_GROUP_TYPE__PROPERTY_VALIDATION_ERROR = 5;

    int XSD_MODEL_GROUP_TYPE__NAME = 6;

    int XSD_MODEL_GROUP_TYPE__DESCRIPTION = 7;

    int XSD_MODEL_GROUP_TYPE__TYPED = 8;

    int XSD_MODEL_GROUP_TYPE__MIN_OCCURS = 9;

    int XSD_MODEL_GROUP_TYPE__MAX_OCCURS = 10;

    int XSD_MODEL_GROUP_TYPE__PARENT_NODE_TYPE = 11;

    int XSD_MODEL_GROUP_TYPE__TYPE_DEFINITION = 12;

    int XSD_MODEL_GROUP_TYPE__DOC_TYPE_ID = 13;

    int XSD_MODEL_GROUP_TYPE__PARENT_MODEL_GROUP_TYPE = 14;

    int XSD_MODEL_GROUP_TYPE__COMPOSITOR = 15;

    int XSD_MODEL_GROUP_TYPE__PARTICLE_TYPES = 16;

    int XSD_MODEL_GROUP_TYPE__XSD_COMPONENT = 17;

    int XSD_MODEL_GROUP_TYPE_FEATURE_COUNT = 18;

    int XSD_VALUE_TYPE = 5;

    int XSD_VALUE_TYPE__ID = 0;

    int XSD_VALUE_TYPE__ASSETS = 1;

    int XSD_VALUE_TYPE__ERR_CODE = 2;

    int XSD_VALUE_TYPE__LOAD_ERROR = 3;

    int XSD_VALUE_TYPE__LOAD_ERROR_DETAIL = 4;

    int XSD_VALUE_TYPE__PROPERTY_VALIDATION_ERROR = 5;

    int XSD_VALUE_TYPE__NAME = 6;

    int XSD_VALUE_TYPE__DESCRIPTION = 7;

    int XSD_VALUE_TYPE__TYPED = 8;

    int XSD_VALUE_TYPE__MIN_OCCURS = 9;

    int XSD_VALUE_TYPE__MAX_OCCURS = 10;

    int XSD_VALUE_TYPE__PARENT_NODE_TYPE = 11;

    int XSD_VALUE_TYPE__TYPE_DEFINITION = 12;

    int XSD_VALUE_TYPE__DOC_TYPE_ID = 13;

    int XSD_VALUE_TYPE__ALLOWED_VALUES = 14;

    int XSD_VALUE_TYPE__ALLOWED_VALUES_OPEN = 15;

    int XSD_VALUE_TYPE__DEFAULT_VALUE = 16;

    int XSD_VALUE_TYPE__FIXED_VALUE = 17;

    int XSD_VALUE_TYPE__ALLOWED_LABELS = 18;

    int XSD_VALUE_TYPE__MAX_LENGTH = 19;

    int XSD_VALUE_TYPE__MULTI_VALUED = 20;

    int XSD_VALUE_TYPE__XSD_COMPONENT = 21;

    /**
     * Worked example: the value type has 14 shared features (0 to 13), seven value-specific ones
     * (14 to 20) and the component reference at 21, which gives a count of 22.
     */
    int XSD_VALUE_TYPE_FEATURE_COUNT = 22;

    int XSD_DOCUMENT_TYPE = 6;

    int XSD_DOCUMENT_TYPE__ID = 0;

    int XSD_DOCUMENT_TYPE__ASSETS = 1;

    int XSD_DOCUMENT_TYPE__ERR_CODE = 2;

    int XSD_DOCUMENT_TYPE__LOAD_ERROR = 3;

    int XSD_DOCUMENT_TYPE__LOAD_ERROR_DETAIL = 4;

    int XSD_DOCUMENT_TYPE__PROPERTY_VALIDATION_ERROR = 5;

    int XSD_DOCUMENT_TYPE__NAME = 6;

    int XSD_DOCUMENT_TYPE__DESCRIPTION = 7;

    int XSD_DOCUMENT_TYPE__TYPED = 8;

    /**
     * The document type shares only IDs 0 to 8 with the node-based types; its own features run
     * from 9 to 17, and the element declaration and schema wrapper ID at 16 and 17 are the only
     * two with getters below.
     */
    int XSD_DOCUMENT_TYPE__ROOT_ELEMENT_TYPE = 9;

    int XSD_DOCUMENT_TYPE__RULE_TYPES = 10;

    int XSD_DOCUMENT_TYPE__DEFAULT_DOCUMENT = 11;

    int XSD_DOCUMENT_TYPE__TARGET_NAMESPACE = 12;

    int XSD_DOCUMENT_TYPE__RESOURCE_TYPE = 13;

    int XSD_DOCUMENT_TYPE__NAMESPACES = 14;

    int XSD_DOCUMENT_TYPE__WRITE_RESOURCE_TYPE = 15;

    int XSD_DOCUMENT_TYPE__XSD_ELEMENT_DECLARATION = 16;

    int XSD_DOCUMENT_TYPE__SCHEMA_WRAPPER_ID = 17;

    int XSD_DOCUMENT_TYPE_FEATURE_COUNT = 18;

    int XSD_SCHEMA_TYPE = 7;

    int XSD_SCHEMA_TYPE__ID = 0;

    int XSD_SCHEMA_TYPE__ASSETS = 1;

    int XSD_SCHEMA_TYPE__ERR_CODE = 2;

    int XSD_SCHEMA_TYPE__LOAD_ERROR = 3;

    int XSD_SCHEMA_TYPE__LOAD_ERROR_DETAIL = 4;

    int XSD_SCHEMA_TYPE__PROPERTY_VALIDATION_ERROR = 5;

    int XSD_SCHEMA_TYPE__NAME = 6;

    int XSD_SCHEMA_TYPE__DESCRIPTION = 7;

    /**
     * The schema type shares only IDs 0 to 7, so its schema reference and original file name take
     * 8 and 9, which gives a count of 10.
     */
    int XSD_SCHEMA_TYPE__SCHEMA = 8;

    int XSD_SCHEMA_TYPE__ORIG_FILE_NAME = 9;

    int XSD_SCHEMA_TYPE_FEATURE_COUNT = 10;

    /**
     * Feature getters exist for only five features: the node type's component, the document type's
     * element declaration and schema wrapper ID, and the schema type's schema and original file
     * name.
     */
    EClass getXSDNodeType();

    EReference getXSDNodeType_XsdComponent();

    EClass getXSDAttributeType();

    EClass getXSDSimpleElementType();

    EClass getXSDComplexElementType();

    EClass getXSDModelGroupType();

    EClass getXSDValueType();

    EClass getXSDDocumentType();

    EReference getXSDDocumentType_XsdElementDeclaration();

    EAttribute getXSDDocumentType_SchemaWrapperId();

    EClass getXSDSchemaType();

    EReference getXSDSchemaType_Schema();

    EAttribute getXSDSchemaType_OrigFileName();

    /**
     * Returns the factory paired with this package, which creates instances of these classes.
     */
    XSDTypeFactory getXSDTypeFactory();

    /**
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>and each feature declared by a class</li>
     * </ul>
     */
    interface Literals {
        /**
         * Each literal is read from eINSTANCE when Literals is first initialised, so using any
         * literal forces package initialisation, and each literal holds whatever the matching
         * getter returned at that moment.
         */
        EClass XSD_NODE_TYPE = XSDTypePackage.eINSTANCE.getXSDNodeType();

        EReference XSD_NODE_TYPE__XSD_COMPONENT = XSDTypePackage.eINSTANCE.getXSDNodeType_XsdComponent();

        EClass XSD_ATTRIBUTE_TYPE = XSDTypePackage.eINSTANCE.getXSDAttributeType();

        EClass XSD_SIMPLE_ELEMENT_TYPE = XSDTypePackage.eINSTANCE.getXSDSimpleElementType();

        EClass XSD_COMPLEX_ELEMENT_TYPE = XSDTypePackage.eINSTANCE.getXSDComplexElementType();

        EClass XSD_MODEL_GROUP_TYPE = XSDTypePackage.eINSTANCE.getXSDModelGroupType();

        EClass XSD_VALUE_TYPE = XSDTypePackage.eINSTANCE.getXSDValueType();

        EClass XSD_DOCUMENT_TYPE = XSDTypePackage.eINSTANCE.getXSDDocumentType();

        EReference XSD_DOCUMENT_TYPE__XSD_ELEMENT_DECLARATION = XSDTypePackage.eINSTANCE.getXSDDocumentType_XsdElementDeclaration();

        EAttribute XSD_DOCUMENT_TYPE__SCHEMA_WRAPPER_ID = XSDTypePackage.eINSTANCE.getXSDDocumentType_SchemaWrapperId();

        EClass XSD_SCHEMA_TYPE = XSDTypePackage.eINSTANCE.getXSDSchemaType();

        EReference XSD_SCHEMA_TYPE__SCHEMA = XSDTypePackage.eINSTANCE.getXSDSchemaType_Schema();

        EAttribute XSD_SCHEMA_TYPE__ORIG_FILE_NAME = XSDTypePackage.eINSTANCE.getXSDSchemaType_OrigFileName();

    }

}
