/*
 * Finds an element declaration in the request's XSD schema by name and continues the chain with it
 * stored under a configurable attribute. If none matches, the request ends with 404 and a
 * "message" attribute.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Filter;
import com.galranex.forms.document.type.xsdtype.XSDSchemaType;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.xsd.XSDElementDeclaration;

/**
 * Loads the global element declaration named by the element id attribute from the schema of the
 * request and sets it as the element attribute.
 */
public class LoadElementFilter extends Filter {

	private String schemaAttribute;
	private String elementIdAttribute;
	private String elementAttribute;

	public LoadElementFilter(String schemaAttribute, String elementIdAttribute, String elementAttribute) {
		this.schemaAttribute = schemaAttribute;
		this.elementIdAttribute = elementIdAttribute;
		this.elementAttribute = elementAttribute;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		XSDSchemaType schemaType = (XSDSchemaType) request.getAttribute(schemaAttribute);
		String elementId = (String) request.getAttribute(elementIdAttribute);
		// A missing schema type or schema falls through to the 404 below, the same as an unknown
		// name.
		if (schemaType != null && schemaType.getSchema() != null) {
			for (XSDElementDeclaration ed : schemaType.getSchema().getElementDeclarations()) {
				// Matching is on the name only and the first match wins; elementId must be
				// non-null once the schema has declarations, since equals is called on it.
				if (elementId.equals(ed.getName())) {
					request.setAttribute(elementAttribute, ed);
					super.handle(path, request, response);
					return;
				}
			}
		}
		request.setAttribute("message", "The element '" + elementId + "' was not found in the schema");
		response.sendError(HttpServletResponse.SC_NOT_FOUND);
	}
}
