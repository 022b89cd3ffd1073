/*
 * Looks a style up among the current user's, the tenant administrator's and the global user's
 * styles. Only the style's owner may delete it.
 */
package com.galranex.forms.api;

import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.User;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.LoadCurrentThemeFilter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Single style. DELETE removes a style that the current user owns.
 */
public class StylesEntryResource extends AtomEntryResource<ColorScheme> {
	public static final String ENTRY_TEMPLATE = "/WEB-INF/xsl/app/api/styleentry.xsl";

	public StylesEntryResource() {
		super(null, ENTRY_TEMPLATE);
	}

	@Override
	protected ColorScheme findEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// The tenant administrator comes from the tenantAdminUser request attribute, which may be
		// absent.
		return LoadCurrentThemeFilter.findStyleById(getCurrentUser(req), (User) req.getAttribute("tenantAdminUser"), ApplicationContainer.getGlobalUser(), id);
	}

	@Override
	protected ColorScheme deleteEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		ColorScheme cs = findEntry(id, req, resp);
		User user = getCurrentUser(req);
		// Global and tenant-admin styles can be found but not deleted. A null owner, or an owner
		// other than the current user, makes DELETE return null.
		if (cs == null || cs.getOwner() == null || !AuthUtil.isSame(user, cs.getOwner())) {
			return null;
		}
		// The style's cache is cleared before the style is detached from its owner's list.
		CacheUtil.clearStyleCache(cs);
		cs.getOwner().getColorSchemes().remove(cs);
		return cs;
	}
}
