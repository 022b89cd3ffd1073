/*
 * Resolves a node type of the request's document type by id and continues the chain with it
 * stored. For an unknown id it sets "message-error" attributes and hands the request to the error
 * redirector rather than sending a status. The public static findNodeType does the search.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.galranex.forms.core.Filter;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.NodeType;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EObject;

/**
 * Loads the node type (element or attribute) with the requested id from the document type of the
 * request and sets it as the node type attribute; an unknown id is reported through the error
 * page.
 */
public class LoadNodeTypeFilter extends Filter {

	private String nodeTypeIdAttribute;
	private String docTypeAttribute;
	private String nodeTypeAttribute;
	private Redirector errorRedirector;

	public LoadNodeTypeFilter(String nodeTypeIdAttribute, String docTypeAttribute, String nodeTypeAttribute, Redirector errorRedirector) {
		this.nodeTypeIdAttribute = nodeTypeIdAttribute;
		this.docTypeAttribute = docTypeAttribute;
		this.nodeTypeAttribute = nodeTypeAttribute;
		this.errorRedirector = errorRedirector;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		DocumentType documentType = (DocumentType) request.getAttribute(docTypeAttribute);
		String nodeTypeId = (String) request.getAttribute(nodeTypeIdAttribute);
		NodeType nodeType = findNodeType(documentType, nodeTypeId);
		if (nodeType == null) {
			String locale = request.getParameter("locale");
			request.setAttribute("message-error", ObvefenLocaleResolver.translate(locale, "Error"));
			request.setAttribute("message-error-detail", "The element '" + nodeTypeId + "' was not found");
			errorRedirector.handle(path, request, response);
			return;
		}
		request.setAttribute(nodeTypeAttribute, nodeType);
		super.handle(path, request, response);
	}

	public static NodeType findNodeType(DocumentType documentType, String id) {
		// A null document type or id returns null, which the filter turns into the error page.
		if (documentType == null || id == null) {
			return null;
		}
		// The root is checked first, so it wins over any other node with the same id.
		NodeType root = documentType.getRootElementType();
		if (root != null && id.equals(root.getId())) {
			return root;
		}
		// eAllContents walks the document type's whole containment tree, so nested element and
		// attribute types are found at any depth; the first NodeType with the id in that walk
		// wins.
		for (Iterator<EObject> i = documentType.eAllContents(); i.hasNext();) {
			EObject o = i.next();
			if (o instanceof NodeType && id.equals(((NodeType) o).getId())) {
				return (NodeType) o;
			}
		}
		return null;
	}
}
