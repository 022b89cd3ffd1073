/*
 * Resolves one of the current user's applications from an id held in a request attribute, stores
 * it, and then runs the rest of the chain with the application's id and name in the logging
 * context. The user must already be stored under the fixed User class name attribute. A failed
 * lookup ends the request with 404 and a "message" attribute.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Filter;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.util.MDCUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoadApplicationFilter extends Filter {

	private String applicationIdAttribute;

	private String applicationAttribute;

	/**
	 * Filter that loads the application identified by
	 * request.att.applicationIdAttribute from the user of the request
	 * (request.att."com.galranex.forms.user.User") and sets it as
	 * request.att.applicationAttribute (and request.att.applicationAttribute.original).
	 * 
	 * @param applicationIdAttribute
	 *            name of attribute containing the application id
	 * @param applicationAttribute
	 *            name of attribute to set the application as
	 */
	public LoadApplicationFilter(String applicationIdAttribute, String applicationAttribute) {
		super();
		this.applicationIdAttribute = applicationIdAttribute;
		this.applicationAttribute = applicationAttribute;
	}

	protected void handle(String path, HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		User user = (User) request.getAttribute("com.galranex.forms.user.User");
		String applicationId = (String) request.getAttribute(applicationIdAttribute);
		Application application = getApplication(user, applicationId);
		if (application == null) {
			request.setAttribute("message", "The application '" + applicationId + "' was not found");
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		request.setAttribute(applicationAttribute, application);
		// The same object is also stored under the ".original" key, so it stays reachable even if
		// a later step replaces the main attribute.
		request.setAttribute(applicationAttribute + ".original", application);
		// The previous logging values are kept and restored in finally, in reverse order of
		// setting, so the context is left as it was found even when the chain throws.
		String oldAppId = MDCUtil.set(MDCUtil.APPLICATION_ID, application.getId());
		String oldAppName = MDCUtil.set(MDCUtil.APPLICATION_NAME, application.getName());
		try {
			super.handle(path, request, response);
		} finally {
			MDCUtil.reset(MDCUtil.APPLICATION_NAME, oldAppName);
			MDCUtil.reset(MDCUtil.APPLICATION_ID, oldAppId);
		}
	}

	/**
	 * The application of the user with the given id, or else with the given name.
	 */
	public static Application getApplication(User user, String applicationId) {
		if (user == null || applicationId == null) {
			return null;
		}
		// An exact id match is tried first; only when no id matches is the string handed to
		// user.getApplication as a name.
		for (Application application : user.getApplications()) {
			if (applicationId.equals(application.getId())) {
				return application;
			}
		}
		return user.getApplication(applicationId);
	}
}
