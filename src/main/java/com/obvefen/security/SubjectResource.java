/*
 * The POST handler removes the subject that an earlier step loaded onto the request. It refuses
 * the tenant's admin and the requesting user, then either forwards to donePage or redirects to the
 * user list. removeUser is static so that other code can run the same steps. In order, it removes
 * designer data if the user is registered, optionally deletes the database row and roles, and
 * optionally has the security manager reload its users.
 */
package com.obvefen.security;

import com.obvefen.forms.database.UserDBUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.Users;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Removes the subject loaded by the subject route, with its designer data, from the tenant.
 */
public class SubjectResource extends Resource {
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.security.SubjectResource");

	public SubjectResource(final Redirector donePage, final String userAttribute, final String currentUserAttribute,
			final String obvefenUserAttribute) {
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Subject subject = (Subject) request.getAttribute("com.obvefen.security.Subject");
				// The current user may be null; the self-removal check below then only guards the
				// admin.
				User currentUser = (User) Utilities.getRequestAttribute(request, currentUserAttribute);
				Tenant tenant = Utilities.getRequestTenant(request);
				if (subject == null || subject.getId() == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				// Two refusals: the tenant admin, compared with plain equals, and the requester,
				// compared with isIdEquivalent. Both redirect with an error instead of removing
				// anything.
				if (subject.getId().equals(tenant.getAdminUserId())
						|| (currentUser != null && subject.isIdEquivalent(currentUser.getId()))) {
					response.sendRedirect("../../user?letter=a&message-error=" + "Cannot remove user " + subject.getId());
					return;
				}
				// This handler always deletes the row and refreshes the manager.
				removeUser(subject.getId(), tenant, true, true);
				// Without a donePage, the redirect goes two levels up to the user list filtered to
				// letter "a".
				if (donePage != null) {
					donePage.handle(path, request, response);
				} else {
					response.sendRedirect("../../user?letter=a&message=" + "Successfully removed user " + subject.getId());
				}
			}
		});
	}

	/**
	 * Removes the user's designer data and, if asked, the user's row and roles from the user
	 * table, then refreshes the security manager's users if asked.
	 */
	public static void removeUser(String userId, Tenant tenant, boolean deleteFromDB, boolean updateSecurityManager)
			throws IOException {
		// Persisted designer data is removed only when Users knows the user; otherwise this step
		// is skipped.
		if (Users.getInstance().getUser(tenant, userId) != null) {
			PersisterManager.getPersister().removeUser(tenant.getId(), userId);
		}
		// With deleteFromDB false, the user's row and roles stay in the table and only the
		// designer data goes.
		if (deleteFromDB) {
			UserDBUtil.deleteUser(tenant.getId(), userId, UserUtil.isStandalone());
		}
		// The refresh runs after the delete, so the manager no longer sees the removed row.
		if (updateSecurityManager) {
			SecurityManagerFactory.getSecurityManager(tenant).updateUsers(tenant.getId());
		}
		// The log line is written whichever steps actually ran.
		LOGGER.info("Removed user {} from tenant {}", userId, tenant.getId());
	}
}
