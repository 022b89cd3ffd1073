/*
 * Activates an anonymous signup from the request's user id and activation id. A stored, non-null
 * activation id that matches enables the user, clears the id, records the activation date and
 * refreshes the security manager's users. Any other case only logs a warning and sets an error
 * message. infoPage renders the outcome either way.
 */
package com.obvefen.user.tenant;

import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.SecurityManagerFactory;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;

import java.io.IOException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Activates a user who signed up anonymously, following the link of the activation email: the
 * activation id must match the one stored for the user.
 */
public class ActivateAnonymousSignupUserResource extends Resource {
	private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.user.tenant.ActivateAnonymousSignupUserResource");

	/**
	 * Names of the request attributes holding the user id and the activation id, and the page that
	 * shows the result.
	 */
	public ActivateAnonymousSignupUserResource(final String subjectIdAttribute, final String activationIdAttribute,
			final Redirector infoPage) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Tenant tenant = Utilities.getRequestTenant(request);
				String userId = (String) request.getAttribute(subjectIdAttribute);
				String activationId = (String) request.getAttribute(activationIdAttribute);
				UserInfo ui = UserDBUtil.getUserInfo(tenant.getId(), userId);
				// A missing user, a user with no stored id and a wrong id all get the same
				// message, and nothing is changed.
				if (ui == null || ui.activationId == null || !ui.activationId.equals(activationId)) {
					LOG.warn("Invalid activation of user {} in tenant {}", userId, tenant.getId());
					request.setAttribute("message-error", "The activation link is not valid or has already been used.");
				} else {
					// Every field is rewritten from the stored info except enabled, set to "true",
					// and the activation id, set to null, so a second use of the link fails the
					// check above.
					UserDBUtil.updateUser(ui.id, tenant.getId(), ui.userId, ui.firstName, ui.lastName, ui.password,
							ui.passwdStrength, ui.passwdExpiresOn, ui.email, ui.maxAttachmentSize, "true",
							ui.taskNotification, ui.reportsTo, null);
					UserDBUtil.updateActivationDate(ui.id, tenant.getId(), ui.userId, new Date());
					// The tenant's security manager reloads its users so the activated account is
					// known to it.
					SecurityManagerFactory.getSecurityManager(tenant).updateUsers(tenant.getId());
					request.setAttribute("message", "Your account " + userId + " has been activated. You can now log in.");
				}
				// Both outcomes render the same page; the failure is shown only through
				// "message-error".
				infoPage.handle(path, request, response);
			}
		});
	}
}
