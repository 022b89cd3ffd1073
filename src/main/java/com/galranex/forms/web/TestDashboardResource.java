/*
 * Finds the admin user of tenant "d" and that user's application with id REPORTS_APPID, then picks
 * a dashboard form type from it. It redirects the browser to that form type's URL, with a data
 * string naming the requesting user's tenant id and user id. The requesting user comes from the
 * User attribute or currentUserAttribute, and the admin user falls back to obvefenUserAttribute.
 * If any of these pieces is missing, the request ends on errorPage.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Opens a reports dashboard (the name parameter, else the first one) of the reports application
 * with the data of the user's tenant, so an administrator can try it out; without the reports
 * application or the dashboard the error page is shown.
 */
public class TestDashboardResource extends Resource {

	public TestDashboardResource(final String currentUserAttribute, final String obvefenUserAttribute, final Redirector errorPage) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				User user = (User) request.getAttribute("com.galranex.forms.user.User");
				if (user == null) {
					user = (User) request.getAttribute(currentUserAttribute);
				}
				Tenant superUserTenant = UserUtil.getTenant("d");
				User superUser = ApplicationContainer.getUsers().getUser(superUserTenant, superUserTenant.getAdminUserId());
				if (superUser == null) {
					superUser = (User) request.getAttribute(obvefenUserAttribute);
				}
				Application reports = superUser != null ? superUser.getApplication(ReportsResource.REPORTS_APPID) : null;
				String name = request.getParameter("name");
				FormTypeWrapper dashboard = null;
				if (reports != null) {
					for (FormTypeWrapper w : reports.getFormTypes()) {
						// The first wrapper that has a form type wins. With no name parameter that
						// is the first one listed; with a name, it is the first whose form type
						// name equals it exactly. Wrappers without a form type are skipped.
						if (w.getFormType() != null && (name == null || name.equals(w.getFormType().getName()))) {
							dashboard = w;
							break;
						}
					}
				}
				// The message quotes the name only when one was given. For example, name=sales
				// gives "The reports dashboard 'sales' was not found".
				if (dashboard == null || user == null || user.getTenant() == null) {
					String locale = getLocale(request);
					request.setAttribute("obvefen.app.error.title", ObvefenLocaleResolver.translate(locale, "Error"));
					request.setAttribute("obvefen.app.error.message", "The reports dashboard " + (name != null ? "'" + name + "' " : "")
							+ "was not found");
					errorPage.handle(path, request, response);
					return;
				}
				response.sendRedirect(ApplicationContainer.generatePath(request, "/tn/d/u/" + superUser.getUuid() + "/app/" + reports.getId()
						+ "/formtype/" + dashboard.getFormType().getId() + "?_method=post&_data=(tenantId:'" + user.getTenant().getId()
						+ "',ownerId:'" + user.getId() + "')"));
			}
		});
	}
}
