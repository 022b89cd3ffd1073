/*
 * Creates and stores a form in one POST with no page in between. The optional _data parameter
 * seeds a new form of the type, and FormSaveUtil stores it under the application's submission type
 * for that form type, obtained or created first. The reply is 201 with the form id, the submission
 * id and the form's URL as JSON.
 */
package com.galranex.forms.web;

import com.obvefen.security.Subject;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormInstanceService;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.FormSaveUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves a new form of the form type from the posted data without showing it: the form is stored
 * as a saved submission and its ids and URL are returned as JSON.
 */
public class FormTypeSaveResource extends Resource {

	public FormTypeSaveResource(final String applicationAttribute, final String formTypeAttribute) {
		handle("POST", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				// Tenant and user are read under fixed attribute names rather than constructor
				// arguments, and both are dereferenced later for ids, so earlier filters must set
				// them.
				Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
				User user = (User) request.getAttribute("com.galranex.forms.user.User");
				Application app = (Application) request.getAttribute(applicationAttribute);
				FormType formType = (FormType) request.getAttribute(formTypeAttribute);
				FormSubmissionService ss = ApplicationContainer.getFormSubmissionService();
				Subject subject = AuthUtil.getCurrentSubject(request);
				// Only the availability of submissions is checked here. The subject may be null,
				// and the form is then saved with a null submitter id.
				if (ss == null || ApplicationContainer.isSubmissionDisabled(request)) {
					response.sendError(HttpServletResponse.SC_CONFLICT, "Submissions are disabled");
					return;
				}
				try {
					String d = request.getParameter("_data");
					// A trimmed value starting with '{' is parsed as JSON, anything else is
					// converted from Rison first, and a blank or missing value means no data.
					JSONObject data = d == null || d.trim().length() == 0 ? null
							: new JSONObject(d.trim().startsWith("{") ? d.trim() : FormsUtil.Rison2JSON(d.trim()));
					// The form is created with readonly "false" and no theme, styles or saved
					// documents, because here it is only built to be saved.
					Form form = FormInstanceService.createForm(app, null, formType, null, null, null, null, null, data,
							null, null, null, null, "false", false, subject, request, null, null, null, null, null, null,
							request.getParameter("locale"), request.getLocale(), true);
					FormSubmission fs = FormSaveUtil.saveForm(ss, request.getRemoteAddr(), user, app, form,
							FormSaveUtil.getOrCreateFormSubmissionType(ss, app, formType),
							subject != null ? subject.getId() : null, subject, tenant.getId(), false,
							ApplicationContainer.getBaseUrl(request), ApplicationContainer.isSaveNewVersion());
					JSONObject json = new JSONObject();
					json.put("formId", form.getId());
					json.put("submissionId", fs.getId());
					// Example: tenant t1, user uuid u1, app a1 and form f7 give the generated URL
					// for /tn/t1/u/u1/app/a1/form/f7.
					json.put("url", ApplicationContainer.generateUrl(request, "/tn/" + tenant.getId() + "/u/" + user.getUuid()
							+ "/app/" + app.getId() + "/form/" + form.getId()));
					response.setStatus(HttpServletResponse.SC_CREATED);
					response.setContentType("application/json; charset=utf-8");
					response.getOutputStream().write(json.toString().getBytes("utf-8"));
				} catch (JSONException e) {
					// A JSONException, whether from parsing _data or building the reply, becomes a
					// ServletException; the reply is written only after all JSON is built, so no
					// body has been sent by then.
					throw new ServletException(e);
				}
			}
		});
	}
}
