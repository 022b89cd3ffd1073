/*
 * Lists every control type nested under a form type's root control type by walking the EMF
 * containment tree with eAllContents, so nested controls come out in depth-first order. The form
 * type comes from the ownerId query value and is published as the owner request attribute before
 * the list is returned. Entry lookups go to a ControlTypeEntryResource that shares this feed's
 * forms service.
 */
package com.galranex.forms.api;

import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormsService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EObject;

/**
 * Feed of the controls of a form type (the ownerId), in document order.
 */
public class ControlTypeFeedResource extends AtomFeedResource<ControlTypeEntryResource, ControlType> {
	public static final String FEED_TEMPLATE = "/WEB-INF/xsl/app/api/controltypefeed.xsl";

	private ControlTypeEntryResource entryResource = new ControlTypeEntryResource() {
		@Override
		protected FormsService getFormsService() {
			return ControlTypeFeedResource.this.getFormsService();
		}
	};

	public ControlTypeFeedResource() {
		super(null, FEED_TEMPLATE, ControlTypeEntryResource.ENTRY_TEMPLATE);
	}

	@Override
	protected ControlType findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx) throws ServletException {
		return entryResource.findEntry(id, req, resp, ctx);
	}

	@Override
	protected Collection<ControlType> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query) throws ServletException {
		String ownerId = query.getOwnerId();
		if (ownerId == null) {
			// A missing owner throws an unchecked exception rather than answering 404.
			throw new UnsupportedOperationException("Top level controltype feeds are not supported");
		}
		FormType ft = getFormsService().findFormType(getSubject(req), getCurrentUser(req), ownerId);
		if (ft == null) {
			// Null makes GET answer 404.
			return null;
		}
		// for the feed XSL
		req.setAttribute("owner", ft);
		return getControlTypes(ft);
	}

	static List<ControlType> getControlTypes(FormType ft) {
		List<ControlType> result = new ArrayList<ControlType>();
		// eAllContents does not include the root control type itself, only what it contains.
		for (Iterator<EObject> i = ft.getRootControlType().eAllContents(); i.hasNext();) {
			EObject o = i.next();
			if (o instanceof ControlType) {
				result.add((ControlType) o);
			}
		}
		return result;
	}
}
