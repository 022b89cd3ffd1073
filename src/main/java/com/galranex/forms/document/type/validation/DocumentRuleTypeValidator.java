/*
 * Declares a whole-object validate() and a boolean check on a DocumentType value.
 */
package com.galranex.forms.document.type.validation;

import com.galranex.forms.document.type.DocumentType;

public interface DocumentRuleTypeValidator {

	boolean validate();
	
	boolean validateDocumentType(DocumentType documentType);
	
}
