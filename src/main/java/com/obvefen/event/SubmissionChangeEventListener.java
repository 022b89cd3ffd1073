package com.obvefen.event;

import com.obvefen.flows.service.FlowService;
import com.obvefen.forms.insight.client.SubmissionDAO;
import com.galranex.forms.action.type.util.ActionTypeUtil;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.ApplicationContainer;

import java.net.URL;
import java.util.Optional;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.event.TransactionalEventListener;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * A listener to propagate the local changes to the insight server.
 */
public class SubmissionChangeEventListener  {

    private static final String INVALID_TASK_ASSIGNMENT = "invalid-task-assignment";

    protected static final Logger LOG = LoggerFactory.getLogger(SubmissionChangeEventListener.class);

    private SubmissionDAO dao;
    private TransactionTemplate transactionTemplate;
    private FormSubmissionService service;

    public SubmissionChangeEventListener(SubmissionDAO dao, PlatformTransactionManager transactionManager, FormSubmissionService service) {
        this.dao = dao;
        this.transactionTemplate = new TransactionTemplate(transactionManager);
        // The listener runs after the publisher's transaction has completed, so the error write
        // needs a fresh transaction of its own.
        this.transactionTemplate.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        this.service = service;
    }


    /**
     * Default phase is after commit: changes from a rolled-back transaction are never sent to the
     * insight server.
     */
    @TransactionalEventListener

    public void receive(SubmissionTypeEvent event) {
        // Only DELETE is handled; other type changes are ignored.
        switch(event.change) {
            case DELETE:
                // delete the indexes
                dao.deleteForType(event.tenantId, event.ownerId, event.appId, event.typeId);
                break;
        }
    }


    @TransactionalEventListener
    public void receive(SubmissionEvent event) {
        FormSubmission fs = event.entity;

        // The base url must be provided for sending error messages via e-mail. If
        // the base url is not provided in the SubmissionEvent then try to fetch it,
        // otherwise the notifications are skipped.
        //
        Optional<String> baseURL = getBaseURL(event);

        try {
            switch(event.change) {
                case SAVE:
                    if (fs instanceof FlowSubmission) {
                        final String userIdentifier = fs.getUserIdentifier();
                        // This marker user identifier means the task has no valid assignee, so
                        // flow administrators are notified instead. Both notifications are skipped
                        // when no base URL is known.
                        if (!INVALID_TASK_ASSIGNMENT.equals(userIdentifier)) {
                            baseURL.ifPresent(url -> FlowService.notifyAssignee((FlowSubmission)(fs), url));
                        }else {
                            baseURL.ifPresent(url -> FlowService.notifyFlowAdministrators((FlowSubmission)(fs), url));
                        }
                    }
                    // Indexed after notification; if notifying throws, the save is skipped and the
                    // error path below runs.
                    dao.save(fs);
                    break;
                case LOCK:
                    dao.lock(fs);
                    break;
                case UNLOCK:
                    dao.unlock(fs);
                    break;
                case DELETE:
                    dao.delete(fs);
                    break;
            }
        } catch (Exception ex) {
            String message = "Could not send submission for " + fs.getFormType().getName() + " to insight server. ";
            LOG.error(message, ex);
            // An existing error is kept and extended, for example "old text, Could not send
            // submission for X to insight server. ".
            if (BooleanUtils.isTrue(fs.getError())) {
                fs.setErrorDescription(fs.getErrorDescription() + ", " + message);
            } else {
                fs.setError(true);
                fs.setErrorDescription(message);
            }

            // For the baseURL if it isn't present then simply ignore.
            //
            baseURL.ifPresent(url -> ActionTypeUtil.notifyAdmin(UserUtil.getTenant(fs.getTenantId()), fs.getFormType().getName(), url, fs, fs.getSubmitterId(), message + " " + ExceptionUtils.getRootCauseMessage(ex)));

            // An exception thrown here is not caught and leaves the listener.
            saveSubmission(fs);
        }
    }

    /**
     * Get the BaseURL for sending error messages via e-mail. If the BaseURL is not
     * provided in the SubmissionEvent then try to fetch it, otherwise return an
     * empty Optional.
     *
     * @param event the submission event from which the FS is lock/unlock/delete/save
     * @return the BaseURL, if available.
     */
    private Optional<String> getBaseURL(SubmissionEvent event) {
        // The event's base URL wins; otherwise the container's. The result is empty when neither
        // is available.
        return event.baseURL == null ? ApplicationContainer.getBaseUrl().map(URL::toString) : Optional.of(event.baseURL);
    }

    private void saveSubmission(FormSubmission fs) {
        this.transactionTemplate.execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
                service.errorSubmission(fs);
            }
        });
    }
}
