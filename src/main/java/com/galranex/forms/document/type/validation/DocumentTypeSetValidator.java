/*
 * Declares a whole-object validate() and boolean checks on a document type set's member document
 * types and its owning container.
 */
package com.galranex.forms.document.type.validation;

import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface DocumentTypeSetValidator {

	boolean validate();

	boolean validateDocumentTypes(List<DocumentType> documentTypes);
	
	/**
	 * An argument typed as a raw EMF EList binds to this overload, while other List<DocumentType>
	 * values use the generic one.
	 */
	boolean validateDocumentTypes(EList documentTypes);
	
	boolean validateDocumentTypeContainer(DocumentTypeContainer documentTypeContainer);

}
