/*
 * Writes form submissions into the insight Solr collection. save turns each submission into a
 * submission document keyed by the instance's form id plus a type document listing the type's
 * control fields, then sends and commits them in one request. lock and unlock change only the
 * lockuser field through an atomic update, and the delete methods remove by id or by query. Every
 * write is followed by a commit so searches see it immediately. All writes except deleteForTenant
 * return without contacting the server when indexing is disabled.
 */
package com.obvefen.forms.insight.client;

import com.obvefen.forms.insight.InsightProperties;
import com.galranex.forms.submission.instance.ControlSubmission;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.type.ControlSubmissionType;
import com.galranex.forms.submission.type.FormSubmissionType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrServerException;
import org.apache.solr.client.solrj.request.SolrPing;
import org.apache.solr.client.solrj.util.ClientUtils;
import org.apache.solr.common.SolrInputDocument;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the index of the insight server in step with the submissions: one document per form or
 * flow instance holding its latest submission, and one document per type listing its fields.
 */
public class SubmissionDAO {

    private static final Logger LOG = LoggerFactory.getLogger(SubmissionDAO.class);

    /**
     * These field names are statically imported by SubmissionSearchDAO, so renaming one changes
     * what both indexing and searching use.
     */
    static final String ID = "id";
    static final String KIND = "kind";
    static final String KIND_SUBMISSION = "submission";
    static final String KIND_TYPE = "type";
    static final String TENANT_ID = "tenantid";
    static final String DOCTYPE_ID = "doctypeid";
    static final String INSTANCE_ID = "instanceid";
    static final String SUBMISSION_ID = "submissionid";
    static final String TYPE_NAME = "typename";
    static final String STATE = "state";
    static final String SUBMITTED_DATE = "submitteddate";
    static final String SUBMITTER_ID = "submitterid";
    static final String USER_ID = "userid";
    static final String ROLES = "roles";
    static final String LOCK_USER = "lockuser";
    static final String FIELD_IDS = "fieldids";
    static final String FIELD_NAMES = "fieldnames";
    /**
     * Each control value is stored under c_ plus its control type id, the same name the type
     * document lists in fieldids.
     */
    static final String CONTROL_PREFIX = "c_";

    private final SolrClient client;
    private final InsightProperties properties;

    public SubmissionDAO(SolrClient client, InsightProperties properties) {
        this.client = client;
        this.properties = properties;
    }

    /**
     * For tenant "t1" and doc type "x" this gives "type:t1:x". The prefix keeps type documents
     * apart from submission documents, which are keyed by form id.
     */
    static String typeDocumentId(String tenantId, String docTypeId) {
        return KIND_TYPE + ":" + tenantId + ":" + docTypeId;
    }

    public static String docTypeId(FormSubmissionType type) {
        return DocumentTypeId.value(type.getFormTypeId(), type.getApplicationId(), type.getOwnerId());
    }

    /**
     * Indexes the submission as the latest state of its instance.
     */
    public void save(FormSubmission fs) throws IOException, SolrServerException {
        save(Collections.singletonList(fs));
    }

    /**
     * Indexes several submissions at once; used by the indexing batches.
     */
    public void save(Collection<? extends FormSubmission> submissions) throws IOException, SolrServerException {
        // When indexing is disabled or there is nothing to save, this returns without calling the
        // server.
        if (!properties.isEnabled() || submissions.isEmpty()) {
            return;
        }
        // Keyed by document id. Two submissions of the same instance in one call leave only the
        // later one, and the type document, rebuilt for each submission, keeps its last version.
        Map<String, SolrInputDocument> docs = new LinkedHashMap<String, SolrInputDocument>();
        for (FormSubmission fs : submissions) {
            // A null deleted flag counts as not deleted. Skipping a deleted submission does not
            // remove a document already in the index.
            if (fs.getDeleted() != null && fs.getDeleted() == 'Y') {
                continue;
            }
            SolrInputDocument type = toTypeDocument(fs);
            docs.put((String) type.getFieldValue(ID), type);
            docs.put(fs.getFormId(), toDocument(fs));
        }
        // When every submission was skipped, the server is not called.
        if (!docs.isEmpty()) {
            client.add(properties.getCollection(), docs.values());
            client.commit(properties.getCollection());
        }
    }

    public void lock(FormSubmission fs) throws IOException, SolrServerException {
        setLockUser(fs, fs.getLockUserIdentifier());
    }

    public void unlock(FormSubmission fs) throws IOException, SolrServerException {
        setLockUser(fs, null);
    }

    /**
     * Removes only the instance document; the type's field list stays.
     */
    public void delete(FormSubmission fs) throws IOException, SolrServerException {
        if (!properties.isEnabled()) {
            return;
        }
        client.deleteById(properties.getCollection(), fs.getFormId());
        client.commit(properties.getCollection());
    }

    /**
     * Removes the submissions and the field list of a deleted type.
     */
    public void deleteForType(String tenantId, String ownerId, String appId, String typeId) {
        // Unlike the other writes, failures here are logged and swallowed, so the caller carries
        // on even when the server rejects the delete. Inside a batch run, this means a failed
        // clear does not fail the run.
        if (!properties.isEnabled()) {
            return;
        }
        String docTypeId = DocumentTypeId.value(typeId, appId, ownerId);
        try {
            client.deleteByQuery(properties.getCollection(), TENANT_ID + ":" + ClientUtils.escapeQueryChars(tenantId)
                    + " AND " + DOCTYPE_ID + ":" + ClientUtils.escapeQueryChars(docTypeId));
            client.commit(properties.getCollection());
        } catch (SolrServerException | IOException e) {
            LOG.error("Could not remove the index of type " + docTypeId, e);
        }
    }

    /**
     * Removes every indexed submission of the tenant, or of all tenants when null.
     */
    public void deleteForTenant(String tenantId) throws IOException, SolrServerException {
        // There is no enabled check here. A null tenant deletes with "*:*", which empties the
        // whole collection, type documents included.
        client.deleteByQuery(properties.getCollection(),
                tenantId == null ? "*:*" : TENANT_ID + ":" + ClientUtils.escapeQueryChars(tenantId));
        client.commit(properties.getCollection());
    }

    /**
     * Fails when the insight server cannot be reached.
     */
    public void ping() throws IOException, SolrServerException {
        new SolrPing().process(client, properties.getCollection());
    }

    /**
     * Uses Solr's atomic "set" so only lockuser changes on the stored document; a null value, as
     * unlock passes, removes the field.
     */
    private void setLockUser(FormSubmission fs, String lockUser) throws IOException, SolrServerException {
        if (!properties.isEnabled()) {
            return;
        }
        SolrInputDocument doc = new SolrInputDocument();
        doc.addField(ID, fs.getFormId());
        doc.addField(LOCK_USER, Collections.singletonMap("set", lockUser));
        client.add(properties.getCollection(), doc);
        client.commit(properties.getCollection());
    }

    /**
     * id and instanceid both hold the form id, while submissionid holds the id of this particular
     * submission. Controls without a type, marked sensitive, or with a null value_2 are left out.
     */
    private SolrInputDocument toDocument(FormSubmission fs) {
        SolrInputDocument doc = new SolrInputDocument();
        doc.addField(ID, fs.getFormId());
        doc.addField(KIND, KIND_SUBMISSION);
        doc.addField(TENANT_ID, fs.getTenantId());
        doc.addField(DOCTYPE_ID, docTypeId(fs.getFormType()));
        doc.addField(INSTANCE_ID, fs.getFormId());
        doc.addField(SUBMISSION_ID, fs.getId());
        doc.addField(TYPE_NAME, fs.getFormType().getName());
        doc.addField(STATE, fs.getState() == null ? null : fs.getState().getLiteral());
        doc.addField(SUBMITTED_DATE, fs.getSubmittedDate());
        doc.addField(SUBMITTER_ID, fs.getSubmitterId());
        doc.addField(USER_ID, fs.getUserIdentifier());
        for (String role : fs.getRoleIdentifier()) {
            doc.addField(ROLES, role);
        }
        doc.addField(LOCK_USER, fs.getLockUserIdentifier());
        for (ControlSubmission cs : fs.getControls()) {
            ControlSubmissionType ct = cs.getControlType();
            if (ct == null || ct.isSensitive() || cs.getValue_2() == null) {
                continue;
            }
            doc.addField(CONTROL_PREFIX + ct.getControlTypeId(), cs.getValue_2());
        }
        return doc;
    }

    /**
     * fieldids and fieldnames are parallel lists in the same order, and SubmissionSearchDAO pairs
     * them by position. A label that is null or empty falls back to the control name.
     */
    private SolrInputDocument toTypeDocument(FormSubmission fs) {
        FormSubmissionType type = fs.getFormType();
        SolrInputDocument doc = new SolrInputDocument();
        doc.addField(ID, typeDocumentId(fs.getTenantId(), docTypeId(type)));
        doc.addField(KIND, KIND_TYPE);
        doc.addField(TENANT_ID, fs.getTenantId());
        doc.addField(DOCTYPE_ID, docTypeId(type));
        List<String> ids = new ArrayList<String>();
        List<String> names = new ArrayList<String>();
        for (ControlSubmissionType ct : type.getControlTypes()) {
            if (ct.isSensitive()) {
                continue;
            }
            ids.add(CONTROL_PREFIX + ct.getControlTypeId());
            names.add(ct.getLabel() != null && ct.getLabel().length() > 0 ? ct.getLabel() : ct.getName());
        }
        doc.addField(FIELD_IDS, ids);
        doc.addField(FIELD_NAMES, names);
        return doc;
    }
}
