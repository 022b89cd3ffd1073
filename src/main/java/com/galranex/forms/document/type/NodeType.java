/*
 * Shared contract of every node in a document type tree. It carries min and max occurrence counts
 * as shorts, an optional XSD type definition, and the document type and doc type id the node
 * belongs to. Occurrence counts and the type definition each have unset and isSet methods.
 */
package com.galranex.forms.document.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.Type;

import org.eclipse.xsd.XSDTypeDefinition;

/**
 * A node of a document type: an element, attribute, model group or value.
 */
public interface NodeType extends Type, NamedNode, TypedNode {
	short getMinOccurs();

	void setMinOccurs(short value);

	void unsetMinOccurs();

	boolean isSetMinOccurs();

	short getMaxOccurs();

	void setMaxOccurs(short value);

	void unsetMaxOccurs();

	boolean isSetMaxOccurs();

	/**
	 * Hidden from JSON so that serialising a child does not walk back up to its parent.
	 */
	@JsonIgnore
	NodeType getParentNodeType();

	XSDTypeDefinition getTypeDefinition();

	void setTypeDefinition(XSDTypeDefinition value);

	void unsetTypeDefinition();

	boolean isSetTypeDefinition();

	String getDocTypeId();

	@JsonIgnore
	DocumentType getDocumentType();

} // NodeType
