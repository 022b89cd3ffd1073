/*
 * Runs flow instances at request time: it creates a flow from its type, moves it between
 * activities, checks who may perform the current activity and records each step as a flow
 * submission. runFlow is the centre: it switches to the requested activity, skips activities whose
 * precondition is false, resolves the assignment, checks permission, may save, then shows a form,
 * redirects to a summary, posts to an HTTP endpoint, sends an email or renders the flow state.
 * When it skips an activity it calls itself for the next one. Submissions are built by
 * newSubmission and buildSubmission from values the flow keeps in its GenericBucketAdapter
 * ("createDate", "revision", "signedControls", "signedLockedControls") and stored by
 * saveSubmission. The two static services must be set through their setters before any flow runs,
 * and the remaining helpers build the URLs and messages shown to users.
 */
package com.obvefen.flows.service;

import com.obvefen.flows.FlowResource;
import com.obvefen.flows.FlowTypeResource;
import com.obvefen.flows.util.EmailWaitNotifyUtil;
import com.obvefen.flows.util.FlowConstants;
import com.obvefen.flows.util.FlowParameterResolver;
import com.obvefen.flows.util.FlowSaveUtil;
import com.obvefen.flows.util.FlowsUtil;
import com.obvefen.flows.util.HttpWaitNotifyUtil;
import com.obvefen.forms.pdf.FlowSnapshotFactory;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.locale.LocaleInfo;
import com.obvefen.mobile.MobileFormTypeService;
import com.obvefen.security.ControlSignResource;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.TaskResource;
import com.obvefen.security.util.SecuredUtil;
import com.obvefen.security.util.SecurityUtil;
import com.obvefen.upgrade.Upgrade;
import com.galranex.cache.FlowHolder;
import com.galranex.cache.FormHolder;
import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.FormActionType;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.action.type.util.ActionTypeUtil;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.instance.util.XMLExporter;
import com.galranex.forms.flow.FlowServiceUtil;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.EmailWaitNotifyActivity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.FormActivity;
import com.galranex.forms.flow.instance.HttpWaitNotifyActivity;
import com.galranex.forms.flow.instance.State;
import com.galranex.forms.flow.instance.SummaryActivity;
import com.galranex.forms.flow.instance.WaitNotifyActivity;
import com.galranex.forms.flow.instance.util.FlowInstantiator;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.EmailWaitNotifyActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.flow.type.HttpWaitNotifyActivityType;
import com.galranex.forms.flow.type.util.FlowTypeUtil;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.instance.TextareaControl;
import com.galranex.forms.form.instance.util.BindingUnsetter;
import com.galranex.forms.form.instance.util.FormInstantiator;
import com.galranex.forms.form.instance.util.FormValidAnalyzer;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.SectionControlType;
import com.galranex.forms.locale.FlowLocaleResolver;
import com.galranex.forms.rule.util.ConstantRules;
import com.galranex.forms.rule.util.RuleInitializer;
import com.galranex.forms.rule.util.TemplateRuleAdapter;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.ResourceType;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.security.SecuredResource;
import com.galranex.forms.service.FormInstanceService;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.storage.cache.ValueHolder;
import com.galranex.forms.storage.util.Uploader;
import com.galranex.forms.submission.instance.ActivitySubmission;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmissionAction;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.instance.SignatureSubmission;
import com.galranex.forms.submission.service.FlowSubmissionCreator;
import com.galranex.forms.submission.service.FlowSubmissionService;
import com.galranex.forms.submission.service.FlowSubmissionTypeCreator;
import com.galranex.forms.submission.service.FormMetadataTypeCreator;
import com.galranex.forms.submission.service.FormSubmissionCreator;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.service.FormSubmissionUtil;
import com.galranex.forms.submission.type.FlowSubmissionType;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.FormSaveUtil;
import com.galranex.forms.ui.util.ObvefenException;
import com.galranex.forms.ui.util.HttpInvokerImpl;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.RuleObserver;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.PublicGuardFilter;
import com.galranex.forms.web.SessionFormsListener;
import com.galranex.forms.web.UnsavedChangesStateFilter;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.GenericBucketAdapter;
import com.galranex.util.Initializer;
import com.galranex.util.UUIDGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;

public class FlowService {

    /**
     * User id written onto an activity by assignCurrentActivity when its type asks for an assignee
     * but no user, role or email resolves and the flow type does not allow a null assignee;
     * notifyFlowAdministrators quotes the same value in its message.
     */
    private static final String INVALID_TASK_ASSIGNMENT = "invalid-task-assignment";

    /**
     * Sets the object for this property.
     *
     * @param escalationService
     *            The escalationService to set.
     */
    public static void setEscalationService(EscalationService escalationService) {
        // One instance is shared by every caller of this class; finishFlow, skipCurrentTask and
        // runFlow use it without a null check, so it must be set before any flow runs.
        FlowService.escalationService = escalationService;
    }

    /**
     * Sets the object for this property.
     *
     * @param flowSubmissionService
     *            The flowSubmissionService to set.
     */
    public static void setFlowSubmissionService(FlowSubmissionService flowSubmissionService) {
        // Shared by every caller; newSubmission, buildSubmission, saveSubmission, getSubmission
        // and the notification helpers use it without a null check, so it must be set first.
        FlowService.flowSubmissionService = flowSubmissionService;
    }

    public static FlowType uploadFlowType(Subject subject, final FormSubmissionService ss, final Application app, InputStream is,
                    boolean override, boolean ignorexsd, boolean submissionsDisabled) throws Exception {
        // The upload runs in three stages: parse the stream into a flow type, upgrade and validate
        // it in a persister transaction, then, unless submissions are disabled, save the
        // submission-side records in a Spring transaction. A null result from the uploader means
        // the input was rejected, and nothing else runs.
        Uploader u = PersisterManager.getPersister().getUploader();
        final FlowType flt = u.uploadFlowType(subject, app, is, override, ignorexsd, ApplicationContainer.isCleanXssFromLabels());
        if (flt == null) {
            // uploaded data was bad, bail out
            return null;
        }

        // The upgrade and the check of templatized properties run before any submission record is
        // written, so the submission type, secured resource and metadata below are built from the
        // upgraded type.
        PersisterManager.getPersister().doInTransaction(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Upgrade.upgradeFlowType(app, flt, ApplicationContainer.getObvefenVersion(), false);
                FlowTypeUtil.validateFlowTypeTemplatizedProperties(flt);
                return null;
            }
        });

        // With submissionsDisabled true the caller gets the parsed and upgraded type back, but no
        // submission type, secured resource or metadata type is saved for it.
        if (!submissionsDisabled) {
            ApplicationContainer.getTransactionTemplate().execute(new TransactionCallbackWithoutResult() {
                @Override
                protected void doInTransactionWithoutResult(TransactionStatus status) {
                    // saveSubmissionType also writes the new version number onto flt, so the type
                    // carries its version before the secured resource and metadata are created
                    // from it.
                    saveSubmissionType(ss, app, flt);

                    Tenant t = app.getOwner().getTenant();
                    // The resource id is made from tenant, owner, application and flow type; the
                    // same id format is rebuilt from stored ids when the MODIFY_TASK operation is
                    // looked up for notifications.
                    String resourceId = SecuredUtil.makeResourceId(t, app.getOwner(), app, flt);
                    ss.saveSecuredResourceFromSecured(flt, resourceId, ResourceType.FLOW, t.getId());

                    FormMetadataTypeCreator.getOrCreateFormMetadataType(ss, app, flt);

                    // Metadata that already exists for the type is refreshed only when the upload
                    // replaces an existing type; a first upload relies on
                    // getOrCreateFormMetadataType alone.
                    if (override) {
                        FormsService.updateFormTypeMetadata(t, app, flt, ss);
                    }
                }
            });
        }
        return flt;
    }

    /**
     * Static synchronized, so language uploads from all threads run one at a time on the class
     * lock.
     */
    public static synchronized void uploadLanguage(Application app, FlowType ft, String locale, InputStream is, boolean unicode)
                    throws IOException {
        Uploader u = PersisterManager.getPersister().getUploader();
        u.uploadLanguage(app, ft, locale, is, unicode);
    }

    /**
     * Returns null for a null type. Otherwise the type's default flow is preferred as a template,
     * and only a type without one is instantiated from scratch.
     */
    public static Flow createFlow(FlowType ft) {
        if (ft == null)
            return null;

        Flow defaultFlow = ft.getDefaultFlow();
        Flow flow = null;

        if (defaultFlow != null) {
            // copy defaultFlow to generate flows. Need to init it all correctly from the defaults
            flow = EcoreUtil.copy(defaultFlow);
            // The copy gets its own UUID so it never shares an id with the default flow or with
            // other flows copied from it; the flow and each of its documents are then initialised
            // again.
            flow.setId(UUIDGenerator.generateUUID());
            Initializer.initFlow(flow);
            for(Object document :  flow.getDocumentSet().getDocuments()) {
                Initializer.initDocument( (Document) document);                
            }
        } else {
            // No default flow: the instance is built directly from the type definition.
            flow = FlowInstantiator.newInstance(ft);
        }

        // only make the first activity runnable if no activity is current yet
        if (flow.getCurrent() == null && !flow.getActivities().isEmpty()) {
            // The first activity becomes current and runnable. A flow with no activities keeps a
            // null current, and a flow that already had a current activity keeps it.
            Activity current = flow.getActivities().get(0);
            current.setCurrentState(State.RUNNABLE_LITERAL);
            flow.setCurrent(current);
        }

        FlowParameterResolver.get(flow); // construct this early

        return flow;
    }

    public static void finishFlow(Flow f) {
        // Marks the flow complete and drops every escalation keyed by its id; cached flow and form
        // instances stay until cleanFlow runs, which runFlow calls separately.
        f.setCurrentState(State.COMPLETE_LITERAL);
        escalationService.obsoleteEscalations(f.getId());
    }

    // cleanup caches used by the flow
    public static void cleanFlow(HttpServletRequest request, Flow flow, Application app) {
        // The flow holder is removed under the tenant of the application owner, while form holders
        // are removed under the Tenant stored as a request attribute, so the request must carry
        // that attribute whenever a form activity already has a form. Activities that are not form
        // activities, or have no form yet, cache nothing here.
        Subject subject = AuthUtil.getSubjectApiKey(request, flow.getId(), null);
        CollectionManager.get().remove(subject, FlowHolder.class, app.getOwner().getTenant().getId(), flow.getId());
        for (Activity a : (Collection<Activity>) flow.getActivities()) {
            if (a instanceof FormActivity) {
                FormActivity fa = (FormActivity) a;
                if (fa.getForm() != null) {
                    Form f = fa.getForm();
                    Tenant t = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                    CollectionManager.get().remove(subject, FormHolder.class, t.getId(), f.getId());
                }
            }
        }
    }

    public static FlowSubmission saveNewSubmission(HttpServletRequest rq, HttpServletResponse rs, Application app, Flow flow,
                    FormSubmissionState state, FormSubmissionAction action, Tenant tenant, boolean newVersion,
                    FlowSnapshotFactory snapshooter, String historyMsg, boolean savedByUser) throws ServletException {
        // The unsaved-changes flag is cleared in the response first, then the submission is built
        // by newSubmission and passed straight to saveSubmission with a base URL made from an
        // empty path.
        UnsavedChangesStateFilter.setUnsavedChangesResponseState(rs, false);

        FlowSubmission fs = newSubmission(rq, rs, app, flow, state, action, tenant, newVersion, snapshooter, historyMsg,
                        savedByUser);

        String baseUrl = ApplicationContainer.generateUrl(rq, "");
        saveSubmission(fs, tenant, app, flow, baseUrl);
        return fs;
    }

    public static FlowSubmission newSubmission(HttpServletRequest rq, HttpServletResponse rs, Application app, Flow flow, FormSubmissionState state,
                    FormSubmissionAction action, Tenant tenant, boolean newVersion, FlowSnapshotFactory snapshooter,
                    String historyMsg, boolean savedByUser) throws ServletException {
        // If submission history is disabled doing nothing
        if (ApplicationContainer.isSubmissionDisabled(rq))
            return null;

        FlowType ft = (FlowType) flow.getType();
        FlowSubmissionType fst = FlowSaveUtil.getOrCreateFormSubmissionType(flowSubmissionService, app, ft);

        boolean saveDocuments = ft.getDocumentAction().isSaveDocument();
        // Storing a PDF needs both flags: the document action must save documents and the flow
        // type must ask for a PDF.
        boolean savePdf = saveDocuments && ft.isSavePdf();
        FormActionType fat = ft.getFormAction();
        // The document action is resolved against the flow and request, so it may differ from the
        // type's configured document action.
        DocumentActionType dat = ActionTypeUtil.getDocAction(flow, ft.getDocumentAction(), rq);
        byte[] flowPdf = null;

        boolean skipPdfGen = true;
        if (!state.equals(FormSubmissionState.SAVED_LITERAL) && !state.equals(FormSubmissionState.PENDING_LITERAL)
                        && !state.equals(FormSubmissionState.WAITING_LITERAL)) {
            if (savePdf || dat.isAttachPdf() || fat.isAttachPdf()) {
                // only generate the PDF when it is saved with the submission or attached to an action
                flowPdf = snapshooter.createSnapshot(rq, rs, SnapshotFormat.PDF);
            }
            skipPdfGen = false;
        }

        // createFlowSubmission decides whether an existing submission is updated or a new one is
        // created, and records the submitter.
        FlowSubmission fs = createFlowSubmission(newVersion, tenant, app, flow, fst, flowSubmissionService, rq, flowPdf, skipPdfGen);

        // The subject is looked up again by the flow's API key, for the anonymous flag and the
        // assignment in buildSubmission.
        Subject subject = AuthUtil.getSubjectApiKey(rq, flow.getId(), null);

        return buildSubmission(fs, state, action, tenant, app, flow, subject, savedByUser,historyMsg);
    }

    private static FlowSubmission buildSubmission(FlowSubmission fs, FormSubmissionState state, FormSubmissionAction action, Tenant tenant,
                                                  Application app, Flow flow, Subject subject, boolean savedByUser, String historyMsg) {
        // Store the submission id on the flow
        flow.setSubmissionId(fs.getId());
        // Each stored document's content data is replaced by the object that merge returns;
        // transient documents and documents without content are left unchanged.
        for (DocumentSubmission ds : fs.getDocuments()) {
            if (!ds.isTransient() && ds.getContentData() != null)
                ds.setContentData(flowSubmissionService.merge(ds.getContentData()));
        }
        fs.setState(state);
        fs.setAction(action);

        GenericBucketAdapter ba = GenericBucketAdapter.get(flow);

        // The first build stores the submission's own creation date in the bucket; every later
        // build copies that date back, so all versions of one flow report the date of the first.
        Date created = (Date)ba.getValue("createDate");
        if(created != null) {
            fs.setCreated(created);
        } else {
            ba.setValue("createDate", fs.getCreated());
        }
        // The revision comes from the bucket as an Integer.
        fs.setRevision((Integer)ba.getValue("revision"));

        // Every control in the bucket list that is still signed gets a signature entry on the
        // submission. The last argument is false for SAVED and true for every other state, so
        // signatures count as generated only once the submission goes beyond a plain save. Each
        // entry is cast to SectionControl.
        List<Control> signedControls = (List<Control>) ba.getValue("signedControls");
        if (signedControls != null) {
            for (Control c : signedControls) {
                if(c.isSigned()) {
                    // create the signature entries of the submission from the signed controls;
                    // the signatures are only generated when the submission is not merely saved
                    if( FormSubmissionState.SAVED_LITERAL.equals(state) ) {
                        FormSubmissionUtil.signControl((SectionControl)c, fs, false);
                    } else {
                        FormSubmissionUtil.signControl((SectionControl)c, fs, true);
                    }
                }
            }
        }

        List<SignatureSubmission> lss = ( List<SignatureSubmission>) ba.getValue("signedLockedControls");
        if( lss != null && !lss.isEmpty()) {
            // add the locked signature submissions here.
            for(SignatureSubmission sig : lss ) {
                // Locked signatures are copied with fresh ids, so the submission gets its own
                // signature records and the entries kept in the bucket stay unchanged; only a
                // state other than SAVED marks the copies as generated.
                SignatureSubmission sigCopy = EcoreUtil.copy(sig);
                sigCopy.setId(UUIDGenerator.generateUUID());
                fs.getSignatures().add(sigCopy);
                if( !FormSubmissionState.SAVED_LITERAL.equals(state) ) {
                    sigCopy.setSignatureGenerated(true);
                }
            }
        }

        // Records which activity the submission stopped at; isTaskExist later compares this id
        // with an activity to decide whether a task already exists for it.
        if (flow.getCurrent() != null) {
            fs.setCurrentActivityId(flow.getCurrent().getId());
        } else {
            fs.setCurrentActivityId(null);
        }

        // The anonymous flag is cleared only for a present, non-anonymous subject; a null subject,
        // as passed by skipCurrentTask, gives '1'.
        if (subject != null && !subject.isAnonymous()) {
            fs.setAnonymous(null);
        } else {
            fs.setAnonymous('1');
        }

        // A null or empty message leaves any history message the submission already had.
        if (historyMsg != null && historyMsg.length() > 0) {
            fs.setTaskHistoryMsg(historyMsg);
        }

        // Assignment runs after state and action are set, then the task parameters are copied and
        // the flow's attachments cleaned.
        assignSubmission(tenant, fs, state, flow, subject, savedByUser);

        FormSaveUtil.setTaskParameters(flow, fs);
        FormSaveUtil.cleanAttachments(flow);
        return fs;
    }

    public static void handleIfAnyInvalidAssignee(FlowSubmission fs, Tenant t, String baseUrl, String ftName) {
        String invalidUser = null;
        String invalidRoles = null;
        // Only one kind of assignee is checked, in this order: an email address ends the check at
        // once, then the user identifier, and only a valid user leads on to the roles. For example
        // roles "a" and "b" where only "b" is unknown give invalidRoles "b"; two unknown roles are
        // joined as "a,b".
        if (StringUtils.isNotBlank(fs.getEmail())) {
           return; // mail sent to email address so no need to proceed further
        }
        else if (!SecurityUtil.validUser(fs.getUserIdentifier(), t)) {
           invalidUser = fs.getUserIdentifier();
        }
        else {
           List<String> invalid = SecurityUtil.invalidRoles(fs.getRoleIdentifier(), t);
           if (!invalid.isEmpty()) {
               invalidRoles = StringUtils.join(invalid, ',');
          }
        }

        if (StringUtils.isNotBlank(invalidUser) || StringUtils.isNotBlank(invalidRoles)) {
            // The administrators are those allowed MODIFY_TASK on the flow type's resource.
            // Without that operation the roles are an immutable empty list and the users a fresh
            // list, so adding the tenant admin below never touches stored data; if the operation
            // exists but names nobody, the admin is added to the list it returned.
            SecuredOperation operation = flowSubmissionService.getSecuredOperation(t.getId(), SecuredUtil.makeResourceId(t.getId(), fs.getFormType().getOwnerId(), fs.getFormType().getApplicationId(), fs.getFormType().getFormTypeId()), Operation.MODIFY_TASK);
            List<String> adminRoles = operation == null ? Collections.<String> emptyList() : operation.getRoles();
            List<String> adminUsers = operation == null ? new ArrayList<String>(1) : operation.getUsers();
            if (adminRoles.isEmpty() && adminUsers.isEmpty()) {
                adminUsers.add(t.getAdminUserId());
            }

            // The text names the role list when no user was found invalid, otherwise the user; the
            // "{task.url}" placeholder is passed to notifyParticipants as written.
            FormSaveUtil.notifyParticipants(baseUrl, false, t, ftName, fs, null,
                    "Invalid task assignment for " + ftName,
                    "The " + (StringUtils.isEmpty(invalidUser) ?
                                    "role (" + invalidRoles : "user (" + invalidUser) + ") assigned to this task is not known. You can access the task by clicking on <a href=\"{task.url}\">this link</a>.",
                    null, adminRoles, null, adminUsers.toArray(new String[adminUsers.size()]));
        }
    }

    public static void saveSubmission(FlowSubmission fs, Tenant tenant, Application app, Flow flow, String baseUrl) {

        // The submission's form id is kept in the flow's bucket. The secured resource stored for
        // this submission id is removed and a new one derived from the flow is saved with the
        // submission, and only after that are the flow's unsaved changes cleared.
        GenericBucketAdapter ba = GenericBucketAdapter.get(flow);
        ba.setValue("formId", fs.getFormId());
        flowSubmissionService.removeSecuredResource(fs.getId());
        SecuredResource newResource = FormSaveUtil.createDerivedSecuredResource(flow, fs, tenant, app);
        flowSubmissionService.save(fs, newResource, ApplicationContainer.isSaveNewVersion(),baseUrl);
        FlowsUtil.clearUnsavedChanges(flow);
    }

    public static void notifyAssignee(FlowSubmission fs, String baseURL) {
        // Nothing is sent unless isNewParticipant says the assignee changed hands; then
        // administrators are told about an unknown user or role before the assignee gets the
        // normal notification.
        if (isNewParticipant(fs)) {
            String name = fs.getFormType().getName();
            Tenant tenant = UserUtil.getTenant(fs.getTenantId());
            handleIfAnyInvalidAssignee(fs, tenant, baseURL, name);
            FormSaveUtil.notifyParticipants(baseURL, tenant, name, fs);
        }
    }

    public static void notifyFlowAdministrators(FlowSubmission fs, String baseURL) {
        String name = fs.getFormType().getName();
        // The task name comes from the activity type the submission currently points at.
        String taskName = getActivityTypeForSubmission(fs).getName();

        Tenant tenant = UserUtil.getTenant(fs.getTenantId());

        // The same MODIFY_TASK lookup and tenant-admin fallback as in handleIfAnyInvalidAssignee
        // decide who receives this message.
        SecuredOperation operation = flowSubmissionService.getSecuredOperation(tenant.getId(), SecuredUtil.makeResourceId(tenant.getId(), fs.getFormType().getOwnerId(), fs.getFormType().getApplicationId(), fs.getFormType().getFormTypeId()), Operation.MODIFY_TASK);
        List<String> adminRoles = operation == null ? Collections.<String> emptyList() : operation.getRoles();
        List<String> adminUsers = operation == null ? new ArrayList<String>(1) : operation.getUsers();
        if (adminRoles.isEmpty() && adminUsers.isEmpty()) {
            adminUsers.add(tenant.getAdminUserId());
        }

        FormSaveUtil.notifyParticipants(baseURL, false, tenant, name, fs, null, "Invalid task assignment for " + name,
                "The task " + taskName + " is assigned to \"" + INVALID_TASK_ASSIGNMENT
                + "\" since the template used for the task assignment didn't evaluate to valid value. You can modify the task and re-assigned to valid user. You can also access the task by clicking on <a href=\"{task.url}\">this link</a>.",
                null, adminRoles, null, adminUsers.toArray(new String[adminUsers.size()]));
    }

    private static void assignSubmission(Tenant tenant, FlowSubmission fs, FormSubmissionState state, Flow flow, Subject subject, boolean savedByUser) {
        // Chooses the assignee from the numeric value of the state. Value 1 can assign to roles,
        // to a user or to an email; value 2 assigns to the flow type's owner; value 4 copies the
        // activity's resolved assignment; any other value removes user and roles but leaves email
        // and lock.
        Activity current = flow.getCurrent();
        switch (state.getValue()) {
        case 1:
            boolean savedToRole = false;
            ActivityType at = (ActivityType) current.getType();
            // Role assignment applies only when the activity type allows it and the user saved the
            // flow. The roles are replaced by the resolved dynamic roles, or by the type's roles
            // when no dynamic role is set. If the result is empty, for example a dynamic role
            // template resolving to blank, assignment falls through to the user branches below.
            if (at.isSaveToRole() && savedByUser) {
                fs.getRoleIdentifier().clear();
                if (StringUtils.isNotEmpty(at.getDynamicRole())) {
                    List<String> atRoles = resolveDynamicRole(at.getDynamicRole(), flow);
                    if (atRoles != null)
                        fs.getRoleIdentifier().addAll(atRoles);
                } else {
                    fs.getRoleIdentifier().addAll(((ActivityType) flow.getCurrent().getType()).getRole());
                }
                if (!fs.getRoleIdentifier().isEmpty())
                    savedToRole = true;
            }
            if (!savedToRole) {
                // A user template resolving to blank falls back to the submitter. The chosen user
                // is both assignee and lock holder, with the full name stored twice for display.
                if (at.isSaveToUser() && savedByUser) {
                    String atUser = null;
                    if (StringUtils.isNotEmpty(at.getUser())) {
                        atUser = FormsUtil.resolveTemplate(at.getUser(), FlowParameterResolver.get(flow));
                    }
                    if (StringUtils.isEmpty(atUser)) {
                        atUser = fs.getSubmitterId();
                    }
                    fs.setUserIdentifier(atUser);
                    String fullName = FormsUtil.getUserFullName(tenant, atUser);
                    fs.setUserInfo(fullName);
                    fs.setLockDate(new Date());
                    fs.setLockUserIdentifier(atUser);
                    fs.setLockUserInfo(fullName);
                } else if (subject.isAuthenticated()) {
                    fs.setUserIdentifier(fs.getSubmitterId());
                    String fullName = FormsUtil.getUserFullName(tenant, fs.getUserIdentifier());
                    fs.setUserInfo(fullName);
                    fs.setLockDate(new Date());
                    fs.setLockUserIdentifier(fs.getUserIdentifier());
                    fs.setLockUserInfo(fullName);
                } else {
                    fs.setEmail(fs.getSubmitterId());
                }
            }
            break;
        case 2:
            // assign the task to the owner of the flow type
            fs.setUserIdentifier(fs.getFormType().getOwnerId());
            fs.setUserInfo(FormsUtil.getUserFullName(tenant, fs.getUserIdentifier()));
            fs.getRoleIdentifier().clear();
            break;
        // Value 4 copies the activity assignment resolved by assignCurrentActivity(), with precedence user,
        // then roles, then email. Only a user assignment also sets a lock.
        case 4:
            // A resolved user wins and also locks the submission; roles are used only when no user
            // is set, and an email only when there are neither.
            if (StringUtils.isNotEmpty(current.getUser())) {
                fs.setUserIdentifier(current.getUser());
                String fullName = FormsUtil.getUserFullName(tenant, current.getUser());
                fs.setUserInfo(fullName);
                fs.setLockDate(new Date());
                fs.setLockUserIdentifier(current.getUser());
                fs.setLockUserInfo(fullName);
            } else if (!current.getRole().isEmpty()) {
                fs.getRoleIdentifier().clear();
                fs.getRoleIdentifier().addAll(current.getRole());
            } else if (StringUtils.isNotEmpty(current.getEmail())) {
                fs.setEmail(current.getEmail());
            }
            break;
        default:
            // Email and lock fields are not touched here, so an earlier email assignment remains.
            fs.setUserIdentifier(null);
            fs.getRoleIdentifier().clear();
            break;
        }
    }

    private static boolean isNewParticipant(FlowSubmission fs) {
        // Returns false for SUBMITTED, WAITING and ABORTED. For SAVED it returns true only when
        // the submitter is neither the assigned user nor the assigned email; for example "u1"
        // saving a task that stays with "u1" gives false. Every other state returns true.
        switch (fs.getState()) {
        case SUBMITTED_LITERAL:
        case WAITING_LITERAL:
        case ABORTED_LITERAL:
            return false;
        case SAVED_LITERAL:
            if (!Objects.equals(fs.getSubmitterId(), fs.getUserIdentifier()) && !Objects.equals(fs.getSubmitterId(), fs.getEmail())) {
                break;
            } else {
                return false;
            }
        default:
            break;
        }
        return true;
    }

    public static FlowSubmission createFlowSubmission(boolean newVersion, Tenant tenant, Application app, Flow flow, FlowSubmissionType fst,
                    FlowSubmissionService ss, HttpServletRequest rq, byte[] flowPdf, boolean skipPdfGen) {
        // Submitter resolution: an authenticated subject of the submission type's tenant is the
        // submitter. Otherwise the stored submission of the flow is loaded and its email, if any,
        // becomes the submitter id; only when that gives nothing is submitter info taken from the
        // subject.
        Subject subject = AuthUtil.getSubjectApiKey(rq, flow.getId(), null);
        String submitterId = null;
        String submitterInfo = null;
        FlowSubmission current = null;

        if (subject != null && subject.isAuthenticated() && subject.getTenantId().equals(fst.getTenantId())) {
            submitterId = subject.getId();
            submitterInfo = FormSubmissionCreator.getSubmitterInfo(subject);
        } else {
            current = getSubmission(flow);
            if (current != null) {
                submitterId = current.getEmail(); // form submitter is anonymous
            }
            if (submitterId == null) {
                submitterInfo = FormSubmissionCreator.getSubmitterInfo(subject);
            }
        }

        FlowSubmission fs = null;
        // An existing submission is only reused when a new version is not requested and it was
        // loaded above; since only the unauthenticated branch loads it, an authenticated subject
        // of the same tenant always gets a newly created submission object.
        if (!newVersion && current != null) {
            fs = current;
        }
        if (fs == null) {
            fs = FlowSubmissionCreator.createFlowSubmission(app, flow, fst, submitterId, submitterInfo, rq.getRemoteAddr(), tenant.getId(), null, false, flowPdf,
                            skipPdfGen);
        } else {
            FlowSubmissionCreator.updateSubmission(app, flow, fs, submitterId, rq.getRemoteAddr(), tenant.getId(), null, false, flowPdf, skipPdfGen);
        }
        return fs;
    }

    public static void saveSubmissionType(FormSubmissionService ss, HttpServletRequest rq, Application app, FlowType flt) {
        // Overload that does nothing when submission history is disabled for this request.
        if (!ApplicationContainer.isSubmissionDisabled(rq)) {
            saveSubmissionType(ss, app, flt);
        }
    }

    public static void saveSubmissionType(FormSubmissionService ss, Application app, FlowType flt) {
        // The version is taken from the submission service and written to both the submission type
        // and the flow type before the save; for example a next version of 3 leaves both at 3.
        FlowSubmissionType fst = FlowSubmissionTypeCreator.createFlowSubmissionType(app, flt);
        int nextVersion = ss.getNextFormTypeVersion(app, flt.getId());
        fst.setFormTypeVersion(nextVersion);
        flt.setVersion(nextVersion);
        ss.save(fst);
    }

    private static Activity skipActivity(Flow flow, Subject subject, boolean markSkipped) {
        // Marks the current activity complete with no performer, flagged skipped or not as asked,
        // and returns the next activity. The flow's current is not changed here: skipCurrentTask
        // sets it, and runFlow passes the result on as next.
        flow.getCurrent().setSkipped(markSkipped);
        flow.getCurrent().setPerformedBy(null);
        flow.getCurrent().setCurrentState(State.COMPLETE_LITERAL);
        return FlowsUtil.nextActivity(flow, subject == null ? null : subject.getId());
    }

    /**
     * Skips the current task automatically. This function can make it skip
     * consecutive skippable tasks.
     *
     * @param fSubmission
     *            : The submission of the current flow
     * @param flow
     *            : The execution of the flow being processed
     * @param taskBaseUrl
     *            : Required to create a task
     * @param historyMsg
     *            : Task history message
     */
    public static void skipCurrentTask(FlowSubmission fSubmission, Flow flow, String taskBaseUrl, String historyMsg) {
        // The current activity is forced back to runnable and the flow to running, so skipActivity
        // can complete it whatever state it was in.
        Activity current = flow.getCurrent();
        current.setCurrentState(State.RUNNABLE_LITERAL);

        flow.setCurrentState(State.RUNNING_LITERAL);
        ActivityType at = (ActivityType) current.getType();
        LOGGER.info("Skipping activity: " + at.getName());

        // A null subject is passed, so nextActivity receives no performer id.
        Activity next = skipActivity(flow, null, true);

        flow.setCurrent(next);
        // The state is read after nextActivity, so leaving the last task, which completes the
        // flow, throws instead of creating a pending submission.
        if (flow.getCurrentState() == State.COMPLETE_LITERAL) {
            throw new IllegalStateException("Cannot skip the last task in a flow");
        }

        // The new current activity is assigned before its escalations are set up and before the
        // submission below copies its assignment.
        assignCurrentActivity(flow);
        Tenant tenant = UserUtil.getTenant(fSubmission.getTenantId());

        // If the new current activity's precondition is false it is skipped by calling this method
        // again, so a run of skippable tasks is passed in one call. Only viewable activity types
        // may be skipped this way; any other type throws.
        if (skippable(flow)) {
            at = (ActivityType) next.getType();
            if (at.isViewable()) {
                skipCurrentTask(fSubmission, flow, taskBaseUrl, historyMsg);
                return;
            }
            throw new IllegalStateException("Cannot execute wait-notify activity from a skippable task");
        }

        escalationService.processTaskEscalations(next, tenant.getCalendar(), taskBaseUrl);

        // create a pending submission after the flow is skipped.
        FlowType ft = (FlowType) flow.getType();
        Application app = FormsService.findParentApp(fSubmission);
        FlowSubmissionType fst = FlowSaveUtil.getOrCreateFormSubmissionType(flowSubmissionService, app, ft);
        // The pending submission is attributed to the global user under the fixed name "System
        // User", with no PDF and PDF generation skipped.
        FlowSubmission fs = FlowSubmissionCreator.createFlowSubmission(app, flow, fst, ApplicationContainer.getGlobalUser().getId(), "System User", "0:0:0:0:0:0:0:1",
                        tenant.getId(), null,
                        false,
                        null,  // pdfBytes
                        true // skipPdfGeneration
                        );
        // A null subject makes buildSubmission mark the submission anonymous.
        buildSubmission(fs, FormSubmissionState.PENDING_LITERAL, FormSubmissionAction.CONTINUE, tenant, app, flow, null, false, historyMsg);
        saveSubmission(fs, tenant, app, flow, taskBaseUrl);
    }

    private static boolean skippable(Flow flow) {
        ActivityType at = (ActivityType) flow.getCurrent().getType();
        // A type without a precondition is never skippable; otherwise it is skipped when the
        // precondition evaluates to false. Exceptions from the evaluation reach the caller, and
        // runFlow turns them into an error that finishes the flow.
        return at.getPrecondition() == null ? false : !FlowRuleService.evaluatePrecondition(flow, at);
    }

    public static void runFlow(FlowSubmissionService ss, ApplicationContainer container, String path, HttpServletRequest request,
                                HttpServletResponse response, Flow flow, Activity next, User user, Application app, Redirector flowStatePage,
                    boolean continueFlow, FlowSnapshotFactory snapshooter, boolean savePending, String historyMsg, boolean forceSave,
                    boolean skipAllActivities, FlowConstants.ACTION action) throws ServletException, IOException {

        // The activity current on entry is kept, because the email wait-notify check, the
        // permission checks and mustSave all need the activity that came before the switch.
        Activity previous = flow.getCurrent();

        // A given next activity becomes current, the flow is set running and the flow parameters
        // are recomputed for it.
        if (next != null) {
            flow.setCurrent(next);
            flow.setCurrentState(State.RUNNING_LITERAL);
            FlowParameterResolver.setParameters(FlowParameterResolver.get(flow), flow);
        }

        // A completed flow renders one document as XML and returns. The "index" parameter picks
        // the document, for example index=1 the second; it defaults to 0. A bad number or an index
        // out of range is logged and the response is left as it is.
        if (flow.getCurrentState() == State.COMPLETE_LITERAL) {
            request.setAttribute(FLOW_STATE_URL, ApplicationContainer.generateUrl(request, request.getPathInfo() + "/state"));
            // If the flow is complete, just render the document XML
            try {
                response.setContentType("text/xml");
                int index = 0;
                String docIndex = request.getParameter("index");
                if (docIndex != null)
                    index = Integer.parseInt(docIndex);
                XMLExporter.export(flow.getDocumentSet().getDocuments().get(index), response.getOutputStream());
            } catch (Exception e) {
                LOGGER.warn("Could not export flow XML");
            }
            return;
        }

        // finish a running email wait-notify activity and move on to the next activity
        Subject subject = getSubject(request);
        Tenant tenant = Utilities.getRequestTenant(request);
        // Only when no next activity was given and the previous activity is an email wait-notify
        // still running: that activity is finished here and the flow moves on to the next one
        // before any other checks.
        if (next == null && previous instanceof EmailWaitNotifyActivity && previous.getCurrentState() == State.RUNNING_LITERAL) {

            FlowResource.handleActivityFinish(tenant, flow.getCurrent(), ss, app, path, request, response, container, snapshooter);

            next = FlowsUtil.nextActivity(flow, subject.getId());
            flow.setCurrent(next);
            flow.setCurrentState(State.RUNNING_LITERAL);
            FlowParameterResolver.setParameters(FlowParameterResolver.get(flow), flow);
        }

        ActivityType at = (ActivityType) flow.getCurrent().getType();
        // The skip check and its error handling are bypassed for PERFORM_AGAIN.
        if (action != FlowConstants.ACTION.PERFORM_AGAIN) {
            boolean skip = false;
            try { // the precondition is not evaluated when the task is performed again
                skip = skippable(flow);
            } catch (Exception e) {
                // A failing precondition is a system error: the flow is finished, its caches are cleaned
                // and an error naming the failing step is reported.
                LOGGER.warn(ObvefenStrings.get(ObvefenStrings.PRECONDITION_EVAL_FAILED));
                // The flow is completed and its cached instances removed before the error is
                // thrown, so the flow cannot be resumed from the cache.
                finishFlow(flow);
                cleanFlow(request, flow, app); // remove cached flow and form instances
                throw new ObvefenException(ObvefenStrings.get(ObvefenStrings.PRECONDITION_EVAL_FAILED), ObvefenStrings.PRECONDITION_EVAL_FAILED, "Step: " + at.getName() + ".  Detailed Error: " + e.getMessage());
            }
            if (skip) {
                LOGGER.info("Skipping activity: " + at.getName() + ". Precondition is false.");
                // The skipped activity is marked skipped and the next one is run with the same
                // arguments, so several skipped activities in a row are passed by nested calls.
                // When the flow completes on the way nothing is rendered.
                next = skipActivity(flow, subject, true);
                if (flow.getCurrentState() != State.COMPLETE_LITERAL) { // continue flow running
                    runFlow(ss, container, path, request, response, flow, next, user, app, flowStatePage, continueFlow, snapshooter,
                                    savePending, historyMsg, forceSave, skipAllActivities, action);
                }
                return;
            }
        }

        Activity current = flow.getCurrent();
        // The skipped flag is reset because an activity skipped earlier may now be run.
        current.setSkipped(false);

        String baseUrl = ApplicationContainer.generateUrl(request, null);

        // Activities that ignore roles, and email wait-notify activities, bypass the permission
        // check. assignCurrentActivity() runs first so the check sees the resolved user, roles and email.
        if (!(current.isIgnoreRole() || current instanceof EmailWaitNotifyActivity)) {
            // validate that the subject may perform the current activity
            assignCurrentActivity(flow);
            // The current user attribute is used only for the USE permission check on the first
            // activity.
            User currentUser = (User) request.getAttribute("currentUser");
            if (!current.isAssigned()) {
                // Unassigned activity: only the first activity of a flow needs USE permission on
                // the flow; later unassigned activities pass. An anonymous subject without
                // permission is sent to the login handling, an authenticated one sees an error
                // page.
                if (!(!current.isFirst() || SecuredUtil.canDoOperation(subject, currentUser, flow, user, Operation.USE))) {
                    if (!(subject.isAuthenticated())) {
                        // Anonymous user
                        PublicGuardFilter.handleNotAllowed(path, request, response, user, ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED));                       
                    } else {
                        // an authenticated subject without access: show the error but keep the current session
                        PublicGuardFilter.handleShowErrorWithoutKillingCurrentSubject(path, request, response, ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_NOT_PUBLIC));
                    }
                    return;
                }
            } else if (!canPerform(previous, current, subject, tenant) || 
                       (canPerformButAssigned(previous, current, subject, tenant) 
                     && !isTaskExist(flow, current))) {
                // an anonymous user cannot start a first task that is assigned to someone else
                if (current.getEmail() == null && !subject.isAuthenticated() && current.isFirst()) {
                    PublicGuardFilter.handleNotAllowed(path, request, response, user, ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED));
                } else {
                    // you are not allowed to process this flow
                    escalationService.processTaskEscalations(current, tenant.getCalendar(), baseUrl);
                    savePending(ss, request, response, flow, app, snapshooter, savePending, historyMsg);
                }
                return;
            }
        }

        // The performer is recorded only after access was granted.
        setPerformer(current, subject);

        // forceSave saves the flow as SAVED, counted as saved by the user, shows the pending
        // message and returns without showing the activity.
        if (forceSave) {
            saveSaved(ss, request, response, flow, app, snapshooter, historyMsg);
            return;
        }

        // A save on navigation is counted as not saved by the user, so the save-to-role and
        // save-to-user branches of assignSubmission do not apply to it.
        if (mustSave(flow, previous, next, action)) {
            saveNewSubmission(request, response, app, flow, FormSubmissionState.SAVED_LITERAL, FormSubmissionAction.SAVE, tenant,
                    ApplicationContainer.isSaveNewVersion(), snapshooter, historyMsg, false);
        }

        // Setup task escalations only on the first task of a new flow
        if (current.isFirst() && flow.getSubmissionId() == null)
            escalationService.processTaskEscalations(current, tenant.getCalendar(), baseUrl);
        // Start escalations are dropped on every pass, while task escalations for the first task
        // are created only before the flow has a submission id.
        escalationService.obsoleteStartEscalations(current);

        if (current instanceof SummaryActivity) {
            // When finishing skips everything, the summary is completed without being marked
            // skipped, ignoreRole lets the next call pass the permission check, and NAVIGATE keeps
            // mustSave false on the nested call.
            if (skipAllActivities) {
                LOGGER.info("Skipping activity: " + at.getName() + ". All remaining actiivities being skipped as part of finish.");
                flow.getCurrent().setIgnoreRole(true);
                next = skipActivity(flow, subject, false);
                if (flow.getCurrentState() != State.COMPLETE_LITERAL) { // continue flow running
                    runFlow(ss, container, path, request, response, flow, next, user, app, flowStatePage, continueFlow, snapshooter, savePending,
                            historyMsg, forceSave, skipAllActivities, FlowConstants.ACTION.NAVIGATE);
                }
                return;
            }
            current.setCurrentState(State.RUNNING_LITERAL);
            String url = generateSummaryActivityURL(request, user, app, flow);
            response.sendRedirect(url);
        } else if (current instanceof HttpWaitNotifyActivity) {
            // The WAITING submission is saved before the post so its id can go into the notify
            // URL, and the cached instances are removed because the flow resumes later through
            // that URL.
            current.setCurrentState(State.RUNNING_LITERAL);
            FlowSubmission fs = saveNewSubmission(request, response, app, flow, FormSubmissionState.WAITING_LITERAL, FormSubmissionAction.CONTINUE,
                            tenant, ApplicationContainer.isSaveNewVersion(), snapshooter, historyMsg, false);

            cleanFlow(request, flow, app);// remove cached flow and form instances

            // Execute the http post here
            HttpWaitNotifyUtil.HttpWaitNotifyStatus hwns = executeHttpActivity(request, flow, app, user, fs);
            // Any error code above zero shows the error page; a bad status adds the HTTP status to
            // the message and a bad URL adds the configured URL.
            if (hwns.errCode > 0) {
                // we should render an error page here.
                request.setAttribute("obvefen.app.error.title", FlowsUtil.translate(flow, "Error"));
                if (hwns.errCode == ObvefenStrings.HTTP_WAIT_NOTIFY_BAD_STATUS) {
                    request.setAttribute("obvefen.app.error.message",
                            ObvefenLocaleResolver.translate(FlowsUtil.getLocale(flow), ObvefenStrings.get(hwns.errCode) + hwns.httpStatus));
                } else if(hwns.errCode == ObvefenStrings.HTTP_WAIT_NOTIFY_BAD_URL) {
                    request.setAttribute("obvefen.app.error.message",
                            ObvefenLocaleResolver.translate(FlowsUtil.getLocale(flow),ObvefenStrings.get(hwns.errCode)
                                    + ((HttpWaitNotifyActivityType) flow.getCurrent().getType()).getUrl()));
                }
                new Redirector("/WEB-INF/xsl/app/appError.xsl").forward().handle(null, request, response);
                return;
            }
            // For a synchronous status this branch writes no response.
            if (!hwns.synchronous) {
                if( hwns.redirectLocation != null && hwns.redirectLocation.length() > 0 ) {
                    // found a redirect.. pass it along.
                    if("true".equals(request.getParameter("_frameless"))) {
                        response.getOutputStream().write(hwns.redirectLocation.getBytes());
                        return;
                    }
                    request.setAttribute("url", hwns.redirectLocation);
                    request.setAttribute("window", "parent");
                } else {
                    // no redirect: display the response body
                    String defaultUrl = ActionTypeUtil.makeDisplayMessageUrl(flow, request, ConfigurationAdapter.get(flow), FlowParameterResolver.get(flow),
                                    hwns.responseBody, ObvefenStrings.get(ObvefenStrings.SUCCESS), false);
                    request.setAttribute("window", "window");
                    request.setAttribute("url", defaultUrl);
                    if("true".equals(request.getParameter("_frameless"))) {
                        request.setAttribute("message", hwns.responseBody);
                        new Redirector("/WEB-INF/xsl/app/messageaction.xsl").forward().handle(path, request, response);
                        return;
                    }
                }
                new Redirector("/WEB-INF/xsl/app/form-post.xsl").forward().handle(path, request, response);
            }
        } else if (current instanceof EmailWaitNotifyActivity) {
            // The WAITING submission supplies the task URL that the email links to; "_notify=true"
            // marks that link as the notification callback.
            current.setCurrentState(State.RUNNING_LITERAL);
            escalationService.processTaskEscalations(flow.getCurrent(), tenant.getCalendar(), baseUrl);
            FlowSubmission fs = saveNewSubmission(request, response, app, flow, FormSubmissionState.WAITING_LITERAL, FormSubmissionAction.CONTINUE,
                            tenant, ApplicationContainer.isSaveNewVersion(), snapshooter, historyMsg, false);

            cleanFlow(request, flow, app); // remove cached flow and form instances
            boolean embed = false;
            String taskResourceUrl = TaskResource.getUrl(baseUrl, fs, embed, true);
            String notifyUrl = taskResourceUrl + "&_notify=true";

            EmailWaitNotifyActivityType ewnat = (EmailWaitNotifyActivityType) flow.getCurrent().getType();
            // send the notification email
            EmailWaitNotifyUtil.EmailWaitNotifyStatus ewns = null;
            String to = FormsUtil.resolveTemplate(ewnat.getEmailAddress(), FlowParameterResolver.get(flow));
            // The emptiness check looks at the configured address template, not at the resolved
            // "to" value.
            if (ewnat.getEmailAddress() == null || ewnat.getEmailAddress().length() == 0) {
                String errorMsg = ObvefenStrings.get(ObvefenStrings.EMAIL_WAIT_NOTIFY_BAD_ADDRESS);
                LOGGER.warn(errorMsg + ewnat.getEmailAddress());
                ewns = new EmailWaitNotifyUtil.EmailWaitNotifyStatus();
                ewns.errorMsg = errorMsg;
                ewns.errCode = ObvefenStrings.EMAIL_WAIT_NOTIFY_BAD_ADDRESS;
            } else {
                ewns = EmailWaitNotifyUtil.notifyAnonymousParticipant(request, tenant, ((FlowType) flow.getType()).getName(), fs, notifyUrl, to,
                                flow, ewnat);
            }
            String pendingMessage = getPendingMessage(flow, FlowsUtil.translate(flow, "Email notification sent to: ") + to);
            // On error the message is shown and nothing else happens. On success the activity is
            // finished at once through handleActivityFinish and the pending message is shown, in
            // the message page for frameless requests and through form-post otherwise.
            if (ewns != null && ewns.errCode > 0) {
                UiUtil.handleError(null, request, response,
                                ObvefenLocaleResolver.translate(FlowsUtil.getLocale(flow), ObvefenStrings.get(ewns.errCode)) + to, FlowsUtil.getLocale(flow));
                return;
            } else if (ewns != null) {

                FlowResource.handleActivityFinish(tenant, flow.getCurrent(), ss, app, path, request, response, container, snapshooter);

                String defaultUrl = ActionTypeUtil.makeDisplayMessageUrl(flow, request, ConfigurationAdapter.get(flow),
                                FlowParameterResolver.get(flow), pendingMessage, ObvefenStrings.get(ObvefenStrings.SUCCESS), false);
                request.setAttribute("window", "window");
                request.setAttribute("url", defaultUrl);
            }
            if("true".equals(request.getParameter("_frameless"))) {
                request.setAttribute("message", pendingMessage);
                new Redirector("/WEB-INF/xsl/app/messageaction.xsl").forward().handle(path, request, response);
            } else {
                new Redirector("/WEB-INF/xsl/app/form-post.xsl").forward().handle(path, request, response);
            }
        } else if (current instanceof FormActivity) {
            // The form is built with the subject FormInstanceService gives for the flow. While
            // finishing, a valid form is completed without being shown; an invalid one stops the
            // skipping and is shown normally.
            Form form = runActivity(request, flow, FormInstanceService.getSubject(flow, flow.getType(), null, request));
            if(skipAllActivities && form.getRootControl().isValid()) {
                LOGGER.info("Skipping activity: " + at.getName() + ". All remaining actiivities being skipped as part of finish.");
                current.setIgnoreRole(true);
                next = skipActivity(flow, subject, false);
                if (flow.getCurrentState() != State.COMPLETE_LITERAL) { // continue flow running
                    runFlow(ss, container, path, request, response, flow, next, user, app, flowStatePage, continueFlow, snapshooter, savePending,
                            historyMsg, forceSave, skipAllActivities, FlowConstants.ACTION.NAVIGATE);
                }
                return;
            }

            // The form goes on the request and its configuration is linked to the flow and
            // activity before the browser is redirected to the current-activity URL.
            request.setAttribute("form", form);
            ConfigurationAdapter fc = ConfigurationAdapter.get(form);
            fc.setFlow(flow);
            fc.setFormActivity((FormActivity) current);
            String url = generateFormActivityURL(request, user, app, flow);
            response.sendRedirect(url);
        } else {
            // Any other kind of activity renders the flow state page, given the URL of the flow's
            // state.
            request.setAttribute(FLOW_STATE_URL, ApplicationContainer.generateUrl(request, request.getPathInfo() + "/state"));
            flowStatePage.handle(path, request, response);
        }
        // Reached only when no branch above returned early; clearing the reset date ends the
        // pruning of older locked signatures done by isSignatureStillValid when later forms are
        // built.
        current.setResetDate(null); // important: go only once through this path
    }

    /*
     * Checks whether the saved submission of the flow is currently at the given activity.
     */
    private static boolean isTaskExist(Flow flow, Activity current) {
        // True only when the flow has a stored submission whose current activity id equals this
        // activity's id; no submission or a blank id gives false.
        FlowSubmission flowSubmission = getSubmission(flow);
        if (flowSubmission != null && StringUtils.isNotBlank(flowSubmission.getCurrentActivityId()) && 
        	flowSubmission.getCurrentActivityId().equals(current.getId())) {
            return true;
        }
        return false;
    }

    private static void setPerformer(Activity current, Subject subject) {
        // Performer precedence: the activity's email, then the submission's email, both marked
        // anonymous, then an authenticated subject's id. An unauthenticated subject with no email
        // leaves performedBy as it was.
        FlowSubmission fs = getSubmission(current.getFlow());
        if (current.getEmail() != null) {
            current.setPerformedBy(current.getEmail());
            current.setAnonymous(true);
        } else if (fs != null && StringUtils.isNotEmpty(fs.getEmail())) {
            current.setPerformedBy(fs.getEmail());
            current.setAnonymous(true);
        } else if (subject.isAuthenticated()) {
            current.setPerformedBy(subject.getId());
            current.setAnonymous(false);
        }
    }

    private static FlowSubmission getSubmission(Flow flow) {
        // No submission id means no lookup and a null result.
        return flow.getSubmissionId() == null ? null : flowSubmissionService.findById(flow.getSubmissionId());
    }

    /**
     * executes the http-waitnotify activity by posting to the configured url
     *
     * @param request
     * @param flow
     * @param app
     * @param user
     * @param fs
     * @return
     */
    private static HttpWaitNotifyUtil.HttpWaitNotifyStatus executeHttpActivity(HttpServletRequest request, Flow flow, Application app, User user, FlowSubmission fs) {
        // The notify URL is the flow type's notify URL with the request parameters, minus the
        // skipped ones, plus "_submission" set to this submission's id; since "_submission" is
        // among the skipped parameters, only the appended value remains.
        String notifyUrl = new StringBuilder().append(getFlowTypeNotifyUrl(request, user, app, (FlowType) flow.getType())).append("&")
                        .append("_submission").append("=").append(fs.getId()).toString();

        HttpWaitNotifyActivityType hwnat = (HttpWaitNotifyActivityType) flow.getCurrent().getType();
        HttpWaitNotifyUtil.HttpWaitNotifyStatus hwns = null;
        // The URL template is resolved against the flow parameters and then normalised by
        // makeHttpURI; any exception during normalisation empties the URL so it is reported as a
        // bad URL.
        String url = hwnat.getUrl() ;
        if( StringUtils.isNotEmpty(url)) {
            url = FormsUtil.resolveTemplate(hwnat.getUrl(), FlowParameterResolver.get(flow));
            try {
                url = HttpInvokerImpl.makeHttpURI(url);
            } catch(Exception e) {
                url = null;
            }
        }

        // An empty or invalid URL produces an asynchronous status with the bad-URL code instead of
        // a request.
        if (StringUtils.isEmpty(url)) {
            String errorMsg = ObvefenStrings.get(ObvefenStrings.HTTP_WAIT_NOTIFY_BAD_URL);
            LOGGER.warn(errorMsg + hwnat.getUrl());
            hwns = new HttpWaitNotifyUtil.HttpWaitNotifyStatus();
            hwns.synchronous = false;
            hwns.errorMsg = errorMsg;
            hwns.errCode = ObvefenStrings.HTTP_WAIT_NOTIFY_BAD_URL;
        } else {
            // The post goes to the resolved URL with the notify URL the endpoint can call back.
            hwns = HttpWaitNotifyUtil.doWaitNotify(url, flow, notifyUrl, true,null);
        }
        return hwns;
    }

    private static boolean mustSave(Flow flow, Activity current, Activity next, FlowConstants.ACTION action) {
        // The current parameter is the previous activity as passed by runFlow. For example, with
        // save on navigation enabled, a form activity followed by a form activity and action
        // CONTINUE gives true, while NAVIGATE, a following wait-notify activity or leaving an
        // email wait-notify activity gives false.
        boolean isEmailWaitNotify = current instanceof EmailWaitNotifyActivity;
        boolean isNextWaitNotify = next instanceof WaitNotifyActivity;
        // Also do not save on navigation for email Notify tasks to avoid re-triggering of emails when user navigates back on summary task
        return saveOnNavigation(flow) && !isEmailWaitNotify && !isNextWaitNotify && action == FlowConstants.ACTION.CONTINUE;
    }

    private static boolean saveOnNavigation(Flow flow) {
        FlowType ft = (FlowType) flow.getType();
        // Saving on navigation is enabled either globally or by the flow type.
        return ApplicationContainer.isSaveOnNavigation() || ft.isSaveOnNavigation();
    }

    private static void assignCurrentActivity(Flow flow) {
        // Runs only for an activity that is not yet assigned. The user and email templates are
        // resolved against flow parameters and kept only when not blank; dynamic roles are added,
        // and the type's fixed roles are used only when no role resolved. User, roles and email
        // may all be set at once.
        Activity current = flow.getCurrent();
        if (!current.isAssigned()) {
            ActivityType at = (ActivityType) current.getType();
            if (StringUtils.isNotBlank(at.getUser())) {
                String resolvedUser = FormsUtil.resolveTemplate(at.getUser(), FlowParameterResolver.get(flow));
                if (StringUtils.isNotBlank(resolvedUser))
                    current.setUser(resolvedUser);
            }
            if (StringUtils.isNotBlank(at.getDynamicRole())) {
                current.getRole().addAll(resolveDynamicRole(at.getDynamicRole(), flow));
            }

            // We support the ability to set all three of these at the same time
            // if no dynamic role resolved, use the roles of the activity type
            if (current.getRole().isEmpty()) {
                current.getRole().addAll(at.getRole());
            }

            if (StringUtils.isNotBlank(at.getEmail())) {
                String resolvedEmail = FormsUtil.resolveTemplate(at.getEmail(), FlowParameterResolver.get(flow));
                if (StringUtils.isNotBlank(resolvedEmail))
                    current.setEmail(resolvedEmail);
            }

            // if task had an assigned user/role but no value after evaluating Type and template add invalid id.
            if (at.isAssigned() && !current.isAssigned() && !((FlowType)flow.getType()).isSupportNullAssignee())  {
                current.setUser(INVALID_TASK_ASSIGNMENT);
            }
        }
    }

    private static boolean canPerform(Activity previous, Activity activity, Subject subject, Tenant tenant) {
        // Only the first matching kind of assignment counts: user, then roles, then email. A user
        // assignment needs an authenticated subject equivalent to that user and in the same
        // tenant. With roles, the first activity needs an authenticated subject in one of them,
        // while later activities pass once a performer is set. An email assignment passes only
        // when it equals the previous activity's email, ignoring case, and fails without a
        // previous activity. No assignment passes.
        if (StringUtils.isNotBlank(activity.getUser())) {
            if (subject == null || !subject.isAuthenticated() || !subject.isIdEquivalent(activity.getUser()) ||
                (subject.isIdEquivalent(activity.getUser()) && !subject.getTenantId().equals(tenant.getId()))) {
                return false;
            }
        } else if (!activity.getRole().isEmpty()) {
            // the first activity checks the roles of the subject, later ones whether a performer is set
            return activity.isFirst() ? subject.isAuthenticated() && subjectInRole(activity.getRole(), subject) : activity.getPerformedBy() != null;
        } else if (StringUtils.isNotBlank(activity.getEmail())) {
            return previous != null ? activity.getEmail().equalsIgnoreCase(previous.getEmail()) : false;
        }
        return true;
    }

    private static boolean canPerformButAssigned(Activity previous, Activity activity, Subject subject, Tenant tenant) {
        // True when the subject may perform the activity and its type is marked as assigned.
        return canPerform(previous, activity, subject, tenant) && ((ActivityType) activity.getType()).isAssigned();
    }

    /**
     * @param atDynamicRole
     * @param flow
     * @return Role names
     */
    private static List<String> resolveDynamicRole(String atDynamicRole, Flow flow) {
        // The template is resolved, then split on commas without trimming: "a,b" gives ["a","b"],
        // "a, b" gives ["a"," b"] and a blank result gives an empty list. Empty parts from ",,"
        // are kept, but subjectInRole ignores them. The result is never null.
        atDynamicRole = FormsUtil.resolveTemplate(atDynamicRole, FlowParameterResolver.get(flow));
        if (StringUtils.isBlank(atDynamicRole))
            return Collections.emptyList();

        String[] ar = atDynamicRole.split(",");
        List<String> atRoles = new ArrayList<String>(ar.length);
        Collections.addAll(atRoles, ar);
        return atRoles;
    }

    public static void viewActivity(HttpServletRequest request, HttpServletResponse response, Redirector flowStatePage, String path, User user,
                    Subject subject, Application app, Flow flow, Activity next) throws ServletException, IOException {
        // Shows an activity without running it: only the current pointer moves, no state changes
        // and no permission check is made.
        if (next != null) {
            flow.setCurrent(next);
        }
        if (flow.getCurrent() instanceof SummaryActivity) {
            String url = generateSummaryActivityURL(request, user, app, flow);
            response.sendRedirect(url);
        } else if (flow.getCurrent() instanceof FormActivity) {
            Form form = getReadOnlyForm(request, subject, app, flow, (FormActivity) flow.getCurrent());
            request.setAttribute("form", form);
            ConfigurationAdapter fc = ConfigurationAdapter.get(form);
            fc.setFlow(flow);
            fc.setFormActivity((FormActivity) flow.getCurrent());
            String url = generateFormActivityURL(request, user, app, flow);
            response.sendRedirect(url);
        } else {
            request.setAttribute(FLOW_STATE_URL, ApplicationContainer.generateUrl(request, request.getPathInfo() + "/state"));
            flowStatePage.handle(path, request, response);
        }
    }

    private static Form getReadOnlyForm(HttpServletRequest request, Subject subject, Application application, Flow flow, FormActivity fa)
                    throws IOException {
        // The first view builds a read-only form and keeps it on the activity. A form already
        // shown for editing is switched to read-only in place, which makes runFormActivity build a
        // new form when the activity is later run.
        Form form = fa.getForm();
        if (form == null) {
            form = makeForm(request, application, (FormActivityType) fa.getType(), flow, "true", subject, true);
            fa.setForm(form);
            return form;
        }
        if (form.getRootControl().isReadOnly()) {
            return form;
        }
        FormValidAnalyzer.ReadOnlyVisitor.setControlsEnabled(form, false);
        form.getRootControl().setReadOnly(true);
        return form;
    }

    private static boolean subjectInRole(List<String> atRoles, Subject subject) {
        // An empty list allows everyone. Otherwise any non-empty role the subject has allows it:
        // ["", "mgr"] with "mgr" gives true, while [""] gives false.
        boolean allowed = false;
        if (atRoles.isEmpty()) {
            // action types with no claim role indicate the task is available to all.
            allowed = true;
        }
        for (String role : atRoles) {
            if (role != null && role.length() > 0) {
                if (subject.hasRole(role)) {
                    allowed = true;
                }
            }
        }
        return allowed;
    }

    private static Subject getSubject(HttpServletRequest request) {
        // The subject is cached in the session under "auth.subject"; getSession creates a session
        // when none exists. A missing subject is created by the tenant's security manager and
        // stored there.
        Subject subject = (Subject) request.getSession().getAttribute("auth.subject");
        if (subject == null) {
            Tenant tenant = Utilities.getRequestTenant(request);
            subject = SecurityManagerFactory.getSecurityManager(tenant).createSubject(tenant.getId(), request);
            request.getSession().setAttribute("auth.subject", subject);
        }
        return subject;
    }

    private static boolean savePending(FlowSubmissionService ss, HttpServletRequest request, HttpServletResponse response, Flow flow,
                    Application app, FlowSnapshotFactory snapshooter, boolean savePending, String historyMsg) throws IOException, ServletException {
        // savePending decides whether a PENDING submission is saved; the redirect to the message
        // happens either way.
        return doSavePendingOrSaved(ss, request, response, flow, app, snapshooter, savePending, historyMsg, FormSubmissionState.PENDING_LITERAL);
    }

    private static void saveSaved(FlowSubmissionService ss, HttpServletRequest request, HttpServletResponse response, Flow flow, Application app,
                    FlowSnapshotFactory snapshooter, String historyMsg) throws IOException, ServletException {
        doSavePendingOrSaved(ss, request, response, flow, app, snapshooter, true, historyMsg, FormSubmissionState.SAVED_LITERAL);
    }

    private static boolean doSavePendingOrSaved(FlowSubmissionService ss, HttpServletRequest request, HttpServletResponse response, Flow flow,
                    Application app, FlowSnapshotFactory snapshooter, boolean doTheSave, String historyMsg, FormSubmissionState state)
                                    throws IOException, ServletException {
        flow.getCurrent();
        if (doTheSave) {
            // Saves with savedByUser true, so the save-to-role and save-to-user rules of
            // assignSubmission apply.
            saveNewSubmission(request, response, app, flow, state, FormSubmissionAction.CONTINUE, Utilities.getRequestTenant(request),
                            ApplicationContainer.isSaveNewVersion(), snapshooter, historyMsg, true);
        }

        // Cached instances are removed before the message URL is built; the URL carries the
        // referrer, iframe id and current activity id.
        cleanFlow(request, flow, app);// remove cached flow and form instances
        String url = ActionTypeUtil.makeDisplayMessageUrl(flow, request, ConfigurationAdapter.get(flow),
                        FlowParameterResolver.get(flow), getPendingMessage(flow), ObvefenStrings.get(ObvefenStrings.INFO_TITLE_MSG), false);
        url = addReferrerUrl_IframeId(flow, url);
        Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
        User user = (User) request.getAttribute("com.galranex.forms.user.User");
        Subject subject = AuthUtil.getSubjectApiKey(request, flow.getId(), null);
        // Check if the next task can be performed by the current logged in user.
        boolean canPerformNextTask = canPerformButAssigned(flow.getCurrent().getPrevious(), flow.getCurrent(), subject, tenant);
        if (canPerformNextTask) {
            String nextTaskUrl = getPerformTaskUrl(request, user, app, flow, true);
            // For example ".../thanksMessage?x" becomes
            // ".../continueNextTaskMessage?x&continueNextTaskMessage=...&nextTaskUrl=...", so the
            // page can offer to continue here; the mobile variant "/message_m" is renamed too.
            url = url.replace("/thanksMessage", "/continueNextTaskMessage") + "&continueNextTaskMessage="
                    + URLEncoder.encode(getContinueNextTaskInCurrentWindowMessage(flow), "utf-8") + "&nextTaskUrl="
                    + URLEncoder.encode(nextTaskUrl, "utf-8");
            url = url.replace("/message_m", "/continueNextTaskMessage_m");
        }
        response.sendRedirect(url);
        return true;
    }

    public static String getPendingMessage(Flow flow) throws UnsupportedEncodingException {
        // Same as the two-argument form with no default, so the generic text is the last fallback.
        return getPendingMessage(flow, null);
    }

    public static String getPendingMessage(Flow flow, String defaultMsg) throws UnsupportedEncodingException {
        // Message precedence: the current activity type's message, then the flow type's, both
        // translated and then resolved as templates; then the given default, only translated; then
        // a fixed text, translated.
        FlowType ft = (FlowType) flow.getType();
        String msg = ((ActivityType) flow.getCurrent().getType()).getDisplayMessage();
        if (msg == null || msg.length() == 0) {
            msg = ft.getDisplayMessage();
        }
        if (msg != null && msg.length() > 0) {
            msg = FlowsUtil.translate(flow, msg);
            msg = FormsUtil.resolveTemplate(msg, FlowParameterResolver.get(flow));

        } else if (defaultMsg != null && defaultMsg.length() > 0) {
            msg = FlowsUtil.translate(flow, defaultMsg);
        } else {
            msg = FlowsUtil.translate(flow, "Your request is being processed.");
        }
        return msg;
    }


    private static String getContinueNextTaskInCurrentWindowMessage(Flow flow) {
        // The activity name fills {0}; the text goes through translation before formatting, so a
        // translation must keep the {0} placeholder.
        String msg = FlowsUtil.translate(flow,
                "You are eligible to perform the next step {0}. It has been place on your task list. You can perform it later from your task list or continue here by clicking");
        msg = MessageFormat.format(msg, ((ActivityType) flow.getCurrent().getType()).getName());
        return msg;
    }

    /**
     * @param request
     * @param flow
     *            : Flow
     * @param subject
     *            : Subject
     * @return Form tag of the type being executed for the current activity.
     * @throws java.io.IOException
     */
    public static Form runActivity(HttpServletRequest request, Flow flow, Subject subject) throws IOException {
        // Only form activities produce a form; no current activity or any other kind gives null.
        Activity a = flow.getCurrent();
        if (a == null) {
            return null;
        }

        if (a instanceof FormActivity) {
            return runFormActivity(request, flow, (FormActivity) a, subject);
        }

        return null;
    }

    private static Form runFormActivity(HttpServletRequest request, Flow flow, FormActivity fa, Subject subject) throws IOException {
        if (fa == null)
            return null;
        // Running: the existing form is bound again to the flow's documents and its controls
        // refreshed, so changes made by other activities show up.
        if (fa.getCurrentState() == State.RUNNING_LITERAL) {
            Initializer.initBindingDocumentsForDocumentContainer(fa.getForm(), flow.getDocumentSet());
            updateFormControls(fa.getForm(), fa.getForm().getBindingDocuments());
            fa.getForm().getInitialState().setGenerated(false);
            return fa.getForm();
        } else if (fa.getCurrentState() == State.RUNNABLE_LITERAL) {
            // Runnable: the activity becomes running before the form is built, so a later call
            // takes the running branch.
            fa.setCurrentState(State.RUNNING_LITERAL);
            FormActivityType fat = (FormActivityType) fa.getType();
            Application application = null;
            try {
                // Any failure while reaching the owning application, or a null result, is reported
                // as an invalid flow edit.
                application = (Application) ((FlowType) flow.getType()).getWrapper().eContainer();
            } catch (Exception e) {
                throw new ObvefenException(ObvefenStrings.INVALID_FLOW_EDIT);
            }
            if (application == null) {
                throw new ObvefenException(ObvefenStrings.INVALID_FLOW_EDIT);
            }

            // A new form is built when none exists or when the kept one was made read-only by
            // viewActivity; otherwise the kept form is refreshed by updateForm.
            if (fa.getForm() == null || fa.getForm().getRootControl().isReadOnly()) {
                fa.setForm(makeForm(request, application, fat, flow, Boolean.toString(isReadOnly(flow, fa)), subject, true));
                // This activates the controls before the form is validated
                fireFormActivityActivate(fa, true);
                FormValidAnalyzer.validateForm(fa.getForm());
                return fa.getForm();
            }
            return updateForm(request, flow, fa, subject);

        } else if (fa.getCurrentState() == State.NOTREADY_LITERAL) {
            // Not-ready, complete and error states throw; any other state returns null.
            throw new IllegalStateException("Activity: " + ((NamedNode) fa.getType()).getName() + " is not ready");
        } else if (fa.getCurrentState() == State.COMPLETE_LITERAL || fa.getCurrentState() == State.ERROR_LITERAL) {
            throw new IllegalStateException("Cannot run completed activity: " + ((NamedNode) fa.getType()).getName());
        }
        return null;
    }

    public static void fireFormActivityActivate(FormActivity fa, boolean activate) {
        Form form = fa.getForm();
        // Rules are batched while the flag is set and executed in the finally block, and both
        // flags are unset there, so activation acts as a one-time trigger even when setting it
        // throws.
        RuleObserver.ControlRuleExecutor.batchRules(form);
        try {
            if( activate ) {
                form.setActivate(true);
            } else {
                form.setDeactivate(true);
            }
        } finally {
            RuleObserver.ControlRuleExecutor.executeRules(false);
            form.unsetActivate();
            form.unsetDeactivate();
        }
    }

    /**
     * Headless form processing: fills in the comment of the quick approval section, signs it if signable
     * and validates the form.
     *
     * @param request
     * @param flow
     * @param subject
     * @param comment
     * @throws java.io.IOException
     */
    public static void runApprovalFormActivity(HttpServletRequest request, Flow flow, Subject subject, String comment) throws IOException {
        // Each precondition throws: the current activity must be a form activity with quick view
        // enabled, still runnable and without a built form. The activity is not moved to running
        // here.
        Activity a = flow.getCurrent();
        if (a == null) {
            throw new ObvefenException(ObvefenStrings.QUICK_APPROVE_FORM_EDITED);
        }
        if (!(a instanceof FormActivity)) {
            throw new ObvefenException(ObvefenStrings.QUICK_APPROVE_FORM_EDITED);
        }
        FormActivity fa = (FormActivity) a;
        ActivityType at = (ActivityType) a.getType();
        if (!at.isQuickViewEnabled()) {
            throw new ObvefenException(ObvefenStrings.QUICK_APPROVE_FORM_EDITED);
        }
        if (fa.getCurrentState() != State.RUNNABLE_LITERAL) {
            throw new ObvefenException(ObvefenStrings.UNKNOWN_ERROR);
        }
        if (fa.getForm() != null) {
            throw new ObvefenException(ObvefenStrings.UNKNOWN_ERROR);
        }
        FormActivityType fat = (FormActivityType) fa.getType();
        Application application = null;
        try {
            application = (Application) ((FlowType) flow.getType()).getWrapper().eContainer();
        } catch (Exception e) {
            throw new ObvefenException(ObvefenStrings.INVALID_FLOW_EDIT);
        }
        if (application == null) {
            throw new ObvefenException(ObvefenStrings.INVALID_FLOW_EDIT);
        }
        // An editable form with rules enabled is built and kept on the activity before the comment
        // is set.
        Form form = makeForm(request, application, fat, flow, "false", subject, true);// must enable rules for control to enter editable/validated state
        fa.setForm(form);

        List<Control> controls = FormsUtil.getControlsforControlType(form.getRootControl(), at.getQuickViewControlTypeId());

        // The quick-view control type must match at least one control and the first match must be
        // a section; otherwise the form is treated as edited.
        if (controls.isEmpty() || !(controls.get(0) instanceof SectionControl)) {
            throw new ObvefenException(ObvefenStrings.QUICK_APPROVE_FORM_EDITED);
        }
        SectionControl sc = (SectionControl) controls.get(0);
        SectionControlType sct = (SectionControlType) sc.getType();
        boolean found = false;
        // The comment goes into the first textarea of the section; a section without one is an
        // error.
        for (Control c : sc.getControls()) {
            if (c instanceof TextareaControl) {
                c.setValue(comment);
                found = true;
                break;
            }
        }
        if (!found) {
            throw new ObvefenException(ObvefenStrings.UNKNOWN_ERROR);
        }
        if (sct.isSignable()) {
            // update current signed controls from flow so that calling signControl below adds the signer
            GenericBucketAdapter ba = GenericBucketAdapter.get(flow);
            // The signed controls are reloaded from the flow's bucket before signing so the list
            // passed to signControl is up to date.
            List<Control> signedControls = ControlSignResource.updateSignedControlsInFlow(ba);
            ControlSignResource.signControl(request, form, flow, application, sc, subject, signedControls, null);
        }

        // The whole form is validated after the comment and signature are set; an invalid form
        // throws and no performer is recorded.
        FormValidAnalyzer.validateForm(form, true);

        if (!form.getRootControl().isValid())
            throw new IllegalStateException(ObvefenStrings.get(ObvefenStrings.QUICK_APPROVE_INVALID_FORM));

        a.setPerformedBy(subject.getId());
    }

    public static Form updateForm(HttpServletRequest request, Flow flow, FormActivity fa, Subject subject) {
        // Order matters: documents are bound, controls refreshed from them, document refresh rules
        // rerun, signatures matched to the flow, then the form is validated and activated.
        Initializer.initBindingDocumentsForDocumentContainer(fa.getForm(), flow.getDocumentSet());
        updateFormControls(fa.getForm(), fa.getForm().getBindingDocuments());
        executeRules(fa.getForm());
        SignaturesUpdater.updateSignatures(fa.getForm(), flow, request, subject);
        FormValidAnalyzer.validateForm(fa.getForm(),true);
        // This activates the controls and sets up for refresh
        fireFormActivityActivate(fa, true);
        fa.getForm().getInitialState().setGenerated(false);
        return fa.getForm();
    }

    public static Form makeForm(HttpServletRequest request, Application application, FormActivityType fat, Flow flow, String readOnly, Subject subject, boolean rulesEnabled)
                    throws IOException {
        // Theme, colour scheme, tenant and locale come from request attributes; the Tenant
        // attribute must be present, as its id is used for the signature URLs.
        FlowParameterResolver fpr = FlowParameterResolver.get(flow);
        Theme theme = (Theme) request.getAttribute("theme");
        String themeBaseUrl = (String) request.getAttribute("themeBaseUrl");
        ColorScheme colorScheme = (ColorScheme) request.getAttribute("formStyle");
        String colorSchemeBaseUrl = (String) request.getAttribute("formStyleBaseUrl");
        Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
        GenericBucketAdapter ba = GenericBucketAdapter.get(flow);
        // The flow's locale is read before being replaced below, so the form is created with that
        // earlier locale while the flow afterwards keeps the user's preference string.
        String locale = FlowLocaleResolver.get(flow).getLocale();
        LocaleInfo localeInfo = (LocaleInfo) request.getAttribute("localeInfo");
        // Locale info is computed once per request and then reused from the request attribute.
        if (localeInfo == null) {
            localeInfo = ObvefenLocaleResolver.getLocaleInfo(request.getLocale(), locale);
            request.setAttribute("localeInfo", localeInfo);
        }
        // Set the resolved user locale in flow parameters
        FlowLocaleResolver.get(flow).setLocale(localeInfo.getLocalePrefString());

        // prune out locked signatures that are no longer valid
        List<SignatureSubmission> signatures = (List<SignatureSubmission>) ba.getValue("signedLockedControls");
        // Locked signatures older than a reset that came before their activity are removed.
        // Removal waits until after the loop because removing from a list during a for-each loop
        // throws ConcurrentModificationException.
        if (signatures != null) {
            List<SignatureSubmission> remSS = null;
            for (SignatureSubmission ss : signatures) {
                if (!isSignatureStillValid(flow, ss)) {
                    // we reset some path and need to get rid of it
                    if (remSS == null)
                        remSS = new ArrayList<SignatureSubmission>(1);
                    remSS.add(ss);
                }
            }
            if (remSS != null) {
                for (SignatureSubmission ss : remSS) {
                    signatures.remove(ss);
                }
            }
        }
        Form f = FormInstanceService.createForm(
                        application, // parent
                        null, // modelInstance
                        FlowServiceUtil.getFormTypeForActivityType(fat), // type
                        null, //clientData
                        null, // clientType
                        flow.getDocumentSet(), // bindingDocuments from execution
                        null, // clientResources
                        null, // baseUrl
                        fpr.getData(), // data
                        null, // styleClass
                        null, // inputDelay
                        null, // themeUrl
                        null, // taskHistory
                        readOnly, // readonly
                        true,
                        subject, request,
                        flow,
                        theme, theme != null ? theme.getId() : null, // clientThemeId
                        themeBaseUrl, // clientThemeUrl
                        colorScheme, // clientColorSchemeId
                        colorSchemeBaseUrl, // clientColorSchemeUrl,
                        locale, // locale
                        localeInfo.getResolvedLocale(), // clientResolvedLocale
                        rulesEnabled); // rulesEnabled
        // Default values are switched off after creation.
        FlowTypeResource.FromScratchBindingsFixer.fixParentBindings(f);
        f.setUseDefaults(false);

        // decorate controls with the signature info of the locked signatures and of
        // the currently signed controls
        List<Control> signedControls = (List<Control>) ba.getValue("signedControls");
        FormInstanceService.fixupSignatureImageUrls(f, signatures, flow.getDocumentSet().getAttachments(), ControlSignResource.getSignatureBaseUrl(
                        request, tenant.getId(), application.getOwner().getId(), application.getId()));

        // Each locked signature is applied to the one control whose type id it signs; none is
        // skipped, more than one throws.
        if (signatures != null) {
            for (SignatureSubmission ss : signatures) {
                List<Control> controls = FormsUtil.getControlsforControlType(f.getRootControl(), ss.getWhatIsBeingSignedId());
                if (controls.isEmpty())
                    continue;
                if (controls.size() > 1) {
                    throw new IllegalStateException("Found multiple controls for signature with control type id: " + ss.getWhatIsBeingSignedId());
                }
                Control c = controls.get(0);

                FormSubmissionUtil.signAndLockControl(ss, c);
            }
        }

        // Signed controls are re-signed on their matching control with the attachment found in the
        // form, and the form is validated once after all of them.
        if (signedControls != null && !signedControls.isEmpty()) {
            boolean revalidate = false;
            for (Control signedControl : signedControls) {
                List<Control> controls = FormsUtil.getControlsforControlType(f.getRootControl(), signedControl.getType().getId());
                if (controls.isEmpty())
                    continue;
                if (controls.size() > 1) {
                    throw new IllegalStateException("Found multiple controls for signature with control type id: " + signedControl.getType().getId());
                }
                Control c = controls.get(0);
                c.setSigned(true);
                c.setBadData(false);
                ControlSignResource.signControl(request, f, flow, application, c, subject, null,
                        ControlSignResource.findSignatureAttachmentForControl(c, f));
                revalidate = true;
            }
            if( revalidate ) {
                FormValidAnalyzer.validateForm(f, true,true); // explicitly validate to ensure signatures don't get dropped and form are saveable
            }
        }

        return f;
    }
    
    // validate that locked signatures are still valid, otherwise remove them
    private static boolean isSignatureStillValid(Flow flow, SignatureSubmission ss) {
        // Applies only when the current activity has a reset date later than the signing date and
        // a non-empty "resetActivityId" is stored. Activities are walked in order: with A, B, C
        // and a reset to B, a signature made in A meets A first and is kept, one made in C meets B
        // first and is dropped. If neither id is found the signature is kept.
        if( flow.getCurrent().getResetDate() != null && flow.getCurrent().getResetDate().after(ss.getSignDate())) {
            // the signature is older than the reset of the current activity
           GenericBucketAdapter ba = GenericBucketAdapter.get(flow);
           String resetActivityId = (String)ba.getValue("resetActivityId");
           if(resetActivityId != null ) {
               if( resetActivityId.length() > 0 ) {
                   // loop thru activities till we find the resetActivity
                   for( Object o :flow.getActivities()) {
                       Activity a = (Activity)o;
                       if(a.getId().equals(resetActivityId)) {
                           // the signature took place after the reset activity, drop it.
                           return false;
                       } else if (a.getId().equals(ss.getSignActivityId()) ) {
                           // the signature belongs to an activity before the reset activity
                           return true;
                       }
                   }
                }
           }
        }
        return true;
    }

    private static void updateFormControls(Form f, List<Document> documents) {
        // Rules are batched during the refresh and executed in the finally block, so they run once
        // even if a step throws.
        RuleObserver.ControlRuleExecutor.batchRules(f);
        try {
            BindingUnsetter.unsetAllBindings(f);
            ConstantRules.RefreshControlVisitor.updateControls(f, documents);
            TemplateRuleAdapter.get((FormType) f.getType()).evalTemplates(f);
            FormValidAnalyzer.validateForm(f, true, true);
            MobileFormTypeService.resetPages(f); // this needs to happen after form is validated
        } finally {
            RuleObserver.ControlRuleExecutor.executeRules(true);
        }
    }

    private static void executeRules(Form f) {
        RuleObserver.ControlRuleExecutor.batchRules(f);
        try {
            // why: to ensure document ids are setup before
            // executing rules.
            RuleInitializer.unsetupDocumentRefreshRule(f);
            // Controls are refreshed from the form's binding documents while the document refresh
            // rule is removed.
            new ETraversor(new FormInstantiator.RefreshControlVisitor(f.getBindingDocuments()), ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(f, null);
            RuleInitializer.setupDocumentRefreshRule(f);
        } finally {
            RuleObserver.ControlRuleExecutor.executeRules(true);
        }
    }

    /*
     * Note that there is a coupled mechanism between this class and ControlSignResource. If the behavior here needs to change
     * make sure it is reflected or at least checked against ControlSignResource
     */
    public static class SignaturesUpdater extends EVisitor<Control> {

        /**
         * Form whose section controls are visited.
         */
        private Form f;
        /**
         * Flow whose bucket supplies the signature lists and whose type leads to the application.
         */
        private Flow fl;
        private List<Control> signedControls;
        private List<SignatureSubmission> signatures;
        private HttpServletRequest request;
        private Subject subject;

        /**
         * The two lists are read from the flow's bucket once, when the visitor is created; either
         * may be null.
         */
        private SignaturesUpdater(Form f, Flow fl, HttpServletRequest request, Subject subject) {
            this.f = f;
            this.fl = fl;
            this.request = request;
            this.subject = subject;
            GenericBucketAdapter ba = GenericBucketAdapter.get(fl);
            this.signedControls = (List<Control>) ba.getValue("signedControls");
            this.signatures = (List<SignatureSubmission>) ba.getValue("signedLockedControls");
        }

        public static void updateSignatures(Form f, Flow fl, HttpServletRequest request, Subject subject) {
            // Walks the form's controls; visitIn handles section controls.
            new ETraversor(new SignaturesUpdater(f, fl, request, subject), ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(f, null);
        }

        public EObject visitIn(SectionControl sc, EVisitorContext<EObject> ctx) throws IOException {
            // An unsigned section is signed when a signed control of the same type id is kept in
            // the flow; the application is null when the flow type has no wrapper. The method
            // always returns null.
            if (!sc.isSigned()) {
                if (signedControls != null) {
                    for (Control signedControl : signedControls) {
                        if (signedControl.getType().getId().equals(sc.getType().getId())) {
                            // sign the control with the signature kept in the flow
                            Application a = null;
                            if (((FlowType) fl.getType()).getWrapper() != null) {
                                a = (Application) ((FlowType) fl.getType()).getWrapper().eContainer();
                            }
                            ControlSignResource.signControl(request, f, fl, a, sc, subject, signedControls,
                                    ControlSignResource.findSignatureAttachmentForControl(signedControl, f));
                            break;
                        }
                    }
                }
                return null;
            }

            // A signed section stays signed when a signed control of the same type id exists,
            // whose signer, image URL, full name and date are copied onto it, or when a locked
            // signature names its type id; otherwise it is unsigned.
            boolean stillSigned = false;
            if (signedControls != null) {
                for (Control signedControl : signedControls) {
                    if (signedControl.getType().getId().equals(sc.getType().getId())) {
                        stillSigned = true;
                        // to refresh the UI vals..
                        sc.setSignUser(signedControl.getSignUser());
                        sc.setSignatureImageUrl(signedControl.getSignatureImageUrl());
                        sc.setSignUserFullName(signedControl.getSignUserFullName());
                        sc.setSignDate(signedControl.getSignDate());
                        break;
                    }
                }
            }
            if (signatures != null) {
                for (SignatureSubmission ss : signatures) {
                    if (ss.getWhatIsBeingSignedId().equals(sc.getType().getId())) {
                        stillSigned = true;
                        break;
                    }
                }
            }

            if (!stillSigned) {
                ControlSignResource.unsignControl(f, sc, signedControls, signatures);
            }
            return null;
        }
    }

    public static String getFlowUrl(HttpServletRequest rq, User user, Application app, String flowId, String flowTypeId) {
        String baseUrl = ApplicationContainer.generateUrl(rq, "");
        // The request's parameters are copied into a new map so entries can be removed without
        // changing the request.
        Map<String, String[]> parameters = new HashMap<String, String[]>(rq.getParameterMap());
        // remove specific parameters that are added by services
        parameters.remove("_method");
        parameters.remove("typeId");
        parameters.remove("preview");

        // For example tenant "t", user "u", app "a", flow "f" and type "ft" give
        // "/tn/t/u/u/app/a/flow/f?typeId=ft", to which the remaining parameters are added.
        String flowUrl = MessageFormat.format(FLOW_URL_TEMPLATE, user.getTenant().getId(), user.getUuid(), app.getId(), flowId, flowTypeId);

        return addQuery(baseUrl + flowUrl, parameters);
    }

    /**
     *
     * Convenience
     *
     * @see #addQuery(String, Map, List)
     */
    public final static String addQuery(String baseUrl, Map<String, String[]> parameters) {
        return addQuery(baseUrl, parameters, null);
    }

    /**
     * Adds the parameters in the params map as query to the baseUrl
     *
     * @param baseUrl
     *            the URL
     * @param parameters
     *            map of name, values
     * @param skipParams
     *            especially when you want to skip
     *
     *            <pre>
     * params: _submission, _extId, _referrer_url
     * </pre>
     *
     * @return baseUrl with query
     */
    public final static String addQuery(String baseUrl, Map<String, String[]> parameters, List<String> skipParams) {
        // Each parameter adds "&key=value" and each extra value another "&key=value", so the base
        // URL must already contain "?". Values are URL-encoded as UTF-8, keys are not. For example
        // "/x?a=1" with b = ["1","2"] gives "/x?a=1&b=1&b=2". A "print" parameter also adds
        // "dispose=true". A null or empty map returns the base URL unchanged, and a key with no
        // values adds a lone "&".
        String result = "";
        StringBuilder query = new StringBuilder();
        if (parameters != null && parameters.size() > 0) {
            Iterator<Map.Entry<String, String[]>> iter = parameters.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String[]> entry = iter.next();
                if (skipParams != null && skipParams.contains(entry.getKey())) {
                    continue; // do not add the skip param
                }
                query.append('&');
                String[] values = entry.getValue();
                for (int i = 0; i < values.length; i++) {
                    if (i > 0)
                        query.append('&');
                    try {
                        query.append(entry.getKey()).append('=').append(URLEncoder.encode(values[i], "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException(e); // should never happen
                    }
                }
                if ("print".equals(entry.getKey())) {
                    // Used to close print dialog
                    query.append("&dispose=true");
                }
            }
            result = baseUrl + query.toString();
        } else {
            result = baseUrl;
        }
        return result;
    }

    public static String getFlowTypeUrl(HttpServletRequest rq, User user, Application app, FlowType ft, boolean includeQuery) {
        String baseUrl = ApplicationContainer.generateUrl(rq, "");
        // The template does not use arguments {0} and {1}, so context and servlet path do not
        // appear; the base URL comes from generateUrl and the request parameters are added
        // unchanged.
        String url = MessageFormat.format(FLOWTYPE_USE_URL_TEMPLATE, rq.getContextPath(), rq.getServletPath(), user.getUuid(), app.getId(),
                ft.getId(), true, "POST", user.getTenant().getId());
        return addQuery(baseUrl + url, rq.getParameterMap());
    }

    public static String getFlowTypeSubmissionsUrl(HttpServletRequest rq, User user, Application app, FlowType ft, boolean includeQuery) {
        String baseUrl = ApplicationContainer.generateUrl(rq, "");
        // The raw query string follows "&", and an absent query leaves a trailing "&"; for example
        // query "x=1" gives ".../submission?embed=true&x=1".
        String url = MessageFormat.format(FLOWTYPE_SUBMISSIONS_URL_TEMPLATE, rq.getContextPath(), rq.getServletPath(), user.getUuid(), app.getId(),
                ft.getId(), true, user.getTenant().getId());
        String query = rq.getQueryString();
        if (query == null || !includeQuery)
            query = "";
        return baseUrl + url + '&' + query;
    }

    private static final List<String> notifySkipParams = new ArrayList<String>();

    private static List<String> getNotifySkipParams() {
        // Filled on the first call and then reused; these request parameters are kept out of the
        // notify URL.
        if (notifySkipParams.isEmpty()) {
            notifySkipParams.add("_submission");
            notifySkipParams.add("_extId");
            notifySkipParams.add("_referrer_url");
            notifySkipParams.add("_iframe_id");
            notifySkipParams.add("_formTz");
            notifySkipParams.add("_test");
            notifySkipParams.add("embed");
            notifySkipParams.add("_method");
            notifySkipParams.add("_frameless"); // important: remove this so any further email activity don't process frameless
        }
        return notifySkipParams;
    }

    /**
     * @param rq
     * @param user
     * @param app
     * @param flow
     * @param includeQuery
     *            request url params if true
     * @return
     */
    public static String getPerformTaskUrl(HttpServletRequest rq, User user, Application app, Flow flow, boolean includeQuery) {
        // Exclude query parameters if this is the first activity
        if (flow.getCurrent().isFirst())
            includeQuery = false;
        String baseUrl = ApplicationContainer.generateUrl(rq, "");
        String url = MessageFormat.format(PERFORM_TASK_URL_TEMPLATE, rq.getContextPath(), rq.getServletPath(), user.getUuid(), app.getId(),
                flow.getType().getId(), true, user.getTenant().getId(),flow.getId());
        String query = rq.getQueryString();
        if (query == null || !includeQuery)
            query = "";
        if("true".equals(rq.getParameter("_frameless"))) {
            query += "&_frameless=true";
        }
        return baseUrl + url + '&' + query;
    }

    public static String getFlowTypeNotifyUrl(HttpServletRequest rq, User user, Application app, FlowType ft) {
        String baseUrl = ApplicationContainer.generateUrl(rq, "");
        // Request parameters are adjusted, then those in the skip list are left out when the query
        // is added.
        String url = MessageFormat.format(FLOWTYPE_NOTIFY_URL_TEMPLATE, user.getUuid(), app.getId(), ft.getId(), true, "POST", user.getTenant().getId());
        return addQuery(baseUrl + url, adjustParams(rq.getParameterMap()), getNotifySkipParams());
    }

    private static Map<String, String[]> adjustParams(Map<String, String[]> inParams) {
        Map<String, String[]> params = new HashMap<String, String[]>();
        // Copies into a new map, so the request's map is never changed. A first
        // "nextActivityTypeId" value of "fast-forward" becomes "next"; any other value is kept.
        params.putAll(inParams);
        String[] nextActivityTypeId = params.get("nextActivityTypeId");
        if (nextActivityTypeId != null && nextActivityTypeId.length > 0) {
            if ("fast-forward".equals(nextActivityTypeId[0])) {
                params.put("nextActivityTypeId", new String[] { "next" });
            }
        }
        return params;
    }

    public static final String NEXT_ROLE = "nextRole";
    public static final String NEXT_ROLE_EMAIL = "nextRoleEmail";
    public static final String NEXT_ROLE_URL = "nextRoleUrl";
    /**
     * Name of the request attribute holding the URL the flow state page uses.
     */
    public static final String FLOW_STATE_URL = "flowStateUrl";

    /**
     * Placeholders are numbered by argument position in the MessageFormat call that fills each
     * template, so some numbers are left unused; a boolean argument is written as "true".
     */
    private static final String FLOW_URL_TEMPLATE = "/tn/{0}/u/{1}/app/{2}/flow/{3}?typeId={4}";
    public static final String FLOWTYPE_USE_URL_TEMPLATE = "/tn/{7}/u/{2}/app/{3}/flowtype/{4}?embed={5}&_method={6}";
    private static final String FLOWTYPE_SUBMISSIONS_URL_TEMPLATE = "/tn/{6}/u/{2}/app/{3}/flowtype/{4}/submission?embed={5}";
    private static final String FLOWTYPE_NOTIFY_URL_TEMPLATE = "/tn/{5}/u/{0}/app/{1}/flowtype/{2}/notify?embed={3}&_method={4}";
    private static final String PERFORM_TASK_URL_TEMPLATE = "/tn/{6}/u/{2}/app/{3}/flowtype/{4}?embed={5}&_method=POST&_readonly=false&_fid={7}";
    /**
     * Starts with context and servlet path and gets no generateUrl base, so the result is relative
     * to the host; the locale placeholder is empty when the flow has none.
     */
    private static final String CURRENT_ACTIVITY_URL_TEMPLATE = "{0}{1}/tn/{2}/u/{3}/app/{4}/flow/{5}/current?typeId={6}&embed=true&_method=get&locale={7}";

    public static String generateSummaryActivityURL(HttpServletRequest request, User user, Application app, Flow flow)
                    throws UnsupportedEncodingException {
        // Summary and form activities share the same current-activity URL.
        return generateActivityURL(request, user, app, flow);
    }

    public static String generateFormActivityURL(HttpServletRequest request, User user, Application app, Flow flow)
            throws UnsupportedEncodingException {
        return generateActivityURL(request, user, app, flow);
    }

    public static String generateActivityURL(HttpServletRequest request, User user, Application app, Flow flow)
                    throws UnsupportedEncodingException {
        // The request parameters except "_method" are added to the URL, then referrer, iframe id
        // and current activity id.
        String locale = FlowLocaleResolver.get(flow).getLocale();
        String url = MessageFormat.format(CURRENT_ACTIVITY_URL_TEMPLATE, request.getContextPath(), request.getServletPath(),
                user.getTenant().getId(), user.getUuid(), app.getId(), flow.getId(), flow.getType().getId(),
                locale != null && locale.length() > 0 ? locale : "");
        Map<String, String[]> parameters = new HashMap<String, String[]>(request.getParameterMap());
        parameters.remove("_method");
        return addReferrerUrl_IframeId(flow, addQuery(url, parameters));
    }

    /**
     * @param flow
     * @param url
     * @return
     * @throws java.io.UnsupportedEncodingException
     */
    public static final String addReferrerUrl_IframeId(Flow flow, String url) throws UnsupportedEncodingException {
        // The referrer URL and iframe id kept in the flow's bucket are added, then
        // "_cur_activity_id" unless the URL already has it; the flow must have a current activity.
        GenericBucketAdapter ba = GenericBucketAdapter.get(flow);
        url = Utilities.addReferrerUrl_IframeId((String) ba.getValue("_referrer_url"), (String) ba.getValue("_iframe_id"), url);
        StringBuilder sb = new StringBuilder();
        // add the current activity id unless the url already has it
        if (!url.contains("_cur_activity_id"))
            Utilities.addParam(sb, "_cur_activity_id", flow.getCurrent().getId(), "&");
        return url + sb.toString();
    }

    public static void cleanupInstances(Subject subject, Application app, FlowType flowType) throws IOException {

        // Every cached instance of the flow type for the subject is cleaned up through the session
        // listener for the application owner and then removed through the iterator.
        Iterator<ValueHolder> iter = CollectionManager.get().getAll(subject, flowType);

        while (iter.hasNext()) {
            ValueHolder holder = iter.next();
            LOGGER.debug("Removing using flow instance from collection: {} ...", holder.getKey());
            SessionFormsListener.cleanupInstances(app.getOwner(), holder);
            iter.remove();
        }
    }

    public static boolean isReadOnly(Flow flow, Activity current) {
        // A null activity means only the flow's read-only flag counts.
        return FlowsUtil.isReadOnly(flow) || (current != null && current.getCurrentState() == State.COMPLETE_LITERAL);
    }

    public static ActivityType getActivityTypeForSubmission(FlowSubmission submission) {
        // Two lookups: the activity submission whose id matches the submission's current activity
        // gives an activity type id, which is then matched against the flow type's activity types.
        // No current activity id or no match gives null.
        String currentActivityTypeId = null;
        List<ActivitySubmission> activitySubmissions = submission.getActivities();
        for (ActivitySubmission activitySubmission : activitySubmissions) {
            if (activitySubmission.getActivityId().equals(submission.getCurrentActivityId())) {
                currentActivityTypeId = activitySubmission.getActivityType().getActivityId();
                break;
            }
        }

        FlowType flowType = (FlowType) FormsService.findParentType(submission);
        List<ActivityType> activityTypes = flowType.getActivityTypes();
        for (ActivityType at : activityTypes) {
            if (at.getId().equals(currentActivityTypeId))
                return at;
        }
        return null;
    }

    /**
     * Set through setEscalationService; shared static state.
     */
    private static EscalationService escalationService;

    /**
     * Set through setFlowSubmissionService; shared static state.
     */
    private static FlowSubmissionService flowSubmissionService;

    public static final Logger LOGGER = LoggerFactory.getLogger(FlowService.class);
}
