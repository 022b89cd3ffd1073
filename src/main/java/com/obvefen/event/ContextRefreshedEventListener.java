package com.obvefen.event;

import com.obvefen.config.ConfigurationDAO;
import com.obvefen.forms.insight.batch.BatchOperationDAO;

import java.util.Objects;

import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;

/**
 * ContextRefreshedEvent can fire more than once; the stored version makes repeat runs no-ops.
 */
public class ContextRefreshedEventListener {
    private static final String SOLR_REINDEX_VERSION_NAME = "solr.reindex.version";
    private static final String SOLR_REINDEX_VERSION = "9.0";

    private BatchOperationDAO batchOperationDao;
    private ConfigurationDAO configurationDao;
    private boolean insightEnabled;

    public ContextRefreshedEventListener(ConfigurationDAO configurationDao, BatchOperationDAO batchOperationDao,
                                         boolean insightEnabled) {
        this.batchOperationDao = batchOperationDao;
        this.configurationDao = configurationDao;
        this.insightEnabled = insightEnabled;
    }

    @EventListener
    public void onStartup(ContextRefreshedEvent event) {
        if (insightEnabled) {
            indexSubmissions();
        }
    }

    /**
     * After upgrading to a new version, if we have insight integrated we need old submissions to be re-indexed.
     * @return true if the re-indexing was started, false if the re-index was not needed.
     */
    private boolean indexSubmissions() {
        // do this only once per obvefen upgrade
        String version = configurationDao.getValue(SOLR_REINDEX_VERSION_NAME);
        // Changing SOLR_REINDEX_VERSION triggers exactly one re-index on the next startup.
        if (Objects.equals(version, SOLR_REINDEX_VERSION)) {
            return false;
        }
        // Runs before the version is stored, so if loading throws, nothing is recorded and the
        // next startup retries.
        batchOperationDao.loadAll();
        // Null means no row exists yet, so it is created rather than updated.
        if (version == null) {
            configurationDao.create(SOLR_REINDEX_VERSION_NAME, SOLR_REINDEX_VERSION);
        } else {
            configurationDao.updateValue(SOLR_REINDEX_VERSION_NAME, SOLR_REINDEX_VERSION);
        }
        return true;
    }
}
