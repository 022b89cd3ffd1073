/*
 * Persists form submissions, submission types, form metadata and secured resources through a JPA
 * entity manager, and answers the queries on them. Most queries go through list, which binds name
 * and value pairs. The type and metadata queries go through typeQuery, whose parameters mirror the
 * conditions typeConditions adds for the non-null tenant, owner, application and type keys.
 * Saving, locking, unlocking and deleting a submission publish a SubmissionEvent, and removing
 * types publishes a SubmissionTypeEvent, whenever a publisher has been set. Removal of types and
 * metadata is soft: rows get the deleted marker and the type and metadata finders skip marked
 * rows.
 */
package com.galranex.forms.submission.service;

import com.obvefen.event.SubmissionEvent;
import com.obvefen.event.SubmissionTypeEvent;
import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.ResourceType;
import com.galranex.forms.security.Secured;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.security.SecuredResource;
import com.galranex.forms.security.SecurityFactory;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.forms.submission.instance.DocumentSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.type.FormMetadataType;
import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stores and queries form submissions, their types, the form metadata and the secured resources
 * of submissions. The current state of a submission has no version; saving a new version numbers
 * the states saved before it for the same form id.
 */
public class FormSubmissionService implements ApplicationEventPublisherAware {

    /**
     * Value of the deleted marker of removed types and metadata.
     */
    public static final Character DELETED = Character.valueOf('Y');

    /**
     * Injected from the container's persistence context; every query and write in this class
     * reaches it through getEntityManager.
     */
    @PersistenceContext
    private EntityManager entityManager;

    /**
     * Stays null until setApplicationEventPublisher is called, and publish then drops every event.
     */
    private ApplicationEventPublisher eventPublisher;

    /**
     * The queries and writes below call this getter rather than the field, so a subclass
     * overriding it changes where they all go.
     */
    public EntityManager getEntityManager() {
        return entityManager;
    }

    @Override
    public void setApplicationEventPublisher(ApplicationEventPublisher eventPublisher) {
        this.eventPublisher = eventPublisher;
    }

    /**
     * With no publisher set, events are skipped without error, so the service can also run with no
     * publisher.
     */
    protected void publish(Object event) {
        if (eventPublisher != null) {
            eventPublisher.publishEvent(event);
        }
    }

    /**
     * The entity queried for submissions.
     */
    protected String getSubmissionEntity() {
        // Used by findById, findLatestByFormId and findByFormId to build their from clause, so
        // overriding it changes the entity those finders read.
        return "FormSubmission";
    }

    /**
     * Null for a null or empty list, else the first element; callers rely on their query order to
     * make that element the one they want.
     */
    protected static <T> T first(List<T> result) {
        return result == null || result.isEmpty() ? null : result.get(0);
    }

    @SuppressWarnings("unchecked")
    protected <T> List<T> list(String queryStr, Object... params) {
        Query query = getEntityManager().createQuery(queryStr);
        for (int i = 0; i < params.length; i += 2) {
            query.setParameter((String) params[i], params[i + 1]);
        }
        return query.getResultList();
    }

    /**
     * Builds the "and" conditions of the optional type keys; a null key is not filtered.
     */
    private static String typeConditions(String alias, String tenantId, String ownerId, String appId, String typeId) {
        // The tenant condition is always present, so every query built here stays within one
        // tenant; e.g. ownerId "o1", appId null and typeId "t1" give "t.tenantId = :tenantId and
        // t.ownerId = :ownerId and t.formTypeId = :typeId".
        StringBuilder sb = new StringBuilder(alias).append(".tenantId = :tenantId");
        if (ownerId != null) {
            sb.append(" and ").append(alias).append(".ownerId = :ownerId");
        }
        if (appId != null) {
            sb.append(" and ").append(alias).append(".applicationId = :appId");
        }
        if (typeId != null) {
            sb.append(" and ").append(alias).append(".formTypeId = :typeId");
        }
        return sb.toString();
    }

    /**
     * Binds exactly the parameters typeConditions adds for the same keys, so both must receive the
     * same null keys or a parameter would be bound that the query lacks, or left unbound.
     */
    private Query typeQuery(String queryStr, String tenantId, String ownerId, String appId, String typeId) {
        Query query = getEntityManager().createQuery(queryStr);
        query.setParameter("tenantId", tenantId);
        if (ownerId != null) {
            query.setParameter("ownerId", ownerId);
        }
        if (appId != null) {
            query.setParameter("appId", appId);
        }
        if (typeId != null) {
            query.setParameter("typeId", typeId);
        }
        return query;
    }

    // ---------- submissions

    @Transactional(readOnly = true)
    public FormSubmission findById(String id) {
        // A null id returns null without querying.
        if (id == null) {
            return null;
        }
        // Deleted submissions are not filtered out here.
        return first(this.<FormSubmission>list("from " + getSubmissionEntity() + " s where s.id = :id", "id", id));
    }

    /**
     * The current state of the submissions of a form: the one without a version, the most
     * recently submitted first.
     */
    @Transactional(readOnly = true)
    public FormSubmission findLatestByFormId(String formId) {
        // When several unversioned states exist, the one with the newest submittedDate wins; null
        // when none exists.
        return first(this.<FormSubmission>list("from " + getSubmissionEntity()
                + " s where s.formId = :formId and s.version is null order by s.submittedDate desc", "formId", formId));
    }

    /**
     * All the saved states of a form, oldest first.
     */
    @Transactional(readOnly = true)
    public List<FormSubmission> findByFormId(String formId) {
        // created breaks ties between states that share a submittedDate.
        return list("from " + getSubmissionEntity() + " s where s.formId = :formId order by s.submittedDate asc, s.created asc",
                "formId", formId);
    }

    @Transactional(readOnly = true)
    public DocumentSubmission getDocumentById(String id) {
        return first(this.<DocumentSubmission>list("from DocumentSubmission d where d.id = :id", "id", id));
    }

    @Transactional(readOnly = true)
    public ContentData getAttachmentContentById(String id) {
        return first(this.<ContentData>list("from ContentData c where c.id = :id", "id", id));
    }

    /**
     * Saves the submission and the secured resource derived for it. With newVersion the states
     * saved before for the same form id get the next version number, so this one stays current.
     */
    @Transactional
    public void save(FormSubmission fs, SecuredResource securedResource, boolean newVersion, String baseUrl) {
        if (newVersion) {
            // The current states are the unversioned rows of the form other than fs itself;
            // leaving fs out keeps a resave from giving the submission being saved a version.
            List<FormSubmission> current = list("from FormSubmission s where s.formId = :formId and s.version is null and s.id <> :id",
                    "formId", fs.getFormId(), "id", fs.getId());
            if (!current.isEmpty()) {
                // The maximum runs over every state of the form and is null when none has a
                // version yet.
                Integer max = first(this.<Integer>list("select max(s.version) from FormSubmission s where s.formId = :formId",
                        "formId", fs.getFormId()));
                // All current states get one shared number, one above the highest used; e.g.
                // existing versions 1 and 2 give 3, and no versions give 1.
                int version = max == null ? 1 : max + 1;
                // These rows were loaded in this transaction, so they are managed and their new
                // version is written at flush with no explicit merge.
                for (FormSubmission previous : current) {
                    previous.setVersion(version);
                }
            }
        }
        store(fs);
        // The secured resource is optional; when given it is persisted in the same transaction as
        // the submission.
        if (securedResource != null) {
            save(securedResource);
        }
        publish(new SubmissionEvent(fs, SubmissionEvent.Change.SAVE, baseUrl));
    }

    /**
     * An entity already managed here is left alone, since its changes flush anyway; otherwise
     * merge copies a detached state onto an existing row and persist inserts a new one.
     */
    protected void store(FormSubmission fs) {
        if (getEntityManager().contains(fs)) {
            return;
        }
        // The existence check goes through findById, and so through getSubmissionEntity.
        if (findById(fs.getId()) != null) {
            getEntityManager().merge(fs);
        } else {
            getEntityManager().persist(fs);
        }
    }

    /**
     * Stores the error state of a submission that failed to propagate; no event is published.
     */
    @Transactional
    public void errorSubmission(FormSubmission fs) {
        // Merges unconditionally, so fs may be detached or managed.
        getEntityManager().merge(fs);
    }

    @Transactional
    public void lockSubmission(FormSubmission fs, Date lockDate, String lockUserId, String lockUserInfo) {
        // The lock fields are changed on fs before store, so a managed fs is written at flush and
        // a detached one is merged with them.
        fs.setLockDate(lockDate);
        fs.setLockUserIdentifier(lockUserId);
        fs.setLockUserInfo(lockUserInfo);
        store(fs);
        publish(new SubmissionEvent(fs, SubmissionEvent.Change.LOCK));
    }

    @Transactional
    public void unlockSubmission(FormSubmission fs) {
        // Clears all three lock fields whoever holds the lock; unlockIfMySubmission adds the owner
        // check.
        fs.setLockDate(null);
        fs.setLockUserIdentifier(null);
        fs.setLockUserInfo(null);
        store(fs);
        publish(new SubmissionEvent(fs, SubmissionEvent.Change.UNLOCK));
    }

    /**
     * Unlocks the submission only when it is locked by the given user.
     */
    @Transactional
    public boolean unlockIfMySubmission(FormSubmission fs, String lockUserId) {
        // Returns false and changes nothing when fs is not locked, no user is given, or another
        // user holds the lock.
        if (fs.getLockDate() == null || lockUserId == null || !lockUserId.equals(fs.getLockUserIdentifier())) {
            return false;
        }
        unlockSubmission(fs);
        return true;
    }

    @Transactional
    public void deleteSubmission(FormSubmission fs) {
        // Soft delete: the row stays, carrying the DELETED marker, and is merged whether or not fs
        // is managed.
        fs.setDeleted(DELETED);
        getEntityManager().merge(fs);
        publish(new SubmissionEvent(fs, SubmissionEvent.Change.DELETE));
    }

    // ---------- submission types

    @Transactional
    public void save(FormSubmissionType fst) {
        // A created date already set is kept.
        if (fst.getCreated() == null) {
            fst.setCreated(new Date());
        }
        // persist always treats fst as new.
        getEntityManager().persist(fst);
    }

    @Transactional(readOnly = true)
    public FormSubmissionType findTypeByFormType(Application app, String formTypeId, Integer version) {
        // The tenant and owner keys are taken from the application's owner.
        String tenantId = app.getOwner().getTenant().getId();
        // Among the undeleted types of that form type and version, the most recently created one
        // is returned.
        Query query = typeQuery("from FormSubmissionType t where " + typeConditions("t", tenantId, app.getOwner().getId(), app.getId(), formTypeId)
                + " and t.formTypeVersion = :version and t.deleted is null order by t.created desc",
                tenantId, app.getOwner().getId(), app.getId(), formTypeId);
        // The version is bound here because its condition lies outside typeConditions.
        query.setParameter("version", version);
        @SuppressWarnings("unchecked")
        List<FormSubmissionType> result = query.getResultList();
        return first(result);
    }

    /**
     * One more than the highest version of the submission types of the form type, 1 for the first.
     */
    @Transactional(readOnly = true)
    public int getNextFormTypeVersion(Application app, String formTypeId) {
        String tenantId = app.getOwner().getTenant().getId();
        Query query = typeQuery("select max(t.formTypeVersion) from FormSubmissionType t where "
                + typeConditions("t", tenantId, app.getOwner().getId(), app.getId(), formTypeId),
                tenantId, app.getOwner().getId(), app.getId(), formTypeId);
        // The maximum over no rows is null, so the first version is 1; e.g. stored versions 1 to 3
        // give 4. Deleted types are counted too, so their versions are not handed out again.
        Number max = (Number) query.getSingleResult();
        return max == null ? 1 : max.intValue() + 1;
    }

    /**
     * Marks the submission types matching the non-null keys, and their submissions, deleted. A
     * tenant id alone removes every type of the tenant.
     */
    @Transactional
    public void removeSubmissionType(String tenantId, String ownerId, String appId, String typeId) {
        // The same conditions and keys drive both updates, so submissions and their types are
        // marked by one filter.
        String conditions = typeConditions("t", tenantId, ownerId, appId, typeId);
        // These bulk updates bypass the persistence context, so entities already loaded in it keep
        // their old deleted value.
        Query query = typeQuery("update FormSubmission s set s.deleted = :deleted where s.formType in (select t from FormSubmissionType t where "
                + conditions + ")", tenantId, ownerId, appId, typeId);
        query.setParameter("deleted", DELETED);
        query.executeUpdate();
        query = typeQuery("update FormSubmissionType t set t.deleted = :deleted where " + conditions,
                tenantId, ownerId, appId, typeId);
        query.setParameter("deleted", DELETED);
        query.executeUpdate();
        // One event covers the whole removal and carries the keys used, nulls included.
        publish(new SubmissionTypeEvent(SubmissionEvent.Change.DELETE, tenantId, ownerId, appId, typeId));
    }

    // ---------- form metadata

    @Transactional
    public void save(FormMetadataType fmt) {
        // The updated date is set before the managed check, so a managed fmt is still written with
        // the new date at flush.
        fmt.setUpdated(new Date());
        if (getEntityManager().contains(fmt)) {
            return;
        }
        // A non-null identifier is taken to mean fmt was stored before and is merged; a null one
        // means it is new and is persisted.
        if (getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(fmt) != null) {
            getEntityManager().merge(fmt);
        } else {
            getEntityManager().persist(fmt);
        }
    }

    @Transactional(readOnly = true)
    public FormMetadataType findFormMetadataType(String tenantId, String ownerId, String appId, String typeId) {
        // No order is given, so when several undeleted rows match, which one is returned is not
        // fixed.
        Query query = typeQuery("from FormMetadataType m where " + typeConditions("m", tenantId, ownerId, appId, typeId)
                + " and m.deleted is null", tenantId, ownerId, appId, typeId);
        @SuppressWarnings("unchecked")
        List<FormMetadataType> result = query.getResultList();
        return first(result);
    }

    @Transactional
    public void removeFormMetadataType(String tenantId, String ownerId, String appId, String typeId) {
        // Unlike removeSubmissionType, no event is published and submissions are not marked.
        Query query = typeQuery("update FormMetadataType m set m.deleted = :deleted where "
                + typeConditions("m", tenantId, ownerId, appId, typeId), tenantId, ownerId, appId, typeId);
        query.setParameter("deleted", DELETED);
        query.executeUpdate();
    }

    /**
     * The number of form and flow types in production; a null tenant counts all tenants.
     */
    @Transactional(readOnly = true)
    public long getProductionFormsCount(Tenant t) {
        // deployState is stored as the literal of the enum, so PRODUCTION is compared through
        // getLiteral.
        String queryStr = "select count(m) from FormMetadataType m where m.deployState = :state and m.deleted is null";
        if (t != null) {
            queryStr += " and m.tenantId = :tenantId";
        }
        Query query = getEntityManager().createQuery(queryStr);
        query.setParameter("state", DeployState.PRODUCTION.getLiteral());
        if (t != null) {
            query.setParameter("tenantId", t.getId());
        }
        // The count comes back as a provider-chosen Number type, hence longValue.
        return ((Number) query.getSingleResult()).longValue();
    }

    /**
     * The ids of the user's form and flow types that are in production.
     */
    @Transactional(readOnly = true)
    public List<String> getProductionFormsForUser(Tenant t, User user) {
        // t and user must be non-null; deleted metadata is left out.
        return list("select m.formTypeId from FormMetadataType m where m.tenantId = :tenantId and m.ownerId = :ownerId"
                + " and m.deployState = :state and m.deleted is null",
                "tenantId", t.getId(), "ownerId", user.getId(), "state", DeployState.PRODUCTION.getLiteral());
    }

    // ---------- secured resources

    @Transactional
    public void save(SecuredResource securedResource) {
        getEntityManager().persist(securedResource);
    }

    @Transactional(readOnly = true)
    public SecuredResource findSecuredResourceById(String resourceId) {
        // Matches the resource id in any tenant and returns one of the matches.
        return first(this.<SecuredResource>list("from SecuredResource r where r.resourceId = :resourceId", "resourceId", resourceId));
    }

    @Transactional(readOnly = true)
    public SecuredResource findSecuredResource(String tenantId, String resourceId) {
        return first(this.<SecuredResource>list("from SecuredResource r where r.tenantId = :tenantId and r.resourceId = :resourceId",
                "tenantId", tenantId, "resourceId", resourceId));
    }

    @Transactional
    public void removeSecuredResource(String resourceId) {
        // Removes every row with the id across all tenants; when none match, nothing happens.
        for (SecuredResource r : this.<SecuredResource>list("from SecuredResource r where r.resourceId = :resourceId", "resourceId", resourceId)) {
            getEntityManager().remove(r);
        }
    }

    /**
     * Replaces the stored secured resource of a form or flow type by one holding copies of the
     * type's secured operations.
     */
    @Transactional
    public void saveSecuredResourceFromSecured(Secured secured, String resourceId, ResourceType resourceType, String tenantId) {
        // Removing first leaves a single stored resource for the id, since save only inserts.
        removeSecuredResource(resourceId);
        SecuredResource r = SecurityFactory.eINSTANCE.createSecuredResource();
        r.setResourceId(resourceId);
        r.setResourceType(resourceType);
        r.setTenantId(tenantId);
        // Copies are added because adding the originals to a containment list would move them out
        // of secured.
        r.getOperations().addAll(EcoreUtil.copyAll(secured.getOperations()));
        save(r);
    }

    /**
     * The operations that the subject, directly or through one of its roles, is granted on any
     * of the resources.
     */
    @Transactional(readOnly = true)
    public Set<Operation> getOperationsForSubjectRolesAndResource(String tenantId, String subjectId, List<String> roles, Collection<String> resourceIds) {
        Set<Operation> result = new HashSet<Operation>();
        // A null or empty id collection returns the empty set without querying.
        if (resourceIds == null || resourceIds.isEmpty()) {
            return result;
        }
        List<SecuredResource> resources = list("from SecuredResource r where r.tenantId = :tenantId and r.resourceId in (:ids)",
                "tenantId", tenantId, "ids", resourceIds);
        // Operations are unioned over all matched resources; the set keeps each operation once.
        for (SecuredResource r : resources) {
            for (SecuredOperation op : r.getOperations()) {
                if (op.subjectHasCustomAccess(subjectId, roles)) {
                    result.add(op.getOperation());
                }
            }
        }
        return result;
    }

    @Transactional(readOnly = true)
    public Set<Operation> getOperationsForSubjectRolesAndResource(String tenantId, String subjectId, List<String> roles, String resourceId) {
        return getOperationsForSubjectRolesAndResource(tenantId, subjectId, roles, Collections.singletonList(resourceId));
    }

    /**
     * Whether the subject owns or administers the resource of the owner, or is granted one of the
     * operations on it.
     */
    @Transactional(readOnly = true)
    public boolean isResourceAccessible(User owner, Subject subject, String resourceId, Operation... operations) {
        // Holds the operations from stored grants; it stays empty for a subject without id or from
        // another tenant.
        Set<Operation> granted = EnumSet.noneOf(Operation.class);
        // Grants name users and roles of the owner's tenant; the same names elsewhere are others.
        if (subject != null && subject.getId() != null && owner.getTenant().getId().equals(subject.getTenantId())) {
            granted.addAll(getOperationsForSubjectRolesAndResource(owner.getTenant().getId(), subject.getId(), subject.getRoles(), resourceId));
        }
        for (Operation operation : Arrays.asList(operations)) {
            // Any one of the given operations is enough; with none given the result is false.
            if (SecuredUtil.hasPermission(subject, owner, granted, operation)) {
                return true;
            }
        }
        return false;
    }
}
