/*
 * Resolves an entry id in two steps: first as a document type the forms service finds directly,
 * then as a document type inside a form type's default form, with the id split into its first
 * segment and the rest. Deletion only applies to a DocumentType that lives inside a form type: it
 * climbs the containers to that form type, then, holding its lock, removes the matching document
 * type from an editing copy, finishes the edit and installs the copy in the application.
 */
package com.galranex.forms.api;

import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormTypeService;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.web.DocumentTypeResource;
import com.galranex.util.AdapterUtil;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EObject;

/**
 * Single document type: a schema element declaration or a document type of a form or flow type.
 * DELETE removes a document type from its form type.
 */
public class DocumentTypeEntryResource extends AtomEntryResource<EObject> {
	public static final String ENTRY_TEMPLATE = "/WEB-INF/xsl/app/api/doctypeentry.xsl";

	public DocumentTypeEntryResource() {
		super(null, ENTRY_TEMPLATE);
	}

	@Override
	protected EObject findEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		EObject entry = getFormsService().findDocumentType(getCurrentUser(req), id);
		if (entry == null) {
			// a document type of a form type: "docTypeId!formTypeId!appId!ownerUuid"
			FormType ft = getFormsService().findFormType(getCurrentUser(req), FormsService.rest(id));
			entry = ft == null ? null : DocumentTypeResource.findDocumentType(ft.getDefaultForm(), FormsService.first(id));
		}
		return entry;
	}

	@Override
	protected EObject deleteEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		EObject entry = findEntry(id, req, resp);
		// Anything that is not a DocumentType, such as a schema element declaration, cannot be
		// deleted and yields null.
		if (!(entry instanceof DocumentType)) {
			return null;
		}
		EObject container = entry.eContainer();
		// Climbs containers until a FormType; a document type outside any form type yields null.
		while (container != null && !(container instanceof FormType)) {
			container = container.eContainer();
		}
		if (container == null) {
			return null;
		}
		FormType ft = (FormType) container;
		User currentUser = getCurrentUser(req);
		Application app = AdapterUtil.getApplication(ft);
		synchronized (ft) {
			FormType ftClone = FormTypeService.createEditingFormType(req, ft);
			// Found again by id in the copy, since the earlier entry belongs to the live form
			// type.
			DocumentType docType = DocumentTypeResource.findDocumentType(ftClone.getDefaultForm(), ((DocumentType) entry).getId());
			if (docType == null) {
				return null;
			}
			DocumentTypeResource.removeDocumentType(docType, ftClone.getDefaultForm());
			FormTypeService.handleEditFinish(req, currentUser, app, ftClone, ftClone.getDefaultForm(), ftClone.getId());
			FormTypeService.replaceSharedFormTypeInApplication(req, app, ftClone.getDefaultForm(), ftClone);
		}
		// Returns the entry from the live form type, not the removed copy.
		return entry;
	}
}
