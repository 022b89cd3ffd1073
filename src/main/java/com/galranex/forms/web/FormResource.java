/*
 * Every handler starts from objects that routing placed in request attributes: tenant, user,
 * application and the form. When the form is in editing mode, its type is the form type being
 * edited. GET serializes, disposes or renders the form. POST runs submit for a live form, or, for
 * a form in editing mode, either checks the edited type or ends its editing. DELETE disposes.
 * disposeForm removes the form from the instance collection and is the last step of every
 * successful submit branch, while an invalid form is re-rendered and kept.
 */
package com.galranex.forms.web;

import com.obvefen.forms.pdf.SnapshotFactory;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.Subject;
import com.galranex.cache.FormHolder;
import com.galranex.cache.FormTypeHolder;
import com.galranex.forms.action.type.FormActionType;
import com.galranex.forms.action.type.FormActions;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.action.type.util.ActionTypeUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.document.instance.util.XMLExporter;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.util.FormValidAnalyzer;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.rule.util.RuleValidator;
import com.galranex.forms.service.FormInstanceService;
import com.galranex.forms.service.FormTypeService;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.service.FormSubmissionCreator;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.ui.util.FormSaveUtil;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.UserAgents;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.forms.util.FormsUtil;
import com.galranex.util.ConfigurationAdapter;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles a single form. GET shows it (in the designer with edit=true), returns its JSON for raw
 * REST calls or, with dispose=true, drops it from the instance collection. POST submits a running
 * form; POST with edit=true ends the editing of its form type ("Commit Changes" commits the edited
 * copy, "Commit Check" only reports, anything else discards). DELETE disposes the form.
 */
public class FormResource extends ResourceBean {
	/**
	 * The logger category is a literal string, not taken from this class.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.FormResource");

	public static final String FORM_URL = "/WEB-INF/xsl/app/core/forms.xsl";
	/**
	 * The actionType parameter values are compared exactly against COMMIT_CHANGES and
	 * COMMIT_CHECK, case and spaces included.
	 */
	private static final String ACTION_TYPE = "actionType";
	private static final String COMMIT_CHANGES = "Commit Changes";
	private static final String COMMIT_CHECK = "Commit Check";
	/**
	 * Parameter that chooses the page shown after editing ends; it may arrive plain or
	 * Base64-encoded.
	 */
	private static final String BACKLINK = "backlink";

	/**
	 * The attribute-name arguments are the keys under which routing stored each object;
	 * editParameter names the request parameter that turns on edit mode.
	 */
	public FormResource(final Redirector infoPage, final String currentUserAttribute, final String userAttribute,
			final String applicationAttribute, final String formAttribute, final String editParameter) {

		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				// The tenant is always read under the fixed class-name key, not under a key passed
				// to the constructor.
				Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
				User user = (User) request.getAttribute(userAttribute);
				Application application = (Application) request.getAttribute(applicationAttribute);
				Form form = (Form) request.getAttribute(formAttribute);
				// The locale is resolved before the branches because the error message below needs
				// it.
				String locale = FormLocaleResolver.get(form).getLocale();

				// A raw JSON call skips the dispose, edit and UI steps and writes the whole form
				// through the prepared serializer.
				if (UiUtil.isRestCall(request) && "true".equals(request.getParameter("rawJson"))) {
					response.setContentType("application/json; charset=utf-8");
					FormsUtil.prepareFormJsonSerializer().writeValue(response.getOutputStream(), form);
					return;
				}
				// Disposing through GET writes no body and sets no status.
				if ("true".equals(request.getParameter("dispose"))) {
					disposeForm(AuthUtil.getCurrentSubject(request), request, tenant, user, application, form.getId());
					return;
				}
				boolean edit = "true".equals(request.getParameter(editParameter));
				// Asking for the designer on a form that is not in editing mode shows the info
				// page with the translated SESSION_EXPIRED_FORM text instead.
				if (edit && !FormsUtil.isEditing(form)) {
					request.setAttribute("obvefen.app.error.title", ObvefenLocaleResolver.translate(locale, "Error"));
					request.setAttribute("obvefen.app.error.message", ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(ObvefenStrings.SESSION_EXPIRED_FORM)));
					infoPage.handle(path, request, response);
					return;
				}

				ConfigurationAdapter ca = ConfigurationAdapter.get(form);
				// The back URL depends on the form's configuration and on whether the user agent
				// counts as a tablet.
				setupBackUrl(request, form.getType().getId(), locale, ca, UserAgents.isTablet(ca, request));
				request.setAttribute("currentUser", request.getAttribute(currentUserAttribute));
				request.setAttribute("edit", Boolean.toString(edit));
				request.setAttribute("enhancedAccessibility", FormsUtil.isAccessible(form) ? "true" : "false");
				UiUtil.setupUI(request, form, ApplicationContainer.getTemplatesService(), user);
				request.setAttribute(SaxonServlet.SOURCE_ATTR, form);
				new Redirector(FORM_URL).forward().handle(path, request, response);
				// Cleared after the forward so the form does not stay on the request once
				// rendering is done.
				request.removeAttribute(SaxonServlet.SOURCE_ATTR);
			}
		});

		handle("POST", new TransactedHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
				User user = (User) request.getAttribute(userAttribute);
				Application application = (Application) request.getAttribute(applicationAttribute);
				Form form = (Form) request.getAttribute(formAttribute);

				String action = request.getParameter(ACTION_TYPE);
				// A form not in editing mode and posted without the edit flag is an ordinary
				// submission.
				if (!FormsUtil.isEditing(form) && !"true".equals(request.getParameter(editParameter))) {
					submit(path, request, response, tenant, user, application, form);
					return;
				}
				// Beyond this point the form must be in editing mode and carry the edit flag or an
				// action. For example, edit=true on a form that is not in editing mode throws, and
				// so does an editing form posted with neither edit nor actionType.
				if (!FormsUtil.isEditing(form) || (!"true".equals(request.getParameter(editParameter)) && action == null)) {
					throw new ServletException("Internal Error: .../form/{form.id} POST requires edit=true. We should not get here.");
				}
				FormType editingFormType = (FormType) form.getType();
				// The check writes a JSON verdict and changes nothing. A mapping error takes
				// precedence over preconditions, and the first failed precondition ends the scan:
				// no mapping error and one failed precondition gives saveWarning true with
				// warningType gen-form-precondition.
				if (COMMIT_CHECK.equals(action)) {
					try {
						JSONObject check = new JSONObject().put("saveWarning", false);
						if (editingFormType.hasMappingError()) {
							check.put("saveWarning", true).put("warningType", "form-mapping");
						} else {
							for (RuleValidator.RuleValidationResults results : RuleValidator.validateGenFormPreconditions(form)) {
								if (!results.isValidationPassed()) {
									check.put("saveWarning", true).put("warningType", "gen-form-precondition");
									break;
								}
							}
						}
						response.setContentType("text/json; charset=utf-8");
						response.getOutputStream().write(("x=" + check).getBytes("utf-8"));
					} catch (JSONException e) {
						throw new ServletException(e);
					}
					return;
				}
				// handleEditFinish runs for commit and discard alike, before the commit steps that
				// use the same editing type.
				FormTypeService.handleEditFinish(request, user, application, editingFormType, form, editingFormType.getId());
				if (COMMIT_CHANGES.equals(action)) {
					LOGGER.info("Committing the changes of form type {} ...", editingFormType.getId());
					// a new version, so the next submission gets a submission type with the committed saved fields
					editingFormType.setVersion(ApplicationContainer.getFormSubmissionService().getNextFormTypeVersion(application, editingFormType.getId()));
					// The version is set first, so replacing the shared type and updating its
					// metadata both see the new version.
					FormTypeService.replaceSharedFormTypeInApplication(request, application, form, editingFormType);
					FormTypeCopyResource.updateFormTypeMetadata(tenant, application, editingFormType);
				}
				// Editing has ended in every branch that reaches this point, so the
				// unsaved-changes flag is cleared unconditionally.
				UnsavedChangesStateFilter.setUnsavedChangesResponseState(response, false);

				String backlink = request.getParameter(BACKLINK);
				// The backlink matches either raw or after Base64 decoding. A match goes to the
				// owner's absolute form type list, and any other value, including none, goes to
				// the relative ../formtype.
				if ("OWNER-FORM-LIST".equals(backlink) || "OWNER-FORM-LIST".equals(Utilities.decodeBase64(backlink))) {
					response.sendRedirect(ApplicationContainer.generateUrl(request,
							"/tn/" + tenant.getId() + "/u/" + user.getUuid() + "/app/" + application.getId() + "/formtype"));
				} else {
					response.sendRedirect("../formtype");
				}
			}
		});

		handle("DELETE", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				Form form = (Form) request.getAttribute(formAttribute);
				disposeForm(AuthUtil.getCurrentSubject(request), request, (Tenant) request.getAttribute("com.galranex.forms.user.Tenant"),
						(User) request.getAttribute(userAttribute), (Application) request.getAttribute(applicationAttribute), form.getId());
				// Only the status is set; no body is written.
				response.setStatus(HttpServletResponse.SC_OK);
			}
		});
	}

	/**
	 * The submit control posts the filled form here. A form that is not valid is shown again with
	 * its errors and nothing is stored; otherwise it is kept as a submitted submission with its
	 * PDF snapshot (the saved submission it was resumed from becomes that one), leaves the instance
	 * collection, the form type's document actions run, and the browser is sent to the form action's
	 * message, or, for a form action that posts, to a page that posts the form's document to the
	 * action's URL, or, for one that goes to a page or closes it, to a page that does so.
	 */
	private void submit(String path, HttpServletRequest request, HttpServletResponse response, Tenant tenant, User user,
			Application application, Form form) throws ServletException, IOException {
		String locale = FormLocaleResolver.get(form).getLocale();
		// Validation runs first, and then computeParentControlValid decides from the root's child
		// controls whether the form may be submitted.
		FormValidAnalyzer.validateForm(form, true, true);
		if (!FormsUtil.computeParentControlValid(form.getRootControl().getControls(), form)) {
			// Answers 422 with the same form re-rendered outside edit mode and a translated error
			// message; nothing was stored and the form is not disposed.
			response.setStatus(422);
			request.setAttribute("message-error", ObvefenLocaleResolver.translate(locale, "Please correct the errors in the form."));
			request.setAttribute("edit", "false");
			UiUtil.setupUI(request, form, ApplicationContainer.getTemplatesService(), user);
			request.setAttribute(SaxonServlet.SOURCE_ATTR, form);
			new Redirector(FORM_URL).forward().handle(path, request, response);
			return;
		}
		// The subject may be null, in which case a new submission gets a null owner id.
		Subject subject = FormInstanceService.getSubject(form, form.getType(), null, request);
		FormType formType = (FormType) form.getType();
		FormSubmission fs = null;
		FormSubmissionService ss = ApplicationContainer.getFormSubmissionService();
		// The snapshot factory is created even when submissions are disabled, because the document
		// actions receive it too.
		SnapshotFactory snapshooter = new SnapshotFactory(subject, application, form, getContainer().getServletContext(),
				getContainer().getServletConfig());
		// with the submission history disabled nothing is stored
		if (!ApplicationContainer.isSubmissionDisabled(request)) {
			byte[] pdf = snapshooter.createSnapshot(request, response, SnapshotFormat.PDF);
			// A form resumed from a saved submission carries that submission's id. If it still
			// resolves, it is updated to SUBMITTED; if the id is missing or resolves to nothing, a
			// new submission is created.
			fs = form.getSubmissionId() != null ? ss.findById(form.getSubmissionId()) : null;
			if (fs == null) {
				fs = FormSubmissionCreator.createFormSubmission(form, FormSaveUtil.getOrCreateFormSubmissionType(ss, application, formType),
						subject != null ? subject.getId() : null, subject, request.getRemoteAddr(), FormSubmissionState.SUBMITTED_LITERAL,
						tenant.getId(), true, pdf, false);
			} else {
				FormSubmissionCreator.updateFormSubmission(form, fs, FormSubmissionState.SUBMITTED_LITERAL, tenant.getId(), null, true,
						pdf, subject, false);
			}
		}
		// the document actions run as a flow's; a failed one is recorded on the submission
		try {
			// The actions run after the submission exists so a failure can be recorded on it; with
			// submissions disabled fs is null and the failure is only logged.
			ActionTypeUtil.doDocAction(tenant, form, fs, form.getDocumentSet(), application, path, request, response,
					ApplicationContainer.getFlowSubmissionService(), (ApplicationContainer) getContainer(), snapshooter);
		} catch (Exception e) {
			LOGGER.error("Failed to execute document action: ", e);
			if (fs != null) {
				fs.setError(true);
				fs.setErrorDescription(e.getMessage());
			}
		}
		if (fs != null) {
			// Saved after the actions so any error flag and description they set are stored too.
			ss.save(fs, null, false, ApplicationContainer.getBaseUrl(request));
		}
		// a form action that posts: the browser posts the form's document to its URL
		FormActionType fat = formType.getFormAction();
		// This branch needs both the POST action and a URL; a POST action without a URL falls
		// through to the thank-you message.
		if (fat != null && fat.getAction() == FormActions.POST_ACTION_LITERAL && fat.getUrl() != null) {
			request.setAttribute("url", FormsUtil.resolveTemplate(fat.getUrl(), FormParameterResolver.get(form)));
			// Only the first document of the set is exported. URL and parameters are on the
			// request before the form is disposed, and the forward to the posting page comes after
			// disposal.
			request.setAttribute("params", XMLExporter.export(form.getDocumentSet().getDocuments().get(0)));
			disposeForm(subject, request, tenant, user, application, form.getId());
			new Redirector("/WEB-INF/xsl/app/form-post.xsl").forward().handle(path, request, response);
			return;
		}
		// go to a page or close it, as a flow's form action does
		if (fat != null && (fat.getAction() == FormActions.GET_ACTION_LITERAL || fat.getAction() == FormActions.CLOSE_ACTION_LITERAL)) {
			disposeForm(subject, request, tenant, user, application, form.getId());
			// CLOSE renders a window.close() script URL, while GET builds the submit URL from the
			// action's URL and the form's parameters; the window literal picks the target.
			ActionTypeUtil.renderPostSubmit(fat.getAction() == FormActions.CLOSE_ACTION_LITERAL ? "javascript:window.close()"
					: ActionTypeUtil.getSubmitUrl(FormParameterResolver.get(form), "Submit", fat.getUrl(), null),
					ActionTypeUtil.getSubmitTarget(form, fat.getWindow().getLiteral(), request), null, path, request, response);
			return;
		}
		disposeForm(subject, request, tenant, user, application, form.getId());
		UnsavedChangesStateFilter.setUnsavedChangesResponseState(response, false);
		// Without a form action or its message, the default English text is used, and it is
		// translated just like a configured message.
		String message = formType.getFormAction() != null && formType.getFormAction().getMessage() != null
				? formType.getFormAction().getMessage() : "Thank you, your submission has been received.";
		// The message is URL-encoded into the query, and submission is appended only when one was
		// stored.
		response.sendRedirect(ApplicationContainer.generateUrl(request, "/thanksMessage") + "?message="
				+ URLEncoder.encode(ObvefenLocaleResolver.translate(locale, message), "UTF-8")
				+ (fs != null ? "&submission=" + fs.getId() : ""));
	}

	/**
	 * Sets the "obvefen.back.url" attribute: the back URL the form was configured with, else, for a
	 * form opened as a task, the task list of the subject.
	 */
	public static String setupBackUrl(HttpServletRequest request, String typeId, String locale, ConfigurationAdapter fc, boolean tablet) {
		// An empty configured back URL counts as none. The method returns the configured URL, the
		// result of the UiUtil call for a task, or null when neither applies.
		if (fc != null && fc.getBackUrl() != null && fc.getBackUrl().length() > 0) {
			request.setAttribute("obvefen.back.url", fc.getBackUrl());
			return fc.getBackUrl();
		}
		if (fc != null && fc.isTask()) {
			// Only in the task case is the style id request parameter passed on.
			return UiUtil.setupBackUrl(request, typeId, locale, tablet, request.getParameter(ConfigurationAdapter.STYLE_ID_PARAMETER));
		}
		return null;
	}

	/**
	 * Removes the form from the instance collection: the editing copy of a form type when the id
	 * names one, else the running form.
	 */
	public static void disposeForm(Subject subject, HttpServletRequest request, Tenant tenant, User user, Application application, String formId) {
		// Editing copies are tried first. A null result means the id named no editing copy, so the
		// running-form holders are tried, and the result of that second removal is not checked.
		if (CollectionManager.get().remove(subject, FormTypeHolder.class, tenant.getId(), formId) == null) {
			LOGGER.debug("Dispose using form {}", formId);
			CollectionManager.get().remove(subject, FormHolder.class, tenant.getId(), formId);
		} else {
			LOGGER.debug("Dispose editing form {}", formId);
		}
	}
}
