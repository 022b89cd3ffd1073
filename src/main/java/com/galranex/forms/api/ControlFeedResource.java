/*
 * Builds the control template feed by loading every template of the request's tenant and keeping
 * those that pass the author and category filters; paging and rendering are left to
 * AtomFeedResource. Single-entry GETs are delegated to a private ControlEntryResource so the
 * tenant check lives in one place.
 */
package com.galranex.forms.api;

import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.web.ApplicationContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EObject;

/**
 * Feed of the control templates of the request's tenant, filtered by categories and author.
 */
public class ControlFeedResource extends AtomFeedResource<ControlEntryResource, ControlTemplate> {
	public static final String FEED_TEMPLATE = "/WEB-INF/xsl/app/api/controlfeed.xsl";

	/**
	 * Used only for entry lookups from this feed.
	 */
	private ControlEntryResource entryResource = new ControlEntryResource();

	public ControlFeedResource() {
		super(null, FEED_TEMPLATE, ControlEntryResource.ENTRY_TEMPLATE);
	}

	@Override
	protected ControlTemplate findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx) throws ServletException {
		return entryResource.findEntry(id, req, resp, ctx);
	}

	@Override
	protected Collection<ControlTemplate> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query) throws ServletException {
		String tenantId = Utilities.getRequestTenant(req).getId();
		List<ControlTemplate> result = new ArrayList<ControlTemplate>();
		for (EObject o : ApplicationContainer.getTemplatesService().getAllControlTemplates(tenantId, null, null)) {
			ControlTemplate t = (ControlTemplate) o;
			// Without an author parameter every creator passes; a template without categories
			// passes only when the query includes none, as isIncluded decides.
			if ((query.getAuthor() == null || query.getAuthor().equals(t.getCreator())) && isIncluded(query, t.getCategories())) {
				result.add(t);
			}
		}
		// Never null, so this feed never answers 404; no match yields an empty feed.
		return result;
	}
}
