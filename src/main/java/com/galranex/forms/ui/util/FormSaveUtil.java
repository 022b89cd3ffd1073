/*
 * Supports saving a form as a draft, along with the task and notification bookkeeping around a
 * submission. saveForm loads or creates the FormSubmission in SAVED state. It then fills in the
 * submitter, the task description and perform URL (through setTaskParameters), the created date
 * and revision from the form's generic bucket, and the lock fields, and saves the submission
 * through the service. Other helpers derive a secured resource from templated roles and users,
 * find or create the submission type for a form type version, and clear transient attachment
 * flags. They also send task notification emails through a shared MailService that setMailer must
 * install before any send. notifyParticipants turns users, roles and a direct address into email
 * lists, and doSendNotificationEmail fills task URLs into the body before mailing.
 */
package com.galranex.forms.ui.util;

import com.obvefen.flows.service.FlowService;
import com.obvefen.flows.util.FlowParameterResolver;
import com.obvefen.flows.util.TaskParameterResolver;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.SubjectInfo;
import com.obvefen.security.TaskListResource;
import com.obvefen.security.TaskNotification;
import com.obvefen.security.TaskResource;
import com.obvefen.security.saml.SAMLSecurityManager;
import com.obvefen.security.util.SecuredUtil;
import com.obvefen.service.MailService;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.core.Instance;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.ResourceType;
import com.galranex.forms.security.Secured;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.security.SecuredResource;
import com.galranex.forms.security.SecurityFactory;
import com.galranex.forms.submission.instance.ActivitySubmission;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.service.FormSubmissionCreator;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.submission.service.FormSubmissionTypeCreator;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.FormParameterResolver;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.GenericBucketAdapter;
import com.galranex.util.ValueResolver;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class containing common API's used to implement save-draft functionality.
 * 
 * 
 */
public class FormSaveUtil {
    private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.ui.util.FormSaveUtil");
    /**
     * Static and shared by every caller; doSendNotificationEmail calls it directly, so setMailer
     * has to run before any notification is sent.
     */
    private static MailService mailer;

    public static void setMailer(MailService mailer) {
        FormSaveUtil.mailer = mailer;
    }

    /**
     * @param form
     *            The form to be saved.
     * @param submitterId
     *            The id of the user on whose behalf this save is being performed.
     * @param subject
     *            The subject performing the save.
     * @param tenantId
     *            The tenant used to perform this op
     * @param anonymous
     *            Save has been requested for an unsecured resource; not allowed.
     * @param newVersion
     *            Create a new version of FormSubmission
     */
    public static FormSubmission saveForm(FormSubmissionService ss, String remoteAddr, User u, Application app, Form form,
            FormSubmissionType fst, String submitterId, Subject subject, String tenantId,
            boolean anonymous, String baseUrl, boolean newVersion) {
        FormSubmission fs = null;

        // When newVersion is true or the form has no submission id, no lookup happens and a new
        // submission is created below. Otherwise the stored id is reused if the service still
        // finds it.
        if (!newVersion && form.getSubmissionId() != null)
            fs = ss.findById(form.getSubmissionId());

        if (anonymous) {
            throw new IllegalStateException("Internal error: Anonymous save not allowed");
        }

        // New submission: its id is written back to the form, so the next save without newVersion
        // finds and updates it instead of creating another.
        if (fs == null) {
            fs = FormSubmissionCreator.createFormSubmission(form, fst, submitterId, subject, remoteAddr,
                    FormSubmissionState.SAVED_LITERAL, tenantId, true, null, true);

            form.setSubmissionId(fs.getId());
            // assert that the created time is now equal to the submittedDate.
            assert fs.getCreated() != null && fs.getCreated().equals(fs.getSubmittedDate());
        } else {
            // Existing submission: updated in place to SAVED state, with the subject passed
            // through.
            FormSubmissionCreator.updateFormSubmission(form, fs, FormSubmissionState.SAVED_LITERAL, tenantId, null,
                    true, null, subject, true);
        }

        // The submitter id and resolved full name are stored on the submission and reused below as
        // the lock holder.
        Tenant tenant = UserUtil.getTenant(tenantId);
        fs.setUserIdentifier(submitterId);
        String fullName = FormsUtil.getUserFullName(tenant, submitterId);
        fs.setUserInfo(fullName);

        // set the task description and perform url.
        setTaskParameters(form, fs);

        // restore the created date kept in the generic bucket, if any, so it stays earlier than the submit date.
        GenericBucketAdapter ba = GenericBucketAdapter.get(form);
        Date created = (Date) ba.getValue("createDate");
        if (created != null) {
            fs.setCreated(created);
            assert (created.before(fs.getSubmittedDate()));
        }

        // The revision comes from the bucket as-is, so a missing value sets null.
        fs.setRevision((Integer) ba.getValue("revision"));

        // Records the saved submission's form id in the form's bucket.
        GenericBucketAdapter.get(form).setValue("formId", fs.getFormId());
        // handle locking behavior
        fs.setLockDate(new Date());
        fs.setLockUserIdentifier(submitterId);
        fs.setLockUserInfo(fullName);

        // Persists last, after every field above is set; newVersion and baseUrl are passed
        // straight to the service.
        ss.save(fs, null, newVersion, baseUrl);

        return fs;
    }

    /**
     * Picks a task template, resolves it against the instance's parameters into the task
     * description, and builds the perform URL. The instance must be a Form or a Flow, because the
     * resolver choice casts anything that is not a Form to Flow. For a flow whose current activity
     * has a task action, fs must be a FlowSubmission with a current activity, since that activity
     * receives the notification subject, message and CC list.
     */
    public static void setTaskParameters(Instance instance, FormSubmission fs) {
        ValueResolver valueResolver = instance instanceof Form ? FormParameterResolver.get((Form) instance)
                : FlowParameterResolver.get((Flow) instance);
        String taskTemplate = null;

        if (instance instanceof Form) {
            FormType ft = (FormType) instance.getType();
            taskTemplate = ft.getTaskTemplate();
        } else if (instance instanceof Flow) {
            // The template in the activity type takes precedence over the one in the flow type.
            ActivityType at = (ActivityType) ((Flow) instance).getCurrent().getType();
            taskTemplate = at.getTaskTemplate();
            if (taskTemplate == null || taskTemplate.length() == 0) {
                FlowType ft = (FlowType) instance.getType();
                taskTemplate = ft.getTaskTemplate();
            }
            // The resolved subject, message and CC addresses stored on the activity are what the
            // FlowSubmission overload of notifyParticipants reads later, falling back to defaults
            // when they are blank.
            DocumentActionType ta = at.getTaskAction();
            if (ta != null) {
                ActivitySubmission as = getCurrentActivitySubmission((FlowSubmission) fs);

                if (StringUtils.isNotBlank(ta.getEmailSubject())) {
                    as.setTaskNotificationSubject(FormsUtil.resolveUrl(ta.getEmailSubject(), valueResolver,
                            false, false));
                }
                if (StringUtils.isNotBlank(ta.getEmailMessage())) {
                    as.setTaskNotificationMessage(FormsUtil.resolveUrl(ta.getEmailMessage(), valueResolver,
                            false, true));
                }
                if (StringUtils.isNotBlank(ta.getEmailCCAddress())) {
                    // Resolved CC text is split into addresses by MailService.parseEmails and
                    // appended to the list the activity already holds.
                    as.getTaskNotificationCC().addAll(MailService.parseEmails(
                            FormsUtil.resolveUrl(ta.getEmailCCAddress(), valueResolver, false, true)));
                }
            }
        }
        // A null or empty template falls back to setDefaultTaskDescription, which stores a single
        // space.
        if (taskTemplate != null && taskTemplate.length() > 0) {
            fs.setTaskDescription(FormsUtil.resolveTemplate(taskTemplate, valueResolver));
        } else {
            setDefaultTaskDescription(fs);
        }

        // set the task perform url in the fs from the configured task perform url
        ConfigurationAdapter ca = ConfigurationAdapter.get(instance);
        if (ca != null && ca.getTaskPerformUrl() != null && ca.getTaskPerformUrl().length() > 0) {
            String url = ca.getTaskPerformUrl();
            // Example: a configured URL "/task?f={_fid}&s={_submission}" with instance id F1 and
            // submission id S9 becomes "/task?f=F1&s=S9"; every occurrence of each placeholder is
            // replaced. Without a configured URL the submission's perform URL is not touched.
            url = url.replace("{_fid}", instance.getId());
            url = url.replace("{_submission}", fs.getId());
            fs.setTaskPerformUrl(url);
        }
    }

    // Creates a secured resource for the submission from the templated roles and users
    // of the form/flow type's secured operations.
    public static SecuredResource createDerivedSecuredResource(Instance instance, FormSubmission fs, Tenant tenant,
            Application app) {
        ValueResolver valueResolver = instance instanceof Form ? FormParameterResolver.get((Form) instance)
                : FlowParameterResolver.get((Flow) instance);

        Secured secured = (Secured) (instance.getType());
        SecuredResource r = null;
        // collect the operations derived from templated roles and users.
        Map<Operation, SecuredOperation> ops = new HashMap<Operation, SecuredOperation>();
        // Only entries that start with '{' after trimming produce anything; literal role and user
        // names are skipped here. All resolved values for one Operation are merged into a single
        // new SecuredOperation.
        for (SecuredOperation op : secured.getOperations()) {
            for (String role : op.getRoles()) {
                addTemplatedValueToOp("ROLE", role, valueResolver, ops, op);
            }
            for (String user : op.getUsers()) {
                addTemplatedValueToOp("USER", user, valueResolver, ops, op);
            }
        }
        // When no templated value resolved to anything, null is returned and no resource is
        // created, so callers must handle a null result.
        if (ops.entrySet().size() > 0) {
            r = SecurityFactory.eINSTANCE.createSecuredResource();
            r.setResourceId(fs.getId());
            // The secondary id combines the tenant, application owner, application and instance
            // type ids, which ties the submission back to its form or flow type.
            r.setSecondaryResourceId(SecuredUtil.makeResourceId(tenant.getId(), app.getOwner().getId(),
                    app.getId(),
                    instance.getType().getId()));

            r.setResourceType(instance instanceof Form ? ResourceType.FORM_SUBMISSION
                    : ResourceType.FLOW_SUBMISSION);
            r.setTenantId(tenant.getId());
            for (Map.Entry<Operation, SecuredOperation> e : ops.entrySet()) {
                r.getOperations().add(e.getValue());
            }
        }
        return r;
    }

    private static void addTemplatedValueToOp(String templateValueType, String templatedValue,
            ValueResolver valueResolver, Map<Operation, SecuredOperation> ops, SecuredOperation op) {
        // remove leading and trailing spaces
        String trimmedVal = templatedValue != null ? templatedValue.trim() : null;
        // if the role is a templated value attempt to replace the template with value.

        if (trimmedVal != null && trimmedVal.startsWith("{")) {
            // Example: role "{approvers}" resolving to "a, b" adds roles "a" and "b" to the
            // operation's merged entry. A null or blank resolution adds nothing and creates no map
            // entry for the operation.
            String resolvedValue = FormsUtil.resolveTemplate(trimmedVal, valueResolver);
            if (resolvedValue != null && resolvedValue.trim().length() > 0) {
                // treat this resolved value as a multi-value delimited value and just add it to the
                // role/user
                String[] resolvedValues = resolvedValue.split(",");
                for (String val : resolvedValues) {
                    SecuredOperation newOp = ops.get(op.getOperation());
                    if (newOp == null) {
                        newOp = SecurityFactory.eINSTANCE.createSecuredOperation();
                        newOp.setOperation(op.getOperation());
                        ops.put(op.getOperation(), newOp);
                    }
                    if ("ROLE".equals(templateValueType)) {
                        newOp.getRoles().add(val.trim());
                    } else {
                        // USER
                        newOp.getUsers().add(val.trim());
                    }
                }
            }

        }
    }

    /**
     * Returns the activity whose id equals the submission's current activity id, or null when none
     * matches.
     */
    public static ActivitySubmission getCurrentActivitySubmission(FlowSubmission fs) {
        for (ActivitySubmission a : fs.getActivities()) {
            if (a.getActivityId().equals(fs.getCurrentActivityId())) {
                return a;
            }
        }
        return null;
    }

    public static void setDefaultTaskDescription(FormSubmission fs) {
        // placeholder task description
        fs.setTaskDescription(" ");
    }

    public static void cleanAttachments(DocumentContainer dc) {
        cleanAttachments(dc, false);
    }

    /**
     * Resets the transient flag on all transient attachments.
     * 
     * @param cleanFiles
     *            Currently unused.
     * 
     */
    public static void cleanAttachments(DocumentContainer dc, boolean cleanFiles) {
        // A null container is ignored; otherwise every attachment flagged transient has the flag
        // cleared.
        if (dc != null) {
            for (Attachment a : dc.getDocumentSet().getAttachments()) {
                if (a.isTransient()) {
                    a.setTransient(false);
                }
            }
        }
    }

    /**
     * Finds the FormSubmissionType for the version of the FormType, creating and saving a new one if none exists.
     * @param ss
     */
    public static FormSubmissionType getOrCreateFormSubmissionType(FormSubmissionService ss, Application app, FormType ft) {

        // Lookup is by application, form type id and version, so each form type version gets its
        // own submission type; a miss creates one and saves it immediately.
        FormSubmissionType fst = ss.findTypeByFormType(app, ft.getId(), ft.getVersion());
        if (fst == null) {
            LOG.info("FormSubmissionType version {} not found. Creating a new one for FormType: {} ...",
                    ft.getVersion(), ft);
            fst = createFormSubmissionType(app, ft);
            ss.save(fst);
        }
        return fst;
    }

    /**
     * Creates a FormSubmissionType for the FormType and sets its version.
     * @param app
     * @param ft
     */
    public static FormSubmissionType createFormSubmissionType(Application app, FormType ft) {

        FormSubmissionType fst = FormSubmissionTypeCreator.createFormSubmissionType(app, ft);
        // The version is set after the creator runs, and it is the value the lookup in
        // getOrCreateFormSubmissionType matches on.
        fst.setFormTypeVersion(ft.getVersion());
        return fst;
    }

    public static void notifyParticipants(String baseUrl, Tenant t, String ftName,
            FlowSubmission fs) {
        // The subject and message fall back to defaults when setTaskParameters stored none on the
        // current activity. Recipients are the submission's role identifiers, its email and its
        // single user identifier, and there is no from address.
        ActivitySubmission as = getCurrentActivitySubmission(fs);
        String emailSubject = StringUtils.isBlank(as.getTaskNotificationSubject())?
            "You have a new task for " + ftName:
            as.getTaskNotificationSubject();
        String taskNotificationMessage = StringUtils.isBlank(as.getTaskNotificationMessage())?
            ApplicationContainer.TASK_NOTIFICATION_EMAIL_MESSAGE:as.getTaskNotificationMessage();
        notifyParticipants(baseUrl, false, t, ftName, fs, null, emailSubject, taskNotificationMessage,
                as.getTaskNotificationCC(), fs.getRoleIdentifier(), fs.getEmail(),
                fs.getUserIdentifier());
    }

    public static void notifyParticipants(final String baseUrl, final boolean popup, final Tenant t, String ftName, final FormSubmission fs,
            final String from, final String emailSubject,
            final String emailContent, List<String> cc, List<String> roles, String email, String ... users) {
        try {
            com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(t);
            // A null or empty array, or a null first entry, skips all users, which covers a null
            // user identifier passed by the FlowSubmission overload. Each user with a usable
            // address gets a separate mail.
            if (users != null && users.length > 0 && users[0] != null) {
                for (String user : users) {
                    SubjectInfo subjectInfo = sm.getSubjectInfo(t.getId(), user);
                    if ((subjectInfo != null) && getNotificationEmail(subjectInfo) != null) {
                        doSendNotificationEmail(baseUrl, popup, t, from, emailSubject, emailContent, fs,
                                Lists.newArrayList(getNotificationEmail(subjectInfo)).stream().filter(e -> e != null).collect(Collectors.toList()), cc);
                    }
                }
            }

            // All members of the given roles receive one combined mail; members without a usable
            // address are dropped, and if none remain nothing is sent.
            if (!CollectionUtils.isEmpty(roles)) {
                List<SubjectInfo> subjectInfos = sm.getSubjectInfosForRoles(t.getId(), roles);

                if (!subjectInfos.isEmpty()) {
                    List<String> emails = subjectInfos.stream().map(si -> getNotificationEmail(si)).filter(e -> e != null).collect(Collectors.toList());
                    if (!emails.isEmpty()) {
                        doSendNotificationEmail(baseUrl, popup, t, from, emailSubject, emailContent, fs, subjectInfos.stream().map(si -> getNotificationEmail(si)).filter(e -> e != null).collect(Collectors.toList()), cc);
                    }
                }
            }
            // A direct address is mailed as given, without the per-user notification setting
            // check.
            if (StringUtils.isNotBlank(email)) {
                doSendNotificationEmail(baseUrl, popup, t, from, emailSubject, emailContent, fs, Lists.newArrayList(email), cc);
            }
        } catch (Exception e) {
            // Any failure, including one from the mailer, is logged and not rethrown, so
            // notification problems never fail the caller; mails sent before the failure stay
            // sent.
            FlowService.LOGGER.error("Could not send task notifications for " + ftName, e);
        }
    }

    /**
     * Returns null when the user's task notification setting is not TaskNotification.NOW or the
     * user has no email; every caller filters out nulls.
     */
    private static String getNotificationEmail(SubjectInfo user) {
        String email = user.getEmail();
        if (user.getTaskNotification() != TaskNotification.NOW) {
            LOG.info("Notification was not sent because the user {}'s task notification configuration is not enabled.", user.getId());
            email = null;
        }
        // Only add the email id if it exists.
        if (StringUtils.isBlank(user.getEmail())) {
            LOG.info("Notification was not sent because there is not email configured for {}.", user.getId());
            email = null;
        }
        return email;
    }

    /**
     * Sends a task notification email. The from address is replaced by the tenant's or its admin user's email when set.
     *
     * @param from Email address for the from field in the notification.
     * @param to Email addresses for the to field.
     * @param cc Email addresses to copy the notification to.
     * @param emailSubject
     * @param emailContent The emailContent for the email content.
     * @param fs
     */
    public static void doSendNotificationEmail(String baseUrl, final boolean popup, final Tenant t, String from, String emailSubject,
            String emailContent, FormSubmission fs, List<String> to, List<String> cc) {
        // Null entries are ignored for this check, so a list holding only nulls sends nothing.
        if (to.stream().filter(s -> s != null).collect(Collectors.toList()).isEmpty()) {
            LOG.info("Notification was not sent because the To list was empty.");
            return;
        }

        // The caller's from address is replaced by the tenant's from email when set, otherwise by
        // the admin user's email; only with neither does the given value remain, which is null
        // from the FlowSubmission overload.
        SubjectInfo adminUser = getAdminUser(t);
        if (t.getFromEmail() != null && t.getFromEmail().length() > 0) {
            from = t.getFromEmail();
        } else if (adminUser != null && adminUser.getEmail() != null && adminUser.getEmail().length() > 0) {
            from = adminUser.getEmail();
        }
        boolean embed = false;

        // Task list, perform, task and notify URL placeholders are filled into the body; a blank
        // body is sent unchanged. embed stays false, so the perform links are built for
        // non-embedded use.
        if (StringUtils.isNotBlank(emailContent)) {
            TaskParameterResolver tpr = new TaskParameterResolver();
            tpr.setParameter("task.list.url",
                    TaskListResource.getUrl(baseUrl, t, "current", FormSubmissionState.PENDING_LITERAL, popup, false));
            tpr.setParameter("task.perform.url", TaskResource.getUrl(baseUrl, fs, embed));
            tpr.setParameter("task.url", TaskListResource.getTaskUrl(baseUrl, t, "current", fs.getFormId()));

            // The notify link is the perform link with an extra _notify=true parameter appended.
            tpr.setParameter("task.notify.url", TaskResource.getUrl(baseUrl, fs, embed, true) + "&_notify=true");

            emailContent = tpr.getParameter(emailContent);
        }

        mailer.sendEmail(from, null, to, cc, null, emailSubject, emailContent);
    }


    public static boolean supportsPopupForm(Tenant tenant) {
        com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);
        // Do not popup for SAML login
        return !(sm instanceof SAMLSecurityManager);
    }

    /**
     * Looks up the tenant's admin user by its configured id; doSendNotificationEmail checks the
     * result for null before using its email.
     */
    private static SubjectInfo getAdminUser(Tenant t) {
        com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(t);
        return sm.getSubjectInfo(t.getId(), t.getAdminUserId());
    }
}
