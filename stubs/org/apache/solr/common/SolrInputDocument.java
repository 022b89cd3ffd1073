/*
 * Stand-in for SolrJ's SolrInputDocument: see org.apache.solr.client.solrj.SolrClient. A document
 * to index; a Collection value adds each element, and a Map value is an atomic update like {"set": v}.
 */
package org.apache.solr.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SolrInputDocument {

    private final Map<String, List<Object>> fields = new LinkedHashMap<String, List<Object>>();

    /**
     * An array value stays one value here, where SolrJ adds each element.
     */
    public void addField(String name, Object value) {
        List<Object> values = fields.computeIfAbsent(name, n -> new ArrayList<Object>());
        if (value instanceof Collection) {
            values.addAll((Collection<?>) value);
        } else {
            values.add(value);
        }
    }

    public Object getFieldValue(String name) {
        List<Object> values = fields.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public Collection<Object> getFieldValues(String name) {
        List<Object> values = fields.get(name);
        return values == null ? null : Collections.unmodifiableList(values);
    }

    public Collection<String> getFieldNames() {
        return Collections.unmodifiableSet(fields.keySet());
    }
}
