/*
 * Resolves a user of the request's tenant by uuid or by id. The user is hidden from subjects who
 * are neither administrators, tenant administrators nor that user.
 */
package com.galranex.forms.api;

import com.obvefen.security.Subject;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.web.Users;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Single designer user, looked up by uuid and then by id in the request's tenant. Users other
 * than administrators only see themselves.
 */
public class UserEntryResource extends AtomEntryResource<User> {
	public static final String ENTRY_TEMPLATE = "/WEB-INF/xsl/app/api/userentry.xsl";

	public UserEntryResource() {
		super(null, ENTRY_TEMPLATE);
	}

	@Override
	protected User findEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		Tenant tenant = Utilities.getRequestTenant(req);
		// The uuid lookup runs first, and the plain id is only tried when no user has that uuid.
		User user = Users.getInstance().getUserByUuid(tenant, id);
		if (user == null) {
			user = Users.getInstance().getUser(tenant, id);
		}
		if (user == null) {
			return null;
		}
		Subject subject = getSubject(req);
		// Tenant administrators see any user of the request's tenant. Other subjects only match on
		// their own id.
		if (!subject.hasRole("obvefen.Administrator") && !subject.hasRole("obvefen.TenantAdmin") && !subject.getId().equals(user.getId())) {
			return null;
		}
		return user;
	}
}
