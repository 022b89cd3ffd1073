/*
 * Serves GET on a submissions page. It puts the source object, the edit-link flag and the locale
 * into request attributes, then forwards to submissionsUrl, which renders them. The source is the
 * type held under typeAttribute, or else the application.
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
 * The submissions page of an application or of one form or flow type (the type in the request
 * attribute typeAttribute, none when empty); the page loads the rows from the submissions query
 * resource.
 */
public class SubmissionsResource extends Resource {

	/**
	 * Static, so one call to setShowEditLink changes the flag for every instance and every later
	 * request.
	 */
	private static boolean showEditLink = false;

	public static void setShowEditLink(boolean showEditLink) {
		SubmissionsResource.showEditLink = showEditLink;
	}

	public SubmissionsResource(final String submissionsUrl, final String typeAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				// When typeAttribute is null or empty the lookup is skipped, so the application
				// becomes the source.
				Object source = typeAttribute != null && typeAttribute.length() > 0 ? request.getAttribute(typeAttribute) : null;
				if (source == null) {
					source = request.getAttribute("com.galranex.forms.user.Application");
				}
				request.setAttribute("showEditLink", showEditLink);
				request.setAttribute("locale", getLocale(request));
				request.setAttribute(SaxonServlet.SOURCE_ATTR, source);
				new Redirector(submissionsUrl).forward().handle(path, request, response);
			}
		});
	}
}
