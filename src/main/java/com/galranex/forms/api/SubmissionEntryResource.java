/*
 * Resolves a submission by id and returns it only when the requesting subject is in the same
 * tenant. The subject must also have submitted it, or have access to it through its parent
 * application's security.
 */
package com.galranex.forms.api;

import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.security.Operation;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.user.Application;
import com.galranex.forms.web.ApplicationContainer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Single submission, visible to its submitter and to subjects with submission access to its
 * form or flow type.
 */
public class SubmissionEntryResource extends AtomEntryResource<FormSubmission> {
	public static final String ENTRY_TEMPLATE = "/WEB-INF/xsl/app/api/submissionentry.xsl";

	public SubmissionEntryResource() {
		super(null, ENTRY_TEMPLATE);
	}

	@Override
	protected FormSubmission findEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		FormSubmissionService service = ApplicationContainer.getFormSubmissionService();
		FormSubmission fs = service.findById(id);
		if (fs == null) {
			return null;
		}
		Subject subject = getSubject(req);
		// A submission from another tenant is treated as not found, before any other check runs.
		if (!fs.getTenantId().equals(subject.getTenantId())) {
			return null;
		}
		// Submitters always get their own submission without a permission check.
		if (subject.getId().equals(fs.getSubmitterId())) {
			return fs;
		}
		Application app = FormsService.findParentApp(fs);
		// Access is checked against the parent application's owner for the submission edit,
		// submission view and edit operations. A submission with no parent application is never
		// returned to anyone but its submitter.
		if (app != null && service.isResourceAccessible(app.getOwner(), subject, SecuredUtil.makeResourceId(fs),
				Operation.SUBMISSION_EDIT, Operation.SUBMISSION_VIEW, Operation.EDIT)) {
			return fs;
		}
		return null;
	}
}
