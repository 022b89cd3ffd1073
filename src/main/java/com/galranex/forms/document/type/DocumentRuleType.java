/*
 * Ties a rule type to the document type that owns it. The back-reference is kept out of JSON.
 */
package com.galranex.forms.document.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.rule.type.RuleType;

/**
 * A rule type that belongs to a document type.
 */
public interface DocumentRuleType extends RuleType {
	@JsonIgnore
	DocumentType getDocumentType();

	@JsonIgnore
	void setDocumentType(DocumentType value);

} // DocumentRuleType
