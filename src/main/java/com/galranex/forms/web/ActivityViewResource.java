/*
 * Redirects GET to the URL of one activity of a flow submission. The lookup goes through
 * ActivityQueryResource.findSubmission, so the same permission rule applies. When the submission,
 * the parameter or a matching activity with a URL is missing, the error redirector is shown
 * instead.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.submission.instance.ActivitySubmission;
import com.galranex.forms.submission.instance.FlowSubmission;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Opens one activity (activityId parameter) of a flow submission (submissionId parameter) by
 * redirecting to its URL.
 */
public class ActivityViewResource extends Resource {

	public ActivityViewResource(final String currentUserAttribute, final String obvefenUserAttribute, final Redirector errorRedirector) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				FlowSubmission fs = ActivityQueryResource.findSubmission(request);
				String activityId = request.getParameter("activityId");
				if (fs != null && activityId != null) {
					for (ActivitySubmission as : fs.getActivities()) {
						// The parameter may match either getId or getActivityId, and the first
						// activity in list order wins. An activity that matches but has no URL is
						// passed over and the search continues.
						if ((activityId.equals(as.getId()) || activityId.equals(as.getActivityId())) && as.getUrl() != null) {
							response.sendRedirect(as.getUrl());
							return;
						}
					}
				}
				request.setAttribute("message-error", "Activity " + activityId + " was not found");
				errorRedirector.handle(path, request, response);
			}
		});
	}
}
