/*
 * Renders the templates page for GET. It sets the templates video id and, as the Saxon source, the
 * templates user, then delegates to the templates page redirector.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Shows the application templates: the applications of the templates user. Installing one is
 * done by ApplicationFactoryResource.
 */
public class ApplicationTemplatesResource extends Resource {

	public ApplicationTemplatesResource(final Redirector templatesPage) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				request.setAttribute("templatesVideoId", ApplicationContainer.getTemplatesVideoId());
				request.setAttribute(SaxonServlet.SOURCE_ATTR, ApplicationContainer.getTemplatesUser());
				templatesPage.handle(path, request, response);
				// The source attribute is removed after rendering so later handling of the same
				// request does not see the templates user as its source. If the page throws, the
				// removal is not reached.
				request.removeAttribute(SaxonServlet.SOURCE_ATTR);
			}
		});
	}
}
