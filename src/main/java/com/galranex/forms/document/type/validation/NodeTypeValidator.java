/*
 * Declares boolean checks on a node type. They cover its occurrence bounds, parent node type, XSD
 * type definition and document type id string.
 */
package com.galranex.forms.document.type.validation;

import com.galranex.forms.document.type.NodeType;

import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Interface for Validator of Node Objects
 */
public interface NodeTypeValidator {

	boolean validate();

	/**
	 * Bounds are passed as short, so any value above 32767 cannot be expressed through this
	 * method.
	 */
	boolean validateMinOccurs(short minOccurs);

	boolean validateMaxOccurs(short maxOccurs);

	boolean validateParentNodeType(NodeType parentNodeType);

	boolean validateTypeDefinition(XSDTypeDefinition typeDefinition);

	boolean validateDocTypeId(String docTypeId);
}
