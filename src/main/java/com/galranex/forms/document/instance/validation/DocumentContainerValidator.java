package com.galranex.forms.document.instance.validation;

import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentSet;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 *
 * This is the item DocumentContainerValidator
 *
 */
public interface DocumentContainerValidator {
	boolean validate();


	boolean validateDocumentSet(DocumentSet value);


	/**
	 * Validates the binding documents of this container.
	 */
	boolean validateBindingDocuments(List<Document> values);
	/**
	 * Raw EList overload; unlike the List form, element type is not checked at compile time.
	 */
	boolean validateBindingDocuments(EList values);
}
