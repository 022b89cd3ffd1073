/* Stand-in for SolrJ's ping request: see SolrClient. Succeeds while the client is open. */
package org.apache.solr.client.solrj.request;

import java.io.IOException;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrServerException;

public class SolrPing {

    /**
     * Returns nothing, where SolrJ returns a SolrPingResponse.
     */
    public void process(SolrClient client, String collection) throws SolrServerException, IOException {
        client.ping(collection);
    }
}
