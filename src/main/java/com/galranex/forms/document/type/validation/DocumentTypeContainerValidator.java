/*
 * Declares boolean checks on a document type container. They cover its document type set, its
 * binding document types, custom types taken from an XSDSchema, the save flag and the integer
 * document version.
 */
package com.galranex.forms.document.type.validation;

import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeSet;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xsd.XSDSchema;

public interface DocumentTypeContainerValidator {

	boolean validate();
	
	boolean validateDocumentTypeSet(DocumentTypeSet documentTypeSet);

	boolean validateBindingDocumentTypes(List<DocumentType> bindingDocumentTypes);
	
	/**
	 * Raw EList overload of the List check. EList extends List, so an argument typed as EList
	 * binds to this overload instead of the List<DocumentType> one.
	 */
	boolean validateBindingDocumentTypes(EList bindingDocumentTypes);
	
	boolean validateCustomTypes(XSDSchema schema);

	boolean validateSaveDocuments(boolean saveDocument);

	boolean validateDocVersion(int docVersion);
	
}
