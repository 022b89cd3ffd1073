/*
 * Answers GET with a JSON object whose users key holds the ids returned by the request tenant's
 * security manager. A non-empty role parameter selects getUsersForRole, and otherwise getUsers is
 * used. The letter parameter is passed to either call unchanged, and is null when absent.
 */
package com.obvefen.users;

import com.obvefen.security.SecurityManager;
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
 * The tenant's user ids as JSON, optionally of the "role" parameter and starting with the
 * "letter" parameter.
 */
public class UsersResource extends Resource {

	public UsersResource() {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Tenant t = Utilities.getRequestTenant(request);
				SecurityManager sm = SecurityManagerFactory.getSecurityManager(t);
				String role = request.getParameter("role");
				String letter = request.getParameter("letter");
				List<String> users = role != null && role.length() > 0 ? sm.getUsersForRole(t.getId(), role, letter)
						: sm.getUsers(t.getId(), letter);
				try {
					JSONObject j = new JSONObject();
					// A JSONException is wrapped in a ServletException. The content type is set
					// only when building the JSON succeeds.
					j.put("users", new JSONArray(users));
					response.setContentType("application/json; charset=utf-8");
					response.getWriter().write(j.toString());
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
	}
}
