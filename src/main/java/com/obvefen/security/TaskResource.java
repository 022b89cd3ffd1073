/*
 * Serves a single task, meaning a stored form or flow submission, over HTTP. GET does one of three
 * things: it redirects to a task-modify form, returns one task rendered as XHTML inside a JSON
 * payload, or renders the task history of a form id. DELETE aborts the task. PUT reads an uploaded
 * XML parameter document and then aborts, resets or reassigns the task. Each change first passes
 * checkSubmission, then saves a copy of the stored submission with fresh ids, drops the cached
 * holders for the form id, updates escalations and copies any access control list onto the new id.
 * Static helpers also build task URLs and list the earlier flow activities a task can be rejected
 * to.
 */
package com.obvefen.security;

import com.obvefen.flows.service.EscalationService;
import com.obvefen.flows.service.FlowInstanceService;
import com.obvefen.flows.service.FlowRuleService;
import com.obvefen.flows.util.FlowParameterResolver;
import com.obvefen.flows.util.FlowsUtil;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.locale.LocaleInfo;
import com.obvefen.security.util.TaskListUtil;
import com.obvefen.service.MailService;
import com.galranex.cache.FlowHolder;
import com.galranex.cache.FormHolder;
import com.galranex.forms.core.ControlledType;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.core.impl.ControlledTypeImpl;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.State;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.EmailWaitNotifyActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.locale.FlowTypeLocaleResolver;
import com.galranex.forms.misc.MiscFactory;
import com.galranex.forms.misc.TreeNode;
import com.galranex.forms.security.SecuredResource;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.submission.instance.ActivitySubmission;
import com.galranex.forms.submission.instance.ControlSubmission;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionAction;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.instance.FormSubmissionView;
import com.galranex.forms.submission.instance.SignatureSubmission;
import com.galranex.forms.submission.instance.impl.FormSubmissionViewImpl;
import com.galranex.forms.submission.service.FlowSubmissionService;
import com.galranex.forms.submission.service.FormSubmissionCreator;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.submission.util.IllegalSubmissionAccessException;
import com.galranex.forms.submission.util.SubmissionsUtil;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.FormSaveUtil;
import com.galranex.forms.ui.util.ObvefenServletException;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.UserAgents;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.ui.util.XMLContentHandler;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.PublicGuardFilter;
import com.galranex.forms.web.UserFactoryResource;
import com.galranex.util.ParameterDecoratedResolver;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resource whose constructor registers the GET, DELETE and PUT handlers. Every handler reads the
 * submission id from the request attribute whose name is passed to the constructor, not from a
 * query parameter.
 */
public class TaskResource extends Resource {
    private static final Logger LOGGER = LoggerFactory.getLogger(TaskResource.class.getName());

    /**
     * Task URL templates for MessageFormat. The placeholders are: {0} tenant id, {1} owner segment
     * ("u/" plus owner uuid when one exists, otherwise "user/" plus owner id), {2} application id,
     * {3} form type id and {4} submission id. The embed variants request the page with embed=true
     * and _method=POST; the other variants open the popupform page.
     */
    private static final String FORM_TASK_EMBED_TEMPLATE = "/tn/{0}/{1}/app/{2}/formtype/{3}?embed=true&_method=POST&_submission={4}";
    private static final String FORM_TASK_URL_TEMPLATE = "/tn/{0}/{1}/app/{2}/formtype/{3}/popupform?_submission={4}";
    private static final String FLOW_TASK_EMBED_TEMPLATE = "/tn/{0}/{1}/app/{2}/flowtype/{3}?embed=true&_method=POST&_submission={4}";
    private static final String FLOW_TASK_URL_TEMPLATE = "/tn/{0}/{1}/app/{2}/flowtype/{3}/popupform?_submission={4}";
    /**
     * Placeholders are {0} context path, {1} servlet path, {2} tenant id, {3} owner segment and
     * {4} application id; makeBaseUrl fills it to address an application's tasks page.
     */
    private static final String APP_TASKS_URL_TEMPLATE = "{0}{1}/tn/{2}/{3}/app/{4}/tasks";
    /**
     * Stylesheet that renders the single task returned by the GET action=xhtml branch.
     */
    private static final String TASK_ONE_XSL = "/WEB-INF/xsl/app/flows/taskone.xsl";

    /**
     * The GET history branch picks one of these three by form factor: taskHistory_p for phones,
     * taskHistory_t for tablets and taskHistory_d for everything else; taskHistory_p and
     * taskHistory_t forward to the same stylesheet.
     */
    private final Redirector taskHistory_d = new Redirector("/WEB-INF/xsl/app/flows/taskhistory.xsl").forward();
    private final Redirector taskHistory_p = new Redirector("/WEB-INF/xsl/mobile/taskhistory.xsl").forward();
    private final Redirector taskHistory_t = new Redirector("/WEB-INF/xsl/mobile/taskhistory.xsl").forward();

    private static EscalationService getEscalationService() {
        return ApplicationContainer.getEscalationService();
    }

    /**
     * Uses the request's generated root URL, from an empty path, as the base of the task URL, and
     * never treats the caller as anonymous.
     */
    public static String getUrl(HttpServletRequest rq, FormSubmission fs, boolean embed) {
        return getUrl(ApplicationContainer.generateUrl(rq, ""), fs, embed);
    }

    public static String getUrl(String baseUrl, FormSubmission fs, boolean embed) {
        return getUrl(baseUrl, fs, embed, false);
    }

    /**
     * Builds the link that opens a task. A task perform URL stored on the submission takes
     * priority unless the caller is anonymous; _submission is then joined with "&" when a '?'
     * appears after the first character, otherwise with "?". For example, "/do?a=1" with id s9
     * becomes "/do?a=1&_submission=s9". Otherwise the result is base URL plus the filled template,
     * chosen by flow versus form and embed versus popup. Returns null when the submission's form
     * type is gone.
     */
    public static String getUrl(String baseUrl, FormSubmission fs, boolean embed, boolean isAnonymous) {
        if (fs.getTaskPerformUrl() != null && !isAnonymous) {
            // Client-specified task action URL.
            return fs.getTaskPerformUrl() + ((fs.getTaskPerformUrl().indexOf('?')>0) ? "&" : "?") + "_submission=" + fs.getId();
        }
        FormSubmissionType fst = fs.getFormType();
        if(fst == null) return null; // deleted Form Type
        if(fs instanceof FlowSubmission) {
            // if we have an e-mail then this must be a public/open-access flow.
            //
            if (fs.getEmail()!=null && !baseUrl.endsWith("/public")) {
                // The endsWith check keeps "/public" from being appended twice when the caller
                // already passed a public base URL.
                baseUrl += "/public";
            }
            if (embed) {
                // Example: tenant t1, owner uuid abc, application a1, form type f1 and submission
                // s9 give base +
                // "/tn/t1/u/abc/app/a1/flowtype/f1?embed=true&_method=POST&_submission=s9".
                return baseUrl +
                    MessageFormat.format(
                        FLOW_TASK_EMBED_TEMPLATE,
                        (fst.getTenantId()),
                        (fst.getOwnerUuid() != null) ? "u/" + fst.getOwnerUuid() : "user/" + fst.getOwnerId(),
                        fst.getApplicationId(),
                        fst.getFormTypeId(),
                        fs.getId());
            } else {
                return baseUrl +
                    MessageFormat.format(
                        FLOW_TASK_URL_TEMPLATE,
                        (fst.getTenantId()),
                        (fst.getOwnerUuid() != null) ? "u/" + fst.getOwnerUuid() : "user/" + fst.getOwnerId(),
                        fst.getApplicationId(),
                        fst.getFormTypeId(),
                        fs.getId());
            }
        } else { // It's a FormSubmission
            // Plain form submissions use the formtype path segment and never get the "/public"
            // suffix, even when an e-mail is set.
            if (embed) {
                return baseUrl +
                    MessageFormat.format(
                        FORM_TASK_EMBED_TEMPLATE,
                        (fst.getTenantId()),
                        (fst.getOwnerUuid() != null) ? "u/" + fst.getOwnerUuid() : "user/" + fst.getOwnerId(),
                        fst.getApplicationId(),
                        fst.getFormTypeId(),
                        fs.getId());
            } else {
                return baseUrl +
                    MessageFormat.format(
                        FORM_TASK_URL_TEMPLATE,
                        (fst.getTenantId()),
                        (fst.getOwnerUuid() != null) ? "u/" + fst.getOwnerUuid() : "user/" + fst.getOwnerId(),
                        fst.getApplicationId(),
                        fst.getFormTypeId(),
                        fs.getId());
            }
        }
    }

    public TaskResource(final String submissionIdAttribute) {
        // GET handler. It requires an authenticated subject; otherwise it throws
        // IllegalStateException. With edit=true it redirects to the modify form; with action=xhtml
        // it writes one rendered task; in every other case it renders the task history of the
        // formId parameter.
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                // Two subjects are involved. The authenticated one from AuthUtil is used for SSO
                // and access checks. The one stored under the request attribute is used to build
                // the modify form data and the task tree. An authenticated request without that
                // attribute is refused as a task list access violation.
                Subject subject = AuthUtil.getCurrentSubject(request);
                Subject userSubject = (Subject) request.getAttribute("com.obvefen.security.Subject");
                if(subject != null && subject.isAuthenticated()) {
                    if(userSubject == null) {
                        String msg = ObvefenStrings.get(ObvefenStrings.TASK_LIST_ACCESS_VIOLATION);
                        throw new ObvefenServletException(msg);
                    }
                    // When no locale parameter is given, the locale preference string is derived
                    // from the request's locale and used for every translated message and URL
                    // below.
                    String locale = request.getParameter("locale");
                    if (locale == null || locale.isEmpty()) {
                        LocaleInfo li = ObvefenLocaleResolver.getLocaleInfo(request.getLocale(), locale);
                        locale = li.getLocalePrefString();
                    }
                    // The _styleId parameter is passed through to the modify form and to the
                    // success and error URLs.
                    String colorScheme = request.getParameter("_styleId");
                    String edit = request.getParameter("edit");
                    if("true".equals(edit)) {
                        FormSubmissionService service = ApplicationContainer.getFormSubmissionService();
                        String submissionId = (String) request.getAttribute(submissionIdAttribute);
                        FormSubmission fs = service.findById(submissionId);
                        if(fs != null) {
                            // The deleted check runs before the SSO check, so a deleted task is
                            // refused even for SSO subjects.
                            checkNotDeleted(fs, locale);
                            // checkSSO with its default handling has already written the
                            // not-allowed response when it returns false, so the handler only
                            // stops here.
                            if (!checkSSO(path, request, response, fs, subject)) {
                                return;
                            }
                            // A non-null version marks a submission that checkSubmission also
                            // treats as already submitted, so it cannot be edited. The task.remove
                            // attribute is put on the request before the exception propagates.
                            if(fs.getVersion() != null) {
                                request.setAttribute("task.remove",true);
                                throw new IllegalSubmissionAccessException(ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(ObvefenStrings.SUBMISSION_NOT_LATEST)),ObvefenStrings.SUBMISSION_NOT_LATEST);
                            } else {
                                // Subjects with modify-task access skip both checks. Everyone else
                                // must pass the lock check first and then the permission check.
                                // Either failure sets task.disable and throws, and the lock
                                // message has the lock holder's identifier appended.
                                if(!TaskListUtil.hasModifyTaskAccess(subject, fs)) {
                                    if(!SubmissionsUtil.verifyNotLocked(locale, fs, subject)) {
                                        request.setAttribute("task.disable",true);
                                        throw new IllegalSubmissionAccessException(ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(ObvefenStrings.SUBMISSION_LOCKED))+fs.getLockUserIdentifier(),ObvefenStrings.SUBMISSION_LOCKED);
                                    }
                                    if(!SubmissionsUtil.verifyPermissions(null, fs, subject, service)) {
                                        request.setAttribute("task.disable",true);
                                        throw new IllegalSubmissionAccessException(ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED)),ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED);
                                    }
                                }
                            }
                            String formId = request.getParameter("formId");
                            String sType = request.getParameter("sType");
                            User globalUser = ApplicationContainer.getGlobalUser();
                            // The success (faurl) and error (eaurl) URLs come back already
                            // URL-encoded from their helpers, so they are appended to the redirect
                            // below without encoding them again.
                            String baseUrl = makeBaseUrl(request);
                            String faurl = makeFAUrl(request, baseUrl, colorScheme);
                            String eaurl = makeEAUrl(request, baseUrl, colorScheme);
                            // URLEncoder turns the single space into "+", so _cancelMsg carries a
                            // blank message.
                            String caMsg = URLEncoder.encode(" ", "utf-8");
                            // The redirect opens a fixed application and form type owned by the
                            // global user as an embedded form. Its _data value is a parenthesised
                            // list carrying the tenant, the request-attribute subject, the form
                            // id, the task id, the quoted sType, the task state literal and, when
                            // present, the quoted locale. The success and error URLs follow, plus
                            // an optional style and the locale.
                            String taskModifyFormUrl = Utilities.addReferrerUrl_IframeId(request,
                                ApplicationContainer.generateUrl(request, "/tn/d/u/" + globalUser.getUuid()
                                        + "/app/_bDd4YX76EduXFsA4l9RQeQ"
                                        + "/formtype/_QCWioBy5Ed-E87nVqN7KSg?_method=post&_resize=false&embed=true&_nolightbox=true&_unsavedWarning=false&_data="
                                        + "("+URLEncoder.encode("Tenant:"+userSubject.getTenantId()+",Subject:"+userSubject.getId()+",FormId:"+ formId+",Task:"+ request.getAttribute(submissionIdAttribute),"utf-8")
                                        + ",Type:" + URLEncoder.encode("'"+sType+"'","utf-8")
                                        + ",TaskState:" + fs.getState().getLiteral()
                                        + ((locale!=null&&locale.length()>0)?",Locale:"+URLEncoder.encode("'"+locale+"'","utf-8"):"")
                                        +")&_formActionUrl=" + faurl
                                        + "&_errorActionUrl=" + eaurl
                                        + "&" + "_cancelMsg" + "=" + caMsg
                                        + ((colorScheme != null && colorScheme.length() > 0) ? "&_styleId=" + URLEncoder.encode(colorScheme, "utf-8") : "")
                                        + ((locale != null) ? "&locale=" + URLEncoder.encode(locale, "utf-8") : "")));
                            response.sendRedirect(taskModifyFormUrl);
                        } else {
                            // Nothing found - return a 404
                            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                        }
                        // Both edit outcomes, redirect or 404, end the request here, so an edit
                        // request never reaches the xhtml or history branches.
                        return;
                    }
                    String action = request.getParameter("action");
                    // Renders one task. It builds a root tree node with a single child, prepared
                    // by TaskListUtil under the task's key and holding the submission. The tree is
                    // exposed as both the task list and the stylesheet source. It evaluates
                    // TASK_ONE_XSL and writes "x=" followed by JSON with "rid" and "taskXhtml".
                    // Any failure is wrapped in a ServletException.
                    if("xhtml".equals(action)) {
                        FormSubmissionService service = ApplicationContainer.getFormSubmissionService();
                        String submissionId = (String) request.getAttribute(submissionIdAttribute);
                        FormSubmission fs = service.findById(submissionId);
                        if(fs != null) {
                            try {
                                TreeNode<FormSubmission> root = MiscFactory.eINSTANCE.createTreeNode();
                                root.setName("Blah");
                                TreeNode<FormSubmission> ft = MiscFactory.eINSTANCE.createTreeNode();
                                root.getChildren().add(ft);
                                // The same TaskListResource key is used for the node setup and for
                                // "rid" in the JSON, so the caller can match the returned markup
                                // to its row.
                                TaskListUtil.setupTaskTreeNode(TaskListResource.makeKey(fs), ft, fs, ApplicationContainer.getFlowSubmissionService(), userSubject);
                                ft.getData().add(fs);
                                request.setAttribute("task-list",root);
                                request.setAttribute(SaxonServlet.SOURCE_ATTR,root);
                                // These attributes are read while evaluating the template:
                                // modifiable checks are switched on and run against the
                                // request-attribute subject.
                                request.setAttribute("task.modifiable.check",true);
                                request.setAttribute("task.current.subject",userSubject);
                                JSONObject obj = new JSONObject();
                                obj.put("rid", TaskListResource.makeKey(fs));
                                obj.put("taskXhtml", ((ApplicationContainer)getContainer()).evaluateTemplate(request, response, TASK_ONE_XSL));
                                String json = "x="+obj.toString();
                                response.getOutputStream().write(json.getBytes("utf-8"));
                            } catch(Exception e) {
                                throw new ServletException(e);
                            }
                        }
                    } else {
                        /*
                         * Task History page
                         */
                        String formId = request.getParameter("formId");
                        // The history page cannot be built without a form id, so a missing or
                        // empty formId throws.
                        if(formId == null || formId.length() == 0) {
                            throw new IllegalStateException("panic: Cannot get task history without a form id. We should not get here.");
                        }
                        UserAgents.FORM_FACTOR formFactor = UserAgents.formFactor(request);
                        FlowSubmissionService service = ApplicationContainer.getFlowSubmissionService();
                        // Every submission of the form id is loaded. The first element alone
                        // decides both the SSO check and whether the list is treated as a flow or
                        // as plain forms.
                        List<FormSubmission> submissions = service.findByFormId(formId);
                        TreeNode<FormSubmissionView> root = MiscFactory.eINSTANCE.createTreeNode();
                        if (!submissions.isEmpty()) {
                            // Here checkSSO is asked not to write the not-allowed response.
                            // Instead the back URL is set and the refusal is sent as an AJAX error
                            // with the SSO-force-auth message.
                            if (!checkSSO(path, request, response, submissions.get(0), subject, false)) {
                                setupBackUrl(path, request, response, locale, colorScheme, submissions, formFactor);
                                UiUtil.handleAjaxError(path, request, response, ObvefenStrings.get(ObvefenStrings.SSO_FORCE_AUTH), null, null,locale);
                                return;
                            }
                            // Flow histories get clickable read-only view URLs through
                            // flowSubmissionView; plain form submissions are only wrapped in
                            // views.
                            List<FormSubmissionView> tasks = (submissions.get(0) instanceof FlowSubmission)
                                ?   flowSubmissionView(submissions, userSubject, request)
                                :   submissions.stream().map(s->new FormSubmissionViewImpl(s)).collect(Collectors.toList());
                            root.getData().addAll(tasks);
                        }

                        // When the form id has no submissions, the tree stays empty and an empty
                        // history page is still rendered.
                        request.setAttribute("task-list", root);

                        setupBackUrl(path, request, response, locale, colorScheme, submissions, formFactor);
                        if (formFactor == UserAgents.FORM_FACTOR.PHONE) {
                            taskHistory_p.handle(path, request, response);
                        } else if (formFactor == UserAgents.FORM_FACTOR.TABLET) {
                            taskHistory_t.handle(path, request, response);
                        } else {
                            taskHistory_d.handle(path, request, response);
                        }

                    }
                } else {
                    throw new IllegalStateException("panic: Cannot get task list without authentication. We should not get here.");
                }
            }

            /**
             * Populates a {@link FormSubmissionView} for each {@link FormSubmission} returned from the query
             */
            private List<FormSubmissionView> flowSubmissionView(List<FormSubmission> submissions, Subject subject, HttpServletRequest request) {
                // Read-only view links carry _override and _readonly, plus a _device value for
                // phones and tablets only.
                UserAgents.FORM_FACTOR formFactor = UserAgents.formFactor(request);
                List<FormSubmissionView> tasks = new ArrayList<>(submissions.size());
                FormSubmissionViewImpl impl = null; // the subject's last view that may get a view URL
                FormSubmissionView curr = null;
                String taskParam = "&_override=true&_readonly=true";
                if(formFactor == UserAgents.FORM_FACTOR.PHONE) {
                    taskParam += "&_device=phone";
                } else if(formFactor == UserAgents.FORM_FACTOR.TABLET) {
                    taskParam += "&_device=tablet";
                }

                // The first activity of the default flow is looked up once. A continued, pending
                // submission that still sits on that first activity does not count as the
                // subject's step.
                Activity first = getFirstActivity((FlowSubmission) submissions.get(0));
                for (FormSubmission submission : submissions) {
                    // wrap it up
                    FormSubmissionViewImpl submissionView = new FormSubmissionViewImpl(submission);
                    tasks.add(submissionView);
                    // A submission becomes the candidate when the subject submitted it and it is
                    // saved, waiting or submitted, or it is a continued pending step past the
                    // first activity. When a later submission by someone else follows, the
                    // candidate gets a view URL and is cleared. For example, [A by subject
                    // SUBMITTED, B by other] links A, while [A1 by subject, A2 by subject SAVED]
                    // moves the candidate to A2 and leaves A1 unlinked.
                    if (((FormSubmissionAction.CONTINUE.equals(submission.getAction())
                        && submission.getState() == FormSubmissionState.PENDING_LITERAL
                        && !first.getId().equals(((FlowSubmission) submission).getCurrentActivityId()))
                        || submission.getState() == FormSubmissionState.SAVED_LITERAL
                        || submission.getState() == FormSubmissionState.WAITING_LITERAL
                        || submission.getState() == FormSubmissionState.SUBMITTED_LITERAL)
                        && subject.getId().equals(submission.getSubmitterId()))
                    {
                        impl = submissionView;
                    } else if(impl != null && !subject.getId().equals(submission.getSubmitterId())) {
                        // attach a URL here to the previous in order to make it clickable
                        impl.setViewUrl(getUrl(request, impl.getSubmission(), true) + taskParam);
                        impl = null;
                    }
                }
                // A candidate still open at the end of the list is linked only when the subject
                // can no longer modify it; a task the subject can still modify stays without a
                // view URL.
                if(impl != null && !TaskUtil.isModifiable(subject, impl.getSubmission())) {
                    // attach a URL here to the previous in order to make it clickable
                    impl.setViewUrl(getUrl(request, impl.getSubmission(), true) + taskParam);
                }
                return tasks;
            }

            // Takes activity 0 of the parent flow type's default flow, so it expects that flow to
            // have at least one activity.
            private Activity getFirstActivity(FlowSubmission fs) {
                FlowType flt = (FlowType)FormsService.findParentType(fs);
                return flt.getDefaultFlow().getActivities().get(0);
            }

            // Only phones and tablets get a back URL, stored as the _backUrl request attribute.
            // The selected task is the form type id of the first submission, and the selection is
            // empty when there are none.
            private void setupBackUrl(String path, HttpServletRequest request, HttpServletResponse response, String locale, String colorScheme
                , List<FormSubmission> submissions, UserAgents.FORM_FACTOR formFactor) throws ServletException, IOException {
                String backUrl = null;
                String selectedTask = submissions.isEmpty() ? "" : submissions.get(0).getFormType().getFormTypeId();
                if (formFactor == UserAgents.FORM_FACTOR.PHONE) {
                    backUrl = UiUtil.setupBackUrl(request, selectedTask, locale, false, colorScheme);
                } else if (formFactor == UserAgents.FORM_FACTOR.TABLET) {
                    backUrl = UiUtil.setupBackUrl(request, selectedTask, locale, true, colorScheme);
                }
                if (backUrl != null && backUrl.length() > 0) {
                    request.setAttribute("_backUrl", backUrl);
                }
            }
        });
        // DELETE handler. It aborts the task with the reason "Aborted by <subject id>" and always
        // answers 200 with an "x=" JSON body whose "status" holds a query fragment. A 404 or 409
        // set by abortFormSubmission is overwritten by the 200, so callers read the outcome from
        // the status text.
        handle("DELETE", new TransactedHandler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Subject subject = AuthUtil.getCurrentSubject(request);
                if(subject != null && subject.isAuthenticated()) {
                    String submissionId = (String) request.getAttribute(submissionIdAttribute);
                    String locale = request.getParameter("locale");
                    try {
                        FormSubmissionService ss = ApplicationContainer.getFormSubmissionService();
                        // abortFormSubmission returns the saved copy, or null when the submission
                        // is missing or fails checkSubmission, which is what success tests.
                        Boolean success = abortFormSubmission(request, response, null, ss, submissionId, "Aborted by " + subject.getId(), subject, locale) != null;

                        JSONObject obj = new JSONObject();
                        if(success) {
                            obj.put("status", "&message=Task+successfully+aborted");
                        } else {
                            obj.put("status", "&message-error=Failed+to+abort+task.+Was+the+form/flow+already+submitted?");
                        }
                        response.setStatus(HttpServletResponse.SC_OK);
                        String json = "x="+obj.toString();
                        response.setContentType("text/json; charset=utf-8");
                        response.getOutputStream().write(json.getBytes("utf-8"));

                    } catch(Exception e) {
                        e.printStackTrace();
                        throw new ServletException(e);
                    }
                } else {
                    throw new IllegalStateException("panic: Cannot abort task without authentication. We should not get here.");
                }
            }
        });
        // PUT handler. It requires an authenticated subject and the request-attribute subject.
        // Only multipart bodies are processed: the first uploaded file, or the "params" form
        // field, is parsed as XML parameters and decides between abort, reset and reassign.
        handle("PUT", new TransactedHandler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Subject subject = AuthUtil.getCurrentSubject(request);
                Subject userSubject = (Subject) request.getAttribute("com.obvefen.security.Subject");
                if(subject != null && subject.isAuthenticated() && userSubject != null) {
                    if (request.getContentType().startsWith("multipart/form-data")) {
                        InputStream is = null;
                        try {
                            // Only the first matching item is used; its stream stays open until
                            // the finally block closes it, even when parsing or the chosen action
                            // throws.
                            List<FileItem> l = Utilities.parseRequest(request);
                            for (FileItem f : l) {
                                // the document: an uploaded file, or the "params" field of the form-post page
                                if (!f.isFormField() || "params".equals(f.getFieldName())) {
                                    is = f.getInputStream();
                                    break;
                                }
                            }
                            if(is == null) {
                                throw new IllegalStateException("panic: Task Search POST request is missing content");
                            }
                            // The parameters read are Abort, User, Role (comma separated), EMail,
                            // FormId, Step and Reason. The role list, user and e-mail together
                            // form the assignee.
                            XMLContentHandler x = Utilities.getXMLContentHandler(is);
                            String abort = x.getParams().get("Abort");
                            ControlledType assignee = new ControlledTypeImpl();
                            assignee.setUser(x.getParams().get("User"));
                            assignee.getRole().addAll(UserFactoryResource.parseCommaSeparatedStringToList(x.getParams().get("Role")));
                            assignee.setEmail(x.getParams().get("EMail"));
                            String formId = x.getParams().get("FormId");
                            String submissionId = (String) request.getAttribute(submissionIdAttribute);
                            String step = x.getParams().get("Step");
                            String locale = request.getParameter("locale");

                            // The redirect to the pending task list happens only when the abort
                            // succeeded; otherwise the 404 or 409 status set by
                            // abortFormSubmission is left on the response.
                            if(abort != null && "Yes".equals(abort)) {
                                FormSubmissionService ss = ApplicationContainer.getFormSubmissionService();
                                if (abortFormSubmission(request, response, null, ss, submissionId, x.getParams().get("Reason"), subject, locale) != null) {
                                    response.sendRedirect("../tasks?submissionState=PENDING&message=Task+successfully+aborted&locale=" + locale);
                                }
                            } else {
                                // the form's empty fields come as empty elements
                                if(StringUtils.isEmpty(assignee.getUser()) && assignee.getRole().isEmpty() && StringUtils.isEmpty(assignee.getEmail())) {
                                    // Reset task instead of reassign
                                    //
                                    if(step != null && step.length() > 0) {
                                        // With no assignee at all, a non-empty Step resets the
                                        // flow to that activity, named by id or by name. The
                                        // submission is found by submission id first, then by
                                        // FormId.
                                        FlowSubmissionService ss = ApplicationContainer.getFlowSubmissionService();
                                        if (resetFormSubmission((ApplicationContainer)getContainer(), request,response, ss, formId, submissionId, x, subject, locale) != null) {
                                            response.sendRedirect("../tasks?submissionState=PENDING"+"&locale="+locale);
                                        }
                                    } else {
                                        // Really this is a bad request
                                        response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                                    }
                                } else {
                                    // Any assignee given, whether role, user or e-mail, leads to a
                                    // reassignment; modifyFormSubmission handles the status codes
                                    // and the redirect itself.
                                    modifyFormSubmission((ApplicationContainer) getContainer(), path, request, response, Utilities.getRequestTenant(request), ApplicationContainer.getFormSubmissionService()
                                            , submissionId, assignee, x, subject, locale);
                                }
                            }
                        } catch(Exception e) {
                            throw new ServletException(e);
                        } finally {
                            if (is != null) {
                                is.close();
                                is = null;
                            }
                        }
                    }
                } else {
                    throw new IllegalStateException("panic: Cannot get task list without authentication. We should not get here.");
                }
            }
        });
    }

    /**
     * Aborts a task. The caller may pass the submission to skip the lookup by id. A missing
     * submission gives 404 and a submission failing checkSubmission gives 409, both returning
     * null. Otherwise a copy with fresh ids is marked ABORTED, unlocked and stamped with the
     * caller, the IP and the reason, then saved. Only after that save are escalations for the form
     * id made obsolete and the cached holders removed.
     */
    public static FormSubmission abortFormSubmission(HttpServletRequest request, HttpServletResponse response, FormSubmission submission
            , FormSubmissionService fss, String submissionId, String reason, Subject subject, String locale)
            throws ServletException, IOException {
        if (submission == null) {
            submission = fss.findById(submissionId);
        }
        if (submission == null) {
            // Nothing found - return a 404
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return null;
        } else if (!checkSubmission(submission, subject, locale)) {
            response.setStatus(HttpServletResponse.SC_CONFLICT);
            return null;
        }
        // Changes are made on a copy with new ids, so the loaded submission object itself is not
        // modified.
        FormSubmission fs = copyFormSubmission(submission);
        fs.setState(FormSubmissionState.ABORTED_LITERAL);
        // Remove state and lock
        fs.setVersion(null);
        // Clearing the lock fields alongside the version keeps the aborted copy from appearing
        // locked to its previous holder.
        fs.setLockDate(null);
        fs.setLockUserIdentifier(null);
        fs.setLockUserInfo(null);

        fs.setDescription(reason);
        fs.setSubmittedDate(new Date()); // last submitted date/ip/submitter
        fs.setSubmitterId(subject.getId());
        fs.setSubmitterIp(request.getRemoteAddr());
        fs.setSubmitterInfo(FormSubmissionCreator.getSubmitterInfo(subject));

        // The ABORT action and the task history message are what the history view shows for this
        // step.
        fs.setAction(FormSubmissionAction.ABORT);
        // Make a note of the reason for the Task History
        fs.setTaskHistoryMsg(((reason != null && reason.length() > 0) ? reason : "Aborted by: " + fs.getSubmitterId()));
        // Save the state
        fss.save(fs, null, true, ApplicationContainer.getBaseUrl(request));

        // These run after the save, so a failed save leaves escalations and cached holders
        // untouched.
        getEscalationService().obsoleteEscalations(fs.getFormId());
        trashUsingFormsForFormId(subject, fs);

        return fs;
    }

    /**
     * Adapter for the PUT handler: it takes Reason and Step from the uploaded parameters and
     * resets with no preloaded submission and no task description.
     */
    private static FormSubmission resetFormSubmission(ApplicationContainer c, HttpServletRequest request, HttpServletResponse response
            , FormSubmissionService fss, String formId, String submissionId, XMLContentHandler x, Subject subject, String locale)
        throws ServletException, IOException {
        String reason = x.getParams().get("Reason");
        String step = x.getParams().get("Step");
        return resetFormSubmission(request, response, null, fss, formId, submissionId, subject, locale, reason, step, null);
    }

  /**
   * Resets a flow submission back to the given step. The submission is looked up by submission id,
   * or else by form id, when none is passed in.
   */
    public static FormSubmission resetFormSubmission(HttpServletRequest request, HttpServletResponse response, FormSubmission fs
            , FormSubmissionService fss, String formId, String submissionId, Subject subject, String locale, String reason
            , String step, String taskInfo) throws ServletException, IOException {
        // A submission id takes precedence over the form id. The form id only leads to the latest
        // submission of that form.
        if (fs == null) {
            if (submissionId != null && submissionId.length() > 0) {
                fs = fss.findById(submissionId);
            } else if (formId != null && formId.length() > 0) {
                fs = fss.findLatestByFormId(formId);
            }
        }
        if (fs == null) {
            // Nothing found - return a 404
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return null;

        } else if (!(fs instanceof FlowSubmission)) {
            // This applies only to flows
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            return null;

        } else if (!checkSubmission(fs, subject, locale)) {
            // locked
            response.setStatus(HttpServletResponse.SC_CONFLICT);
            return null;

        } else {
            // Passes null as the flow instance, so the worker builds one from the submission.
            return resetFormSubmission(request, response, (FlowSubmission) fs, fss, subject, locale, reason
                , step, taskInfo, null/* no existing flow instance */);
        }
    }

    /**
     * Saves a copy of the flow submission that is reset to the given step, assigned to that step's
     * submitter. A flow instance is created when none is passed in.
     */
  public static FormSubmission resetFormSubmission(HttpServletRequest request, HttpServletResponse response, FlowSubmission fs
    , FormSubmissionService fss, Subject subject, String locale, String reason, String step, String taskInfo, Flow flow)
      throws ServletException, IOException {

    // The original is kept for two things: the task description fallback and copying its access
    // control list to the new id after the save.
    FormSubmission submission = fs;
    fs = (FlowSubmission) copyFormSubmission(submission);
    fs.setState(FormSubmissionState.PENDING_LITERAL);
    // Role assignments are cleared because the reset task is assigned below to the submitter of
    // the target activity.
    fs.getRoleIdentifier().clear();
    fs.setVersion(null); // Remove state

    fs.setDescription(reason);
    fs.setSubmittedDate(new Date()); // last submitted date/ip/submitter
    // An unauthenticated caller is recorded by the submission's e-mail as both submitter id and
    // info, and is flagged anonymous with '1'.
    if(subject.isAuthenticated()) {
        fs.setSubmitterId(subject.getId());
        fs.setSubmitterInfo(FormSubmissionCreator.getSubmitterInfo(subject));
        fs.setAnonymous(null);
    } else {
        fs.setSubmitterId(fs.getEmail());
        fs.setSubmitterInfo(fs.getEmail());
        fs.setAnonymous(Character.valueOf('1'));
    }
    fs.setSubmitterIp(request.getRemoteAddr());
    // The history message is the reason when it is not blank; otherwise it is the translated
    // "Reset by: " followed by the submitter id. setTaskRejectionParams later reads this message
    // as the reject reason.
    fs.setTaskHistoryMsg(( StringUtils.isNotBlank(reason)) ? reason : ObvefenLocaleResolver.translate(locale,"Reset by: ") + fs.getSubmitterId());
    Tenant t = UserUtil.getTenant(fs.getTenantId());
	
	// Cached holders are removed before the activity is looked up, so they are dropped even when
	// the reset fails below.
	trashUsingFormsForFormId(subject, fs);

    fs.setAction(FormSubmissionAction.RESET);
    // The reset-to activity string can be either one of activity id or activity name
    ActivitySubmission as = findActivityNotSkipped(fs, step);
    // Each failure below first sends a 400 error and then throws, so callers must not write to the
    // response after an exception.
    if (as == null) {
        response.sendError(HttpServletResponse.SC_BAD_REQUEST, ObvefenStrings.get(ObvefenStrings.ACTIVITY_NOT_FOUND));
        throw new IllegalStateException(ObvefenStrings.get(ObvefenStrings.ACTIVITY_NOT_FOUND));
    }

    FlowType flt = (FlowType) FormsService.findParentType(fs);
    if (flt == null) {
        response.sendError(HttpServletResponse.SC_BAD_REQUEST, ObvefenStrings.get(ObvefenStrings.FLOW_NOT_FOUND));
        throw new IllegalStateException(ObvefenStrings.get(ObvefenStrings.FLOW_NOT_FOUND));
    }
    String resetUser = as.getSubmitterId(); // this is the Submitter Id of the Activity that we are resetting to
    // A target activity without a submitter cannot be reset to, because there would be nobody to
    // assign the task to.
    if (resetUser == null || resetUser.length() == 0) {
        response.sendError(HttpServletResponse.SC_BAD_REQUEST, ObvefenStrings.get(ObvefenStrings.ANONYMOUS_RESET_FORBIDDEN));
        throw new IllegalStateException(ObvefenStrings.get(ObvefenStrings.ANONYMOUS_RESET_FORBIDDEN));
    }

    if (flow == null) {
        // No flow instance was passed in, so build one from this submission
        flow = FlowInstanceService.createFlow(flt, fs);
        // The flow is initialised with the request's locale parameter, not the locale argument.
        FlowInstanceService.initializeFlow(request, flow, request.getParameter("locale"));
    }

    // Position in the flow type's activity type list defines order. findActivityType sends 400 and
    // throws when the target's type is missing.
    ActivityType resetActivityType = findActivityType(response, as, flt);
    int resetIndex = flt.getActivityTypes().indexOf(resetActivityType);

    fs.setCurrentActivityId(as.getActivityId());
    fs.setResetActivityId(as.getActivityId()); // let flow page handle the error if there is one

    Date resetDate = new Date(); // All activities after the reset activity will show up as such
    // Example: with activity types [A, B, C, D] and a reset to B (index 1), the submissions for C
    // and D get the reset date, lose their submitter, are unskipped and become NOTREADY, B becomes
    // RUNNABLE, and A is left unchanged. The target is matched by identity (as == als), not by
    // type.
    for (ActivitySubmission als : fs.getActivities()) {
        ActivityType at = findActivityType(response, als, flt);
        int activityIndex = flt.getActivityTypes().indexOf(at);
        // the more recent the activity the higher the index wrt the FlowType object
        if (activityIndex > resetIndex) {
            // Any activity "after" the one we are resetting to will all be set to not ready
            als.setResetDate(resetDate);
            als.setIgnoreRole(false);
            als.setSubmitterId(null);
            als.setSkipped(false); // this activity was maybe skipped due to previous jump, but we want to reset it
            als.setCurrentState(State.NOTREADY_LITERAL.getLiteral());
        } else if (as == als) {
            // the selected activity is marked "runnable"
            als.setResetDate(resetDate);
            als.setIgnoreRole(false);
            als.setSubmitterId(null);
            als.setCurrentState(State.RUNNABLE_LITERAL.getLiteral());
        }
    }

    // Refresh the quickview based on the activity type we are resetting to
    if (resetActivityType.isQuickViewEnabled()) {
      // The quick-view summary is resolved against the flow instance's parameters, so it reflects
      // the data at reset time.
      fs.setQuickEnabled(true);
      fs.setQuickData(FormsUtil.resolveTemplate(resetActivityType.getQuickViewSummary(), FlowParameterResolver.get(flow)));
    } else {
      fs.setQuickEnabled(false);
      fs.setQuickData(null);
    }

    // An anonymous target activity reassigns the task by e-mail with no user and no lock.
    // Otherwise the task is assigned and locked to the target's submitter, shown by full name, and
    // any e-mail assignment is cleared.
    if (as.isAnonymous()) {
        fs.setEmail(resetUser);
        fs.setUserInfo(resetUser);
        fs.setUserIdentifier(null);
        fs.setLockDate(null);
        fs.setLockUserIdentifier(null);
        fs.setLockUserInfo(null);

    } else {
        fs.setUserIdentifier(resetUser);
        String fullName = FormsUtil.getUserFullName(t, resetUser);
        fs.setUserInfo(fullName);
        fs.setLockDate(new Date());
        fs.setLockUserIdentifier(resetUser);
        fs.setLockUserInfo(fullName);
        // In case previously this was a free email activity
        fs.setEmail(null);
    }

    FlowSubmission newFs = fs;

    String baseUrl = ApplicationContainer.generateUrl(request, "");
    // Must run after the task history message is set, because that message becomes the reject
    // reason in the notification subject and body.
    setTaskRejectionParams(as, flow, newFs);

        // A supplied description longer than 256 characters is logged and shortened with
        // substring(0, 255); with no description supplied, the original submission's description
        // is kept.
        if (taskInfo != null && taskInfo.length() > 0) {
            if (taskInfo.length() > 256) {
                LOGGER.warn("Truncating task description to 256 characters: " + taskInfo);
                taskInfo = taskInfo.substring(0, 255);
            }
            newFs.setTaskDescription(taskInfo);
        } else {
            newFs.setTaskDescription(submission.getTaskDescription());
        }


    // Save the state
    fss.save(newFs, null, true, baseUrl);
    // copy any dynamic access control list.
    copyDynamicAccessControlList(submission, newFs);

    // If the target activity type has no escalations, all escalations for the form id are made
    // obsolete. Otherwise escalations are processed for that activity of the flow, using the
    // tenant calendar and the base URL.
    if (resetActivityType.getEscalations().isEmpty()) {
        getEscalationService().obsoleteEscalations(newFs.getFormId());
    } else {
        Activity activity = FlowsUtil.getActivityById(flow, as.getActivityId());
        getEscalationService().processTaskEscalations(activity, t.getCalendar(), baseUrl);
    }

    return newFs;
  } //end resetFormSubmission

    /**
     * Fills the rejection notification on the target activity submission. Templates are resolved
     * by the flow's parameter resolver extended with flow.activity.reject.reason. The subject and
     * message default to the container constants and are replaced by the flow's current activity's
     * own reject texts when it is a form activity. That activity's CC address template is
     * resolved, parsed and added to the notification CC list.
     */
    private static void setTaskRejectionParams(ActivitySubmission as, Flow flow, FlowSubmission newFs) {
        Map<String, String> extraParamsToResolve = new HashMap<>();
        extraParamsToResolve.put("flow.activity.reject.reason", newFs.getTaskHistoryMsg());
        ParameterDecoratedResolver pdr = new ParameterDecoratedResolver(FlowParameterResolver.get(flow), extraParamsToResolve);
        String emailSubject = ApplicationContainer.TASK_REJECT_NOTIFICATION_EMAIL_SUBJECT;
        String emailMessage = ApplicationContainer.TASK_REJECT_NOTIFICATION_EMAIL_MESSAGE;
        FormActivityType fat = null;
        if(flow.getCurrent().getType() instanceof FormActivityType) {
            fat = (FormActivityType)flow.getCurrent().getType();
            if(fat.getRejectEmailSubject() != null) {
                emailSubject = fat.getRejectEmailSubject();
            }
            if(fat.getRejectEmailMessage() != null) {
                emailMessage = fat.getRejectEmailMessage();
            }
            if(fat.getTaskAction().getEmailCCAddress() != null) {
                as.getTaskNotificationCC().addAll(MailService.parseEmails(FormsUtil.resolveUrl(fat.getTaskAction().getEmailCCAddress(), pdr, false, true)));
            }
        }

        // A null template leaves the corresponding notification field unchanged.
        if(emailSubject != null) {
            as.setTaskNotificationSubject(FormsUtil.resolveUrl(emailSubject, pdr, false, true));
        }
        if(emailMessage != null) {
            as.setTaskNotificationMessage(FormsUtil.resolveUrl(emailMessage, pdr, false, true));
        }
    }

    /**
     * Matches the activity submission's type id against the flow type's activity types. When there
     * is no match it sends a 400 error before throwing.
     */
    private static ActivityType findActivityType(HttpServletResponse response, ActivitySubmission as, FlowType flt)
            throws IOException {
        for(ActivityType at : flt.getActivityTypes()) {
            if(at.getId().equals(as.getActivityType().getActivityId())) {
                return at;
            }
        }

        response.sendError(HttpServletResponse.SC_BAD_REQUEST, ObvefenStrings.get(ObvefenStrings.ACTIVITY_NOT_FOUND));
        throw new IllegalStateException(ObvefenStrings.get(ObvefenStrings.ACTIVITY_NOT_FOUND));
    }

    /**
     * Reassigns the task named by the PUT request. A missing submission gives 404, a failed
     * checkSubmission gives 409 and a task in the WAITING state gives 403, each returning without
     * a redirect. After the reassignment, the cached holders are removed and the client is
     * redirected to the pending task list. Every exception is wrapped in a ServletException.
     */
    private void modifyFormSubmission(
            ApplicationContainer c
            , String path
            , HttpServletRequest request
            , HttpServletResponse response
            , Tenant t
            , FormSubmissionService fss
            , String submissionId
            , ControlledType assignee
            , XMLContentHandler x
            , Subject subject
            , String locale) throws ServletException {

        try {
            FormSubmission submission = fss.findById(submissionId);
            if (submission == null) {
                // Nothing found - return a 404
                response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                return;
            } else if (!checkSubmission(submission, subject, locale)) {
                // locked
                response.setStatus(HttpServletResponse.SC_CONFLICT);
                return;

            } else if (submission.getState().equals(FormSubmissionState.WAITING_LITERAL)) {
                // This submission is in a waiting state and cannot be reassigned
                response.setStatus(HttpServletResponse.SC_FORBIDDEN);
                return;
            }
            String reason = x.getParams().get("Reason");

            String baseUrl = ApplicationContainer.generateUrl(request, "");
            // The task.popup parameter is parsed as a boolean, so an absent parameter gives false.
            // The subject's id, info and e-mail are passed as the new submitter.
            reassignTask(baseUrl
              , request.getRemoteAddr()
              , Boolean.parseBoolean(request.getParameter("task.popup"))
              , assignee
              , subject.getId()
              , FormSubmissionCreator.getSubmitterInfo(subject)
              , subject.getEmail(), submission, reason);
			
			trashUsingFormsForFormId(subject, submission);

            response.sendRedirect("../tasks?submissionState=PENDING"+"&locale="+locale);

        } catch (Exception e) {
            throw new ServletException(e);
        }
    }

  /**
   * Re-assigns a Task to a different assignee: a role list, a user or an e-mail address.
   */
  public static void reassignTask(String baseUrl, String submitterIP, boolean popup, ControlledType assignee, String submitterId
    , String submitterInfo, String submitterEmail, FormSubmission submission, String reason) {

    // Saves a copy with fresh ids, set back to PENDING and recorded as a REASSIGN by the given
    // submitter. Any previous assignment, lock, role and e-mail are cleared first, then exactly
    // one kind of assignee is applied. Finally, the original's access control list is copied to
    // the new id.
    FormSubmissionService fss = ApplicationContainer.getFormSubmissionService();
    FormSubmission fs = copyFormSubmission(submission);
    Tenant tenant = UserUtil.getTenant(fs.getTenantId());
    fs.setState(FormSubmissionState.PENDING_LITERAL);

    // Remove any existing assignment from last submitter
    fs.setUserIdentifier(null);
    fs.setUserInfo(null);
    fs.setLockDate(null);
    fs.setLockUserIdentifier(null);
    fs.getRoleIdentifier().clear();
    fs.setEmail(null);

    // Roles win over a user, and a user wins over an e-mail. For example, Role "A,B" together with
    // User "u1" assigns roles A and B and ignores u1. Only a user assignment locks the task.
    if (!assignee.getRole().isEmpty()) {
      fs.getRoleIdentifier().addAll(assignee.getRole());

    } else if (StringUtils.isNotBlank(assignee.getUser()))  {
      fs.setUserIdentifier(assignee.getUser());
      String fullName = FormsUtil.getUserFullName(tenant, assignee.getUser());
      fs.setUserInfo(fullName);
      fs.setLockDate(new Date());
      fs.setLockUserIdentifier(assignee.getUser());
      fs.setLockUserInfo(fullName);

    } else {
      // Reached even when the e-mail is empty; the e-mail then stands in as user info.
      fs.setEmail(assignee.getEmail());
      fs.setUserInfo(assignee.getEmail()); // flag anonymous in task list
    }
    fs.setVersion(null); // Remove state
    fs.setDescription(reason);

    // Without a reason, the history shows "Reassigned by: " followed by the submitter id.
    fs.setTaskHistoryMsg((StringUtils.isNotBlank(reason)) ? reason : "Reassigned by: " + submitterId);

    fs.setSubmittedDate(new Date()); // last submitted date/ip/submitter
    fs.setSubmitterId(submitterId);
    fs.setSubmitterIp(submitterIP);
    fs.setSubmitterInfo(submitterInfo);
    fs.setAction(FormSubmissionAction.REASSIGN);
    // On flows, the current activity ignores its role so the new assignee can act on it, and the
    // task description carries over from the original.
    if (fs instanceof FlowSubmission) {
        // For flows the current activity ignores its role
        FlowSubmission newFs = (FlowSubmission)fs;
        FormSaveUtil.getCurrentActivitySubmission(newFs).setIgnoreRole(true);
        newFs.setTaskDescription(submission.getTaskDescription());
    }

    // Save the state
    fss.save(fs, null, true, baseUrl); // principal is null
    // copy any dynamic access control list.
    copyDynamicAccessControlList(submission, fs);

  } //end reassignTask




  /**
     * Find an {@link ActivitySubmission} that is not skipped
     */
    private static ActivitySubmission findActivityNotSkipped(FlowSubmission fs, String typeId) {
        // Takes the first activity submission whose type id or type name equals typeId, which must
        // not be null. If that one was skipped, it walks back to the nearest earlier unskipped
        // one. For example, with [A, B skipped, C] and step "B", A is returned. Returns null when
        // nothing matches or every earlier activity was skipped.
        ActivitySubmission candidate = null;
        for (ActivitySubmission as : fs.getActivities()) {
            if(typeId.equals(as.getActivityType().getActivityId())|| typeId.equals(as.getActivityType().getActivityName())) {
                candidate = as;
                break;
            }
        }
        if(candidate != null) {
            if(!candidate.isSkipped()) {
                return candidate;
            }
            // The candidate was skipped, look for an earlier one that was not
            for(int i = fs.getActivities().indexOf(candidate); i > -1; i--) {
                ActivitySubmission as = fs.getActivities().get(i);
                if(!as.isSkipped()) {
                    return as;
                }
            }
        }

        return null;
    }

    /**
     * Public variant: when the check fails it writes the not-allowed response itself before
     * returning false.
     */
    public static boolean checkSSO(String path, HttpServletRequest request, HttpServletResponse response, FormSubmission fs, Subject subject) throws
            ServletException, IOException {
        return checkSSO(path, request, response, fs, subject, true);
    }

    protected static boolean checkSSO(String path, HttpServletRequest request, HttpServletResponse response, FormSubmission fs, Subject subject, boolean handleProhibited) throws
            ServletException, IOException {
        // Refused only when the form type prohibits SSO and the subject came in through SSO; every
        // other combination passes.
        if(fs.getFormType().isSso_prohibited() && subject.isSSO()) {
            if (handleProhibited) {
                PublicGuardFilter.handleNotAllowed(path, request, response, null, ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED));
            }
            return false;
        }
        return true;
    }

    /**
     * Decides whether a task may still be changed. A non-null version means it was already
     * submitted and gives false. Modify-task access gives true. Otherwise the task must be both
     * unlocked for the subject and permitted for the subject.
     */
    public static boolean checkSubmission(FormSubmission fs, Subject subject, String locale) throws ServletException, IOException {
        if(fs.getVersion() != null) {
            // Task had already been submitted
            return false;
        } else {
            if(TaskListUtil.hasModifyTaskAccess(subject, fs)) {
                return true;
            } else {
                if((SubmissionsUtil.verifyNotLocked(locale, fs, subject) && SubmissionsUtil.verifyPermissions(locale, fs, subject, ApplicationContainer.getFormSubmissionService()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes the cached holder for the submission's tenant and form id, using the flow holder
     * type for flow submissions and the form holder type for all others.
     */
    private static void trashUsingFormsForFormId(Subject subject, FormSubmission fs) {
        if (fs instanceof FlowSubmission) {
            CollectionManager.get().remove(subject, FlowHolder.class, fs.getTenantId(), fs.getFormId());
        } else {
            CollectionManager.get().remove(subject, FormHolder.class, fs.getTenantId(), fs.getFormId());
        }
    }

    /**
     * EcoreUtil.copy makes a deep copy including contained objects. The submission and its
     * contained documents, controls, signatures and flow activities then all get new random UUIDs,
     * so nothing in the copy shares an id with the original.
     */
    private static final FormSubmission copyFormSubmission(FormSubmission original) {
        FormSubmission fs = EcoreUtil.copy(original);
        // Important: with saved state generate a new id
        fs.setId(UUID.randomUUID().toString());
        for(Object o : fs.getDocuments()) {
            ((DocumentSubmission)o).setId(UUID.randomUUID().toString());
        }
        for(Object o : fs.getControls()) {
            ((ControlSubmission)o).setId(UUID.randomUUID().toString());
        }
        for(Object o : fs.getSignatures()) {
            ((SignatureSubmission)o).setId(UUID.randomUUID().toString());
        }
        if(fs instanceof FlowSubmission) {
            for(Object o : ((FlowSubmission)fs).getActivities()) {
                ((ActivitySubmission)o).setId(UUID.randomUUID().toString());
            }
        }
        return fs;

    }

    /**
     * With an Application on the request, this builds the app tasks URL from context path, servlet
     * path, tenant, owner segment and application id. For example, "/ctx", "/srv", tenant t1,
     * owner uuid abc and app a1 give "/ctx/srv/tn/t1/u/abc/app/a1/tasks". Without one, the literal
     * placeholders {Tenant} and {Subject} stay in the path.
     */
    public static String makeBaseUrl(HttpServletRequest request) {
        String baseUrl = null;
        Application a = (Application) request.getAttribute("com.galranex.forms.user.Application");
        if (a != null) {
            Tenant t = Utilities.getRequestTenant(request);
            baseUrl = MessageFormat.format(
                    APP_TASKS_URL_TEMPLATE,
                    request.getContextPath(),
                    request.getServletPath(),
                    t.getId(),
                    (a.getOwner().getUuid() != null) ? "u/" + a.getOwner().getUuid() : "user/" + a.getOwner().getId(),
                    a.getId());
        } else {
            baseUrl = request.getContextPath()
                    + request.getServletPath()
                    + "/tn/{Tenant}/subject/{Subject}/tasks";
        }
        return baseUrl;
    }

    /**
     * Builds the error action URL for the modify form and URL-encodes the whole string once so it
     * can be used as a query value. The "?embed=" part is always present, so every following
     * parameter can start with "&". The title and message are translated for the request's locale.
     */
    public static String makeEAUrl(HttpServletRequest request, String baseUrl, String colorScheme) throws UnsupportedEncodingException {
        String locale = request.getParameter("locale");
        String embed = request.getParameter("embed");
        String popup = request.getParameter("task.popup");
        return URLEncoder.encode(request.getContextPath() + request.getServletPath() + "/ajaxAppError"
                + (("true".equals(embed)) ? "?embed=true" : "?embed=")
                + (("true".equals(popup)) ? "&task.popup=true" : "")
                + ((colorScheme != null && colorScheme.length() > 0) ? "&_styleId=" + colorScheme : "")
                + ((locale != null) ? "&locale=" + locale : "")
                + "&title=" + ObvefenLocaleResolver.translate(locale, "An error has occurred")
                + "&message=" + ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(ObvefenStrings.TASK_MODIFICATION_FAILED))
                , "utf-8");
    }

    /**
     * Builds the success action URL: the message page with the tasklistMsg flag, optional embed,
     * popup, style and locale flags, and the translated "task successfully modified" text. The
     * result is URL-encoded as a whole.
     */
    public static String makeFAUrl(HttpServletRequest request, String baseUrl, String colorScheme) throws UnsupportedEncodingException {
        String locale = request.getParameter("locale");
        String embed = request.getParameter("embed");
        String popup = request.getParameter("task.popup");
        return URLEncoder.encode(request.getContextPath() + request.getServletPath() +
                        "/message?tasklistMsg=true"
                + (("true".equals(embed)) ? "&embed=true" : "")
                + (("true".equals(popup)) ? "&task.popup=true" : "")
                + ((colorScheme != null && colorScheme.length() > 0) ? "&_styleId=" + colorScheme : "")
                + ((locale != null) ? "&locale=" + locale : "")
                + "&message=" + ObvefenLocaleResolver.translate(locale,ObvefenStrings.get(ObvefenStrings.TASK_SUCCESSFULLY_MODIFIED))
                , "utf-8");
    }

    /**
     * Throws an access exception carrying the translated task-deleted message when the submission
     * is marked deleted.
     */
    private static void checkNotDeleted(FormSubmission fs, String language){
        if(SubmissionsUtil.isDeleted(fs)){
            throw new IllegalSubmissionAccessException(ObvefenLocaleResolver.translate(language,
                ObvefenStrings.get(ObvefenStrings.TASK_DELETED)),ObvefenStrings.TASK_DELETED);
        }
    }

    /**
     * True when the flow has at least one earlier activity the task can be rejected to; a null id
     * gives false without any lookup.
     */
    public static boolean hasPreviousTask(String submissionId) {
        if(submissionId == null) return false;
        FlowSubmission fs = ApplicationContainer.getFlowSubmissionService().findById(submissionId);
        FlowType flt = (FlowType) FormsService.findParentType(fs);
        List<Pair<ActivityType,String>> list = findRejectToActivities(fs,flt);
        return !CollectionUtils.isEmpty(list);
    }

    /**
     * Finds the activities before the current one that can be rejected to,
     * based on preconditions.
     *
     * @param fs
     * @param flt the FlowType
     * @return a list of pairs of {@link ActivityType} to the submitter's full name (or id)
     */
    public static List<Pair<ActivityType,String>> findRejectToActivities(FlowSubmission fs, FlowType flt) {
        // Walks the default flow's activities in order until it reaches the current activity. An
        // unskipped, submitted form activity that is rejectable-to and passes its precondition
        // becomes the pending candidate. The candidate is added to the list only when a later
        // assigned form activity or e-mail-wait-notify activity is reached. For example, with [A
        // rejectable, B assigned, C current], A is added at B. The emission check runs before the
        // current-activity check, so an assigned current activity still emits its predecessor.
        String curSubmitter = null;
        Flow flow = null;
        Tenant t = UserUtil.getTenant(fs.getTenantId());
        // Repeated submitters are resolved to a full name only once; a blank name falls back to
        // the submitter id.
        Map<String,String>  userIdNameMap =  new HashMap<>(); // cache of userID to name to prevent hitting DB multiple times
        List<Pair<ActivityType,String>> tasks = new ArrayList<>();

        if (flt != null) {
            ActivitySubmission currentRejectToAs = null;
            ActivityType currentRejectToAt = null;
            for (Activity ac : flt.getDefaultFlow().getActivities()) {
                if ((ac.getType() instanceof FormActivityType && ((FormActivityType)ac.getType()).isAssigned() && currentRejectToAs != null)
                ||  (ac.getType() instanceof EmailWaitNotifyActivityType && currentRejectToAs != null)) {
                    String fullName = userIdNameMap.get(currentRejectToAs.getSubmitterId());
                    if (fullName == null) {
                        fullName = FormsUtil.getUserFullName(t, currentRejectToAs.getSubmitterId());
                        fullName = (StringUtils.isBlank(fullName)) ? currentRejectToAs.getSubmitterId() : fullName;
                        userIdNameMap.put(currentRejectToAs.getSubmitterId(), fullName);
                    }
                    tasks.add(Pair.of(currentRejectToAt, fullName));
                    currentRejectToAs = null;
                    currentRejectToAt = null;
                }

                // Returns as soon as the current activity is reached, so it and later activities
                // are never candidates. If the current id matches no activity, the whole flow is
                // walked and the list is returned at the end.
                if (fs.getCurrentActivityId().equals(ac.getId())) {
                    return tasks;
                }
                ActivitySubmission as = findSubmissionForActivity(fs, ac);
                if (as != null && !as.isSkipped()) {

                    boolean rejectTo = true;
                    ActivityType at = (ActivityType) ac.getType();
                    // Only form activities with a recorded submitter can be rejected to; anything
                    // else clears rejectTo.
                    if (!StringUtils.isBlank(as.getSubmitterId()) && (at instanceof FormActivityType)) {
                        rejectTo = ((FormActivityType) at).isRejectableTo();
                    } else {
                        // No submitter or not a form activity: cannot reject to it
                        rejectTo = false;
                    }
                    // The flow instance is built lazily, once, and only when a precondition
                    // actually has to be evaluated.
                    if (rejectTo && at.getPrecondition() != null) {
                        if (flow == null) {
                            flow = FlowInstanceService.createFlow(flt, fs);
                        }
                        rejectTo = FlowRuleService.evaluatePrecondition(flow, at);
                    }
                    // A new qualifying activity replaces any candidate not yet emitted, so only
                    // the last one before an assigned step is listed.
                    if (rejectTo) {
                        currentRejectToAs = as;
                        currentRejectToAt = (ActivityType) ac.getType();
                    }

                }
            }
        }
        return tasks;
    }

    /**
     * Returns the first activity submission whose activity id matches, or null when the activity
     * never ran.
     */
    private static ActivitySubmission findSubmissionForActivity(FlowSubmission fs, Activity ac) {
        ActivitySubmission as = null;
        for(ActivitySubmission fas : fs.getActivities()) {
            if(ac.getId().equals(fas.getActivityId())) {
                as = fas;
                break;
            }
        }
        return as;
    }

    /**
     * Runs after the new submission is saved. Any secured resource stored under the previous
     * submission id is copied and saved under the new id; when there is none, nothing happens.
     */
    private static void copyDynamicAccessControlList(FormSubmission previousSubmission, FormSubmission newSubmission) {
        FormSubmissionService fss = ApplicationContainer.getFormSubmissionService();
        // copy any dynamic access control list.
        SecuredResource sr = fss.findSecuredResourceById(previousSubmission.getId());
        if(sr != null) {
            SecuredResource copy = EcoreUtil.copy(sr);
            copy.setResourceId(newSubmission.getId());
            fss.save(copy);
        }
    }

  /**
   * REST API utility method to find the REJECT-TO {@link Activity} list
   * based on preconditions applied to the {@link FlowSubmission}. Its a list of rejectable-to
   * activities returned in a JSON object with an array of objects by the key "activities".
   *
   * Each object has an "id" and "name", its name is rendered as follows: "&lt;activity name&gt; (&lt;submitter&gt;)"
   * where "submitter" is the submitter's full name or id.
   *
   *
   * @param locale
   * @param submissionId
   * @return a JSON object, or null if the submission or its flow type is not found.
   * @throws JSONException
   */
  public static JSONObject findRejectToActivities(String locale, String submissionId) throws JSONException {
    JSONObject result = null;

    // Missing submissions and missing flow types are only logged and give a null result.
    FlowSubmission fs = ApplicationContainer.getFlowSubmissionService().findById(submissionId);
    if (fs == null) {
      LOGGER.warn("Could not find submission with id: " + submissionId);
      return result;
    }

    FlowType flt = (FlowType) FormsService.findParentType(fs);
    if (flt == null) {
      LOGGER.warn("Flow Type " + fs.getFormType().getFormTypeId() + " was not found");
      return result;
    }

      List<Pair<ActivityType,String>> tasks = TaskResource.findRejectToActivities(fs, flt);
      // Activity names are localised through the flow type only when a non-empty locale is given.
      // Each entry is rendered as the name plus the submitter in parentheses, for example "Review
      // (u1)".
      FlowTypeLocaleResolver ftlr = (locale != null && locale.length() > 0) ? FlowTypeLocaleResolver.adapt(flt) : null;

      JSONObject j = new JSONObject();
      JSONArray jarr = new JSONArray();
      j.put("activities", jarr);
      for (Pair<ActivityType,String> task : tasks) {
        JSONObject act = new JSONObject();
        ActivityType at = task.getLeft();
        act.put("id", at.getId());
        act.put("name", ((ftlr != null) ? ftlr.getString(at.getName(), locale) : at.getName()) + " (" +task.getRight()+")");
          jarr.put(act);
      }
      result = j;

    return result;
  } //end findRejectToActivities(..)

}
