/* Stand-in for SolrJ's query response: see SolrClient. Carries the page of documents found. */
package org.apache.solr.client.solrj.response;

import org.apache.solr.common.SolrDocumentList;

public class QueryResponse {

    private final SolrDocumentList results;

    public QueryResponse(SolrDocumentList results) {
        this.results = results;
    }

    public SolrDocumentList getResults() {
        return results;
    }
}
