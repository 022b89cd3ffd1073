/* Stand-in for SolrJ's SolrQuery: see SolrClient. Holds the query, filter queries, sorts and paging it reads. */
package org.apache.solr.client.solrj;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SolrQuery {

    /**
     * SolrJ's ORDER also offers reverse(); only the two constants exist here.
     */
    public enum ORDER {
        desc, asc
    }

    final String query;
    final List<String> filterQueries = new ArrayList<String>();
    final List<Map.Entry<String, ORDER>> sorts = new ArrayList<Map.Entry<String, ORDER>>();
    Integer start;
    Integer rows;

    public SolrQuery(String q) {
        this.query = q;
    }

    public SolrQuery addFilterQuery(String... fq) {
        Collections.addAll(filterQueries, fq);
        return this;
    }

    public SolrQuery addSort(String field, ORDER order) {
        sorts.add(new AbstractMap.SimpleImmutableEntry<String, ORDER>(field, order));
        return this;
    }

    public SolrQuery setStart(Integer start) {
        this.start = start;
        return this;
    }

    public SolrQuery setRows(Integer rows) {
        this.rows = rows;
        return this;
    }
}
