/*
 * Serves an XML Schema for one document type. findDocumentType picks the type from the request's
 * type container and SchemaGenerator builds an XSDSchema from it. The schema's DOM element is then
 * serialized to the response as UTF-8, as an attachment when download=true.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.util.SchemaGenerator;
import com.galranex.forms.ui.util.Base32Util;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;

/**
 * The XML schema of a document of a form or flow type: the document type named by the docType
 * parameter (id or name), else the first one.
 */
public class FormTypeSchemaResource extends Resource {

	public FormTypeSchemaResource(final String typeAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				DocumentTypeContainer type = (DocumentTypeContainer) request.getAttribute(typeAttribute);
				DocumentType documentType = findDocumentType(type, request.getParameter("docType"));
				if (documentType == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				XSDSchema schema = SchemaGenerator.generateSchema(documentType);
				// updateElement builds the DOM element from the schema model, which getElement
				// below relies on.
				schema.updateElement();
				response.setContentType("text/xml; charset=utf-8");
				if ("true".equals(request.getParameter("download"))) {
					// The file name is the document type's name, passed through
					// Base32Util.encodeIfNeeded, with .xsd appended.
					response.setHeader("Content-Disposition", "attachment; filename=\"" + Base32Util.encodeIfNeeded(documentType.getName()) + ".xsd\"");
				}
				XSDResourceImpl.serialize(response.getOutputStream(), schema.getElement(), "UTF-8");
			}
		});
	}

	/**
	 * A null container or type set gives null, and so a 404. An empty docType means the first type
	 * in set order; otherwise the first type whose id or name equals docType is returned, e.g.
	 * docType=Order matches a type named Order even if its id differs.
	 */
	private static DocumentType findDocumentType(DocumentTypeContainer type, String docType) {
		if (type == null || type.getDocumentTypeSet() == null) {
			return null;
		}
		List<DocumentType> documentTypes = type.getDocumentTypeSet().getDocumentTypes();
		if (docType == null || docType.length() == 0) {
			return documentTypes.isEmpty() ? null : documentTypes.get(0);
		}
		for (DocumentType dt : documentTypes) {
			if (docType.equals(dt.getId()) || docType.equals(dt.getName())) {
				return dt;
			}
		}
		return null;
	}
}
