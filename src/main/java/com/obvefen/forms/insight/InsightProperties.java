/*
 * Binds the insight search settings from the obvefen.insight properties through Spring Boot, with
 * defaults pointing at a local server. The enabled flag gates most index writes in SubmissionDAO,
 * url and collection address the server and its core, and batchSize sets both the page size and
 * the offset step of the indexing batches.
 */
package com.obvefen.forms.insight;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Settings of the insight (submission search) server.
 */
@ConfigurationProperties(prefix = "obvefen.insight")
public class InsightProperties {

    /**
     * Whether submissions are sent to the insight server.
     */
    private boolean enabled = false;

    /**
     * Base URL of the search server.
     */
    private String url = "http://localhost:8983/solr";

    /**
     * Collection holding the submissions.
     */
    private String collection = "submissions";

    /**
     * Number of submissions sent at once by the indexing batches.
     */
    private int batchSize = 100;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    /**
     * BatchOperationDAO reads this once per batch as both the page size and the offset step, so a
     * change affects only batches started afterwards.
     */
    public int getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }
}
