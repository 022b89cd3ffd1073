/*
 * Serves GET on a type's submissions page, but only for a signed-in user. Without one, it fills
 * the error title and message and hands the request to errorRedirector. Otherwise it puts the type
 * id, the edit-link flag, the locale and the type into request attributes, then forwards to the
 * device or the desktop page URL. A form type found in the request wins over a flow type.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.Subject;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.UserAgents;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The submissions page of a form or flow type backed by the submissions search (the page queries
 * submissions2); phones and tablets get the device page. Only signed-in users of the tenant see
 * it, others get the error page.
 */
public class SubmissionsResource2 extends Resource {

	/**
	 * Static and shared by all instances, so setShowEditLink changes it for every later request.
	 */
	private static boolean showEditLink = false;

	public static void setShowEditLink(boolean showEditLink) {
		SubmissionsResource2.showEditLink = showEditLink;
	}

	public SubmissionsResource2(final String typeIdAttribute, final String submissionsUrl, final String deviceSubmissionsUrl,
			final String currentUserAttribute, final String obvefenUserAttribute, final Redirector errorRedirector) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Subject subject = AuthUtil.getCurrentSubject(request);
				Object currentUser = request.getAttribute(currentUserAttribute);
				// Either user attribute being set is enough to count as a current user.
				if (currentUser == null) {
					currentUser = request.getAttribute(obvefenUserAttribute);
				}
				String locale = getLocale(request);
				// All three must hold: a subject exists, it is not anonymous, and there is a
				// current user. The return keeps the page from also being forwarded after the
				// error page has handled the request.
				if (subject == null || subject.isAnonymous() || currentUser == null) {
					request.setAttribute("obvefen.app.error.title", ObvefenLocaleResolver.translate(locale, "Error"));
					request.setAttribute("obvefen.app.error.message", ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED)));
					errorRedirector.handle(path, request, response);
					return;
				}
				Object type = request.getAttribute("com.galranex.forms.form.type.FormType");
				if (type == null) {
					type = request.getAttribute("com.galranex.forms.flow.type.FlowType");
				}
				request.setAttribute("typeId", request.getAttribute(typeIdAttribute));
				request.setAttribute("showEditLink", showEditLink);
				request.setAttribute("locale", locale);
				request.setAttribute(SaxonServlet.SOURCE_ATTR, type);
				// A phone or tablet user agent gets deviceSubmissionsUrl; every other agent gets
				// submissionsUrl.
				boolean device = UserAgents.isPhone(request) || UserAgents.isTablet(request);
				new Redirector(device ? deviceSubmissionsUrl : submissionsUrl).forward().handle(path, request, response);
			}
		});
	}
}
