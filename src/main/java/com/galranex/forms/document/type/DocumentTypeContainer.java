/*
 * Holds a document type set, a list of binding document types, an optional XSD schema of custom
 * types, and a save flag and a document version. Each of the last three comes with an unset and
 * isSet pair, so an explicit default such as version 0 can be told apart from a value never set.
 */
package com.galranex.forms.document.type;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDSchema;

/**
 * An object that holds a set of document types.
 */
public interface DocumentTypeContainer extends EObject {
	DocumentTypeSet getDocumentTypeSet();

	void setDocumentTypeSet(DocumentTypeSet value);

	List<DocumentType> getBindingDocumentTypes();

	XSDSchema getCustomTypes();

	void setCustomTypes(XSDSchema value);

	void unsetCustomTypes();

	boolean isSetCustomTypes();

	boolean isSaveDocuments();

	void setSaveDocuments(boolean value);

	void unsetSaveDocuments();

	boolean isSetSaveDocuments();

	int getDocVersion();

	void setDocVersion(int value);

	void unsetDocVersion();

	boolean isSetDocVersion();

} // DocumentTypeContainer
