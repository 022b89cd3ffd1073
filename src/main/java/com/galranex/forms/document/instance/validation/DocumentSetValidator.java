package com.galranex.forms.document.instance.validation;

import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.document.instance.GeneratedForm;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 *
 * This is the item DocumentSetValidator
 *
 */
public interface DocumentSetValidator {
	boolean validate();


	/**
	 * Validates the documents of the set.
	 */
	boolean validateDocuments(List<Document> values);

	/**
	 * Raw EList overload; element type is not checked at compile time.
	 */
	boolean validateDocuments(EList values);

	boolean validateDocumentContainer(DocumentContainer value);


	/**
	 * Validates the attachments of the set.
	 */
	boolean validateAttachments(List<Attachment> values);



	/**
	 * Validates the generated forms of the set.
	 */
	boolean validateGeneratedForms(List<GeneratedForm> values);

	/**
	 * Attachments and documents have a raw EList overload, but generated forms have only the typed
	 * List form.
	 */
	boolean validateAttachments(EList values);
}
