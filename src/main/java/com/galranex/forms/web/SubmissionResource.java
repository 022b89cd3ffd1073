/*
 * Exposes one submission of the signed-in user's own form types. Both methods go through
 * getSubmission, which loads the submission from the id attribute. It answers 404 unless the
 * submission is live and owned by the user in the user's tenant, then 403 unless the current
 * subject passes the access check for the given operations on the submission's form type. GET then
 * writes the submission with its field values and a list of its documents; DELETE hands it to the
 * service.
 */
package com.galranex.forms.web;

import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.security.Operation;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.util.SubmissionsUtil;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * One submission of the user's forms: GET returns it as JSON with its field values and
 * documents, DELETE marks it deleted. Viewing needs view or edit rights on the submissions of its
 * type, deleting needs edit rights.
 */
public class SubmissionResource extends ResourceBean {

	@Autowired
	private FormSubmissionService formSubmissionService;

	public SubmissionResource(final String submissionIdAttribute, final String userAttribute) {
		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				// Viewing is checked against SUBMISSION_VIEW, SUBMISSION_EDIT and EDIT.
				FormSubmission fs = getSubmission(request, response, submissionIdAttribute, userAttribute,
						Operation.SUBMISSION_VIEW, Operation.SUBMISSION_EDIT, Operation.EDIT);
				if (fs == null) {
					return;
				}
				try {
					JSONObject result = SubmissionsQueryResource.toJSON(fs, true);
					JSONArray documents = new JSONArray();
					// Documents are listed by id, name and content type only; their contents are
					// not included.
					for (DocumentSubmission ds : fs.getDocuments()) {
						documents.put(new JSONObject().put("id", ds.getId()).put("name", ds.getName()).put("contentType", ds.getContentType()));
					}
					result.put("documents", documents);
					response.setContentType("text/json; charset=utf-8");
					response.getOutputStream().write(result.toString().getBytes("utf-8"));
				} catch (JSONException e) {
					throw new ServletException(e);
				}
			}
		});
		handle("DELETE", new TransactedResourceHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				// Deleting is checked against SUBMISSION_EDIT alone, so view rights are not
				// enough.
				FormSubmission fs = getSubmission(request, response, submissionIdAttribute, userAttribute, Operation.SUBMISSION_EDIT);
				if (fs == null) {
					return;
				}
				formSubmissionService.deleteSubmission(fs);
				response.setStatus(HttpServletResponse.SC_OK);
			}
		});
	}

	/**
	 * The submission of the request when it belongs to the user and the subject holds one of the
	 * operations on it; otherwise sends 404 or 403 and returns null.
	 */
	private FormSubmission getSubmission(HttpServletRequest request, HttpServletResponse response, String submissionIdAttribute,
			String userAttribute, Operation... operations) throws IOException {
		User user = (User) request.getAttribute(userAttribute);
		FormSubmission fs = formSubmissionService.findById((String) request.getAttribute(submissionIdAttribute));
		// Ownership is checked before rights. A submission that is deleted, has no form type, or
		// whose type belongs to another user or tenant gives 404, so only the user's own live
		// submissions can produce 403.
		if (fs == null || SubmissionsUtil.isDeleted(fs) || fs.getFormType() == null || !user.getId().equals(fs.getFormType().getOwnerId())
				|| !user.getTenant().getId().equals(fs.getTenantId())) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return null;
		}
		Subject subject = AuthUtil.getCurrentSubject(request);
		// The resource id is built from the submission's own form type fields, so rights are
		// checked on its tenant, owner, application and form type.
		String resourceId = SecuredUtil.makeResourceId(fs.getTenantId(), fs.getFormType().getOwnerId(),
				fs.getFormType().getApplicationId(), fs.getFormType().getFormTypeId());
		// A request with no current subject is refused like one without rights.
		if (subject == null || !formSubmissionService.isResourceAccessible(user, subject, resourceId, operations)) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN);
			return null;
		}
		return fs;
	}
}
