/*
 * Answers GET with {"roles": [...]} listing the request tenant's roles from its security manager,
 * filtered by the "letter" prefix when that parameter is non-empty.
 */
package com.obvefen.user.role;

import com.obvefen.security.SecurityManagerFactory;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tenant's roles as JSON, optionally only those starting with the "letter" parameter.
 */
public class RolesResource extends Resource {

	public RolesResource() {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Tenant t = Utilities.getRequestTenant(request);
				String letter = request.getParameter("letter");
				// An empty letter counts as absent and lists every role; the prefix matching is
				// done by the security manager.
				List<String> roles = letter != null && letter.length() > 0
						? SecurityManagerFactory.getSecurityManager(t).getRoles(t.getId(), letter)
						: SecurityManagerFactory.getSecurityManager(t).getRoles(t.getId());
				try {
					JSONObject j = new JSONObject();
					j.put("roles", new JSONArray(roles));
					response.setContentType("application/json; charset=utf-8");
					response.getWriter().write(j.toString());
				} catch (JSONException e) {
					// A JSON failure is reported as a ServletException.
					throw new ServletException(e);
				}
			}
		});
	}
}
