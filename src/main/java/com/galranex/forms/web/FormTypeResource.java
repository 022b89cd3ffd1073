/*
 * Routes the HTTP methods on one form type. GET streams the type as a zip or forwards to the start
 * page. DELETE removes the type and clears its cached files. POST either opens an editing copy or
 * builds a new form, collecting its inputs in order: optional _data, locale info, the subject
 * (falling back to an API-key subject), and optionally the documents of a saved submission, which
 * become the form's starting document set. The static URL builders produce matching start and form
 * URLs and share USE_URL_SKIP_PARAMS, so passed-on parameters never duplicate the ones the
 * templates set.
 */
package com.galranex.forms.web;

import com.obvefen.flows.service.FlowService;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.LocaleInfo;
import com.obvefen.security.Subject;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.document.instance.util.XMLImporter;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormInstanceService;
import com.galranex.forms.service.FormTypeService;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.submission.instance.AttachmentSubmission;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.DocumentSubmissionSource;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.util.SubmissionsUtil;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.FormsUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts a form of a form type. GET shows the page that starts it (with download=true it sends the
 * form type as a zip); POST makes the form (from the "_data" parameters, or resumes the saved
 * submission "_submission"), caches it and sends the browser to it. POST with edit=true opens the
 * editing copy of the form type. DELETE removes the form type from its application.
 */
public class FormTypeResource extends Resource {

	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.FormTypeResource");

	/**
	 * Placeholders in order: {0} tenant id, {1} user uuid, {2} application id, {3} form type id,
	 * {4} embed flag. The _method=POST query makes the link reach the POST handler, which starts a
	 * form.
	 */
	public static final String FORMTYPE_USE_URL_TEMPLATE = "/tn/{0}/u/{1}/app/{2}/formtype/{3}?embed={4}&_method=POST";
	public static final String FORM_URL_TEMPLATE = "/tn/{0}/u/{1}/app/{2}/form/{3}?typeId={4}&embed={5}";
	public static final String FLOW_FORM_URL_TEMPLATE = "/tn/{0}/u/{1}/app/{2}/flow/{3}/form/{4}?typeId={5}&embed={6}";

	/**
	 * The URL that starts a form of the form type (or, with edit, opens its editing copy). With
	 * includeQuery the parameters of the request are passed on.
	 */
	public static String getFormTypeUrl(HttpServletRequest rq, User user, Application app, FormType ft, boolean edit,
			boolean embed, boolean includeQuery) {
		// The filled template is appended to what generateUrl returns for an empty path, and
		// edit=true comes after the template's own query. Example: tenant t1, user u1, app a1,
		// type f1, embed false and edit give
		// .../tn/t1/u/u1/app/a1/formtype/f1?embed=false&_method=POST&edit=true.
		String url = ApplicationContainer.generateUrl(rq, "") + MessageFormat.format(FORMTYPE_USE_URL_TEMPLATE,
				user.getTenant().getId(), user.getUuid(), app.getId(), ft.getId(), embed) + (edit ? "&edit=true" : "");
		// Request parameters are copied onto the URL except those in USE_URL_SKIP_PARAMS, which
		// the template already sets or which must not carry over.
		return includeQuery ? FlowService.addQuery(url, rq.getParameterMap(), USE_URL_SKIP_PARAMS) : url;
	}

	/**
	 * The URL of a running form, of a flow when flowId is given. With includeQuery the parameters
	 * of the request are passed on.
	 */
	public static String getFormUrl(HttpServletRequest rq, String tenantId, String userUuid, String appId, String flowId,
			String formId, String typeId, String locale, boolean embed, boolean includeQuery) throws UnsupportedEncodingException {
		// flowId selects the template: with a flow the form is nested under /flow/{id}, and the
		// type id and embed flag move one placeholder further.
		String url = ApplicationContainer.generateUrl(rq, "") + (flowId != null
				? MessageFormat.format(FLOW_FORM_URL_TEMPLATE, tenantId, userUuid, appId, flowId, formId, typeId, embed)
				: MessageFormat.format(FORM_URL_TEMPLATE, tenantId, userUuid, appId, formId, typeId, embed));
		// The locale is added only when non-empty and is URL-encoded as UTF-8, which is why this
		// method declares UnsupportedEncodingException.
		if (locale != null && locale.length() > 0) {
			url += "&locale=" + URLEncoder.encode(locale, "utf-8");
		}
		return includeQuery ? FlowService.addQuery(url, rq.getParameterMap(), USE_URL_SKIP_PARAMS) : url;
	}

	/**
	 * _method and edit would change what the target URL does, and embed, typeId and locale are set
	 * by the templates or added explicitly, so none of them is copied from the request.
	 */
	private static final List<String> USE_URL_SKIP_PARAMS = Arrays.asList("_method", "embed", "edit", "typeId", "locale");

	/**
	 * Most arguments name request attributes filled before these handlers run. The form type
	 * itself is always read under FormType's class name, not a passed name. newFormUrl is the page
	 * GET forwards to, and errorPage shows POST's input errors.
	 */
	public FormTypeResource(final String formTypeIdAttribute, final String currentUserAttribute, final String userAttribute,
			final String applicationAttribute, final String newFormUrl, final Redirector errorPage) {

		handle("GET", new Handler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				// download=true replaces the start page: the form type is streamed as a zip
				// straight into the response.
				if ("true".equals(request.getParameter(Constants.DOWNLOAD_PARAMETER))) {
					FormType formType = (FormType) request.getAttribute(FormType.class.getName());
					response.setContentType("application/zip");
					// The type's name, passed through toValidQName, forms the file name as
					// <name>_form.zip.
					response.setHeader("Content-Disposition", "attachment; filename=" + FormsUtil.toValidQName(formType.getName()) + "_form.zip");
					PersisterManager.getPersister().getDownloader().downloadFormType(
							(Application) request.getAttribute(applicationAttribute), formType, response.getOutputStream());
					return;
				}
				// The start page gets the type id under the fixed attribute formtype.id, whatever
				// attribute name this resource was given.
				request.setAttribute("formtype.id", request.getAttribute(formTypeIdAttribute));
				new Redirector(newFormUrl).forward().handle(path, request, response);
			}
		});

		handle("DELETE", new TransactedHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				User user = (User) request.getAttribute(userAttribute);
				Application application = (Application) request.getAttribute(applicationAttribute);
				FormType formType = (FormType) request.getAttribute(FormType.class.getName());
				// The type is deleted by a composite key of type id, application id and owner uuid
				// joined with '!', e.g. "f1!a1!o1".
				ApplicationContainer.getFormsService(request, response).deleteFormType(AuthUtil.getCurrentSubject(request), user,
						formType.getId() + "!" + application.getId() + "!" + application.getOwner().getUuid(), request);
				// Cached files for this type under the temp directory are cleared only after the
				// delete call returns.
				CacheUtil.clearFormCache(CacheUtil.getTempFile("/").getAbsolutePath(), application.getOwner(), application, formType);
				// The redirect is relative, so from .../formtype/f1 it resolves to the list at
				// .../formtype.
				response.sendRedirect("../formtype");
			}
		});

		handle("POST", new TransactedHandler() {
			@Override
			public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				User user = (User) request.getAttribute(userAttribute);
				Application application = (Application) request.getAttribute(applicationAttribute);
				FormType formType = (FormType) request.getAttribute(FormType.class.getName());
				String locale = request.getParameter("locale");
				String tz = request.getParameter("_formTz");

				// edit=true takes priority over every other POST parameter: no form is started and
				// _data is never read.
				if ("true".equals(request.getParameter("edit"))) {
					FormType editing = FormTypeService.createEditingFormType(request, formType, application);
					String redirect = "../form/" + editing.getId() + "?edit=true";
					// _formTz is carried over to the editing URL when present.
					response.sendRedirect(tz != null ? redirect + "&_formTz=" + tz : redirect);
					return;
				}

				JSONObject data;
				try {
					String d = request.getParameter("_data");
					// _data is trimmed and parsed directly when it starts with '{'. Otherwise it
					// is converted from Rison first, so a value such as (a:1) goes through
					// Rison2JSON. Missing or blank data leaves data null.
					data = d == null || d.trim().length() == 0 ? null
							: new JSONObject(d.trim().startsWith("{") ? d.trim() : FormsUtil.Rison2JSON(d.trim()));
				} catch (JSONException e) {
					// Bad _data is shown on the error page with a translated title rather than
					// sent as an HTTP error status.
					request.setAttribute("obvefen.app.error.title", ObvefenLocaleResolver.translate(locale, "Error"));
					request.setAttribute("obvefen.app.error.message", "Invalid _data: " + e.getMessage());
					errorPage.handle(path, request, response);
					return;
				}
				// Locale info already stored in the request is reused. Otherwise it is built from
				// the browser locale and the locale parameter and stored for later code in the
				// same request.
				LocaleInfo localeInfo = (LocaleInfo) request.getAttribute("localeInfo");
				if (localeInfo == null) {
					localeInfo = ObvefenLocaleResolver.getLocaleInfo(request.getLocale(), locale);
					request.setAttribute("localeInfo", localeInfo);
				}
				// Without a current subject, an API-key subject for the default tenant is tried;
				// the subject may still be null and is passed on as such.
				Subject subject = AuthUtil.getCurrentSubject(request);
				if (subject == null) {
					subject = AuthUtil.getSubjectApiKeyDefaultTenant(request, null, null);
				}
				// A saved submission ("_submission") is resumed: the form starts from its documents.
				String submissionId = request.getParameter("_submission");
				// An id that finds nothing leaves fs null and falls through to the not-found
				// branch below.
				FormSubmission fs = submissionId != null ? ApplicationContainer.getFormSubmissionService().findById(submissionId) : null;
				DocumentSet saved = null;
				// Documents are restored only if the subject may use the submission. A refused
				// permission is reported with the same not-found message as a missing submission.
				if (fs != null && SubmissionsUtil.verifyPermissions(locale, fs, subject, ApplicationContainer.getFormSubmissionService())) {
					saved = DocumentFactory.eINSTANCE.createDocumentSet();
					for (DocumentSubmission ds : fs.getDocuments()) {
						// Attachments and snapshot documents are skipped; only the remaining
						// documents become the new form's starting documents.
						if (ds instanceof AttachmentSubmission || DocumentSubmissionSource.isObvefenSnapshot(ds)) {
							continue;
						}
						// Each stored document is parsed against the current form type's document
						// and custom types, and try-with-resources closes the content stream even
						// when parsing fails.
						try (InputStream is = ds.getContent().getBinaryStream()) {
							saved.getDocuments().add(XMLImporter.getInstance().parse(is, formType.getDocumentTypeSet().getDocumentTypes(),
									formType.getCustomTypes(), null, null, null));
						} catch (Exception e) {
							// Any read or parse failure aborts the start with a ServletException
							// naming the submission, so a partly restored document set is never
							// used.
							throw new ServletException("Could not read the saved submission " + submissionId, e);
						}
					}
				} else if (submissionId != null) {
					request.setAttribute("obvefen.app.error.title", ObvefenLocaleResolver.translate(locale, "Error"));
					request.setAttribute("obvefen.app.error.message", "The saved submission " + submissionId + " was not found.");
					errorPage.handle(path, request, response);
					return;
				}
				Theme theme = (Theme) request.getAttribute("theme");
				// saved, which may be null, supplies the starting documents and data the starting
				// values. The readonly parameter, theme, form style and locale all come from the
				// request.
				Form form = FormInstanceService.createForm(application, null, formType, null, null, null, saved, null, data,
						null, null, null, null, request.getParameter(EmbedFormResource.READONLY_PARAMETER), true, subject, request, null,
						theme, theme != null ? theme.getId() : null, (String) request.getAttribute("themeBaseUrl"),
						(ColorScheme) request.getAttribute("formStyle"), (String) request.getAttribute("formStyleBaseUrl"),
						localeInfo.getLocalePrefString(), localeInfo.getResolvedLocale(), true);
				// Only a resumed form records the submission it came from; a form started without
				// _submission gets no submission id here.
				if (fs != null) {
					form.setSubmissionId(fs.getId());
				}
				LOGGER.debug("Started form {} of form type {}", form.getId(), formType.getId());

				// The form's page is shown, not posted: a "_method=post" that opened the type stays behind.
				String query = request.getQueryString();
				// The original query string is kept on the form URL, passed through
				// stripURLParameter for _method, and the redirect is relative to the form type's
				// URL.
				response.sendRedirect(Utilities.stripURLParameter("../form/" + form.getId() + (query != null && query.length() > 0 ? "?" + query : ""), "_method"));
			}
		});
	}
}
