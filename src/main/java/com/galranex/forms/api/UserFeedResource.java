/*
 * Lists the users of the request's tenant for administrators and tenant administrators, loading
 * each user by id. Single lookups go to UserEntryResource.
 */
package com.galranex.forms.api;

import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.Users;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Feed of the designer users of the request's tenant, for administrators.
 */
public class UserFeedResource extends AtomFeedResource<UserEntryResource, User> {
	public static final String FEED_TEMPLATE = "/WEB-INF/xsl/app/api/userfeed.xsl";

	private UserEntryResource entryResource = new UserEntryResource();

	public UserFeedResource() {
		super(null, FEED_TEMPLATE, UserEntryResource.ENTRY_TEMPLATE, "obvefen.Administrator", "obvefen.TenantAdmin");
	}

	@Override
	protected User findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx) throws ServletException {
		return entryResource.findEntry(id, req, resp, ctx);
	}

	@Override
	protected Collection<User> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query) throws ServletException {
		Tenant tenant = Utilities.getRequestTenant(req);
		String q = query.getQueryString();
		List<User> result = new ArrayList<User>();
		for (String userId : UserUtil.getUsers(tenant.getId())) {
			// The q filter is a case-sensitive substring test on the user id. It runs before the
			// user is loaded, so ids that don't match cost no lookup.
			if (q != null && !userId.contains(q)) {
				continue;
			}
			User user = Users.getInstance().getUser(tenant, userId);
			// Ids with no loadable user are left out instead of producing null entries.
			if (user != null) {
				result.add(user);
			}
		}
		return result;
	}
}
