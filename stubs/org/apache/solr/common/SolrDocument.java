/*
 * Stand-in for SolrJ's SolrDocument: see org.apache.solr.client.solrj.SolrClient. A stored
 * document as returned: one value per field, or a List for multi-valued fields.
 */
package org.apache.solr.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class SolrDocument {

    private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    public void setField(String name, Object value) {
        fields.put(name, value);
    }

    public Collection<String> getFieldNames() {
        return Collections.unmodifiableSet(fields.keySet());
    }

    public Object getFieldValue(String name) {
        return fields.get(name);
    }

    @SuppressWarnings("unchecked")
    public Collection<Object> getFieldValues(String name) {
        Object value = fields.get(name);
        if (value == null) {
            return null;
        }
        if (value instanceof Collection) {
            return (Collection<Object>) value;
        }
        Collection<Object> values = new ArrayList<Object>(1);
        values.add(value);
        return values;
    }
}
