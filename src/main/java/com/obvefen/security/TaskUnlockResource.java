/*
 * Handles a POST that locks, unlocks or toggles the lock on form submissions for the signed-in
 * subject, and answers each submission's resulting lock state as JSON. The constructor fixes the
 * action and where the ids come from. The handler checks authentication and gathers the ids. For
 * each submission found, it either reports whose lock blocks it or applies the action through
 * SubmissionsUtil, then reads the lock back. Unauthenticated callers get 403 and nothing is
 * changed.
 */
package com.obvefen.security;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.util.SubmissionsUtil;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Locks, unlocks or toggles the lock of tasks: the one named by the submission id attribute, or
 * those listed in the "submissions" parameter (comma separated). Answers the lock states as JSON.
 */
public class TaskUnlockResource extends Resource {

	/**
	 * Toggle locks when the submission has no lock date and unlocks otherwise.
	 */
	public enum Actions {
		Lock, Unlock, Toggle
	}

	public TaskUnlockResource(final String submissionIdAttribute, final Actions action) {
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Subject subject = AuthUtil.getCurrentSubject(request);
				if (subject == null || !subject.isAuthenticated()) {
					response.sendError(HttpServletResponse.SC_FORBIDDEN);
					return;
				}
				FormSubmissionService service = ApplicationContainer.getFormSubmissionService();
				List<String> ids = new ArrayList<String>();
				// With an attribute name the "submissions" parameter is ignored, and exactly one
				// id is taken from the request attribute.
				if (submissionIdAttribute != null) {
					ids.add((String) request.getAttribute(submissionIdAttribute));
				} else if (request.getParameter("submissions") != null) {
					// For "a, ,b" the ids are a and b; blank pieces are dropped and the others are
					// trimmed.
					for (String id : request.getParameter("submissions").split(",")) {
						if (id.trim().length() > 0) {
							ids.add(id.trim());
						}
					}
				}
				String locale = request.getParameter("locale");
				try {
					JSONArray result = new JSONArray();
					for (String id : ids) {
						FormSubmission fs = service.findById(id);
						// Unknown ids leave no entry in the answer.
						if (fs == null) {
							continue;
						}
						JSONObject status = new JSONObject();
						status.put("id", id);
						// A task held by another user is left as it is; its entry carries the
						// error and the current holder.
						if (!SubmissionsUtil.verifyNotLocked(locale, fs, subject)) {
							status.put("error", "Task is locked by " + fs.getLockUserIdentifier());
						} else {
							// Lock always locks, Unlock always unlocks, and Toggle locks only when
							// no lock date is set.
							boolean lock = action == Actions.Lock || (action == Actions.Toggle && fs.getLockDate() == null);
							if (lock) {
								SubmissionsUtil.lockSubmission(fs, service, subject);
							} else {
								SubmissionsUtil.unlockSubmission(fs, service);
							}
						}
						// The state is read after the action, so it reflects the change just made.
						status.put("locked", fs.getLockDate() != null);
						status.putOpt("lockUser", fs.getLockUserIdentifier());
						result.put(status);
					}
					response.setContentType("application/json; charset=utf-8");
					// In the single-id mode one found task is sent as a bare object; otherwise, or
					// when the task was not found, an array is sent, possibly empty.
					response.getWriter().write(submissionIdAttribute != null && result.length() == 1 ? result.get(0).toString() : result.toString());
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
	}
}
