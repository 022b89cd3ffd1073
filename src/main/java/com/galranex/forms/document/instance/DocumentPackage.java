/*
 * Declares the EMF metamodel for form document instances. Each model class gets an int classifier
 * ID and per-class feature IDs, accessor methods return its EClass, EAttribute and EReference
 * objects, and the nested Literals interface holds those objects as constants. The singleton
 * eINSTANCE is built by DocumentPackageImpl.init() when this interface is initialized, and every
 * Literals constant reads from it. A subclass's feature IDs repeat its supertype's and then add
 * its own, which is why Particle's block mirrors Node's and Element's block continues from 15.
 */
package com.galranex.forms.document.instance;

import com.galranex.forms.document.instance.impl.DocumentPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/** 
 * Creates metamodel of document structure. 
 * Definitions:
 * document ::= element rule*
 * node ::= nodeName type! nodeNamespace minOccurs
 * particle ::= node
 * element ::= particle attribute*
 * complexElement ::= element particle*
 * simpleElement ::= element value+
 */
public interface DocumentPackage extends EPackage {

	/**
	 * eNS_URI is the key an EMF package registry uses to find this metamodel, and eNS_PREFIX is
	 * the namespace prefix paired with that URI.
	 */
	String eNAME = "instance";
	String eNS_URI = "http://www.galranex.com/forms/document/instance";
	String eNS_PREFIX = "fdi";
	/**
	 * Java runs this initializer once, when the interface is initialized, so all callers share one
	 * package object; if init() fails, any later use of this interface or Literals fails with it.
	 */
	DocumentPackage eINSTANCE = DocumentPackageImpl.init();


	/**
	 * Classifier ID 0; the DOCUMENT__ constants are feature IDs, which in EMF index the class's
	 * full feature list including inherited features. IDs 0 to 7 (ID through EXT_ID) recur in most
	 * classes here, and Document's own features start at NAME, 8.
	 */
	int DOCUMENT = 0;
	int DOCUMENT__ID = 0;
	int DOCUMENT__ASSETS = 1;
	int DOCUMENT__ERR_CODE = 2;
	int DOCUMENT__LOAD_ERROR = 3;
	int DOCUMENT__LOAD_ERROR_DETAIL = 4;
	int DOCUMENT__PROPERTY_VALIDATION_ERROR = 5;
	int DOCUMENT__TYPE = 6;
	int DOCUMENT__EXT_ID = 7;
	int DOCUMENT__NAME = 8;
	int DOCUMENT__DESCRIPTION = 9;
	int DOCUMENT__ROOT_ELEMENT = 10;
	int DOCUMENT__RULES = 11;
	int DOCUMENT__RESOURCE = 12;
	int DOCUMENT__ELEMENT_FORM_DEFAULT = 13;
	int DOCUMENT__ATTRIBUTE_FORM_DEFAULT = 14;
	/**
	 * Always the highest feature ID plus one; adding a feature to this class or to a supertype
	 * must shift this count and every ID after the insertion point.
	 */
	int DOCUMENT_FEATURE_COUNT = 15;


	/**
	 * After the eight shared features, the rule adds only PARENT_DOCUMENT at 8, giving a count of
	 * 9.
	 */
	int DOCUMENT_RULE = 1;
	int DOCUMENT_RULE__ID = 0;
	int DOCUMENT_RULE__ASSETS = 1;
	int DOCUMENT_RULE__ERR_CODE = 2;
	int DOCUMENT_RULE__LOAD_ERROR = 3;
	int DOCUMENT_RULE__LOAD_ERROR_DETAIL = 4;
	int DOCUMENT_RULE__PROPERTY_VALIDATION_ERROR = 5;
	int DOCUMENT_RULE__TYPE = 6;
	int DOCUMENT_RULE__EXT_ID = 7;
	int DOCUMENT_RULE__PARENT_DOCUMENT = 8;
	int DOCUMENT_RULE_FEATURE_COUNT = 9;


	/**
	 * Node's features run from NAME at 8 to PROXY at 14. Every particle, element, attribute and
	 * value block below repeats these fifteen IDs, so renumbering here must be repeated in each of
	 * them.
	 */
	int NODE = 2;
	int NODE__ID = 0;
	int NODE__ASSETS = 1;
	int NODE__ERR_CODE = 2;
	int NODE__LOAD_ERROR = 3;
	int NODE__LOAD_ERROR_DETAIL = 4;
	int NODE__PROPERTY_VALIDATION_ERROR = 5;
	int NODE__TYPE = 6;
	int NODE__EXT_ID = 7;
	int NODE__NAME = 8;
	int NODE__DESCRIPTION = 9;
	int NODE__PARENT = 10;
	int NODE__VALID = 11;
	int NODE__NAMESPACE = 12;
	int NODE__MIN_OCCURS = 13;
	int NODE__PROXY = 14;
	int NODE_FEATURE_COUNT = 15;


	/**
	 * Particle extends Node and adds no feature, so its IDs and its count of 15 equal Node's.
	 */
	int PARTICLE = 3;
	int PARTICLE__ID = 0;
	int PARTICLE__ASSETS = 1;
	int PARTICLE__ERR_CODE = 2;
	int PARTICLE__LOAD_ERROR = 3;
	int PARTICLE__LOAD_ERROR_DETAIL = 4;
	int PARTICLE__PROPERTY_VALIDATION_ERROR = 5;
	int PARTICLE__TYPE = 6;
	int PARTICLE__EXT_ID = 7;
	int PARTICLE__NAME = 8;
	int PARTICLE__DESCRIPTION = 9;
	int PARTICLE__PARENT = 10;
	int PARTICLE__VALID = 11;
	int PARTICLE__NAMESPACE = 12;
	int PARTICLE__MIN_OCCURS = 13;
	int PARTICLE__PROXY = 14;
	int PARTICLE_FEATURE_COUNT = 15;


	/**
	 * Element appends ATTRIBUTES at 15 and NIL at 16 after the fifteen Node features: 15 + 2 gives
	 * the count of 17.
	 */
	int ELEMENT = 4;
	int ELEMENT__ID = 0;
	int ELEMENT__ASSETS = 1;
	int ELEMENT__ERR_CODE = 2;
	int ELEMENT__LOAD_ERROR = 3;
	int ELEMENT__LOAD_ERROR_DETAIL = 4;
	int ELEMENT__PROPERTY_VALIDATION_ERROR = 5;
	int ELEMENT__TYPE = 6;
	int ELEMENT__EXT_ID = 7;
	int ELEMENT__NAME = 8;
	int ELEMENT__DESCRIPTION = 9;
	int ELEMENT__PARENT = 10;
	int ELEMENT__VALID = 11;
	int ELEMENT__NAMESPACE = 12;
	int ELEMENT__MIN_OCCURS = 13;
	int ELEMENT__PROXY = 14;
	int ELEMENT__ATTRIBUTES = 15;
	int ELEMENT__NIL = 16;
	int ELEMENT_FEATURE_COUNT = 17;


	/**
	 * ComplexElement continues from Element's 17 features, adding CHILD_ELEMENTS at 17 for a count
	 * of 18.
	 */
	int COMPLEX_ELEMENT = 5;
	int COMPLEX_ELEMENT__ID = 0;
	int COMPLEX_ELEMENT__ASSETS = 1;
	int COMPLEX_ELEMENT__ERR_CODE = 2;
	int COMPLEX_ELEMENT__LOAD_ERROR = 3;
	int COMPLEX_ELEMENT__LOAD_ERROR_DETAIL = 4;
	int COMPLEX_ELEMENT__PROPERTY_VALIDATION_ERROR = 5;
	int COMPLEX_ELEMENT__TYPE = 6;
	int COMPLEX_ELEMENT__EXT_ID = 7;
	int COMPLEX_ELEMENT__NAME = 8;
	int COMPLEX_ELEMENT__DESCRIPTION = 9;
	int COMPLEX_ELEMENT__PARENT = 10;
	int COMPLEX_ELEMENT__VALID = 11;
	int COMPLEX_ELEMENT__NAMESPACE = 12;
	int COMPLEX_ELEMENT__MIN_OCCURS = 13;
	int COMPLEX_ELEMENT__PROXY = 14;
	int COMPLEX_ELEMENT__ATTRIBUTES = 15;
	int COMPLEX_ELEMENT__NIL = 16;
	int COMPLEX_ELEMENT__CHILD_ELEMENTS = 17;
	int COMPLEX_ELEMENT_FEATURE_COUNT = 18;


	/**
	 * SimpleElement also starts from Element's 17 features. Its VALUES takes ID 17, the same
	 * number as CHILD_ELEMENTS in the sibling class, because feature IDs are unique only within
	 * one class.
	 */
	int SIMPLE_ELEMENT = 6;
	int SIMPLE_ELEMENT__ID = 0;
	int SIMPLE_ELEMENT__ASSETS = 1;
	int SIMPLE_ELEMENT__ERR_CODE = 2;
	int SIMPLE_ELEMENT__LOAD_ERROR = 3;
	int SIMPLE_ELEMENT__LOAD_ERROR_DETAIL = 4;
	int SIMPLE_ELEMENT__PROPERTY_VALIDATION_ERROR = 5;
	int SIMPLE_ELEMENT__TYPE = 6;
	int SIMPLE_ELEMENT__EXT_ID = 7;
	int SIMPLE_ELEMENT__NAME = 8;
	int SIMPLE_ELEMENT__DESCRIPTION = 9;
	int SIMPLE_ELEMENT__PARENT = 10;
	int SIMPLE_ELEMENT__VALID = 11;
	int SIMPLE_ELEMENT__NAMESPACE = 12;
	int SIMPLE_ELEMENT__MIN_OCCURS = 13;
	int SIMPLE_ELEMENT__PROXY = 14;
	int SIMPLE_ELEMENT__ATTRIBUTES = 15;
	int SIMPLE_ELEMENT__NIL = 16;
	int SIMPLE_ELEMENT__VALUES = 17;
	int SIMPLE_ELEMENT_FEATURE_COUNT = 18;


	/**
	 * Attribute carries the fifteen Node features but not Element's ATTRIBUTES and NIL, so its
	 * VALUES lands at 15 rather than 17.
	 */
	int ATTRIBUTE = 7;
	int ATTRIBUTE__ID = 0;
	int ATTRIBUTE__ASSETS = 1;
	int ATTRIBUTE__ERR_CODE = 2;
	int ATTRIBUTE__LOAD_ERROR = 3;
	int ATTRIBUTE__LOAD_ERROR_DETAIL = 4;
	int ATTRIBUTE__PROPERTY_VALIDATION_ERROR = 5;
	int ATTRIBUTE__TYPE = 6;
	int ATTRIBUTE__EXT_ID = 7;
	int ATTRIBUTE__NAME = 8;
	int ATTRIBUTE__DESCRIPTION = 9;
	int ATTRIBUTE__PARENT = 10;
	int ATTRIBUTE__VALID = 11;
	int ATTRIBUTE__NAMESPACE = 12;
	int ATTRIBUTE__MIN_OCCURS = 13;
	int ATTRIBUTE__PROXY = 14;
	int ATTRIBUTE__VALUES = 15;
	int ATTRIBUTE_FEATURE_COUNT = 16;


	/**
	 * Value's own feature likewise sits at 15, right after the Node features, matching Value
	 * extending Node.
	 */
	int VALUE = 8;
	int VALUE__ID = 0;
	int VALUE__ASSETS = 1;
	int VALUE__ERR_CODE = 2;
	int VALUE__LOAD_ERROR = 3;
	int VALUE__LOAD_ERROR_DETAIL = 4;
	int VALUE__PROPERTY_VALIDATION_ERROR = 5;
	int VALUE__TYPE = 6;
	int VALUE__EXT_ID = 7;
	int VALUE__NAME = 8;
	int VALUE__DESCRIPTION = 9;
	int VALUE__PARENT = 10;
	int VALUE__VALID = 11;
	int VALUE__NAMESPACE = 12;
	int VALUE__MIN_OCCURS = 13;
	int VALUE__PROXY = 14;
	int VALUE__VALUE = 15;
	int VALUE_FEATURE_COUNT = 16;


	/**
	 * Resource has only the eight shared features before URI at 8 and WRITE_METHOD at 9.
	 */
	int RESOURCE = 9;
	int RESOURCE__ID = 0;
	int RESOURCE__ASSETS = 1;
	int RESOURCE__ERR_CODE = 2;
	int RESOURCE__LOAD_ERROR = 3;
	int RESOURCE__LOAD_ERROR_DETAIL = 4;
	int RESOURCE__PROPERTY_VALIDATION_ERROR = 5;
	int RESOURCE__TYPE = 6;
	int RESOURCE__EXT_ID = 7;
	int RESOURCE__URI = 8;
	int RESOURCE__WRITE_METHOD = 9;
	int RESOURCE_FEATURE_COUNT = 10;


	/**
	 * Attachment shares IDs 0 to 5 with the other classes but has no TYPE or EXT_ID, so
	 * CONTENT_TYPE takes 6 and URL takes 7; ID 6 does not mean TYPE in every class.
	 */
	int ATTACHMENT = 10;
	int ATTACHMENT__ID = 0;
	int ATTACHMENT__ASSETS = 1;
	int ATTACHMENT__ERR_CODE = 2;
	int ATTACHMENT__LOAD_ERROR = 3;
	int ATTACHMENT__LOAD_ERROR_DETAIL = 4;
	int ATTACHMENT__PROPERTY_VALIDATION_ERROR = 5;
	int ATTACHMENT__CONTENT_TYPE = 6;
	int ATTACHMENT__URL = 7;
	int ATTACHMENT__NAME = 8;
	int ATTACHMENT__TRANSIENT = 9;
	int ATTACHMENT__CONTENT_DATA = 10;
	int ATTACHMENT_FEATURE_COUNT = 11;


	/**
	 * DocumentContainer has no shared features, so its two references are numbered from 0.
	 */
	int DOCUMENT_CONTAINER = 11;
	int DOCUMENT_CONTAINER__DOCUMENT_SET = 0;
	int DOCUMENT_CONTAINER__BINDING_DOCUMENTS = 1;
	int DOCUMENT_CONTAINER_FEATURE_COUNT = 2;


	/**
	 * DocumentSet's four references follow the eight shared features, from DOCUMENTS at 8 to
	 * GENERATED_FORMS at 11.
	 */
	int DOCUMENT_SET = 12;
	int DOCUMENT_SET__ID = 0;
	int DOCUMENT_SET__ASSETS = 1;
	int DOCUMENT_SET__ERR_CODE = 2;
	int DOCUMENT_SET__LOAD_ERROR = 3;
	int DOCUMENT_SET__LOAD_ERROR_DETAIL = 4;
	int DOCUMENT_SET__PROPERTY_VALIDATION_ERROR = 5;
	int DOCUMENT_SET__TYPE = 6;
	int DOCUMENT_SET__EXT_ID = 7;
	int DOCUMENT_SET__DOCUMENTS = 8;
	int DOCUMENT_SET__DOCUMENT_CONTAINER = 9;
	int DOCUMENT_SET__ATTACHMENTS = 10;
	int DOCUMENT_SET__GENERATED_FORMS = 11;
	int DOCUMENT_SET_FEATURE_COUNT = 12;


	/**
	 * GeneratedForm adds nothing to Attachment, so its eleven IDs repeat Attachment's exactly.
	 */
	int GENERATED_FORM = 13;
	int GENERATED_FORM__ID = 0;
	int GENERATED_FORM__ASSETS = 1;
	int GENERATED_FORM__ERR_CODE = 2;
	int GENERATED_FORM__LOAD_ERROR = 3;
	int GENERATED_FORM__LOAD_ERROR_DETAIL = 4;
	int GENERATED_FORM__PROPERTY_VALIDATION_ERROR = 5;
	int GENERATED_FORM__CONTENT_TYPE = 6;
	int GENERATED_FORM__URL = 7;
	int GENERATED_FORM__NAME = 8;
	int GENERATED_FORM__TRANSIENT = 9;
	int GENERATED_FORM__CONTENT_DATA = 10;
	int GENERATED_FORM_FEATURE_COUNT = 11;


	/**
	 * Each class getter is followed by getters for the features first introduced in that class.
	 * Inherited features such as Element's parent are reached through the supertype's getter,
	 * getNode_Parent.
	 */
	EClass getDocument();
	EReference getDocument_RootElement();
	EReference getDocument_Rules();
	EReference getDocument_Resource();
	EAttribute getDocument_ElementFormDefault();
	EAttribute getDocument_AttributeFormDefault();


	EClass getDocumentRule();
	EReference getDocumentRule_ParentDocument();


	EClass getNode();
	EReference getNode_Parent();
	EAttribute getNode_Valid();
	EAttribute getNode_Namespace();
	EAttribute getNode_MinOccurs();
	EAttribute getNode_Proxy();


	/**
	 * Particle introduces no features, so only its class getter exists.
	 */
	EClass getParticle();

	EClass getElement();
	EReference getElement_Attributes();
	EAttribute getElement_Nil();

	EClass getComplexElement();
	EReference getComplexElement_ChildElements();

	EClass getSimpleElement();
	EReference getSimpleElement_Values();

	EClass getAttribute();
	EReference getAttribute_Values();


	EClass getValue();
	EAttribute getValue_Value();


	EClass getResource();
	EAttribute getResource_URI();
	EAttribute getResource_WriteMethod();


	EClass getAttachment();
	EAttribute getAttachment_ContentType();
	EAttribute getAttachment_Url();
	EAttribute getAttachment_Name();
	EAttribute getAttachment_Transient();
	EReference getAttachment_ContentData();

	EClass getDocumentContainer();
	EReference getDocumentContainer_DocumentSet();
	EReference getDocumentContainer_BindingDocuments();

	EClass getDocumentSet();
	EReference getDocumentSet_Documents();
	EReference getDocumentSet_DocumentContainer();
	EReference getDocumentSet_Attachments();
	EReference getDocumentSet_GeneratedForms();

	EClass getGeneratedForm();

	/**
	 * Returns the DocumentFactory paired with this package.
	 */
	DocumentFactory getDocumentFactory();

	/**
	 * Each field is read from eINSTANCE when Literals is first initialized, so the package must
	 * have initialized successfully before any of these constants can be used.
	 */
	interface Literals {
		EClass DOCUMENT = DocumentPackage.eINSTANCE.getDocument();
		EReference DOCUMENT__ROOT_ELEMENT = DocumentPackage.eINSTANCE.getDocument_RootElement();
		EReference DOCUMENT__RULES = DocumentPackage.eINSTANCE.getDocument_Rules();
		EReference DOCUMENT__RESOURCE = DocumentPackage.eINSTANCE.getDocument_Resource();
		EAttribute DOCUMENT__ELEMENT_FORM_DEFAULT = DocumentPackage.eINSTANCE.getDocument_ElementFormDefault();
		EAttribute DOCUMENT__ATTRIBUTE_FORM_DEFAULT = DocumentPackage.eINSTANCE.getDocument_AttributeFormDefault();
		
		EClass DOCUMENT_RULE = DocumentPackage.eINSTANCE.getDocumentRule();
		EReference DOCUMENT_RULE__PARENT_DOCUMENT = DocumentPackage.eINSTANCE.getDocumentRule_ParentDocument();

		EClass NODE = DocumentPackage.eINSTANCE.getNode();
		EReference NODE__PARENT = DocumentPackage.eINSTANCE.getNode_Parent();
		EAttribute NODE__VALID = DocumentPackage.eINSTANCE.getNode_Valid();
		EAttribute NODE__NAMESPACE = DocumentPackage.eINSTANCE.getNode_Namespace();
		EAttribute NODE__MIN_OCCURS = DocumentPackage.eINSTANCE.getNode_MinOccurs();
		EAttribute NODE__PROXY = DocumentPackage.eINSTANCE.getNode_Proxy();

		EClass PARTICLE = DocumentPackage.eINSTANCE.getParticle();

		EClass ELEMENT = DocumentPackage.eINSTANCE.getElement();
		EReference ELEMENT__ATTRIBUTES = DocumentPackage.eINSTANCE.getElement_Attributes();
		EAttribute ELEMENT__NIL = DocumentPackage.eINSTANCE.getElement_Nil();

		EClass COMPLEX_ELEMENT = DocumentPackage.eINSTANCE.getComplexElement();
		EReference COMPLEX_ELEMENT__CHILD_ELEMENTS = DocumentPackage.eINSTANCE.getComplexElement_ChildElements();

		EClass SIMPLE_ELEMENT = DocumentPackage.eINSTANCE.getSimpleElement();
		EReference SIMPLE_ELEMENT__VALUES = DocumentPackage.eINSTANCE.getSimpleElement_Values();

		EClass ATTRIBUTE = DocumentPackage.eINSTANCE.getAttribute();
		EReference ATTRIBUTE__VALUES = DocumentPackage.eINSTANCE.getAttribute_Values();


		EClass VALUE = DocumentPackage.eINSTANCE.getValue();
		EAttribute VALUE__VALUE = DocumentPackage.eINSTANCE.getValue_Value();
		
		EClass RESOURCE = DocumentPackage.eINSTANCE.getResource();
		EAttribute RESOURCE__URI = DocumentPackage.eINSTANCE.getResource_URI();
		EAttribute RESOURCE__WRITE_METHOD = DocumentPackage.eINSTANCE.getResource_WriteMethod();

		EClass ATTACHMENT = DocumentPackage.eINSTANCE.getAttachment();
		EAttribute ATTACHMENT__CONTENT_TYPE = DocumentPackage.eINSTANCE.getAttachment_ContentType();
		EAttribute ATTACHMENT__URL = DocumentPackage.eINSTANCE.getAttachment_Url();
		EAttribute ATTACHMENT__NAME = DocumentPackage.eINSTANCE.getAttachment_Name();
		EAttribute ATTACHMENT__TRANSIENT = DocumentPackage.eINSTANCE.getAttachment_Transient();
		EReference ATTACHMENT__CONTENT_DATA  = DocumentPackage.eINSTANCE.getAttachment_ContentData();


		EClass DOCUMENT_CONTAINER = DocumentPackage.eINSTANCE.getDocumentContainer();
		EReference DOCUMENT_CONTAINER__DOCUMENT_SET = DocumentPackage.eINSTANCE.getDocumentContainer_DocumentSet();
		EReference DOCUMENT_CONTAINER__BINDING_DOCUMENTS = DocumentPackage.eINSTANCE.getDocumentContainer_BindingDocuments();

		EClass DOCUMENT_SET = DocumentPackage.eINSTANCE.getDocumentSet();
		EReference DOCUMENT_SET__DOCUMENTS = DocumentPackage.eINSTANCE.getDocumentSet_Documents();
		EReference DOCUMENT_SET__DOCUMENT_CONTAINER = DocumentPackage.eINSTANCE.getDocumentSet_DocumentContainer();
		EReference DOCUMENT_SET__ATTACHMENTS = DocumentPackage.eINSTANCE.getDocumentSet_Attachments();
		EReference DOCUMENT_SET__GENERATED_FORMS = DocumentPackage.eINSTANCE.getDocumentSet_GeneratedForms();

		/**
		 * GeneratedForm has only its class constant, since its features are Attachment's.
		 */
		EClass GENERATED_FORM = DocumentPackage.eINSTANCE.getGeneratedForm();		
	}

}
