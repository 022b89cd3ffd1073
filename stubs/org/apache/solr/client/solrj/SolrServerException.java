/* Stand-in for SolrJ's SolrServerException: see SolrClient. Thrown for requests the in-memory index rejects. */
package org.apache.solr.client.solrj;

public class SolrServerException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Takes only a message; SolrJ's also accepts a cause.
     */
    public SolrServerException(String message) {
        super(message);
    }
}
