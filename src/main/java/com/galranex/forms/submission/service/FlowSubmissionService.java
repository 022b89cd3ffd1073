/*
 * Queries and updates flow submissions through the inherited persistence helpers of
 * FormSubmissionService. The lookups narrow the base results to FlowSubmission. The type queries
 * find the submission types a subject may see, as submitter, as activity participant or through
 * secured resources that grant it an operation. findSecuredResources supplies the resource list
 * that getSubmitterFormTypes and getTypesForFlowAdmin match against, and every type query ends in
 * latestOfEachType, so each flow type appears once, at its highest version.
 */
package com.galranex.forms.submission.service;

import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.ResourceType;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.security.SecuredResource;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.type.FormSubmissionType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.transaction.annotation.Transactional;

/**
 * The submission service of flows: flow submissions and the queries on the flow types a subject
 * takes part in.
 */
public class FlowSubmissionService extends FormSubmissionService {

    @Override
    protected String getSubmissionEntity() {
        return "FlowSubmission";
    }

    @Override
    @Transactional(readOnly = true)
    public FlowSubmission findById(String id) {
        // The narrowing casts here and in findLatestByFormId throw ClassCastException if the
        // inherited lookup yields anything but a FlowSubmission.
        return (FlowSubmission) super.findById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public FlowSubmission findLatestByFormId(String formId) {
        return (FlowSubmission) super.findLatestByFormId(formId);
    }

    @Transactional
    public ContentData merge(ContentData data) {
        // JPA merge returns the managed instance; callers must use the returned object, since
        // later changes to the argument are not tracked.
        return getEntityManager().merge(data);
    }

    /**
     * The operation of the resource's stored secured resource, or null.
     */
    @Transactional(readOnly = true)
    public SecuredOperation getSecuredOperation(String tenantId, String resourceId, Operation operation) {
        // The first operation entry equal to the requested one is returned, so any duplicates
        // after it are never seen; operation must not be null, since equals is called on it.
        SecuredResource r = findSecuredResource(tenantId, resourceId);
        if (r != null) {
            for (SecuredOperation op : r.getOperations()) {
                if (operation.equals(op.getOperation())) {
                    return op;
                }
            }
        }
        return null;
    }

    /**
     * The secured resources of the tenant, of the given type when not null, on which the subject
     * or one of its roles is granted one of the operations.
     */
    @Transactional(readOnly = true)
    public List<SecuredResource> findSecuredResources(String tenantId, Subject subject, List<Operation> operations, ResourceType resourceType) {
        // A null resource type loads every secured resource of the tenant; filtering by operation
        // and subject is done in memory below.
        List<SecuredResource> resources = resourceType == null
                ? this.<SecuredResource>list("from SecuredResource r where r.tenantId = :tenantId", "tenantId", tenantId)
                : this.<SecuredResource>list("from SecuredResource r where r.tenantId = :tenantId and r.resourceType = :type",
                        "tenantId", tenantId, "type", resourceType);
        List<SecuredResource> result = new ArrayList<SecuredResource>();
        for (SecuredResource r : resources) {
            for (SecuredOperation op : r.getOperations()) {
                // The break adds a resource only once even when several of its operations match;
                // operations must be non-null, and subject is read only when an operation matches.
                if (operations.contains(op.getOperation()) && op.subjectHasCustomAccess(subject.getId(), subject.getRoles())) {
                    result.add(r);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The flow types with submissions by the subject or with one of the secured resources; every
     * flow type of the tenant for a null subject.
     */
    @Transactional(readOnly = true)
    public List<FormSubmissionType> getSubmitterFormTypes(String tenantId, String subjectId, List<SecuredResource> securedResources) {
        List<FormSubmissionType> types = subjectId == null
                ? this.<FormSubmissionType>list("select distinct s.formType from FlowSubmission s where s.tenantId = :tenantId",
                        "tenantId", tenantId)
                : this.<FormSubmissionType>list("select distinct s.formType from FlowSubmission s where s.tenantId = :tenantId"
                        + " and s.submitterId = :subjectId", "tenantId", tenantId, "subjectId", subjectId);
        // Types from the subject's own submissions and from the admin resources may overlap;
        // latestOfEachType removes the duplicates.
        List<FormSubmissionType> result = new ArrayList<FormSubmissionType>(types);
        if (securedResources != null) {
            result.addAll(getTypesForFlowAdmin(tenantId, securedResources));
        }
        return latestOfEachType(result);
    }

    /**
     * The flow types in which the subject submitted an activity; every flow type of the tenant for
     * a null subject.
     */
    @Transactional(readOnly = true)
    public List<FormSubmissionType> getTypesForParticipant(String tenantId, String subjectId) {
        // Matching on the activity's submitter finds flows in which the subject performed any
        // activity, since FlowSubmissionCreator copies each activity's performer into that field.
        List<FormSubmissionType> types = subjectId == null
                ? this.<FormSubmissionType>list("select distinct s.formType from FlowSubmission s where s.tenantId = :tenantId",
                        "tenantId", tenantId)
                : this.<FormSubmissionType>list("select distinct s.formType from FlowSubmission s join s.activities a"
                        + " where s.tenantId = :tenantId and a.submitterId = :subjectId", "tenantId", tenantId, "subjectId", subjectId);
        return latestOfEachType(types);
    }

    /**
     * The flow types whose resource id is one of the secured resources.
     */
    @Transactional(readOnly = true)
    public List<FormSubmissionType> getTypesForFlowAdmin(String tenantId, List<SecuredResource> securedResources) {
        Set<String> resourceIds = new HashSet<String>();
        for (SecuredResource r : securedResources) {
            resourceIds.add(r.getResourceId());
        }
        List<FormSubmissionType> result = new ArrayList<FormSubmissionType>();
        // With no resource ids there is nothing to match, so the tenant's types are not loaded at
        // all.
        if (resourceIds.isEmpty()) {
            return result;
        }
        for (FormSubmissionType fst : this.<FormSubmissionType>list(
                "from FlowSubmissionType t where t.tenantId = :tenantId and t.deleted is null", "tenantId", tenantId)) {
            // Each type's resource id is rebuilt from tenant, owner, application and type id, and
            // it must equal a stored resource id exactly.
            if (resourceIds.contains(SecuredUtil.makeResourceId(tenantId, fst.getOwnerId(), fst.getApplicationId(), fst.getFormTypeId()))) {
                result.add(fst);
            }
        }
        return latestOfEachType(result);
    }

    /**
     * Keeps one submission type per flow type, the one of the highest version, leaving out
     * deleted types.
     */
    private static List<FormSubmissionType> latestOfEachType(List<FormSubmissionType> types) {
        // The LinkedHashMap keeps the types in the order in which each key was first seen.
        Map<String, FormSubmissionType> latest = new LinkedHashMap<String, FormSubmissionType>();
        for (FormSubmissionType fst : types) {
            if (fst.getDeleted() != null) {
                continue;
            }
            // Owner, application and type id together identify a flow type across its versions.
            String key = fst.getFormTypeId() + "!" + fst.getApplicationId() + "!" + fst.getOwnerId();
            FormSubmissionType other = latest.get(key);
            // Only a strictly higher version replaces the kept one, so on a tie the earlier type
            // wins; for example, versions 2, 3 and 3 of one key keep the first version 3, and a
            // null version counts as 0 through version.
            if (other == null || version(fst) > version(other)) {
                latest.put(key, fst);
            }
        }
        return new ArrayList<FormSubmissionType>(latest.values());
    }

    private static int version(FormSubmissionType fst) {
        return fst.getFormTypeVersion() == null ? 0 : fst.getFormTypeVersion();
    }
}
