/*
 * Serves one role already checked by LoadRoleFilter. GET answers {"role": ..., "users": [...]}
 * from the tenant's security manager. DELETE refuses the two administrator roles with 403;
 * otherwise it removes the role's user assignments and then the role, refreshes the security
 * manager's roles and saves the tenant.
 */
package com.obvefen.user.role;

import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.SecurityManager;
import com.obvefen.security.SecurityManagerFactory;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A role of the tenant loaded by LoadRoleFilter: GET lists its users as JSON, DELETE removes it
 * (the built-in administrator roles cannot be removed).
 */
public class RoleResource extends Resource {
	/**
	 * Must match the roleAttribute passed to LoadRoleFilter, or role is null here.
	 */
	private static final String ROLE_ATTRIBUTE = "com.galranex.forms.user.Role";

	public RoleResource() {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Tenant t = Utilities.getRequestTenant(request);
				String role = (String) request.getAttribute(ROLE_ATTRIBUTE);
				try {
					JSONObject j = new JSONObject();
					j.put("role", role);
					// Users are listed by the tenant's security manager, not read from the
					// database directly.
					j.put("users", new JSONArray(SecurityManagerFactory.getSecurityManager(t).getUsersForRole(t.getId(), role)));
					response.setContentType("application/json; charset=utf-8");
					response.getWriter().write(j.toString());
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
		handle("DELETE", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Tenant t = Utilities.getRequestTenant(request);
				String role = (String) request.getAttribute(ROLE_ATTRIBUTE);
				// Exact match on the two names; every other role can be deleted.
				if ("obvefen.Administrator".equals(role) || "obvefen.TenantAdmin".equals(role)) {
					response.sendError(HttpServletResponse.SC_FORBIDDEN, "Cannot remove role " + role);
					return;
				}
				// Assignments go before the role itself, then the security manager reloads the
				// tenant's roles so it no longer offers the deleted one.
				UserDBUtil.deleteUserRolesForTenant(t.getId(), role);
				UserDBUtil.deleteRole(t.getId(), role);
				SecurityManager sm = SecurityManagerFactory.getSecurityManager(t);
				sm.updateRoles(t.getId());
				PersisterManager.getPersister().save(t);
				// 204 with no body.
				response.setStatus(HttpServletResponse.SC_NO_CONTENT);
			}
		});
	}
}
