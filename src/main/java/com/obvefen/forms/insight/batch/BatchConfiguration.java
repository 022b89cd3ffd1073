/*
 * Wires the indexing batches: one single-threaded executor runs them in order, and the batch DAO
 * is built on it with the submission DAO, JPA factory, settings and data source. A batch started
 * while another runs waits in the executor queue.
 */
package com.obvefen.forms.insight.batch;

import com.obvefen.forms.insight.InsightProperties;
import com.obvefen.forms.insight.client.SubmissionDAO;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.CustomizableThreadFactory;

/**
 * The indexing batches of the insight server: they run one at a time in their own thread.
 */
@Configuration
@EnableConfigurationProperties(InsightProperties.class)
public class BatchConfiguration {

    /**
     * On context shutdown, shutdownNow interrupts the running batch and drops queued ones. The
     * rows of those runs keep their STARTED status.
     */
    @Bean(destroyMethod = "shutdownNow")
    public ExecutorService insightBatchExecutor() {
        return Executors.newSingleThreadExecutor(new CustomizableThreadFactory("insight-batch-"));
    }

    @Bean
    public BatchOperationDAO batchOperationDAO(SubmissionDAO submissionDAO, EntityManagerFactory entityManagerFactory,
            InsightProperties properties, DataSource dataSource) {
        // Inside a @Configuration class, the direct call returns the singleton executor bean, so
        // the DAO uses the same executor that is shut down on close.
        return new BatchOperationDAO(submissionDAO, entityManagerFactory, insightBatchExecutor(), properties, dataSource);
    }
}
