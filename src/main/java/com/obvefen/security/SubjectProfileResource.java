/*
 * Both handlers read the Subject from the "com.obvefen.security.Subject" request attribute. GET
 * passes its info and a read-only flag to the profile page. POST loads the subject's row from the
 * user table and overlays the posted fields on the stored values. It writes the whole row back in
 * one updateUser call, copies the changes into the in-memory subject, and finally has the security
 * manager reload the tenant's users.
 */
package com.obvefen.security;

import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.util.SecurityUtil;
import com.obvefen.util.AuthenticationUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.web.LoginResource;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The profile of a subject: GET shows it, POST changes name, email, manager, task notification and
 * (with the current password, unless the login found it must change) the password of a user of
 * the user table.
 */
public class SubjectProfileResource extends Resource {

	public SubjectProfileResource(final Redirector profilePage, final String userAttribute, final String currentUserAttribute,
			final String obvefenUserAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				// The attribute must already be set; the subject is dereferenced without a null
				// check.
				Subject subject = (Subject) request.getAttribute("com.obvefen.security.Subject");
				Tenant tenant = Utilities.getRequestTenant(request);
				SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);
				request.setAttribute("subject.info", subject.getInfo());
				// The page is read-only when the subject says so, or when the tenant's security
				// manager is not the Obvefen subject info provider.
				request.setAttribute("readOnly", subject.isReadOnly() || !SecurityUtil.isObvefenSubjectInfoProvider(sm));
				profilePage.handle(path, request, response);
			}
		});
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Subject subject = (Subject) request.getAttribute("com.obvefen.security.Subject");
				Tenant tenant = Utilities.getRequestTenant(request);
				UserInfo ui = UserDBUtil.getUserInfo(tenant.getId(), subject.getId());
				// Only subjects that have a row in the user table can be edited. Everyone else
				// gets 403 before any parameter is read.
				if (subject.isReadOnly() || ui == null) {
					response.sendError(HttpServletResponse.SC_FORBIDDEN, "The profile of " + subject.getId() + " cannot be changed here");
					return;
				}
				// param falls back to the stored value only when a parameter is absent. An empty
				// parameter is kept, so posting email="" stores an empty email.
				String firstName = param(request, "firstName", ui.firstName);
				String lastName = param(request, "lastName", ui.lastName);
				String email = param(request, "email", ui.email);
				String reportsTo = param(request, "reportsTo", ui.reportsTo);
				// The posted value is parsed with the stored value as its fallback, and the stored
				// value with OFF as its fallback. The chosen constant's name is what gets stored.
				String taskNotification = TaskNotification.from(request.getParameter("taskNotification"),
						TaskNotification.from(ui.taskNotification, TaskNotification.OFF)).name();
				String password = request.getParameter("password");
				// a password the login found must change (a reset link's token, an expired one) needs
				// no current one
				boolean mustChange = request.getSession().getAttribute(LoginResource.SESSION_PASSWD_POLICY_VIOLATION) != null;
				// An absent or empty password leaves the stored hash untouched and takes the else
				// branch.
				if (password != null && password.length() > 0) {
					// The current password is checked against the stored hash unless the session
					// carries the policy-violation flag.
					if (!mustChange && !AuthenticationUtil.checkPassword(request.getParameter("oldPassword"), ui.password)) {
						response.sendRedirect("profile?message-error=" + "The current password is not correct");
						return;
					}
					// Each change gets a fresh salt. The two arguments after the hash are passed
					// as null, where the else branch keeps ui.passwdStrength and
					// ui.passwdExpiresOn.
					UserDBUtil.updateUser(ui.id, tenant.getId(), ui.userId, firstName, lastName,
							AuthenticationUtil.saltAndHash(password, AuthenticationUtil.generateSalt()), null, null, email,
							ui.maxAttachmentSize, String.valueOf(ui.enabled), taskNotification, reportsTo, ui.activationId);
					// The flag is cleared after the change, so the next password change again
					// needs the current password.
					request.getSession().removeAttribute(LoginResource.SESSION_PASSWD_POLICY_VIOLATION);
				} else {
					UserDBUtil.updateUser(ui.id, tenant.getId(), ui.userId, firstName, lastName, ui.password, ui.passwdStrength,
							ui.passwdExpiresOn, email, ui.maxAttachmentSize, String.valueOf(ui.enabled), taskNotification, reportsTo,
							ui.activationId);
				}
				subject.setFirstName(firstName);
				subject.setLastName(lastName);
				// The email on the in-memory subject changes only for an authenticated subject;
				// the user row has it either way.
				if (subject.isAuthenticated()) {
					subject.setEmail(email);
				}
				// the page reads the manager and notification choice from the user record the subject holds
				UserInfo held = subject instanceof ObvefenSubject ? ((ObvefenSubject) subject).getUserInfo() : null;
				if (held != null) {
					held.reportsTo = reportsTo;
					held.taskNotification = taskNotification;
				}
				// The reload comes after the database write, so the security manager reads the
				// updated row.
				SecurityManagerFactory.getSecurityManager(tenant).updateUsers(tenant.getId());
				response.sendRedirect("profile?message=" + "Successfully updated the profile of " + subject.getId());
			}

			// Returns the parameter when present, even if empty, and the default only when it is
			// null.
			private String param(HttpServletRequest request, String name, String defValue) {
				String value = request.getParameter(name);
				return value != null ? value : defValue;
			}
		});
	}
}
