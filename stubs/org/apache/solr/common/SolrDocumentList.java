/* Stand-in for SolrJ's SolrDocumentList: see org.apache.solr.client.solrj.SolrClient. One page of hits and their total. */
package org.apache.solr.common;

import java.util.ArrayList;

public class SolrDocumentList extends ArrayList<SolrDocument> {

    private static final long serialVersionUID = 1L;

    private long numFound;

    public long getNumFound() {
        return numFound;
    }

    public void setNumFound(long numFound) {
        this.numFound = numFound;
    }
}
