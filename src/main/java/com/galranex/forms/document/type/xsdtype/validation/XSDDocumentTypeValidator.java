/*
 * Declares a validator with a general boolean check plus separate checks for an element
 * declaration and a schema wrapper id.
 */
package com.galranex.forms.document.type.xsdtype.validation;

import org.eclipse.xsd.XSDElementDeclaration;

public interface XSDDocumentTypeValidator {
	boolean validate();
	boolean validateXsdElementDeclaration(XSDElementDeclaration document);
	boolean validateSchemaWrapperId(String schemaWrapperId);
}
