/*
 * Saves the current form as a draft on POST and writes every outcome to the response. It first
 * reads the tenant, users, application and form from request attributes set earlier in the
 * request. It then checks that the subject is signed in and not anonymous, and that submissions
 * can be stored. The save goes through the flow service when the form runs inside a flow,
 * otherwise through FormSaveUtil. The reply is an auth status, a 409 error, or a save status
 * carrying the new submission id.
 */
package com.galranex.forms.web;

import com.obvefen.flows.service.FlowService;
import com.obvefen.security.Subject;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormInstanceService;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionAction;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.FormSaveUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.util.ConfigurationAdapter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Saves the form (or the flow it runs in) as a draft submission of the signed-in subject and
 * answers {"status": code, "submissionId": id}; without a signed-in subject the status asks for
 * authentication.
 */
public class FormSaveResource extends Resource {

	/**
	 * The five arguments are request attribute names, not values, so the objects must be stored
	 * under them before this handler runs. The form attribute must always be set, because
	 * form.getType() is called on it before any check.
	 */
	public FormSaveResource(final String currentUserAttribute, final String appUserAttribute, final String userAttribute,
			final String applicationAttribute, final String formAttribute) {
		handle("POST", new TransactedHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
				User user = (User) request.getAttribute(userAttribute);
				Application app = (Application) request.getAttribute(applicationAttribute);
				Form form = (Form) request.getAttribute(formAttribute);
				// The subject is looked up through the form and its type, and it serves twice: for
				// the auth check below and as the fallback submitter id.
				Subject subject = FormInstanceService.getSubject(form, form.getType(), null, request);
				User appUser = (User) request.getAttribute(appUserAttribute);
				// The application user takes priority over the current user. When both are
				// missing, appUser stays null and the subject's id becomes the submitter in the
				// standalone branch.
				if (appUser == null) {
					appUser = (User) request.getAttribute(currentUserAttribute);
				}

				// The check fails for no subject, an anonymous one, or one not authenticated. In
				// each case nothing is saved and the client gets the AUTH_REQUIRED status rather
				// than an HTTP error.
				if (subject == null || subject.isAnonymous() || !subject.isAuthenticated()) {
					AuthUtil.sendStatusResponse(request, response, null, AuthUtil.makeAuthStatus(Constants.AUTH_REQUIRED), subject);
					return;
				}
				FormSubmissionService ss = ApplicationContainer.getFormSubmissionService();
				// A missing submission service and disabled submissions are treated alike, as 409
				// Conflict. This is checked after authentication, so an unauthenticated caller
				// sees the auth status first.
				if (ss == null || ApplicationContainer.isSubmissionDisabled(request)) {
					response.sendError(HttpServletResponse.SC_CONFLICT, "Submissions are disabled");
					return;
				}

				// A non-null flow from the form's configuration adapter means the flow is saved
				// through the flow service instead of this form alone.
				Flow flow = ConfigurationAdapter.get(form).getFlow();
				FormSubmission fs;
				if (flow != null) {
					// The flow branch saves with state SAVED_LITERAL and the SAVE action, and is
					// not given appUser or the subject id as submitter.
					fs = FlowService.saveNewSubmission(request, response, app, flow, FormSubmissionState.SAVED_LITERAL,
							FormSubmissionAction.SAVE, tenant, ApplicationContainer.isSaveNewVersion(), null, null, true);
				} else {
					// Example: with an appUser id "u1" and subject id "s9", the submission is
					// filed under "u1"; "s9" is used only when neither the app user nor the
					// current user attribute is set.
					String submitterId = appUser != null ? appUser.getId() : subject.getId();
					fs = FormSaveUtil.saveForm(ss, request.getRemoteAddr(), user, app, form,
							FormSaveUtil.getOrCreateFormSubmissionType(ss, app, (FormType) form.getType()), submitterId, subject,
							tenant.getId(), false, ApplicationContainer.getBaseUrl(request), ApplicationContainer.isSaveNewVersion());
				}
				// After the save, the response is marked as having no unsaved changes.
				UnsavedChangesStateFilter.setUnsavedChangesResponseState(response, false);
				// fs can be null here, and SAVE_SUCCESS is still sent, with a null submission id.
				AuthUtil.sendStatusResponse(request, response, fs != null ? fs.getId() : null,
						AuthUtil.makeAuthStatus(Constants.SAVE_SUCCESS), subject);
			}
		});
	}
}
