/*
 * Returns a submission as a task only while it is pending and the task check for the current
 * subject passes. On success it leaves the task's URL on the request.
 */
package com.galranex.forms.api;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.security.Subject;
import com.obvefen.security.TaskResource;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Single pending task that the current subject may perform. The task URL is stored as the
 * taskUrl request attribute.
 */
public class TaskEntryResource extends AtomEntryResource<FormSubmission> {
	public static final String ENTRY_TEMPLATE = "/WEB-INF/xsl/app/api/taskentry.xsl";

	public TaskEntryResource() {
		super(null, ENTRY_TEMPLATE);
	}

	@Override
	protected FormSubmission findEntry(String id, HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		FormSubmission fs = ApplicationContainer.getFormSubmissionService().findById(id);
		// Submissions in any other state are not tasks, so they read as not found.
		if (fs == null || fs.getState() != FormSubmissionState.PENDING_LITERAL) {
			return null;
		}
		Subject subject = getSubject(req);
		try {
			// The locale preference passed to the check is built from the locale request parameter
			// and the request's locale. An IOException from the check becomes a ServletException.
			if (!TaskResource.checkSubmission(fs, subject, ObvefenLocaleResolver.getLocalePrefString(req.getParameter("locale"), req.getLocale()))) {
				return null;
			}
		} catch (IOException e) {
			throw new ServletException(e);
		}
		// The URL is set only after the check succeeds, so a rejected lookup leaves no taskUrl on
		// the request.
		req.setAttribute("taskUrl", TaskResource.getUrl(req, fs, false));
		return fs;
	}
}
