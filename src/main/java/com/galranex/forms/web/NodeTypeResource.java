/*
 * Renders the editor for a complex element node type on GET with edit=true, forwarding to the
 * doctypeset stylesheet with the node type as the transform source. Request attributes carry the
 * form's locale, a content flag and the data-source element label length limit.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.document.type.ComplexElementType;
import com.galranex.forms.document.type.NodeType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.locale.FormLocaleResolver;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class NodeTypeResource extends Resource {

	private static final String DOC_TYPE_URL = "/WEB-INF/xsl/app/core/doctypeset.xsl";
	private static final String CONTENT_PARAM = "content";
	
	public NodeTypeResource(final String nodeTypeAttribute, final String formAttribute) {

        handle("GET", new Handler() {
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
                String edit = request.getParameter("edit");
                Form form = (Form) request.getAttribute(formAttribute);
                if ("true".equals(edit)) {
                    // edit request
                    NodeType nodeType = (NodeType) request.getAttribute(nodeTypeAttribute);
                    // Node types that are not ComplexElementType get an empty response with no
                    // error status.
                    if(!(nodeType instanceof ComplexElementType)) {
                    	return;
                    }
                    String locale = FormLocaleResolver.get(form).getLocale();
                    request.setAttribute("locale", locale);
                    request.setAttribute(CONTENT_PARAM, Boolean.TRUE);
                    request.setAttribute(SaxonServlet.SOURCE_ATTR, nodeType);
                    request.setAttribute("obvefen.datasource.elementlabel.maxlength", ApplicationContainer.getDataSourceElementLabelMaxLength());
                    (new Redirector(DOC_TYPE_URL)).forward().handle(path, request, response);
                } else {
                    // Any GET without edit=true ends in a ServletException.
                    throw new ServletException("Internal Error: nodeType GET requires edit=true. We should not get here.");
                }
            }
        });
	}
}
