/*
 * Lists the current subject's open form instances of one form type, named by the ownerId query
 * value, by scanning the subject's cached holders for that type through CollectionManager. The
 * form type is published as the owner request attribute for the feed template, and entry lookups
 * go to a FormEntryResource that shares this feed's forms service.
 */
package com.galranex.forms.api;

import com.obvefen.security.Subject;
import com.galranex.cache.FormHolder;
import com.galranex.forms.api.query.AtomQuery;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.user.Application;
import com.galranex.util.AdapterUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Feed of the current subject's open form instances of a form type (the ownerId).
 */
public class FormFeedResource extends AtomFeedResource<FormEntryResource, Form> {
	public static final String FEED_TEMPLATE = "/WEB-INF/xsl/app/api/formfeed.xsl";

	private FormEntryResource entryResource = new FormEntryResource() {
		@Override
		protected FormsService getFormsService() {
			return FormFeedResource.this.getFormsService();
		}
	};

	public FormFeedResource() {
		super(null, FEED_TEMPLATE, FormEntryResource.ENTRY_TEMPLATE);
	}

	@Override
	protected Form findEntry(String id, HttpServletRequest req, HttpServletResponse resp, Object ctx) throws ServletException {
		return entryResource.findEntry(id, req, resp, ctx);
	}

	@Override
	protected Collection<Form> getEntries(HttpServletRequest req, HttpServletResponse resp, AtomQuery query) throws ServletException {
		String ownerId = query.getOwnerId();
		if (ownerId == null) {
			// A missing owner throws an unchecked exception rather than answering 404.
			throw new UnsupportedOperationException("Top level form feeds are not supported");
		}
		Subject subject = getSubject(req);
		FormType ft = getFormsService().findFormType(subject, getCurrentUser(req), ownerId);
		if (ft == null) {
			// Null makes GET answer 404.
			return null;
		}
		// for the feed XSL
		req.setAttribute("owner", ft);
		Application app = AdapterUtil.getApplication(ft);
		List<Form> result = new ArrayList<Form>();
		for (Iterator<ValueHolder> i = CollectionManager.get().getAll(subject, ft); i.hasNext();) {
			ValueHolder holder = i.next();
			// Holders of other kinds and holders that give no form for this application are
			// skipped.
			if (holder instanceof FormHolder) {
				Form form = ((FormHolder) holder).getValue(app);
				if (form != null) {
					result.add(form);
				}
			}
		}
		// An empty list when nothing is open, so the feed renders empty rather than 404.
		return result;
	}
}
