/*
 * Creates one Solr HTTP client from the configured URL and shares it between the indexing and
 * search DAOs. Both DAOs read the collection name from the same settings.
 */
package com.obvefen.forms.insight.client;

import com.obvefen.forms.insight.InsightProperties;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.impl.HttpSolrClient;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The client of the insight server and the DAOs using it.
 */
@Configuration
@EnableConfigurationProperties(InsightProperties.class)
public class SolrClientConfig {

    /**
     * The URL is read once when the client is built, so changing it takes a restart. close
     * releases the client's connections on shutdown.
     */
    @Bean(destroyMethod = "close")
    public SolrClient solrClient(InsightProperties properties) {
        return new HttpSolrClient.Builder(properties.getUrl()).build();
    }

    @Bean
    public SubmissionDAO submissionDAO(SolrClient solrClient, InsightProperties properties) {
        return new SubmissionDAO(solrClient, properties);
    }

    @Bean
    public SubmissionSearchDAO submissionSearchDAO(SolrClient solrClient, InsightProperties properties) {
        return new SubmissionSearchDAO(solrClient, properties);
    }
}
