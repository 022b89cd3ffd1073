/*
 * Lists the form templates stored for the request's tenant as Atom feed entries, keeping only
 * those that match the query's author and categories. Single-entry lookups go to a private
 * FormTypeTemplateEntryResource, so the feed and the entry use the same lookup. The constructor
 * hands the feed and entry XSL paths to the base class.
 */
package com.galranex.forms.api;

import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.template.instance.FormTemplate;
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
 * Feed of the form templates of the request's tenant, filtered by categories and author.
 */
public class FormTypeTemplateFeedResource extends AtomFeedResource<FormTypeTemplateEntryResource, FormTemplate> {
	public static final String FEED_TEMPLATE = "/WEB-INF/xsl/app/api/formtypetemplatefeed.xsl";

	private FormTypeTemplateEntryResource entryResource = new FormTypeTemplateEntryResource();

	public FormTypeTemplateFeedResource() {
		super(null, FEED_TEMPLATE, FormTypeTemplateEntryResource.ENTRY_TEMPLATE);
	}

	@Override
	protected FormTemplate findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx) throws ServletException {
		return entryResource.findEntry(id, req, resp, ctx);
	}

	@Override
	protected Collection<FormTemplate> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query) throws ServletException {
		String tenantId = Utilities.getRequestTenant(req).getId();
		List<FormTemplate> result = new ArrayList<FormTemplate>();
		// Every element is cast to FormTemplate, so the templates service must return only
		// templates here. The tenant id always comes from the request, not from the query.
		for (EObject o : ApplicationContainer.getTemplatesService().getAllFormTemplates(tenantId, null, null)) {
			FormTemplate t = (FormTemplate) o;
			// Author matching is an exact, case-sensitive comparison with the creator, and a null
			// author keeps every creator. isIncluded then decides on the template's categories.
			if ((query.getAuthor() == null || query.getAuthor().equals(t.getCreator())) && isIncluded(query, t.getCategories())) {
				result.add(t);
			}
		}
		return result;
	}
}
