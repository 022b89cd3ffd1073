/*
 * Exposes one control of a form type by splitting the entry id at the composite separator: the
 * first segment names the control and the rest locates the form type through the forms service,
 * with the caller's subject and user. Writes never touch the live form type: holding its lock,
 * they make an editing copy, change or remove the control in the copy, finish the edit and install
 * the copy in the application in place of the shared one. The control list comes from
 * ControlTypeFeedResource, so feed and entry agree on which controls exist.
 */
package com.galranex.forms.api;

import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.util.FormTypeUtil;
import com.galranex.forms.service.FormTypeService;
import com.galranex.forms.service.FormsServiceUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.AdapterUtil;
import com.galranex.util.FN;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Document;

/**
 * Single control of a form type. The entry id is the control id followed by the form type's
 * composite id. PUT changes the control's label (title) or hint (summary), DELETE removes it; both edit
 * a copy of the form type that then replaces it.
 */
public class ControlTypeEntryResource extends AtomEntryResource<ControlType> {
	public static final String ENTRY_TEMPLATE = "/WEB-INF/xsl/app/api/controltypeentry.xsl";

	public ControlTypeEntryResource() {
		super(null, ENTRY_TEMPLATE);
	}

	private FormType findFormType(String id, HttpServletRequest req) {
		// Only the form type's part of the id, after the first separator, is used here.
		return getFormsService().findFormType(getSubject(req), getCurrentUser(req), FN.rest(id, FormsServiceUtil.COMPOSITE_ID_SEPARATOR));
	}

	private static ControlType findControlType(FormType ft, String id) {
		String controlId = FN.first(id, FormsServiceUtil.COMPOSITE_ID_SEPARATOR);
		// Linear search over the whole tree; the first id match wins and null means no such
		// control.
		for (ControlType ct : ControlTypeFeedResource.getControlTypes(ft)) {
			if (controlId.equals(ct.getId())) {
				return ct;
			}
		}
		return null;
	}

	@Override
	protected ControlType findEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		FormType ft = findFormType(id, req);
		return ft == null ? null : findControlType(ft, id);
	}

	@Override
	protected ControlType updateEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		FormType ft = findFormType(id, req);
		// Checked on the live form type first, so a missing form type or control returns null
		// before any copy is made.
		if (ft == null || findControlType(ft, id) == null) {
			return null;
		}
		try {
			// The body is parsed as an Atom entry; a document without a root element yields null.
			Document entryDoc = parseAtom(req.getInputStream());
			if (entryDoc.getDocumentElement() == null) {
				return null;
			}
			// Title maps to label and summary to hint; an absent one leaves that field unchanged.
			String label = getNameFromEntry(entryDoc);
			String hint = getDescriptionFromEntry(entryDoc);
			User currentUser = getCurrentUser(req);
			Application app = AdapterUtil.getApplication(ft);
			// Locking the live form type makes edits going through this code on it take turns, and
			// the copy is taken inside the lock so each starts from the latest state.
			synchronized (ft) {
				FormType ftClone = FormTypeService.createEditingFormType(req, ft);
				// Looked up again in the copy, because the control found earlier belongs to the
				// live form type.
				ControlType ct = findControlType(ftClone, id);
				if (label != null) {
					ct.setLabel(label);
				}
				if (hint != null) {
					ct.setHint(hint);
				}
				// The edit is finished on the copy before the copy replaces the shared form type
				// in the application.
				FormTypeService.handleEditFinish(req, currentUser, app, ftClone, ftClone.getDefaultForm(), ftClone.getId());
				FormTypeService.replaceSharedFormTypeInApplication(req, app, ftClone.getDefaultForm(), ftClone);
				// The returned control belongs to the copy that is now installed.
				return ct;
			}
		} catch (IOException e) {
			// Read and parse failures surface as ServletException.
			throw new ServletException("Could not update entry", e);
		}
	}

	@Override
	protected ControlType deleteEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		FormType ft = findFormType(id, req);
		if (ft == null || findControlType(ft, id) == null) {
			return null;
		}
		User currentUser = getCurrentUser(req);
		Application app = AdapterUtil.getApplication(ft);
		synchronized (ft) {
			FormType ftClone = FormTypeService.createEditingFormType(req, ft);
			ControlType ct = findControlType(ftClone, id);
			// The control is removed from the copy, not from the live form type.
			FormTypeUtil.removeControlType(app, ftClone, ct);
			// its controls in the default form go with it, as in the designer
			for (Control c : FormsUtil.getControlsforControlType(ftClone.getDefaultForm().getRootControl(), ct.getId())) {
				// Each control is detached through its parent's list of children.
				c.getParentControl().getControls().remove(c);
			}
			FormTypeService.handleEditFinish(req, currentUser, app, ftClone, ftClone.getDefaultForm(), ftClone.getId());
			FormTypeService.replaceSharedFormTypeInApplication(req, app, ftClone.getDefaultForm(), ftClone);
			return ct;
		}
	}
}
