/*
 * Looks up a control template by id and hides it unless it belongs to the request's tenant, so an
 * unknown id and another tenant's id both read as not found. Deletion reuses that lookup, then
 * requires the caller to be the template's creator or to hold the tenant administrator role before
 * removing it through the templates service.
 */
package com.galranex.forms.api;

import com.obvefen.security.Subject;
import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.web.ApplicationContainer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Single control template of the request's tenant. DELETE is allowed to its creator and to tenant
 * administrators.
 */
public class ControlEntryResource extends AtomEntryResource<ControlTemplate> {
	public static final String ENTRY_TEMPLATE = "/WEB-INF/xsl/app/api/controlentry.xsl";

	public ControlEntryResource() {
		super(null, ENTRY_TEMPLATE);
	}

	@Override
	protected ControlTemplate findEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		ControlTemplate t = ApplicationContainer.getTemplatesService().getControlTemplateById(id);
		if (t == null || !Utilities.getRequestTenant(req).getId().equals(t.getTenantId())) {
			return null;
		}
		return t;
	}

	@Override
	protected ControlTemplate deleteEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		ControlTemplate t = findEntry(id, req, resp);
		Subject subject = getSubject(req);
		// A missing template and a refused delete both return null, so the two cases are not told
		// apart.
		if (t == null || (!subject.getId().equals(t.getCreator()) && !subject.hasRole("obvefen.TenantAdmin"))) {
			return null;
		}
		ApplicationContainer.getTemplatesService().remove(t);
		return t;
	}
}
