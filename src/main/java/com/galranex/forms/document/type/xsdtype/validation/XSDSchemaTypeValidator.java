/*
 * Declares a validator with boolean checks for the whole, a schema and a file name.
 */
package com.galranex.forms.document.type.xsdtype.validation;

import org.eclipse.xsd.XSDSchema;

public interface XSDSchemaTypeValidator {
	boolean validate();
	boolean validateSchema(XSDSchema schema);
	boolean validateOrigFileName(String origFileName);
}
