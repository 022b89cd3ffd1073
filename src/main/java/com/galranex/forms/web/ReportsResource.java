/*
 * Builds, for the form type in the request, a JSON list of report links. The reports are the form
 * types of one fixed application owned by the admin user of tenant "d". Each link opens such a
 * form as an embedded POST whose _data names the current tenant, user, application and form type.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.FormTypeWrapper;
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
 * Lists the reports of a form type as JSON [{"name", "url"}]: the report forms of the reports
 * application of the default tenant's admin, each opened with the form type's submissions as
 * data.
 */
public class ReportsResource extends Resource {
	static final String REPORTS_APPID = "_emDIAMOTEeW7L7vv0s3PXA";

	public ReportsResource() {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
				User user = (User) request.getAttribute("com.galranex.forms.user.User");
				Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
				FormType formType = (FormType) request.getAttribute(FormType.class.getName());
				Tenant superUserTenant = UserUtil.getTenant("d");
				User superUser = ApplicationContainer.getUsers().getUser(superUserTenant, superUserTenant.getAdminUserId());
				// With no admin user or no such application, the list stays empty instead of
				// failing.
				Application reports = superUser != null ? superUser.getApplication(REPORTS_APPID) : null;
				// The data is a parenthesized list of quoted key:value pairs built from the four
				// ids, for example (tenantId:'t1',ownerId:'u1',appId:'a1',typeId:'f1').
				String data = "(tenantId:'" + tenant.getId() + "',ownerId:'" + user.getId() + "',appId:'" + app.getId()
						+ "',typeId:'" + formType.getId() + "')";
				JSONArray result = new JSONArray();
				try {
					if (reports != null) {
						for (FormTypeWrapper w : reports.getFormTypes()) {
							// The link path uses the admin's uuid and the reports application id,
							// so it points at the admin's report form and not at one of the
							// current user's.
							String url = ApplicationContainer.generatePath(request, "/tn/d/u/" + superUser.getUuid() + "/app/" + reports.getId()
									+ "/formtype/" + w.getFormType().getId() + "?_method=post&embed=true&_data=" + data);
							result.put(new JSONObject().put("name", w.getFormType().getName()).put("url", url));
						}
					}
				} catch (JSONException e) {
					throw new ServletException(e);
				}
				response.setContentType("text/json; charset=utf-8");
				response.getOutputStream().write(result.toString().getBytes("utf-8"));
			}
		});
	}
}
