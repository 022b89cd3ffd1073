/*
 * Answers rule-engine callbacks about which submission types a subject may see, passing every
 * query to the injected FlowSubmissionService. Tenant admins are queried with a null subject id,
 * which these calls use to mean no per-subject filtering. Other subjects are filtered by the
 * resources on which they may modify tasks. setFlowSubmissionService must be called before any
 * lookup.
 */
package com.galranex.forms.submission.service;

import com.obvefen.security.Subject;
import com.obvefen.security.TaskResource;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.SecuredResource;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.util.RuleObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.transaction.annotation.Transactional;

public class RuleSubmissionService implements RuleObserver.RuleSubmissionServiceCallback {
    private FlowSubmissionService flowSubmissionService;

    public void setFlowSubmissionService(FlowSubmissionService flowSubmissionService) {
        this.flowSubmissionService = flowSubmissionService;
    }

    /**
     * For non-admins the secured resources are those granting MODIFY_TASK; for tenant admins both
     * the subject id and the resource list stay null.
     */
    @Transactional(readOnly=true)
    public List<FormSubmissionType> getSubmitterFormTypes(String tenantId, Subject subject) {
        List<Operation> ops = new ArrayList<>(1);
        ops.add(Operation.MODIFY_TASK);
        List<SecuredResource> securedResources = null;

        String subjectId = subject.getId();
        if (subject.hasRole("obvefen.TenantAdmin")) {
            subjectId = null; //don't need to apply any resource filters - tenant admin gets everything
        } else {
            securedResources = flowSubmissionService.findSecuredResources(tenantId, subject, ops, null);
        }
        return flowSubmissionService.getSubmitterFormTypes(tenantId, subjectId, securedResources);
    }

    @Transactional(readOnly=true)
    public JSONObject findRejectToActivities(String locale, String submissionId)
            throws JSONException {
        return TaskResource.findRejectToActivities(locale, submissionId);
    }
    /**
     * Unlike the other lookups, no secured resources are gathered here; only the admin check
     * clears the subject id.
     */
    @Override
    public List<FormSubmissionType> getTypesForParticipant(String tenantId, Subject subject) {
        String subjectId = subject.getId();
        if (subject.hasRole("obvefen.TenantAdmin")) {
            subjectId = null; //don't need to apply any resource filters - tenant admin gets everything
        }
        return flowSubmissionService.getTypesForParticipant(tenantId, subjectId);
    }

    /**
     * There is no tenant admin bypass here: the MODIFY_TASK resource filter applies to every
     * subject.
     */
    @Override
    public List<FormSubmissionType> getTypesForFlowAdmin(String tenantId, Subject subject) {
        List<Operation> ops = new ArrayList<>(1);
        ops.add(Operation.MODIFY_TASK);
        List<SecuredResource> securedResources = flowSubmissionService.findSecuredResources(tenantId, subject, ops, null);
        return flowSubmissionService.getTypesForFlowAdmin(tenantId, securedResources);
    }
}
