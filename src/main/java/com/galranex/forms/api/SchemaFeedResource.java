/*
 * Collects schemas from one application named by the owner id, or from every application the
 * current user can reach. Single schemas are looked up by a nested SchemaEntryResource, which
 * shares this feed's forms service through its getFormsService override.
 */
package com.galranex.forms.api;

import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.SchemaWrapper;
import com.galranex.forms.user.Application;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Feed of the schemas of an application (the ownerId), or of all the current user's
 * applications.
 */
public class SchemaFeedResource extends AtomFeedResource<SchemaEntryResource, SchemaWrapper> {
	public static final String FEED_TEMPLATE = "/WEB-INF/xsl/app/api/schemafeed.xsl";

	private SchemaEntryResource entryResource = new SchemaEntryResource() {
		@Override
		protected FormsService getFormsService() {
			return SchemaFeedResource.this.getFormsService();
		}
	};

	public SchemaFeedResource() {
		super(null, FEED_TEMPLATE, SchemaEntryResource.ENTRY_TEMPLATE);
	}

	@Override
	protected SchemaWrapper findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx) throws ServletException {
		return entryResource.findEntry(id, req, resp, ctx);
	}

	@Override
	protected Collection<SchemaWrapper> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query) throws ServletException {
		String ownerId = query.getOwnerId();
		Collection<SchemaWrapper> result = new ArrayList<SchemaWrapper>();
		if (ownerId != null) {
			Application app = getFormsService().findApplication(getCurrentUser(req), ownerId);
			if (app == null) {
				// An unknown or unreachable application yields null rather than an empty list. The
				// owner attribute is only set when an application is found.
				return null;
			}
			// for the feed XSL
			req.setAttribute("owner", app);
			result.addAll(app.getSchemas());
		} else {
			// Without an owner id no owner attribute is set. Schemas are appended application by
			// application, and duplicates are not removed.
			for (Application app : getFormsService().findApplications(getCurrentUser(req), null)) {
				result.addAll(app.getSchemas());
			}
		}
		return result;
	}
}
