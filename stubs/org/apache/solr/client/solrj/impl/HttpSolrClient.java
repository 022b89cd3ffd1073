/*
 * Stand-in for SolrJ's HTTP client: see SolrClient. Nothing is sent over HTTP; the base URL only
 * names the in-memory server, so clients built for the same URL share its collections.
 */
package org.apache.solr.client.solrj.impl;

import org.apache.solr.client.solrj.SolrClient;

public class HttpSolrClient extends SolrClient {

    protected HttpSolrClient(Builder builder) {
        super(builder.baseSolrUrl);
    }

    public static class Builder {

        private final String baseSolrUrl;

        public Builder(String baseSolrUrl) {
            this.baseSolrUrl = baseSolrUrl;
        }

        public HttpSolrClient build() {
            return new HttpSolrClient(this);
        }
    }
}
