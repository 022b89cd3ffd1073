/*
 * Checks the role id in roleIdAttribute against the request tenant's roles. A null or unknown id
 * gets a 404; otherwise the id is copied to roleAttribute and the chain continues.
 */
package com.obvefen.user.role;

import com.galranex.forms.core.Filter;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.util.UserUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Checks that the role named by a request attribute exists in the tenant and puts its name in
 * another request attribute; unknown roles get a 404.
 */
public class LoadRoleFilter extends Filter {
	/**
	 * Names of the request attributes to read the role id from and to write the checked role to.
	 */
	private final String roleIdAttribute;
	private final String roleAttribute;

	public LoadRoleFilter(String roleIdAttribute, String roleAttribute) {
		this.roleIdAttribute = roleIdAttribute;
		this.roleAttribute = roleAttribute;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String role = (String) request.getAttribute(roleIdAttribute);
		// A null id also gets a 404, with the message "Role not found: null".
		if (role == null || !UserUtil.roleExists(Utilities.getRequestTenant(request), role)) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "Role not found: " + role);
			return;
		}
		// Set before the chain continues so later handlers can read it; RoleResource reads
		// "com.galranex.forms.user.Role", so that must be the name given here.
		request.setAttribute(roleAttribute, role);
		super.handle(path, request, response);
	}
}
