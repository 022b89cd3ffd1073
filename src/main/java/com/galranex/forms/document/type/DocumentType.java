/*
 * Describes a whole document type. It joins the Type, PathEvaluator, NamedNode and TypedNode
 * contracts and adds a root element type, rule types, a default document and a target namespace.
 * It also holds declared namespaces and two resource types: the one returned by getResourceType
 * and the one returned by getWriteResourceType.
 */
package com.galranex.forms.document.type;

import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.PathEvaluator;
import com.galranex.forms.core.Type;
import com.galranex.forms.document.instance.Document;

import java.util.List;

/**
 * The type of a document: its root element type, rules, resources and namespaces.
 */
public interface DocumentType extends Type, PathEvaluator, NamedNode, TypedNode {
	ElementType getRootElementType();

	void setRootElementType(ElementType value);

	List<DocumentRuleType> getRuleTypes();

	Document getDefaultDocument();

	void setDefaultDocument(Document value);

	String getTargetNamespace();

	void setTargetNamespace(String value);

	ResourceType getResourceType();

	void setResourceType(ResourceType value);

	List<NamespaceType> getNamespaces();

	ResourceType getWriteResourceType();

	void setWriteResourceType(ResourceType value);

} // DocumentType
