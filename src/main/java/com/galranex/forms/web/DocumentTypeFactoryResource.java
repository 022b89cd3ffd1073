/*
 * Handles POST by taking the form and the schema element that routing left in request attributes.
 * It generates a document type from the element and adds both the type and a fresh document of
 * that type to the form. It then forwards to the stylesheet given as docTypeUrl to render only the
 * new type. addDocumentType is static and works on the form alone, changing the form and its form
 * type in place. The handler also reports in the response whether the form now has unsaved
 * changes.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.util.DocumentInstantiator;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.xsdtype.util.DocumentTypeGenerator;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.util.FormTypeUtil;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.UUIDGenerator;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.xsd.XSDElementDeclaration;

/**
 * Adds a document type generated from a schema element to the form being edited (POST) and
 * renders the new document type.
 */
public class DocumentTypeFactoryResource extends Resource {

	/**
	 * formAttribute and elementAttribute are request attribute names, not values; earlier routing
	 * must have stored a Form and an XSDElementDeclaration under them before this handler runs.
	 */
	public DocumentTypeFactoryResource(final String formAttribute, final String elementAttribute, final String docTypeUrl) {
		handle("POST", new Handler() {
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Form form = (Form) request.getAttribute(formAttribute);
				XSDElementDeclaration ed = (XSDElementDeclaration) request.getAttribute(elementAttribute);
				// Either object missing means nothing to add to, answered with 404 before the form
				// is touched.
				if (form == null || ed == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				DocumentType documentType = addDocumentType(ed, form);
				// Computed after the mutation, so the flag reflects the type that was just added.
				UnsavedChangesStateFilter.setUnsavedChangesResponseState(response, FormsUtil.hasUnsavedChanges(form));
				request.setAttribute("locale", FormLocaleResolver.get(form).getLocale());
				request.setAttribute("content", Boolean.TRUE);
				// The new document type itself is the transformation source, so the rendered
				// response covers that one type and not the whole set.
				request.setAttribute(SaxonServlet.SOURCE_ATTR, documentType);
				request.setAttribute("obvefen.datasource.elementlabel.maxlength", ApplicationContainer.getDataSourceElementLabelMaxLength());
				new Redirector(docTypeUrl).forward().handle(path, request, response);
			}
		});
	}

	/**
	 * Generates the document type of the element, adds it to the form's type and adds a new
	 * document of that type, with its document binding, to the form.
	 */
	public static DocumentType addDocumentType(XSDElementDeclaration ed, Form form) {
		FormType formType = (FormType) form.getType();
		DocumentType documentType = new DocumentTypeGenerator().generate(ed);
		// The id must exist before the type is listed anywhere, because the binding step at the
		// end links documents to types by this id.
		documentType.setId(UUIDGenerator.generateUUID());
		// The type goes into both the type set and the binding types; removeDocumentType in
		// DocumentTypeResource takes it out of both lists again.
		formType.getDocumentTypeSet().getDocumentTypes().add(documentType);
		formType.getBindingDocumentTypes().add(documentType);

		// Each new type gets exactly one document with its own id, placed in the document set and
		// the binding documents, and then FormTypeUtil links the type id to the document id.
		Document document = DocumentInstantiator.newInstance(documentType);
		document.setId(UUIDGenerator.generateUUID());
		form.getDocumentSet().getDocuments().add(document);
		form.getBindingDocuments().add(document);
		FormTypeUtil.addDocumentBindings(form, documentType.getId(), document.getId());
		return documentType;
	}
}
