/*
 * Groups the document types of one container and keeps a back-link to that container, which is
 * excluded from JSON. Single types can be looked up by id.
 */
package com.galranex.forms.document.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.core.PathEvaluator;
import com.galranex.forms.core.Type;

import java.util.List;

/**
 * The document types of a document type container.
 */
public interface DocumentTypeSet extends Type, PathEvaluator {
	List<DocumentType> getDocumentTypes();

	@JsonIgnore
	DocumentTypeContainer getDocumentTypeContainer();

	@JsonIgnore
	void setDocumentTypeContainer(DocumentTypeContainer value);

	DocumentType getDocumentType(String id);

} // DocumentTypeSet
