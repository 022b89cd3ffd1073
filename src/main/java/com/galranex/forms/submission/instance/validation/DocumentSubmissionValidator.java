/*
 * Declares boolean checks for each document submission field plus validate(). Content can be
 * checked either as a Blob or as raw bytes.
 */
package com.galranex.forms.submission.instance.validation;

import com.galranex.forms.document.type.HttpMethods;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.forms.submission.instance.FormSubmission;

import java.sql.Blob;

/**
 * A validator interface for {@link com.galranex.forms.submission.instance.DocumentSubmission}.
 */
public interface DocumentSubmissionValidator {
	boolean validate();

	boolean validateId(String value);
	boolean validateName(String value);
	boolean validateContentType(String value);
	boolean validateContentUrl(String value);
	/**
	 * Passing a bare null to validateContent does not compile, because Blob and byte[] are
	 * unrelated; cast it to choose an overload.
	 */
	boolean validateContent(Blob value);
	boolean validateContent(byte[] value);
	/**
	 * The boxed Boolean here and for contentSaved accepts null, unlike the primitive boolean taken
	 * by validateTransient.
	 */
	boolean validateError(Boolean value);
	boolean validateErrorDescription(String value);
	boolean validateForm(FormSubmission value);
	boolean validateWriteMethod(HttpMethods value);
	boolean validateContentData(ContentData value);
	boolean validateTransient(boolean value);
	boolean validateDocumentId(String value);
	boolean validateContentSaved(Boolean value);
}
