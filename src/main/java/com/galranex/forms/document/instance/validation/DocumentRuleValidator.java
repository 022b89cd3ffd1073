/*
 * Declares boolean checks for a document rule, one overall and one for its parent document.
 */
package com.galranex.forms.document.instance.validation;

import com.galranex.forms.document.instance.Document;

/**
 *
 * This is the item DocumentRuleValidator
 *
 */
public interface DocumentRuleValidator {
	boolean validate();


	boolean validateParentDocument(Document value);
}
