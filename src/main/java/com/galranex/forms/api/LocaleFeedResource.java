/*
 * Builds the language feed of one form or flow type by reusing the lookups of a nested
 * LocaleEntryResource. That nested resource's getFormsService is overridden to return this feed's
 * service, so both resolve types through the same service.
 */
package com.galranex.forms.api;

import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.core.Locale;
import com.galranex.forms.core.Type;
import com.galranex.forms.service.FormsService;

import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Feed of the languages a form or flow type (the ownerId) is translated to.
 */
public class LocaleFeedResource extends AtomFeedResource<LocaleEntryResource, Locale> {
	public static final String FEED_TEMPLATE = "/WEB-INF/xsl/app/api/localefeed.xsl";

	private LocaleEntryResource entryResource = new LocaleEntryResource() {
		@Override
		protected FormsService getFormsService() {
			return LocaleFeedResource.this.getFormsService();
		}
	};

	public LocaleFeedResource() {
		super(null, FEED_TEMPLATE, LocaleEntryResource.ENTRY_TEMPLATE);
	}

	@Override
	protected Locale findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx) throws ServletException {
		return entryResource.findEntry(id, req, resp, ctx);
	}

	@Override
	protected Collection<Locale> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query) throws ServletException {
		String ownerId = query.getOwnerId();
		if (ownerId == null) {
			// Locales are only listed per type, so a feed without an owner id fails instead of
			// returning an empty list.
			throw new UnsupportedOperationException("Top level locale feeds are not supported");
		}
		Type type = entryResource.findType(ownerId, req);
		if (type == null) {
			return null;
		}
		// for the feed XSL
		req.setAttribute("owner", type);
		Collection<Locale> locales = entryResource.getLocales(req, type);
		// getLocales returns a fresh list, so removeIf only trims this response. A locale is kept
		// when the query includes its kind, form or flow, as a category.
		locales.removeIf(l -> !query.isCategoryIncluded(l.getKind()));
		return locales;
	}
}
