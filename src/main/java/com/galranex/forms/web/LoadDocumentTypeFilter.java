/*
 * Resolves a document type of the request's form from an id held in a request attribute, then
 * continues the chain with it stored; the search itself is DocumentTypeResource.findDocumentType.
 * On a miss no HTTP error is sent here; the request is handed to the error redirector instead.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.galranex.forms.core.Filter;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.form.instance.Form;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Loads the document type with the requested id from the type of the form of the request and
 * sets it as the document type attribute; an unknown id is reported through the error page.
 */
public class LoadDocumentTypeFilter extends Filter {

	private String docTypeIdAttribute;
	private String formAttribute;
	private String docTypeAttribute;
	private Redirector errorRedirector;

	/**
	 * The redirector receives the request, with its "message-error" attributes set, whenever the
	 * id is unknown.
	 */
	public LoadDocumentTypeFilter(String docTypeIdAttribute, String formAttribute, String docTypeAttribute, Redirector errorRedirector) {
		this.docTypeIdAttribute = docTypeIdAttribute;
		this.formAttribute = formAttribute;
		this.docTypeAttribute = docTypeAttribute;
		this.errorRedirector = errorRedirector;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Form form = (Form) request.getAttribute(formAttribute);
		String docTypeId = (String) request.getAttribute(docTypeIdAttribute);
		DocumentType documentType = DocumentTypeResource.findDocumentType(form, docTypeId);
		if (documentType == null) {
			String locale = request.getParameter("locale");
			// Only the title is translated, using the "locale" parameter; the detail text stays in
			// English.
			request.setAttribute("message-error", ObvefenLocaleResolver.translate(locale, "Error"));
			request.setAttribute("message-error-detail", "The document type '" + docTypeId + "' was not found");
			errorRedirector.handle(path, request, response);
			// Returning here skips the rest of the chain, so nothing downstream runs without a
			// document type.
			return;
		}
		request.setAttribute(docTypeAttribute, documentType);
		super.handle(path, request, response);
	}
}
