/*
 * Lists the dashboards as a JSON array of name and url objects. It looks up the admin user of
 * tenant "d", takes that user's application with the REPORTS_APPID id, and builds one url for each
 * form type in that application. Each url posts to that form type in embedded mode and passes the
 * requesting tenant's id in the _data parameter. When the admin or the application is missing, the
 * answer is an empty array.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the reports dashboards as JSON [{"name", "url"}]: the forms of the reports application of
 * the default tenant's admin, each opened with the request's tenant as data.
 */
public class DashboardResource extends Resource {
	private static final String REPORTS_APPID = "_emDIAMOTEeW7L7vv0s3PXA";

	public DashboardResource() {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Tenant tenant = Utilities.getRequestTenant(request);
				Tenant superUserTenant = UserUtil.getTenant("d");
				User superUser = ApplicationContainer.getUsers().getUser(superUserTenant, superUserTenant.getAdminUserId());
				Application app = superUser != null ? superUser.getApplication(REPORTS_APPID) : null;
				JSONArray dashboards = new JSONArray();
				try {
					if (app != null) {
						for (FormTypeWrapper w : app.getFormTypes()) {
							// The path is built under the admin's user and application, not the
							// requester's, so every tenant gets the same dashboards and only the
							// tenantId in _data differs.
							String url = ApplicationContainer.generatePath(request, "/tn/d/u/" + superUser.getUuid() + "/app/" + app.getId()
									+ "/formtype/" + w.getFormType().getId() + "?_method=post&embed=true&_data=(tenantId:'" + tenant.getId() + "')");
							dashboards.put(new JSONObject().put("name", w.getFormType().getName()).put("url", url));
						}
					}
				} catch (JSONException e) {
					throw new ServletException(e);
				}
				response.setContentType("text/json; charset=utf-8");
				// The body is the array's JSON text encoded as UTF-8, which is [] when nothing was
				// found.
				response.getOutputStream().write(dashboards.toString().getBytes("utf-8"));
			}
		});
	}
}
