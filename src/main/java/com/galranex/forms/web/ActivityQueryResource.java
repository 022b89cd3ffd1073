/*
 * Answers GET with the activities of one flow submission as UTF-8 JSON. findSubmission resolves
 * the submissionId parameter and checks that the current subject may see that submission. The
 * handler then builds one object per activity and writes them under "activities" next to
 * "submissionId". ActivityViewResource reuses findSubmission, so both resources apply the same
 * permission rule.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.security.Subject;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.submission.instance.ActivitySubmission;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.util.SubmissionsUtil;
import com.galranex.forms.ui.util.AuthUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the activities of a flow submission (submissionId parameter) as JSON, for subjects allowed
 * to see the submission.
 */
public class ActivityQueryResource extends Resource {

	public ActivityQueryResource(final String currentUserAttribute, final String obvefenUserAttribute, final Redirector errorRedirector) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				FlowSubmission fs = findSubmission(request);
				if (fs == null) {
					// The message is the same for a missing id, an unknown id and a denied
					// permission, because findSubmission returns null in all three cases.
					request.setAttribute("message-error", "Submission " + request.getParameter("submissionId") + " was not found");
					errorRedirector.handle(path, request, response);
					return;
				}
				try {
					JSONArray activities = new JSONArray();
					for (ActivitySubmission as : fs.getActivities()) {
						JSONObject a = new JSONObject();
						a.put("id", as.getId());
						a.put("activityId", as.getActivityId());
						a.put("state", as.getCurrentState());
						a.put("submitterId", as.getSubmitterId());
						a.put("skipped", as.isSkipped());
						a.put("url", as.getUrl());
						// resetDate is sent as epoch milliseconds and left out entirely when there
						// is none, so clients must treat the key as optional.
						if (as.getResetDate() != null) {
							a.put("resetDate", as.getResetDate().getTime());
						}
						activities.put(a);
					}
					JSONObject result = new JSONObject();
					result.put("submissionId", fs.getId());
					result.put("activities", activities);
					response.setContentType("text/json; charset=utf-8");
					response.getOutputStream().write(result.toString().getBytes("utf-8"));
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
	}

	/**
	 * The flow submission named by the submissionId parameter, or null when it is missing or the
	 * current subject may not see it.
	 */
	static FlowSubmission findSubmission(HttpServletRequest request) {
		String id = request.getParameter("submissionId");
		if (id == null) {
			return null;
		}
		FlowSubmission fs = ApplicationContainer.getFlowSubmissionService().findById(id);
		Subject subject = AuthUtil.getCurrentSubject(request);
		// The locale is resolved from the locale parameter together with the request's own locale,
		// and it is used only for the permission check.
		String locale = ObvefenLocaleResolver.getLocalePrefString(request.getParameter("locale"), request.getLocale());
		// Permissions are checked only when both the submission and a subject exist; a request
		// without a current subject always gets null.
		if (fs == null || subject == null || !SubmissionsUtil.verifyPermissions(locale, fs, subject, ApplicationContainer.getFormSubmissionService())) {
			return null;
		}
		return fs;
	}
}
