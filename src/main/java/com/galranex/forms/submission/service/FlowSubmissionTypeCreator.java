/*
 * Builds the submission type of a flow type from the shared form type setup, adding the private
 * audit log flag and one ActivitySubmissionType per ActivityType.
 */
package com.galranex.forms.submission.service;

import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.submission.type.ActivitySubmissionType;
import com.galranex.forms.submission.type.FlowSubmissionType;
import com.galranex.forms.submission.type.SubmissionTypeFactory;
import com.galranex.forms.user.Application;
import com.galranex.util.UUIDGenerator;

/**
 * Creates the submission type of a flow type, with an activity submission type for each of its
 * activity types.
 */
public class FlowSubmissionTypeCreator {

    public static FlowSubmissionType createFlowSubmissionType(Application app, FlowType flt) {
        FlowSubmissionType fst = SubmissionTypeFactory.eINSTANCE.createFlowSubmissionType();
        FormSubmissionTypeCreator.initSubmissionType(fst, app, flt, flt.isShowInTaskList());
        fst.setPrivateAuditLog(flt.isPrivateAuditLog());
        FormSubmissionTypeCreator.setKeyNames(fst, flt, null);
        for (ActivityType at : flt.getActivityTypes()) {
            ActivitySubmissionType ast = SubmissionTypeFactory.eINSTANCE.createActivitySubmissionType();
            // Each activity submission type gets a fresh id, independent of the activity type's
            // id.
            ast.setId(UUIDGenerator.generateUUID());
            // The activity id copied here is what FlowSubmissionCreator compares with each
            // activity's type id to link an activity submission to its type.
            ast.setActivityId(at.getId());
            ast.setActivityName(at.getName());
            fst.getActivityTypes().add(ast);
        }
        return fst;
    }
}
