/*
 * Declares one create method per concrete class of the document type model, plus access to its
 * package.
 */
package com.galranex.forms.document.type;

import com.galranex.forms.document.type.impl.DocumentTypeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The factory of the document type model: a create method for each non-abstract class.
 */
public interface DocumentTypeFactory extends EFactory {
	/**
	 * Filled by DocumentTypeFactoryImpl.init() when the interface is first initialized. Every use
	 * of eINSTANCE shares that one factory.
	 */
	DocumentTypeFactory eINSTANCE = DocumentTypeFactoryImpl.init();

	DocumentType createDocumentType();

	DocumentRuleType createDocumentRuleType();

	ModelGroupType createModelGroupType();

	ComplexElementType createComplexElementType();

	SimpleElementType createSimpleElementType();

	AttributeType createAttributeType();

	ValueType createValueType();

	TypedNode createTypedNode();

	ResourceType createResourceType();

	DocumentTypeContainer createDocumentTypeContainer();

	DocumentTypeSet createDocumentTypeSet();

	NamespaceType createNamespaceType();

	DocumentTypePackage getDocumentTypePackage();

} // DocumentTypeFactory
