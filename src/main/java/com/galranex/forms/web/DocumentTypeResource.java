/*
 * Serves one document type of a form, with the form and the type's id read from request attributes
 * whose names the constructor takes. Both handlers look the type up with findDocumentType and
 * answer 404 when it is absent. GET forwards the type to a stylesheet page. DELETE strips the type
 * with removeDocumentType and reports whether the form still has unsaved changes. Lookup and
 * removal are static and need only the form.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.DocumentBindingType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.util.FormsUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * One document type of the form being edited: GET with edit=true renders it, DELETE removes it
 * and its documents from the form.
 */
public class DocumentTypeResource extends Resource {

	/**
	 * Stylesheet that renders the document type placed under the source attribute.
	 */
	private static final String DOC_TYPE_URL = "/WEB-INF/xsl/app/core/doctypeset.xsl";

	public DocumentTypeResource(final String formAttribute, final String docTypeIdAttribute) {
		handle("GET", new Handler() {
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Form form = (Form) request.getAttribute(formAttribute);
				DocumentType documentType = findDocumentType(form, (String) request.getAttribute(docTypeIdAttribute));
				// The type is looked up before this check, but a missing edit flag fails with a
				// servlet error rather than a 404, whatever the id.
				if (!"true".equals(request.getParameter("edit"))) {
					throw new ServletException("Internal Error: doctype GET requires edit=true. We should not get here.");
				}
				if (documentType == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				// Attributes read by the stylesheet: the form's locale, a content flag, the
				// document type as transformation source and the label length limit from the
				// application container.
				request.setAttribute("locale", FormLocaleResolver.get(form).getLocale());
				request.setAttribute("content", Boolean.TRUE);
				request.setAttribute(SaxonServlet.SOURCE_ATTR, documentType);
				request.setAttribute("obvefen.datasource.elementlabel.maxlength", ApplicationContainer.getDataSourceElementLabelMaxLength());
				new Redirector(DOC_TYPE_URL).forward().handle(path, request, response);
			}
		});
		handle("DELETE", new Handler() {
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Form form = (Form) request.getAttribute(formAttribute);
				DocumentType documentType = findDocumentType(form, (String) request.getAttribute(docTypeIdAttribute));
				if (documentType == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				removeDocumentType(documentType, form);
				// The unsaved-changes state is taken from the form as it is after removal.
				UnsavedChangesStateFilter.setUnsavedChangesResponseState(response, FormsUtil.hasUnsavedChanges(form));
				response.setStatus(HttpServletResponse.SC_OK);
			}
		});
	}

	/**
	 * Finds the type by a linear scan of the form type's document type set, comparing ids with
	 * equals. A null form, a null id or no match gives null. If ids repeat, the first match wins.
	 */
	public static DocumentType findDocumentType(Form form, String id) {
		if (form == null || id == null) {
			return null;
		}
		for (DocumentType dt : ((FormType) form.getType()).getDocumentTypeSet().getDocumentTypes()) {
			if (id.equals(dt.getId())) {
				return dt;
			}
		}
		return null;
	}

	/**
	 * Removes the document type from the form's type and every document of that type from the
	 * form, with the document bindings of the type.
	 */
	public static void removeDocumentType(DocumentType documentType, Form form) {
		FormType formType = (FormType) form.getType();
		// Documents are gathered into a separate list first, since removing them from the document
		// set while iterating it would break the loop. Matching is by identity with the type
		// object.
		List<Document> documents = new ArrayList<Document>();
		for (Document d : form.getDocumentSet().getDocuments()) {
			if (d.getType() == documentType) {
				documents.add(d);
			}
		}
		String pathType = "doc('" + documentType.getId() + "')/*";
		// Instance bindings are removed before the binding types, each found through its own
		// type's path type.
		form.getDocumentBinding().removeIf(b -> pathType.equals(((DocumentBindingType) b.getType()).getPathType()));
		formType.getDocumentBindingType().removeIf(b -> pathType.equals(b.getPathType()));
		// Documents leave the binding documents and the document set first; then the type leaves
		// the binding document types and the type set, so no remaining document points at a type
		// the form no longer lists.
		form.getBindingDocuments().removeAll(documents);
		form.getDocumentSet().getDocuments().removeAll(documents);
		formType.getBindingDocumentTypes().remove(documentType);
		formType.getDocumentTypeSet().getDocumentTypes().remove(documentType);
	}
}
