/*
 * Starts, stops and reports indexing batches that copy stored submissions from JPA into the
 * insight index. Each start first inserts a row in insightbatchruns to obtain an id, then queues
 * the work on the executor. The worker clears the target scope of the index, reads submissions
 * page by page ordered by submitted date, saves each page through SubmissionDAO, and records
 * progress in the row. The row is also the channel for stop requests: stop and abandon change its
 * status with conditional updates, and the worker re-reads the status before every page.
 */
package com.obvefen.forms.insight.batch;

import com.obvefen.forms.insight.InsightProperties;
import com.obvefen.forms.insight.client.SubmissionDAO;
import com.galranex.forms.core.Type;
import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.user.Application;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.TypedQuery;
import javax.sql.DataSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

/**
 * Runs and tracks the batches that (re)index the stored submissions on the insight server. The
 * submissions are read page by page, oldest first, so the latest submission of an instance is the
 * one left in the index. The runs are kept in the insightbatchruns table, so they and their ids
 * outlast a restart.
 */
public class BatchOperationDAO {

    private static final Logger LOG = LoggerFactory.getLogger(BatchOperationDAO.class);

    /**
     * A new row starts as STARTED. stop moves only STARTED to STOPPING. The worker ends a run as
     * STOPPED, COMPLETED or FAILED. abandon sets ABANDONED on any run that is neither STARTED nor
     * STOPPING.
     */
    public enum Status { STARTED, STOPPING, STOPPED, COMPLETED, FAILED, ABANDONED }

    private final SubmissionDAO submissionDAO;
    private final EntityManagerFactory entityManagerFactory;
    private final ExecutorService executor;
    private final InsightProperties properties;
    private final JdbcTemplate jdbc;
    private final SimpleJdbcInsert insert;

    public BatchOperationDAO(SubmissionDAO submissionDAO, EntityManagerFactory entityManagerFactory,
            ExecutorService executor, InsightProperties properties, DataSource dataSource) {
        this.submissionDAO = submissionDAO;
        this.entityManagerFactory = entityManagerFactory;
        this.executor = executor;
        this.properties = properties;
        this.jdbc = new JdbcTemplate(dataSource);
        // The insert uses column names from BatchRun.toRow and returns the generated id column, so
        // the row's id is known before the work is queued.
        this.insert = new SimpleJdbcInsert(dataSource).withTableName("insightbatchruns").usingGeneratedKeyColumns("id");
    }

    /**
     * Re-indexes all submissions, started by the system.
     */
    public long loadAll() {
        return loadAll(null, null, null);
    }

    /**
     * Null user fields mark a run started by the system; toJson later shows them as empty strings.
     * With tenant and type both null, the run clears and rebuilds the whole collection.
     */
    public long loadAll(String userId, String userFirstName, String userLastName) {
        return start(new BatchRun("Index all submissions", null, null, null, null, userId, userFirstName, userLastName));
    }

    public long loadByTenant(String tenantId, String userId, String userFirstName, String userLastName) {
        return start(new BatchRun("Index submissions of tenant " + tenantId, tenantId, null, null, null,
                userId, userFirstName, userLastName));
    }

    /**
     * application and type must be non-null, since their names and ids go into the description and
     * the scope. The owner and tenant ids are taken as given.
     */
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
        // "1 = 1" lets every optional filter begin with "and". The type filter also binds appId
        // and ownerId. If either is null, SQL equality with NULL is never true, so no rows match.
        StringBuilder sql = new StringBuilder("select * from insightbatchruns where 1 = 1");
        List<Object> args = new ArrayList<Object>();
        if (tenantId != null) {
            sql.append(" and tenantid = ?");
            args.add(tenantId);
        }
        if (typeId != null) {
            sql.append(" and typeid = ? and appid = ? and ownerid = ?");
            args.add(typeId);
            args.add(appId);
            args.add(ownerId);
        }
        List<String> results = new ArrayList<String>();
        // Each run is serialised to a JSON string, so "results" holds strings rather than nested
        // objects. Highest id means newest because ids are generated in increasing order.
        for (BatchRun run : jdbc.query(sql.append(" order by id desc").toString(), BatchRun.MAPPER, args.toArray())) {
            results.add(run.toJson().toString());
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
        // The conditional update makes the change atomic: only a row still in STARTED moves to
        // STOPPING. When nothing changed, get throws "not found" for an unknown id; otherwise the
        // next line reports that the run is not running.
        if (jdbc.update("update insightbatchruns set status = ? where id = ? and status = ?",
                Status.STOPPING.name(), id, Status.STARTED.name()) == 0) {
            get(id);
            throw new IllegalStateException("Batch " + id + " is not running");
        }
    }

    /**
     * Marks a batch that is no longer running as abandoned: it cannot be restarted.
     */
    public void abandon(long id) {
        // An update with no effect either comes from an unknown id, which get reports as not
        // found, or from a run still STARTED or STOPPING. A run already ABANDONED is updated again
        // and does not throw.
        if (jdbc.update("update insightbatchruns set status = ? where id = ? and status not in (?, ?)",
                Status.ABANDONED.name(), id, Status.STARTED.name(), Status.STOPPING.name()) == 0) {
            get(id);
            throw new IllegalStateException("Batch " + id + " is still running");
        }
    }

    /**
     * queryForObject throws EmptyResultDataAccessException when no row matches; that case becomes
     * the IllegalStateException the callers rely on.
     */
    private BatchRun get(long id) {
        try {
            return jdbc.queryForObject("select * from insightbatchruns where id = ?", BatchRun.MAPPER, id);
        } catch (EmptyResultDataAccessException e) {
            throw new IllegalStateException("Batch " + id + " not found");
        }
    }

    private long start(final BatchRun run) {
        // The row is inserted before the work is queued. A run waiting behind another batch
        // therefore already shows as STARTED and can be stopped before it begins.
        run.id = insert.executeAndReturnKey(run.toRow()).longValue();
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
            // A run without a type clears its tenant's documents, or the whole collection when
            // tenantId is null as well. A type run clears only that type's documents.
            // deleteForTenant does not check the enabled flag, while save does.
            if (run.typeId == null) {
                submissionDAO.deleteForTenant(run.tenantId);
            } else {
                submissionDAO.deleteForType(run.tenantId, run.ownerId, run.appId, run.typeId);
            }
            // Submissions are read in submitted-date order, so a later submission of an instance
            // overwrites the earlier document with the same form id in the index.
            TypedQuery<FormSubmission> query = em.createQuery(run.query(), FormSubmission.class);
            run.bind(query);
            int page = properties.getBatchSize();
            // Offset paging. With a batch size of 100 and 250 matching submissions, the pages
            // start at 0, 100 and 200 (returning 100, 100 and 50), the read at 300 comes back
            // empty, and count ends at 250.
            for (int first = 0; ; first += page) {
                // The status is re-read from the database before every page, so a stop request
                // made through stop() takes effect at the next page. Pages already saved stay in
                // the index.
                if (get(run.id).status == Status.STOPPING) {
                    finish(run, Status.STOPPED);
                    LOG.info("Batch {} stopped after {} submissions", run.id, run.count);
                    return;
                }
                List<FormSubmission> submissions = query.setFirstResult(first).setMaxResults(page).getResultList();
                if (submissions.isEmpty()) {
                    break;
                }
                submissionDAO.save(submissions);
                run.count += submissions.size();
                // Progress is written after each page so that status() shows a running count.
                jdbc.update("update insightbatchruns set itemcount = ? where id = ?", run.count, run.id);
                // Detaches the page's entities so memory stays bounded across pages of the same
                // persistence context.
                em.clear();
            }
            finish(run, Status.COMPLETED);
            LOG.info("Batch {} completed: {} submissions indexed", run.id, run.count);
        } catch (Exception e) {
            LOG.error("Batch " + run.id + " failed", e);
            finish(run, Status.FAILED);
        } finally {
            em.close();
        }
    }

    /**
     * Writes the final status, the end time and the count in one update; execute calls it exactly
     * once on each path it takes.
     */
    private void finish(BatchRun run, Status status) {
        jdbc.update("update insightbatchruns set status = ?, endtime = ?, itemcount = ? where id = ?",
                status.name(), new Date(), run.count, run.id);
    }

    /**
     * In-memory copy of one insightbatchruns row. The worker updates count on it, while status
     * changes go straight to the database, so this copy's status is only current right after
     * MAPPER loads it.
     */
    private static class BatchRun {
        static final RowMapper<BatchRun> MAPPER = new RowMapper<BatchRun>() {
            @Override
            public BatchRun mapRow(ResultSet rs, int rowNum) throws SQLException {
                BatchRun run = new BatchRun(rs.getString("description"), rs.getString("tenantid"), rs.getString("ownerid"),
                        rs.getString("appid"), rs.getString("typeid"), rs.getString("userid"), rs.getString("userfirstname"),
                        rs.getString("userlastname"));
                run.id = rs.getLong("id");
                run.startTime = rs.getTimestamp("starttime");
                run.endTime = rs.getTimestamp("endtime");
                run.status = Status.valueOf(rs.getString("status"));
                run.count = rs.getInt("itemcount");
                return run;
            }
        };

        long id;
        final String description;
        final String tenantId;
        final String ownerId;
        final String appId;
        final String typeId;
        final String userId;
        final String userFirstName;
        final String userLastName;
        /**
         * These defaults apply to new runs; MAPPER overwrites start time and status when it loads
         * a stored row.
         */
        Date startTime = new Date();
        Date endTime;
        Status status = Status.STARTED;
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

        /**
         * The JPQL filters follow the same null rules as bind. The two must stay in step, because
         * a named parameter left unbound, or bound without appearing in the query, makes the query
         * fail.
         */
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

        /**
         * Keys are the insightbatchruns column names. id is left out because the database
         * generates it.
         */
        Map<String, Object> toRow() {
            Map<String, Object> row = new HashMap<String, Object>();
            row.put("description", description);
            row.put("tenantid", tenantId);
            row.put("ownerid", ownerId);
            row.put("appid", appId);
            row.put("typeid", typeId);
            row.put("userid", userId);
            row.put("userfirstname", userFirstName);
            row.put("userlastname", userLastName);
            row.put("starttime", startTime);
            row.put("status", status.name());
            row.put("itemcount", count);
            return row;
        }

        /**
         * A new SimpleDateFormat on each call avoids sharing a formatter, which is not
         * thread-safe; times print in the server's default time zone. jobDesc appends the count,
         * for example "Index all submissions (250)". endTime is empty while the run has not
         * finished.
         */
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
