/*
 * Declares the EMF model shared by document submissions: name, content type, content URL, error
 * state, write method and the owning FormSubmission. Bytes can live in a JDBC Blob or in a
 * ContentData; DocumentSubmissionSource reads the ContentData first, and only for
 * AttachmentSubmission instances, before falling back to the Blob.
 */
package com.galranex.forms.submission.instance;

import com.galranex.forms.document.type.HttpMethods;

import java.sql.Blob;

import org.eclipse.emf.ecore.EObject;

/**
 * The abstract type that is the base of the various document submissions
 * 
 */
public interface DocumentSubmission extends EObject {
	
	String getId();

	void setId(String value);

	String getName();

	void setName(String value);

	String getContentType();

	void setContentType(String value);

	String getContentUrl();

	void setContentUrl(String value);

	Blob getContent();

	void setContent(Blob value);

	Boolean getError();

	void setError(Boolean value);

	String getErrorDescription();

	void setErrorDescription(String value);

	FormSubmission getForm();

	void setForm(FormSubmission value);

	HttpMethods getWriteMethod();

	void setWriteMethod(HttpMethods value);

	ContentData getContentData();

	void setContentData(ContentData value);

	boolean isTransient();

	void setTransient(boolean value);

	String getDocumentId();

	void setDocumentId(String value);
}
