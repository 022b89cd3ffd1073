/*
 * Administers one subject of the tenant's user table. GET puts its info, its roles, the tenant's
 * offered roles and the read-only flag into the request and renders managePage. POST is refused
 * with 403 unless the security manager is writable, uses the user table as its subject source and
 * finds the user. It then optionally sets the enabled flag, optionally replaces the roles while
 * keeping administrator roles, refreshes the security manager and redirects with a message.
 */
package com.obvefen.user.tenant;

import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.SecurityManager;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.util.SecurityUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.util.UserUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Administration of a subject of the user table: GET shows its status and roles, POST enables or
 * disables it and sets its roles.
 */
public class ManageSubjectResource extends Resource {

	public ManageSubjectResource(final String subjectIdAttribute, final Redirector managePage) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Tenant tenant = Utilities.getRequestTenant(request);
				String id = (String) request.getAttribute(subjectIdAttribute);
				SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);
				request.setAttribute("subject.info", sm.getSubjectInfo(tenant.getId(), id));
				request.setAttribute("subject.roles", sm.getRolesForUser(tenant.getId(), id));
				request.setAttribute("tenant.roles", UserUtil.getRoleList(tenant.getId(), true));
				// Lets the page show read-only state; POST rejects changes in that state
				// regardless.
				request.setAttribute("readOnly", sm.isReadOnly());
				managePage.handle(path, request, response);
			}
		});
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Tenant tenant = Utilities.getRequestTenant(request);
				String id = (String) request.getAttribute(subjectIdAttribute);
				SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);
				UserInfo ui = UserDBUtil.getUserInfo(tenant.getId(), id);
				// One 403 covers all three cases: a read-only manager, subject info from another
				// source, or no user row.
				if (sm.isReadOnly() || !SecurityUtil.isObvefenSubjectInfoProvider(sm) || ui == null) {
					response.sendError(HttpServletResponse.SC_FORBIDDEN, "User " + id + " cannot be managed here");
					return;
				}
				String enabled = request.getParameter("enabled");
				// The tenant admin user cannot be enabled or disabled here; any value but "true"
				// in any case stores "false".
				if (enabled != null && !id.equals(tenant.getAdminUserId())) {
					// All other fields are written back as stored, the activation id included.
					UserDBUtil.updateUser(ui.id, tenant.getId(), ui.userId, ui.firstName, ui.lastName, ui.password,
							ui.passwdStrength, ui.passwdExpiresOn, ui.email, ui.maxAttachmentSize, String.valueOf(Boolean.parseBoolean(enabled)),
							ui.taskNotification, ui.reportsTo, ui.activationId);
				}
				// No "roles" parameter, as when no role is selected on the form, leaves the roles
				// unchanged.
				String[] roles = request.getParameterValues("roles");
				if (roles != null) {
					List<String> newRoles = new ArrayList<String>(Arrays.asList(roles));
					// the administrative roles are not offered on the page (tenant.roles leaves them
					// out), so those the user has are kept
					for (String role : sm.getRolesForUser(tenant.getId(), id)) {
						if ((role.equals("obvefen.Administrator") || role.equals("obvefen.TenantAdmin")) && !newRoles.contains(role)) {
							newRoles.add(role);
						}
					}
					// The tenant admin user always keeps the tenant admin role, e.g.
					// roles=[Editor] for that user yields [Editor, obvefen.TenantAdmin] plus
					// obvefen.Administrator if they had it.
					if (id.equals(tenant.getAdminUserId()) && !newRoles.contains("obvefen.TenantAdmin")) {
						newRoles.add("obvefen.TenantAdmin");
					}
					UserDBUtil.updateRolesForUser(tenant.getId(), id, newRoles);
					// Clears the cached roles of the subject making this request, not of the
					// managed user.
					Subject subject = (Subject) request.getAttribute("com.obvefen.security.Subject");
					if (subject != null) {
						SecurityUtil.clearRoles(subject);
					}
				}
				// Runs after every accepted POST, even when neither enabled nor roles was sent.
				sm.updateUsers(tenant.getId());
				// A relative redirect; the message text goes into the query as written.
				response.sendRedirect("manage?message=" + "Successfully updated user " + id);
			}
		});
	}
}
