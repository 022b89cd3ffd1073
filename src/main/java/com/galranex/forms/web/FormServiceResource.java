/*
 * Serves a running form's data documents as XML through two shared helpers: findDocument picks the
 * document for GET and writeDocument writes both replies. POST parses the body only against the
 * form type's own document and custom types. It then locates the form's instance of the parsed
 * type and merges into it while holding the form's monitor. Finally it revalidates and writes back
 * the merged target rather than the posted document.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.util.DocumentMerginator;
import com.galranex.forms.document.instance.util.XMLExporter;
import com.galranex.forms.document.instance.util.XMLImporter;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.util.FormValidAnalyzer;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.util.FormsUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The form as a data service. GET returns a document of the form as XML (the one named by the
 * document parameter, by id or name, else the first binding document); POST merges the posted XML
 * document into the form's document of the same type, validates the form and returns the merged
 * document.
 */
public class FormServiceResource extends Resource {

	public FormServiceResource(final String userAttribute, final String applicationAttribute, final String formAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Form form = (Form) request.getAttribute(formAttribute);
				Document document = findDocument(form, request.getParameter("document"));
				if (document == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				writeDocument(response, document);
			}
		});
		handle("POST", new TransactedHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Form form = (Form) request.getAttribute(formAttribute);
				FormType formType = (FormType) form.getType();
				Document posted;
				try {
					// The parser is given the form type's document types, custom types and the
					// application's catalog resolver; any exception it throws becomes a 400
					// carrying its message.
					posted = XMLImporter.getInstance().parse(request.getInputStream(), formType.getDocumentTypeSet().getDocumentTypes(),
							formType.getCustomTypes(), null, ApplicationContainer.getCatalogResolver(), null);
				} catch (Exception e) {
					response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Invalid document: " + e.getMessage());
					return;
				}
				// A null parse result and a parsed type with no instance in the form both end in
				// the same 400.
				Document target = posted != null ? FormsUtil.findDocumentInstance(form, (DocumentType) posted.getType()) : null;
				if (target == null) {
					response.sendError(HttpServletResponse.SC_BAD_REQUEST, "The document matches no document of the form");
					return;
				}
				// Merge and validation run under one lock on the form, so other code synchronizing
				// on the same form object cannot interleave with them.
				synchronized (form) {
					new DocumentMerginator(target).mergeDocuments(posted);
					FormValidAnalyzer.validateForm(form, true);
				}
				// The unsaved-changes state is read from the form after the merge rather than set
				// to a fixed value.
				UnsavedChangesStateFilter.setUnsavedChangesResponseState(response, FormsUtil.hasUnsavedChanges(form));
				// The reply is the form's own document after the merge, not the body as posted.
				writeDocument(response, target);
			}
		});
	}

	/**
	 * A missing or empty name gives the first binding document, while a named lookup searches the
	 * whole document set, comparing id then name, and returns the first match in set order.
	 * Example: document=order returns the first document whose id or name is "order"; no match
	 * returns null, which GET turns into a 404.
	 */
	private static Document findDocument(Form form, String document) {
		if (document == null || document.length() == 0) {
			return form.getBindingDocuments().isEmpty() ? null : form.getBindingDocuments().get(0);
		}
		for (Document d : form.getDocumentSet().getDocuments()) {
			if (document.equals(d.getId()) || document.equals(d.getName())) {
				return d;
			}
		}
		return null;
	}

	private static void writeDocument(HttpServletResponse response, Document document) throws IOException {
		// The XML is exported to bytes first so the exact content length can be set before
		// anything is written.
		byte[] xml = XMLExporter.exportBytes(document);
		response.setContentType("text/xml; charset=utf-8");
		response.setContentLength(xml.length);
		response.getOutputStream().write(xml);
	}
}
