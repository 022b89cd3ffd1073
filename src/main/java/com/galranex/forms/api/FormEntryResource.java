/*
 * Finds an open form instance in the per-subject cache kept by CollectionManager, keyed by
 * subject, request tenant and the form id taken from the first id segment. The rest of the id must
 * resolve to a form type the caller can reach, and the cached form must be of that type, or the
 * lookup reads as not found. Deleting removes the cached holder, which discards the instance.
 */
package com.galranex.forms.api;

import com.obvefen.security.Subject;
import com.galranex.cache.FormHolder;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormsServiceUtil;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.util.AdapterUtil;
import com.galranex.util.FN;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * One open form instance of the current subject. The entry id is the form id followed by the
 * form type's composite id. DELETE discards the instance.
 */
public class FormEntryResource extends AtomEntryResource<Form> {
	public static final String ENTRY_TEMPLATE = "/WEB-INF/xsl/app/api/formentry.xsl";

	public FormEntryResource() {
		super(null, ENTRY_TEMPLATE);
	}

	@Override
	protected Form findEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		Subject subject = getSubject(req);
		// The form type is resolved first; an unknown one returns null before the cache is
		// consulted.
		FormType ft = getFormsService().findFormType(subject, getCurrentUser(req), FN.rest(id, FormsServiceUtil.COMPOSITE_ID_SEPARATOR));
		if (ft == null) {
			return null;
		}
		FormHolder holder = CollectionManager.get().get(subject, FormHolder.class, Utilities.getRequestTenant(req).getId(), FN.first(id, FormsServiceUtil.COMPOSITE_ID_SEPARATOR));
		if (holder == null) {
			return null;
		}
		Form form = holder.getValue(AdapterUtil.getApplication(ft));
		// A form of another type than the id names is treated as not found.
		return (form != null && ft.getId().equals(form.getType().getId())) ? form : null;
	}

	@Override
	protected Form deleteEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		Form form = findEntry(id, req, resp);
		if (form != null) {
			// Nothing is removed when the form is not found, and null is returned.
			CollectionManager.get().remove(getSubject(req), FormHolder.class, Utilities.getRequestTenant(req).getId(), form.getId());
		}
		return form;
	}
}
