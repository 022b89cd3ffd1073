/*
 * Carries out what a flow, activity or single form is set up to do once it is submitted.
 * doDocAction sends the email action first and then runs the document action, which getDocAction
 * may turn into a post to a URL given for this run. Both actions gather their files through
 * collectAttachments and resolve their templates with the parameter resolver of the owning flow or
 * form. doFormAction picks the page the browser goes to next and hands it to renderPostSubmit,
 * which forwards to an XSL view. updateDocuments writes each document to its resource URI and
 * records failures on the submission; every HTTP call goes through execute, which keeps only the
 * status code.
 */
package com.galranex.forms.action.type.util;

import com.galranex.forms.action.type.ActionType;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.action.type.ActionTypeFactory;
import com.galranex.forms.action.type.AttachmentSelection;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.DocumentActions;
import com.galranex.forms.action.type.FormActionType;
import com.galranex.forms.action.type.FormActions;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.action.type.URIActionType;
import com.galranex.forms.action.type.UriActions;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.DocumentSet;
import com.galranex.forms.document.instance.GeneratedForm;
import com.galranex.forms.document.instance.Resource;
import com.galranex.forms.document.instance.util.XMLExporter;
import com.galranex.forms.document.type.HttpMethods;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.servlet.ObvefenContextListener;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FlowSubmissionService;
import com.galranex.forms.ui.util.FormSaveUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.ParameterResolver;
import com.obvefen.flows.service.FlowService;
import com.obvefen.flows.util.FlowParameterResolver;
import com.obvefen.flows.util.FlowsUtil;
import com.obvefen.forms.pdf.FlowSnapshotFactory;
import com.obvefen.forms.pdf.SnapshotFactory;
import com.obvefen.http.HttpClientHolder;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.SubjectInfo;
import com.obvefen.security.TaskResource;
import com.obvefen.wizards.SaveToFileSystemWizardResource;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.activation.DataSource;
import javax.mail.util.ByteArrayDataSource;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the actions of a flow or activity type: the document and email actions after a submission,
 * the form action that decides what the user sees next, and the write-back of documents to their
 * URIs.
 */
public class ActionTypeUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(ActionTypeUtil.class);

	/**
	 * renderPostSubmit forwards to this view after it sets the url, window and params request
	 * attributes.
	 */
	private static final String FORM_POST_VIEW = "/WEB-INF/xsl/app/form-post.xsl";

	/**
	 * Copies every action of one container to another; an action missing in the source is cleared
	 * in the target.
	 */
	public static void copyActions(ActionTypeContainer from, ActionTypeContainer to) {
		// Each action is deep-copied, so a later edit to one container's actions never shows up in
		// the other. A null in the source is passed through as null, which clears that action in
		// the target.
		to.setErrorAction(from.getErrorAction() == null ? null : EcoreUtil.copy(from.getErrorAction()));
		to.setUriAction(from.getUriAction() == null ? null : EcoreUtil.copy(from.getUriAction()));
		to.setDocumentAction(from.getDocumentAction() == null ? null : EcoreUtil.copy(from.getDocumentAction()));
		to.setFormAction(from.getFormAction() == null ? null : EcoreUtil.copy(from.getFormAction()));
		to.setEmailAction(from.getEmailAction() == null ? null : EcoreUtil.copy(from.getEmailAction()));
		to.setCancelAction(from.getCancelAction() == null ? null : EcoreUtil.copy(from.getCancelAction()));
	}

	/**
	 * An activity can only email or post its documents; any other document action becomes
	 * NO_ACTION.
	 */
	public static void clearInvalidActivityDocActions(ActionTypeContainer activityType) {
		DocumentActionType dat = activityType.getDocumentAction();
		// A null document action is left alone. Only EMAIL and POST are kept, so
		// SAVE_TO_FILE_SYSTEM, for example, is changed in place to NO_ACTION.
		if (dat != null && dat.getAction() != DocumentActions.EMAIL_ACTION_LITERAL
				&& dat.getAction() != DocumentActions.POST_ACTION_LITERAL) {
			dat.setAction(DocumentActions.NO_ACTION_LITERAL);
		}
	}

	public static boolean isEmailActionConfigured(ActionTypeContainer container) {
		// Only the raw address template is checked here. A template that resolves to blank still
		// counts as configured, and sendEmail then throws for want of a recipient.
		DocumentActionType emailAction = container.getEmailAction();
		return emailAction != null && StringUtils.isNotBlank(emailAction.getEmailAddress());
	}

	/**
	 * The document action to run for an instance. A document action URL given for this run (through
	 * the instance's configuration or, for a flow, the request) turns it into a post to that URL.
	 */
	public static DocumentActionType getDocAction(Instance instance, DocumentActionType dat, HttpServletRequest request) {
		ConfigurationAdapter ca = ConfigurationAdapter.get(instance);
		String url = ca != null ? ca.getDocActionUrl() : null;
		String sync = ca != null ? ca.getDocActionSync() : null;
		// The configuration wins. The request parameters are read only for a Flow, and only when
		// the configuration gives no URL; the sync value then also comes from the request, even
		// when the configuration had one.
		if (url == null && instance instanceof Flow) {
			url = request.getParameter(ConfigurationAdapter.DOCACTION_URL_PARAMETER);
			sync = request.getParameter(ConfigurationAdapter.DOCACTION_SYNC_PARAMETER);
		}
		// A missing or empty URL means there is no override, so the configured action is returned
		// unchanged, null included.
		if (url == null || url.length() == 0) {
			return dat;
		}
		// The override is applied to a copy so the type's own action is never changed by one run;
		// when no action is configured, a fresh one is created.
		DocumentActionType result = dat != null ? EcoreUtil.copy(dat) : ActionTypeFactory.eINSTANCE.createDocumentActionType();
		result.setAction(DocumentActions.POST_ACTION_LITERAL);
		result.setUrl(url);
		// With no sync value, the copy keeps the configured synchronous flag, or the default of a
		// freshly created action.
		if (sync != null) {
			result.setSynchronous(Boolean.parseBoolean(sync));
		}
		return result;
	}

	/**
	 * Runs the email action and then the document action of a flow, activity or single form for a
	 * submission. An action that fails or is not available here throws, so the caller can record
	 * the error.
	 */
	public static void doDocAction(Tenant tenant, Instance instance, FormSubmission submission, DocumentSet documentSet,
			Application application, String path, HttpServletRequest request, HttpServletResponse response,
			FlowSubmissionService flowSubmissionService, ApplicationContainer container, SnapshotFactory snapshooter)
			throws ServletException, IOException {
		ActionTypeContainer actions = (ActionTypeContainer) instance.getType();
		// An activity's actions run on behalf of its flow, so templates, names and ids all come
		// from the flow.
		Instance owner = instance instanceof Activity ? ((Activity) instance).getFlow() : instance;
		// Any owner that is not a Flow is cast to Form.
		ParameterResolver resolver = owner instanceof Flow ? FlowParameterResolver.get((Flow) owner) : FormParameterResolver.get((Form) owner);

		// The email action runs before, and apart from, the document action. If sending throws,
		// the document action is not run.
		if (isEmailActionConfigured(actions)) {
			DocumentActionType emailAction = actions.getEmailAction();
			sendEmail(tenant, owner, emailAction, resolver, collectAttachments(emailAction, owner, documentSet, request, response, snapshooter));
		}

		// The instance itself is passed here, not the owner, so an activity's own configuration
		// decides the override.
		DocumentActionType dat = getDocAction(instance, actions.getDocumentAction(), request);
		if (dat == null) {
			return;
		}
		// SAVE and NO_ACTION do nothing at this point, and none of the cases builds attachments
		// until it is known to need them.
		switch (dat.getAction().getValue()) {
			case DocumentActions.SAVE_ACTION:
			case DocumentActions.NO_ACTION:
				break;
			case DocumentActions.EMAIL_ACTION:
				sendEmail(tenant, owner, dat, resolver, collectAttachments(dat, owner, documentSet, request, response, snapshooter));
				break;
			case DocumentActions.POST_ACTION:
				// A null map means only the files are posted, with no extra text fields.
				postDocuments(dat, resolver, collectAttachments(dat, owner, documentSet, request, response, snapshooter), null);
				break;
			case DocumentActions.SAVE_TO_FILE_SYSTEM_ACTION:
				// The file-system action posts to the wizard's URL (see postDocuments) and adds
				// the wizard's parameters as text fields.
				postDocuments(dat, resolver, collectAttachments(dat, owner, documentSet, request, response, snapshooter),
						SaveToFileSystemWizardResource.docActionParameters(dat, resolver));
				break;
			case DocumentActions.SAVE_TO_GOOGLE_DOCUMENTS_ACTION:
			case DocumentActions.SAVE_TO_PAPERVISION_ACTION:
				// Connector actions send the key/value pairs of their aux1 JSON alongside the
				// files.
				postDocuments(dat, resolver, collectAttachments(dat, owner, documentSet, request, response, snapshooter), settings(dat));
				break;
			default:
				throw new ServletException("The document action " + dat.getAction().getName() + " is not available on this server.");
		}
	}

	/**
	 * Shows the user what the flow type's form action asks for once the flow is finished: a
	 * message, a post or get to a URL, or closing the window. A form action URL given for this run
	 * replaces the configured action.
	 */
	public static void doFormAction(Flow flow, FlowSubmission flowSubmission, DocumentSet documentSet, Application application,
			String path, HttpServletRequest request, HttpServletResponse response, FlowSubmissionService flowSubmissionService,
			ApplicationContainer container, FlowSnapshotFactory snapshooter) throws ServletException, IOException {
		// The flow type's form action is dereferenced without a null check, and its window literal
		// is the default target.
		FormActionType fat = ((FlowType) flow.getType()).getFormAction();
		ConfigurationAdapter ca = ConfigurationAdapter.get(flow);
		ParameterResolver resolver = FlowParameterResolver.get(flow);
		String actionUrl = fat.getUrl();
		FormActions action = fat.getAction();
		// A configured form action URL replaces both the URL and the action. A method of "GET" in
		// any case gives GET_ACTION, and anything else, null included, gives POST_ACTION; the
		// message, window and attachXml still come from the type.
		if (ca != null && ca.getFormActionUrl() != null) {
			actionUrl = ca.getFormActionUrl();
			action = "GET".equalsIgnoreCase(ca.getFormActionMethod()) ? FormActions.GET_ACTION_LITERAL : FormActions.POST_ACTION_LITERAL;
		}
		String target = getSubmitTarget(flow, fat.getWindow().getLiteral(), request);

		switch (action.getValue()) {
			case FormActions.MESSAGE_ACTION: {
				// A blank message falls back to a fixed text, and both texts are translated for
				// the flow. The configured message is resolved here, so makeDisplayMessageUrl is
				// called with resolveMessage false.
				String message = StringUtils.isNotBlank(fat.getMessage())
						? FlowsUtil.translate(flow, FormsUtil.resolveTemplate(fat.getMessage(), resolver))
						: FlowsUtil.translate(flow, "Thank you, your submission has been received.");
				String url = FlowService.addReferrerUrl_IframeId(flow, makeDisplayMessageUrl(flow, request, ca, resolver, message, null, false));
				renderPostSubmit(url, target, null, path, request, response);
				break;
			}
			case FormActions.POST_ACTION: {
				Map<String, String> params = new LinkedHashMap<String, String>();
				// With attachXml, each document's XML is posted as a field named after the
				// document. The LinkedHashMap keeps the documents in order, and when two documents
				// share a name only the later one is kept.
				if (fat.isAttachXml()) {
					for (Document document : documentSet.getDocuments()) {
						params.put(document.getName(), XMLExporter.export(document));
					}
				}
				// POST and GET both append submit=Submit to the resolved action URL; they differ
				// only in whether params is set.
				renderPostSubmit(getSubmitUrl(resolver, "Submit", actionUrl, null), target, params, path, request, response);
				break;
			}
			case FormActions.GET_ACTION:
				renderPostSubmit(getSubmitUrl(resolver, "Submit", actionUrl, null), target, null, path, request, response);
				break;
			case FormActions.CLOSE_ACTION:
				// The javascript: URL is handed to the view like any other URL, so the view closes
				// the chosen window.
				renderPostSubmit("javascript:window.close()", target, null, path, request, response);
				break;
			default:
				throw new ServletException("The form action " + action.getName() + " is not available on this server.");
		}
	}

	/**
	 * Renders the page that sends the browser to a URL in the given window ("frame", "parent",
	 * "top", "opener" or "window"), posting the given parameters when there are any.
	 */
	public static void renderPostSubmit(String url, String target, Map<String, String> params, String path,
			HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setAttribute("url", url);
		request.setAttribute("window", target);
		// The params attribute is set only when there are parameters, which is how the message,
		// GET and close actions differ from POST.
		if (params != null) {
			request.setAttribute("params", params);
		}
		// The view is reached by a forward, so the request attributes set above travel with it.
		new Redirector(FORM_POST_VIEW).forward().handle(path, request, response);
	}

	/**
	 * The action URL, template-resolved, with the name of the submit that was used; without an
	 * action URL, the default URL.
	 */
	public static String getSubmitUrl(ParameterResolver resolver, String submit, String actionUrl, String defaultUrl)
			throws IOException {
		// Without an action URL, the default is returned as it is, without a submit parameter.
		if (actionUrl == null || actionUrl.length() == 0) {
			return defaultUrl;
		}
		String url = FormsUtil.resolveTemplate(actionUrl, resolver);
		// The '?' test runs on the resolved URL, since a template may bring its own query.
		// Example: "/done?a=1" with submit "Submit" gives "/done?a=1&submit=Submit", while "/done"
		// gives "/done?submit=Submit".
		return url + (url.indexOf('?') >= 0 ? "&" : "?") + "submit=" + URLEncoder.encode(submit, "UTF-8");
	}

	/**
	 * The window a form action opens in: the one asked for by the request or the flow's or form's
	 * configuration, else the given default.
	 */
	public static String getSubmitTarget(Instance instance, String defaultTarget, HttpServletRequest request) {
		// The request parameter wins over the configuration, and a blank value counts as missing
		// at each step.
		String target = request.getParameter(ConfigurationAdapter.FORMACTION_TARGET_PARAMETER);
		if (StringUtils.isBlank(target)) {
			ConfigurationAdapter ca = ConfigurationAdapter.get(instance);
			target = ca != null ? ca.getFormActionTarget() : null;
		}
		return StringUtils.isBlank(target) ? defaultTarget : target;
	}

	/**
	 * URL of the page that shows a message to the user of a flow: the phone layout when the flow is
	 * shown on a phone, and the signed-in subject's own page when there is one, so that a
	 * continue-with-next-task page can replace it.
	 *
	 * @param resolveMessage whether templates in the message still have to be resolved
	 */
	public static String makeDisplayMessageUrl(Flow flow, HttpServletRequest request, ConfigurationAdapter ca,
			ParameterResolver resolver, String message, String title, boolean resolveMessage) throws IOException {
		// The message is resolved only when the caller asks, so text it has already resolved is
		// not expanded twice.
		if (resolveMessage && message != null) {
			message = FormsUtil.resolveTemplate(message, resolver);
		}
		// The phone device picks message_m; any other device, or no configuration, picks
		// thanksMessage.
		String page = ca != null && ConfigurationAdapter.DEVICE_PHONE.equals(ca.getDevice()) ? "message_m" : "thanksMessage";
		Subject subject = (Subject) request.getSession().getAttribute("auth.subject");
		Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
		// The subject-scoped path is used only when the session holds an authenticated subject and
		// the request carries a Tenant; otherwise the page is at the root.
		String containerPath = subject != null && subject.isAuthenticated() && tenant != null
				? "/tn/" + tenant.getId() + "/subject/(subject.id)/" + page
				: "/" + page;
		StringBuilder url = new StringBuilder(ApplicationContainer.generateUrl(request, containerPath));
		// A null message is sent as an empty value, so message= always comes first. Example:
		// message "Thanks!" and locale "de", with no title and no embed, give
		// "...?message=Thanks%21&locale=de".
		url.append("?message=").append(URLEncoder.encode(message != null ? message : "", "UTF-8"));
		if (title != null) {
			url.append("&title=").append(URLEncoder.encode(title, "UTF-8"));
		}
		String locale = FlowsUtil.getLocale(flow);
		if (locale != null) {
			url.append("&locale=").append(URLEncoder.encode(locale, "UTF-8"));
		}
		if (ca != null && "true".equals(ca.getEmbed())) {
			url.append("&embed=true");
		}
		return url.toString();
	}

	/**
	 * Writes each document of the flow back to its resource URI when the flow type's URI action
	 * is manual document URIs. A failed write is recorded on the matching document submission, or
	 * on the submission itself.
	 */
	public static void updateDocuments(Application application, Flow flow, HttpServletRequest request,
			FlowSubmission flowSubmission, Subject subject) {
		URIActionType uat = ((FlowType) flow.getType()).getUriAction();
		// Nothing is written unless the flow type's URI action is exactly manual document URIs.
		if (uat == null || uat.getAction() != UriActions.MANUAL_DOC_URIS_ACTION_LITERAL) {
			return;
		}
		ParameterResolver resolver = FlowParameterResolver.get(flow);
		for (Document document : flow.getDocumentSet().getDocuments()) {
			Resource resource = document.getResource();
			// A document is skipped when it has no resource, a blank URI, or a write method that
			// is missing, NULL or GET, since GET sends no document.
			if (resource == null || StringUtils.isBlank(resource.getURI()) || resource.getWriteMethod() == null
					|| resource.getWriteMethod() == HttpMethods.NULL_LITERAL || resource.getWriteMethod() == HttpMethods.GET_LITERAL) {
				continue;
			}
			// The URI is resolved against the flow's parameters, so it can hold values from this
			// run.
			String uri = FormsUtil.resolveTemplate(resource.getURI(), resolver);
			String error = null;
			try {
				int status = writeDocument(uri, resource.getWriteMethod(), document);
				// Any status of 300 or more, redirects included, counts as a failure. Either way
				// the loop goes on to the next document, so one failed write never stops the
				// others.
				if (status >= 300) {
					error = "Writing document " + document.getName() + " to " + uri + " returned HTTP status " + status;
				}
			} catch (IOException e) {
				error = "Writing document " + document.getName() + " to " + uri + " failed: " + e.getMessage();
			}
			if (error != null) {
				LOGGER.warn(error);
				recordError(flowSubmission, document, error);
			}
		}
	}

	/**
	 * Emails the tenant administrator that a submission could not be processed.
	 */
	public static void notifyAdmin(Tenant tenant, String formName, String baseUrl, FormSubmission submission,
			String submitterId, String message) {
		// The administrator is looked up by the tenant's admin user id through the tenant's
		// security manager.
		SubjectInfo admin = SecurityManagerFactory.getSecurityManager(tenant).getSubjectInfo(tenant.getId(), tenant.getAdminUserId());
		// With no administrator email, the message is only logged and no exception is thrown, so
		// the caller's own handling goes on.
		if (admin == null || StringUtils.isBlank(admin.getEmail())) {
			LOGGER.warn("No administrator email for tenant " + tenant.getId() + "; not sent: " + message);
			return;
		}
		String subject = "Problem processing a submission of " + formName;
		// The content is HTML. The submitter line appears only when an id is given, and it ends
		// with a link to the submission's task page.
		String content = message + "<br/>Submission: " + submission.getId()
				+ (submitterId != null ? "<br/>Submitted by: " + submitterId : "")
				+ "<br/><a href=\"" + TaskResource.getUrl(baseUrl, submission, false) + "\">" + formName + "</a>";
		FormSaveUtil.doSendNotificationEmail(baseUrl, false, tenant, null, subject, content, submission,
				Collections.singletonList(admin.getEmail()), null);
	}

	private static void sendEmail(Tenant tenant, Instance owner, DocumentActionType dat, ParameterResolver resolver,
			List<ByteArrayDataSource> attachments) throws ServletException {
		// The recipient is resolved first; a template that resolves to blank throws, and nothing
		// is sent.
		String to = FormsUtil.resolveTemplate(dat.getEmailAddress(), resolver);
		if (StringUtils.isBlank(to)) {
			throw new ServletException("The email action of " + ((NamedNode) owner.getType()).getName() + " has no recipient.");
		}
		// Empty settings fall back: the sender to the tenant's from address, the subject to the
		// owner type's name, and the body to null.
		String from = StringUtils.isNotBlank(dat.getEmailFromAddress())
				? FormsUtil.resolveTemplate(dat.getEmailFromAddress(), resolver) : tenant.getFromEmail();
		String subject = StringUtils.isNotBlank(dat.getEmailSubject())
				? FormsUtil.resolveTemplate(dat.getEmailSubject(), resolver) : ((NamedNode) owner.getType()).getName();
		String message = StringUtils.isNotBlank(dat.getEmailMessage())
				? FormsUtil.resolveTemplate(dat.getEmailMessage(), resolver, true) : null;
		// Reply-to, CC and BCC are resolved without a blank check, and the attachments are passed
		// as a DataSource array.
		ObvefenContextListener.getMailService().sendEmail(from, FormsUtil.resolveTemplate(dat.getEmailReplyTo(), resolver), to,
				FormsUtil.resolveTemplate(dat.getEmailCCAddress(), resolver), FormsUtil.resolveTemplate(dat.getEmailBCCAddress(), resolver),
				subject, message, attachments.toArray(new DataSource[0]));
	}

	/**
	 * Posts the documents to the action URL as a multipart request, with the given name/value
	 * pairs. A synchronous action waits and fails on an error status; otherwise the post runs in
	 * the background.
	 */
	private static void postDocuments(DocumentActionType dat, ParameterResolver resolver, List<ByteArrayDataSource> parts,
			Map<String, String> nvPairs) throws ServletException, IOException {
		// The file-system action takes its URL from the wizard; every other action uses its own
		// URL. Either way the URL is template-resolved.
		String url = FormsUtil.resolveTemplate(dat.getAction() == DocumentActions.SAVE_TO_FILE_SYSTEM_ACTION_LITERAL
				? SaveToFileSystemWizardResource.url(dat) : dat.getUrl(), resolver);
		if (StringUtils.isBlank(url)) {
			throw new ServletException("The document action has no URL.");
		}
		// UTF-8 is set on the builder so that non-ASCII field and file names keep their
		// characters.
		MultipartEntityBuilder builder = MultipartEntityBuilder.create().setCharset(StandardCharsets.UTF_8);
		for (ByteArrayDataSource part : parts) {
			// Each part is read fully into memory, and its name serves as both the field name and
			// the file name.
			builder.addBinaryBody(part.getName(), IOUtils.toByteArray(part.getInputStream()),
					ContentType.create(part.getContentType()), part.getName());
		}
		if (nvPairs != null) {
			for (Map.Entry<String, String> e : nvPairs.entrySet()) {
				builder.addTextBody(e.getKey(), e.getValue(), ContentType.create("text/plain", StandardCharsets.UTF_8));
			}
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(builder.build());
		// A synchronous post throws on a status of 300 or more, so doDocAction's caller sees the
		// failure.
		if (dat.isSynchronous()) {
			int status = execute(post);
			if (status >= 300) {
				throw new ServletException("Posting documents to " + url + " returned HTTP status " + status);
			}
		} else {
			// Otherwise the post runs on the default async executor and its errors are only
			// logged; this method and the request may return before the post is sent.
			CompletableFuture.runAsync(() -> {
				try {
					int status = execute(post);
					if (status >= 300) {
						LOGGER.warn("Posting documents to " + url + " returned HTTP status " + status);
					}
				} catch (IOException e) {
					LOGGER.warn("Posting documents to " + url + " failed", e);
				}
			});
		}
	}

	/**
	 * The settings of a connector's document action (its aux1 JSON: the account and where the
	 * documents go), sent with the documents.
	 */
	private static Map<String, String> settings(DocumentActionType dat) throws ServletException {
		Map<String, String> settings = new LinkedHashMap<String, String>();
		try {
			// Keys are copied in the order the iterator gives. Text that does not parse becomes a
			// ServletException that quotes the raw aux1.
			JSONObject aux1 = new JSONObject(dat.getAux1());
			for (Iterator<?> i = aux1.keys(); i.hasNext();) {
				String key = (String) i.next();
				settings.put(key, aux1.getString(key));
			}
		} catch (JSONException e) {
			throw new ServletException("The settings of the document action are not JSON: " + dat.getAux1(), e);
		}
		return settings;
	}

	private static int writeDocument(String uri, HttpMethods method, Document document) throws IOException {
		// The XML is exported before the method is chosen, including for DELETE, which sends no
		// body.
		byte[] xml = XMLExporter.exportBytes(document);
		HttpUriRequest request;
		switch (method.getValue()) {
			case HttpMethods.DELETE:
				request = new HttpDelete(uri);
				break;
			case HttpMethods.POST_URLENCODED: {
				HttpPost post = new HttpPost(uri);
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				// The form field is named after the document and holds the XML as UTF-8 text.
				pairs.add(new BasicNameValuePair(document.getName(), new String(xml, StandardCharsets.UTF_8)));
				post.setEntity(new UrlEncodedFormEntity(pairs, StandardCharsets.UTF_8));
				request = post;
				break;
			}
			default: {
				// PUT sends the raw XML; every method not matched above posts it as text/xml.
				HttpEntityEnclosingRequestBase send = method == HttpMethods.PUT_LITERAL ? new HttpPut(uri) : new HttpPost(uri);
				send.setEntity(new ByteArrayEntity(xml, ContentType.create("text/xml", StandardCharsets.UTF_8)));
				request = send;
			}
		}
		return execute(request);
	}

	private static int execute(HttpUriRequest request) throws IOException {
		// try-with-resources closes the response once the status is read, which gives the
		// connection back to the shared client. The body is never read.
		try (CloseableHttpResponse response = HttpClientHolder.getHttpClient().execute(request)) {
			return response.getStatusLine().getStatusCode();
		}
	}

	private static void recordError(FlowSubmission flowSubmission, Document document, String error) {
		// The first document submission with the same document id gets the error, and the flow
		// submission itself is left unmarked. Only when none matches is the whole submission
		// marked.
		for (DocumentSubmission ds : flowSubmission.getDocuments()) {
			if (document.getId().equals(ds.getDocumentId())) {
				ds.setError(true);
				ds.setErrorDescription(error);
				return;
			}
		}
		flowSubmission.setError(true);
		flowSubmission.setErrorDescription(error);
	}

	/**
	 * The files an action sends: the documents as XML, the snapshots, the uploaded files and the
	 * generated forms, each as the action asks.
	 */
	private static List<ByteArrayDataSource> collectAttachments(ActionType action, Instance owner, DocumentSet documentSet,
			HttpServletRequest request, HttpServletResponse response, SnapshotFactory snapshooter) throws ServletException {
		List<ByteArrayDataSource> parts = new ArrayList<ByteArrayDataSource>();
		// XML is attached only when the action asks for it.
		if (action.isAttachXml()) {
			for (Document document : documentSet.getDocuments()) {
				// a document with no name is named by its run's and its own id, so each run's file stands apart
				parts.add(part((document.getName() != null ? document.getName() : owner.getId() + "-" + document.getId()) + ".xml",
						"text/xml", XMLExporter.exportBytes(document)));
			}
		}
		// snapshots carry the run's id too, so each run's file stands apart as its XML does
		String baseName = owner.getId() + "-" + ((NamedNode) owner.getType()).getName();
		// The PDF snapshot is named after baseName.
		if (action.isAttachPdf()) {
			parts.add(part(baseName + ".pdf", contentType(SnapshotFormat.PDF), snapshooter.createSnapshot(request, response, SnapshotFormat.PDF)));
		}
		SnapshotFormat format = action.getAttachSnapshot();
		// A second snapshot is added only for a format other than NONE, and not for a PDF that
		// attachPdf has already added. So attachPdf with a PDF snapshot gives one .pdf, while
		// attachPdf with PNG gives a .pdf and a .png.
		if (format != null && format != SnapshotFormat.NONE && !(format == SnapshotFormat.PDF && action.isAttachPdf())) {
			// The file extension is the lower-cased format name.
			parts.add(part(baseName + "." + format.getName().toLowerCase(), contentType(format), snapshooter.createSnapshot(request, response, format)));
		}
		if (action.isAttachUploadFiles()) {
			for (Attachment attachment : documentSet.getAttachments()) {
				// Generated forms are skipped here and are attached only through the
				// generated-forms selection below; attachments with no content are skipped too.
				if (!(attachment instanceof GeneratedForm) && attachment.getContentData() != null) {
					parts.add(part(attachment.getName(), attachment.getContentType(), attachment.getContentData().getData()));
				}
			}
		}
		AttachmentSelection selection = action.getAttachGenForms();
		// ALL takes every generated form that has content, and SELECT takes only those whose id is
		// listed; any other selection attaches none.
		if (selection == AttachmentSelection.ALL || selection == AttachmentSelection.SELECT) {
			for (GeneratedForm form : documentSet.getGeneratedForms()) {
				if (form.getContentData() != null
						&& (selection == AttachmentSelection.ALL || action.getGenFormIdsToAttach().contains(form.getId()))) {
					parts.add(part(form.getName(), form.getContentType(), form.getContentData().getData()));
				}
			}
		}
		return parts;
	}

	private static ByteArrayDataSource part(String name, String contentType, byte[] data) {
		ByteArrayDataSource part = new ByteArrayDataSource(data, contentType);
		part.setName(name);
		return part;
	}

	private static String contentType(SnapshotFormat format) {
		// PDF, PNG and TIFF get their own types; every other format is labelled image/jpeg.
		switch (format) {
			case PDF:
				return "application/pdf";
			case PNG:
				return "image/png";
			case TIFF:
				return "image/tiff";
			default:
				return "image/jpeg";
		}
	}

}
