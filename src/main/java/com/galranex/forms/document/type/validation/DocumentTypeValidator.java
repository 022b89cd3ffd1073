/*
 * Declares boolean checks on a document type. They cover its root element type, rule types,
 * default Document instance, target namespace string, namespace list, and separate read and write
 * ResourceType values.
 */
package com.galranex.forms.document.type.validation;

import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.type.DocumentRuleType;
import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.NamespaceType;
import com.galranex.forms.document.type.ResourceType;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface DocumentTypeValidator {

	boolean validate();
	
	boolean validateRootElementType(ElementType rootElementType);

	boolean validateRuleTypes(List<DocumentRuleType> ruleTypes);
	
	/**
	 * Raw EList form of the rule-type check, chosen whenever the argument's static type is EList.
	 */
	boolean validateRuleTypes(EList ruleTypes);
	
	boolean validateDefaultDocument(Document defaultDocument);

	boolean validateTargetNamespace(String targetNamespace);

	boolean validateResourceType(ResourceType resourceType);

	/**
	 * Only the List form exists here, with no EList overload as there is for rule types.
	 */
	boolean validateNamespaces(List<NamespaceType> namespaces);

	boolean validateWriteResourceType(ResourceType writeResourceType);

}
