/*
 * Builds a flow's submission on top of the form submission logic. FormSubmissionCreator.init gives
 * a new submission its identity, then the shared fill copies submitter, documents and attachments
 * with the flow as both instance and document container. This class then adds the current activity
 * and one ActivitySubmission per activity. Updating resets the submitted date and runs the same
 * fill, rebuilding the activity list from scratch.
 */
package com.galranex.forms.submission.service;

import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.submission.instance.ActivitySubmission;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.submission.instance.SubmissionFactory;
import com.galranex.forms.submission.type.ActivitySubmissionType;
import com.galranex.forms.submission.type.FlowSubmissionType;
import com.galranex.forms.user.Application;
import com.galranex.util.UUIDGenerator;

import java.util.Date;

/**
 * Creates and updates the submission of a flow: its documents and attachments as for a form, the
 * current activity and the state of each activity.
 */
public class FlowSubmissionCreator {

    public static FlowSubmission createFlowSubmission(Application app, Flow flow, FlowSubmissionType fst, String submitterId,
            String submitterInfo, String remoteAddr, String tenantId, String email, boolean saveFields, byte[] pdf, boolean skipPdfGen) {
        FlowSubmission fs = SubmissionFactory.eINSTANCE.createFlowSubmission();
        FormSubmissionCreator.init(fs, flow, fst, submitterInfo);
        fill(flow, fs, submitterId, remoteAddr, tenantId, email, saveFields, pdf, skipPdfGen);
        return fs;
    }

    public static void updateSubmission(Application app, Flow flow, FlowSubmission fs, String submitterId, String remoteAddr,
            String tenantId, String email, boolean saveFields, byte[] pdf, boolean skipPdfGen) {
        // Only the submitted date changes; the id, creation date and submitter info set by init
        // are kept.
        fs.setSubmittedDate(new Date());
        fill(flow, fs, submitterId, remoteAddr, tenantId, email, saveFields, pdf, skipPdfGen);
    }

    /**
     * The state is left to the caller, which sets it after building the submission.
     */
    private static void fill(Flow flow, FlowSubmission fs, String submitterId, String remoteAddr, String tenantId, String email,
            boolean saveFields, byte[] pdf, boolean skipPdfGen) {
        // The stored state is passed back unchanged, so fill writes back the same value it already
        // has.
        FormSubmissionState state = fs.getState();
        FormSubmissionCreator.fill(fs, flow, flow, submitterId, remoteAddr, state, tenantId, email, saveFields, pdf, skipPdfGen);
        fs.setCurrentActivityId(flow.getCurrent() != null ? flow.getCurrent().getId() : null);
        // Clearing and re-adding means every update gives each activity submission a new id.
        fs.getActivities().clear();
        for (Activity a : flow.getActivities()) {
            ActivitySubmission as = SubmissionFactory.eINSTANCE.createActivitySubmission();
            as.setId(UUIDGenerator.generateUUID());
            as.setActivityId(a.getId());
            as.setCurrentState(a.getCurrentState() != null ? a.getCurrentState().getLiteral() : null);
            as.setSubmitterId(a.getPerformedBy());
            as.setAnonymous(a.isAnonymous());
            as.setIgnoreRole(a.isIgnoreRole());
            as.setSkipped(a.isSkipped());
            as.setResetDate(a.getResetDate());
            // The activity type stays null when the submission's type is not a flow type or the
            // activity has no type; otherwise the first activity submission type whose activity id
            // equals the activity type's id is linked, which is the id FlowSubmissionTypeCreator
            // copies from each ActivityType.
            if (fs.getFormType() instanceof FlowSubmissionType && a.getType() != null) {
                for (ActivitySubmissionType ast : ((FlowSubmissionType) fs.getFormType()).getActivityTypes()) {
                    if (a.getType().getId().equals(ast.getActivityId())) {
                        as.setActivityType(ast);
                        break;
                    }
                }
            }
            fs.getActivities().add(as);
        }
    }
}
