/*
 * GET answers a task's quick-view data when quick view is enabled and the signed-in subject may
 * perform the task or has modify-task access. POST runs inside a TransactedHandler and demands
 * more: a flow submission, quick view enabled, a subject allowed to perform the task, and no lock
 * that blocks it. It then builds the flow from the request's flow type, initialises it, records
 * the approval with the "comment" parameter, and runs the flow. A redirector that writes a fixed
 * JSON status is the only page handed to runFlow.
 */
package com.obvefen.security;

import com.obvefen.flows.service.FlowInstanceService;
import com.obvefen.flows.service.FlowService;
import com.obvefen.flows.util.FlowConstants;
import com.obvefen.forms.pdf.FlowSnapshotFactory;
import com.obvefen.security.util.TaskListUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FlowSubmissionService;
import com.galranex.forms.submission.util.SubmissionsUtil;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quick view and quick approval of a flow task from the task list: GET answers the task's quick
 * view summary, POST performs the step with the "comment" parameter and continues the flow.
 */
public class TaskQuickActionsResource extends Resource {

	public TaskQuickActionsResource(final String submissionIdAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Subject subject = AuthUtil.getCurrentSubject(request);
				FormSubmission fs = ApplicationContainer.getFormSubmissionService().findById((String) request.getAttribute(submissionIdAttribute));
				// Every refusal is a 404, including a subject with neither perform nor modify-task
				// access.
				if (fs == null || !fs.isQuickEnabled() || subject == null || !subject.isAuthenticated()
						|| !(TaskUtil.isModifiable(subject, fs) || TaskListUtil.hasModifyTaskAccess(subject, fs))) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				try {
					JSONObject j = new JSONObject();
					j.put("id", fs.getId());
					j.putOpt("quickData", fs.getQuickData());
					// Someone with only modify-task access gets the data with modifiable false,
					// and POST below will refuse them.
					j.put("modifiable", subject != null && TaskUtil.isModifiable(subject, fs));
					response.setContentType("application/json; charset=utf-8");
					response.getWriter().write(j.toString());
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
		handle("POST", new TransactedHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response)
					throws ServletException, IOException {
				Subject subject = AuthUtil.getCurrentSubject(request);
				FlowSubmissionService service = ApplicationContainer.getFlowSubmissionService();
				FormSubmission fs = service.findById((String) request.getAttribute(submissionIdAttribute));
				String locale = request.getParameter("locale");
				// Modify-task access alone is not enough here, and a lock held against the subject
				// also gives 403.
				if (!(fs instanceof FlowSubmission) || !fs.isQuickEnabled() || subject == null || !TaskUtil.isModifiable(subject, fs)
						|| !SubmissionsUtil.verifyNotLocked(locale, fs, subject)) {
					response.sendError(HttpServletResponse.SC_FORBIDDEN);
					return;
				}
				// The flow type, application and user must already be on the request under these
				// names; they are read without checks.
				FlowType flowType = (FlowType) request.getAttribute("com.galranex.forms.flow.type.FlowType");
				Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
				User user = (User) request.getAttribute("com.galranex.forms.user.User");
				// The steps run in this order: create the flow from the submission, initialise it,
				// record the approval activity with the comment, then run the flow.
				Flow flow = FlowInstanceService.createFlow(flowType, (FlowSubmission) fs);
				FlowInstanceService.initializeFlow(request, flow, locale);
				FlowService.runApprovalFormActivity(request, flow, subject, request.getParameter("comment"));
				FlowSnapshotFactory snapshooter = new FlowSnapshotFactory(subject, app, flow, getContainer().getServletContext(),
						getContainer().getServletConfig());
				// The empty path is never used, because handle is overridden to write
				// {"status":"ok"} instead of forwarding.
				Redirector done = new Redirector("") {
					@Override
					public void handle(String p, HttpServletRequest rq, HttpServletResponse rs) throws ServletException, IOException {
						rs.setContentType("application/json; charset=utf-8");
						rs.getWriter().write("{\"status\":\"ok\"}");
					}
				};
				// The flags and null arguments are passed as they stand. done is the only
				// redirector given, and its handle writes the JSON reply.
				FlowService.runFlow(service, (ApplicationContainer) getContainer(), path, request, response, flow, null, user, app, done,
						true, snapshooter, true, null, false, false, FlowConstants.ACTION.PERFORM);
			}
		});
	}
}
