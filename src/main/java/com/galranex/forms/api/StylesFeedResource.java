/*
 * Merges the style lists of three users into one feed. Single lookups go through
 * StylesEntryResource, so the feed and the entry search the same users. The query is not consulted
 * when building the list.
 */
package com.galranex.forms.api;

import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Feed of the styles available to the current user: their own, the tenant admin's and the
 * global ones.
 */
public class StylesFeedResource extends AtomFeedResource<StylesEntryResource, ColorScheme> {
	public static final String FEED_TEMPLATE = "/WEB-INF/xsl/app/api/stylefeed.xsl";

	private StylesEntryResource entryResource = new StylesEntryResource();

	public StylesFeedResource() {
		super(null, FEED_TEMPLATE, StylesEntryResource.ENTRY_TEMPLATE);
	}

	@Override
	protected ColorScheme findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx) throws ServletException {
		return entryResource.findEntry(id, req, resp, ctx);
	}

	@Override
	protected Collection<ColorScheme> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query) throws ServletException {
		List<ColorScheme> result = new ArrayList<ColorScheme>();
		// The current user's styles come first, then the tenant administrator's, then the global
		// ones. Null users, for example when the tenantAdminUser attribute is missing, are
		// skipped.
		for (User user : new User[] { getCurrentUser(req), (User) req.getAttribute("tenantAdminUser"), ApplicationContainer.getGlobalUser() }) {
			if (user != null) {
				for (ColorScheme cs : user.getColorSchemes()) {
					// Skips a style already added through an earlier user. contains is a linear
					// scan, so the cost grows with the square of the style count.
					if (!result.contains(cs)) {
						result.add(cs);
					}
				}
			}
		}
		return result;
	}
}
