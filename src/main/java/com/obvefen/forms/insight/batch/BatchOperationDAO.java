package com.obvefen.forms.insight.batch;

import com.obvefen.forms.insight.InsightProperties;
import com.obvefen.forms.insight.client.SubmissionDAO;
import com.galranex.forms.core.Type;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.user.Application;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.TypedQuery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs and tracks the batches that (re)index the stored submissions on the insight server. The
 * submissions are read page by page, oldest first, so the latest submission of an instance is the
 * one left in the index.
 */
public class BatchOperationDAO {

    private static final Logger LOG = LoggerFactory.getLogger(BatchOperationDAO.class);

    public enum Status { STARTED, STOPPING, STOPPED, COMPLETED, FAILED, ABANDONED }

    private final SubmissionDAO submissionDAO;
    private final EntityManagerFactory entityManagerFactory;
    private final ExecutorService executor;
    private final InsightProperties properties;
    private final AtomicLong nextId = new AtomicLong(1);
    private final Map<Long, BatchRun> runs = new ConcurrentSkipListMap<Long, BatchRun>();

    public BatchOperationDAO(SubmissionDAO submissionDAO, EntityManagerFactory entityManagerFactory,
            ExecutorService executor, InsightProperties properties) {
        this.submissionDAO = submissionDAO;
        this.entityManagerFactory = entityManagerFactory;
        this.executor = executor;
        this.properties = properties;
    }

    /**
     * Re-indexes all submissions, started by the system.
     */
    public long loadAll() {
        return loadAll(null, null, null);
    }

    public long loadAll(String userId, String userFirstName, String userLastName) {
        return start(new BatchRun("Index all submissions", null, null, null, null, userId, userFirstName, userLastName));
    }

    public long loadByTenant(String tenantId, String userId, String userFirstName, String userLastName) {
        return start(new BatchRun("Index submissions of tenant " + tenantId, tenantId, null, null, null,
                userId, userFirstName, userLastName));
    }

    public long loadByType(String tenantId, String ownerId, Application application, Type type, String userId,
            String userFirstName, String userLastName) {
        return start(new BatchRun("Index submissions of " + application.getName() + "/" + type.getId(), tenantId, ownerId,
                application.getId(), type.getId(), userId, userFirstName, userLastName));
    }

    /**
     * The runs of the tenant (all runs when null), newest first: {"results":["{...}", ...]}.
     */
    public String status(String tenantId) {
        return status(tenantId, null, null, null);
    }

    /**
     * The runs of a type, newest first.
     */
    public String status(String tenantId, String ownerId, String appId, String typeId) {
        List<String> results = new ArrayList<String>();
        for (BatchRun run : runs.values()) {
            if ((tenantId == null || tenantId.equals(run.tenantId))
                    && (typeId == null || (typeId.equals(run.typeId) && appId.equals(run.appId) && ownerId.equals(run.ownerId)))) {
                results.add(0, run.toJson().toString());
            }
        }
        try {
            return new JSONObject().put("results", new JSONArray(results)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Asks a running batch to stop after its current page.
     */
    public void stop(long id) {
        BatchRun run = get(id);
        synchronized (run) {
            if (run.status != Status.STARTED) {
                throw new IllegalStateException("Batch " + id + " is not running");
            }
            run.status = Status.STOPPING;
        }
    }

    /**
     * Marks a batch that is no longer running as abandoned: it cannot be restarted.
     */
    public void abandon(long id) {
        BatchRun run = get(id);
        synchronized (run) {
            if (run.status == Status.STARTED || run.status == Status.STOPPING) {
                throw new IllegalStateException("Batch " + id + " is still running");
            }
            run.status = Status.ABANDONED;
        }
    }

    private BatchRun get(long id) {
        BatchRun run = runs.get(id);
        if (run == null) {
            throw new IllegalStateException("Batch " + id + " not found");
        }
        return run;
    }

    private long start(final BatchRun run) {
        run.id = nextId.getAndIncrement();
        runs.put(run.id, run);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute(run);
            }
        });
        return run.id;
    }

    private void execute(BatchRun run) {
        LOG.info("Starting batch {}: {}", run.id, run.description);
        EntityManager em = entityManagerFactory.createEntityManager();
        try {
            if (run.typeId == null) {
                submissionDAO.deleteForTenant(run.tenantId);
            } else {
                submissionDAO.deleteForType(run.tenantId, run.ownerId, run.appId, run.typeId);
            }
            TypedQuery<FormSubmission> query = em.createQuery(run.query(), FormSubmission.class);
            run.bind(query);
            int page = properties.getBatchSize();
            for (int first = 0; ; first += page) {
                synchronized (run) {
                    if (run.status == Status.STOPPING) {
                        run.finish(Status.STOPPED);
                        LOG.info("Batch {} stopped after {} submissions", run.id, run.count);
                        return;
                    }
                }
                List<FormSubmission> submissions = query.setFirstResult(first).setMaxResults(page).getResultList();
                if (submissions.isEmpty()) {
                    break;
                }
                submissionDAO.save(submissions);
                run.count += submissions.size();
                em.clear();
            }
            run.finish(Status.COMPLETED);
            LOG.info("Batch {} completed: {} submissions indexed", run.id, run.count);
        } catch (Exception e) {
            LOG.error("Batch " + run.id + " failed", e);
            run.finish(Status.FAILED);
        } finally {
            em.close();
        }
    }

    private static class BatchRun {
        long id;
        final String description;
        final String tenantId;
        final String ownerId;
        final String appId;
        final String typeId;
        final String userId;
        final String userFirstName;
        final String userLastName;
        final Date startTime = new Date();
        Date endTime;
        volatile Status status = Status.STARTED;
        int count;

        BatchRun(String description, String tenantId, String ownerId, String appId, String typeId, String userId,
                String userFirstName, String userLastName) {
            this.description = description;
            this.tenantId = tenantId;
            this.ownerId = ownerId;
            this.appId = appId;
            this.typeId = typeId;
            this.userId = userId;
            this.userFirstName = userFirstName;
            this.userLastName = userLastName;
        }

        String query() {
            StringBuilder q = new StringBuilder("select fs from FormSubmission fs where 1 = 1");
            if (tenantId != null) {
                q.append(" and fs.tenantId = :tenantId");
            }
            if (typeId != null) {
                q.append(" and fs.formType.ownerId = :ownerId and fs.formType.applicationId = :appId and fs.formType.formTypeId = :typeId");
            }
            return q.append(" order by fs.submittedDate").toString();
        }

        void bind(TypedQuery<FormSubmission> query) {
            if (tenantId != null) {
                query.setParameter("tenantId", tenantId);
            }
            if (typeId != null) {
                query.setParameter("ownerId", ownerId);
                query.setParameter("appId", appId);
                query.setParameter("typeId", typeId);
            }
        }

        synchronized void finish(Status status) {
            this.status = status;
            this.endTime = new Date();
        }

        JSONObject toJson() {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                JSONObject json = new JSONObject();
                json.put("id", String.valueOf(id));
                json.put("jobDesc", description + " (" + count + ")");
                json.put("status", status.name());
                json.put("startTime", f.format(startTime));
                json.put("endTime", endTime == null ? "" : f.format(endTime));
                json.put("userId", userId == null ? "" : userId);
                json.put("userFirstName", userFirstName == null ? "" : userFirstName);
                json.put("userLastName", userLastName == null ? "" : userLastName);
                return json;
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
