/*
 * The GET handler finds the submission whose id is in submissionIdAttribute and requires an
 * authenticated signed-in subject. It writes a JSON object of per-task flags, derived from
 * TaskUtil and TaskListUtil, that the mobile task list uses to decide which actions to offer.
 */
package com.obvefen.security;

import com.obvefen.security.util.TaskListUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The actions the mobile task list offers on a task, as JSON: perform, abort, lock, quick view,
 * and the task's URL.
 */
public class TaskMobileActionsResource extends Resource {

	public TaskMobileActionsResource(final String submissionIdAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Subject subject = AuthUtil.getCurrentSubject(request);
				FormSubmission fs = ApplicationContainer.getFormSubmissionService().findById((String) request.getAttribute(submissionIdAttribute));
				// A missing submission and a missing or unauthenticated subject give the same 404.
				if (fs == null || subject == null || !subject.isAuthenticated()) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				// Modify-task access is computed once. It both sets "modify" and makes "abort"
				// true even when TaskUtil would not allow it.
				boolean admin = TaskListUtil.hasModifyTaskAccess(subject, fs);
				try {
					JSONObject actions = new JSONObject();
					actions.put("id", fs.getId());
					actions.put("perform", TaskUtil.isModifiable(subject, fs));
					actions.put("abort", TaskUtil.isAbortable(subject, fs) || admin);
					actions.put("modify", admin);
					actions.put("locked", fs.getLockDate() != null);
					// putOpt leaves out lockUser when there is no lock user, and url when getUrl
					// returns null.
					actions.putOpt("lockUser", fs.getLockUserIdentifier());
					actions.put("quick", fs.isQuickEnabled());
					actions.putOpt("url", TaskResource.getUrl(request, fs, false));
					response.setContentType("application/json; charset=utf-8");
					response.getWriter().write(actions.toString());
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
	}
}
