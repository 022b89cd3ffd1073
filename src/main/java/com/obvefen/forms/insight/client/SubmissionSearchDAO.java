/*
 * Reads the insight collection built by SubmissionDAO. Every search goes through query: the rule
 * group is translated by toQuery and toClause into a Solr query string, and filter queries
 * restrict it to submission documents of one tenant and doc type, optionally a state, and
 * optionally what a user may see. findSubmissions returns a page as JSON. exportSubmissions writes
 * the same page as CSV, with columns taken from the type document through projectionFields.
 */
package com.obvefen.forms.insight.client;

import static com.obvefen.forms.insight.client.SubmissionDAO.*;

import com.obvefen.forms.insight.InsightProperties;

import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.SolrServerException;
import org.apache.solr.client.solrj.util.ClientUtils;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches the submissions indexed on the insight server. Predicates are the rule groups of the
 * query builder: {"condition":"AND|OR","rules":[{"field","operator","value"} or nested groups]}.
 */
public class SubmissionSearchDAO {

    /**
     * Upper bound on rows per request, whatever the caller asks.
     */
    private static final int MAX_ROWS = 10000;

    private final SolrClient client;
    private final InsightProperties properties;

    public SubmissionSearchDAO(SolrClient client, InsightProperties properties) {
        this.client = client;
        this.properties = properties;
    }

    /**
     * The control fields indexed for the type.
     */
    public List<SearchFieldType> projectionFields(String tenantId, String docTypeId) throws IOException, SolrServerException {
        // The type document is fetched by its composite id. When none exists, the result is an
        // empty list.
        List<SearchFieldType> fields = new ArrayList<SearchFieldType>();
        SolrDocument type = client.getById(properties.getCollection(), typeDocumentId(tenantId, docTypeId));
        if (type != null) {
            List<Object> ids = new ArrayList<Object>(values(type, FIELD_IDS));
            List<Object> names = new ArrayList<Object>(values(type, FIELD_NAMES));
            for (int i = 0; i < ids.size(); i++) {
                // Ids and names are paired by position. If there are fewer names than ids, the
                // extra fields get a null name, and the CSV header falls back to their id.
                fields.add(new SearchFieldType(String.valueOf(ids.get(i)), i < names.size() ? String.valueOf(names.get(i)) : null));
            }
        }
        return fields;
    }

    /**
     * One page of the latest submissions of the type: {"count":n,"results":[{field:value}]}. A
     * non-null user limits them to the submissions the user made, is assigned or has a role for.
     */
    public JSONObject findSubmissions(String tenantId, String docTypeId, String userId, List<String> roles, String state,
            JSONObject predicate, JSONArray sorts, int start, int rows) throws IOException, SolrServerException, JSONException {
        SolrDocumentList docs = query(tenantId, docTypeId, userId, roles, state, predicate, sorts, start, rows);
        JSONArray results = new JSONArray();
        for (SolrDocument doc : docs) {
            JSONObject row = new JSONObject();
            for (String name : doc.getFieldNames()) {
                Object value = doc.getFieldValue(name);
                // Dates are written as UTC ISO strings. Other values, including multi-valued
                // fields, are put into the JSON as returned.
                row.put(name, value instanceof Date ? format((Date) value) : value);
            }
            results.put(row);
        }
        // count is the total number of matches across all pages, not the size of this page.
        return new JSONObject().put("count", docs.getNumFound()).put("results", results);
    }

    /**
     * Writes one page of the latest submissions of the type as CSV: the submission columns, then
     * one column per control field.
     */
    public void exportSubmissions(Writer w, String tenantId, String docTypeId, String userId, List<String> roles, String state,
            JSONObject predicate, JSONArray sorts, int start, int rows) throws IOException, SolrServerException, JSONException {
        // Header cells use the field labels, but data cells are read by field id, so both come
        // from the same projectionFields list to keep the columns aligned.
        List<SearchFieldType> fields = projectionFields(tenantId, docTypeId);
        String[] columns = {INSTANCE_ID, SUBMISSION_ID, STATE, SUBMITTED_DATE, SUBMITTER_ID, USER_ID};
        List<String> header = new ArrayList<String>();
        for (String c : columns) {
            header.add(c);
        }
        for (SearchFieldType f : fields) {
            header.add(f.name != null ? f.name : f.id);
        }
        writeLine(w, header);
        // With zero or negative rows, only the header is written and no search is run.
        if (rows > 0) {
            for (SolrDocument doc : query(tenantId, docTypeId, userId, roles, state, predicate, sorts, start, rows)) {
                List<String> line = new ArrayList<String>();
                for (String c : columns) {
                    line.add(text(doc.getFieldValue(c)));
                }
                for (SearchFieldType f : fields) {
                    line.add(text(doc.getFieldValue(f.id)));
                }
                writeLine(w, line);
            }
        }
        w.flush();
    }

    private SolrDocumentList query(String tenantId, String docTypeId, String userId, List<String> roles, String state,
            JSONObject predicate, JSONArray sorts, int start, int rows) throws IOException, SolrServerException, JSONException {
        // A null predicate matches all documents; the filter queries below still restrict the
        // result.
        SolrQuery q = new SolrQuery(predicate == null ? "*:*" : toQuery(predicate));
        // Filter queries are always added for kind, tenant and doc type, so type documents and
        // other tenants never appear in results. Their values are escaped.
        q.addFilterQuery(KIND + ":" + KIND_SUBMISSION);
        q.addFilterQuery(TENANT_ID + ":" + ClientUtils.escapeQueryChars(tenantId));
        q.addFilterQuery(DOCTYPE_ID + ":" + ClientUtils.escapeQueryChars(docTypeId));
        if (state != null) {
            q.addFilterQuery(STATE + ":" + ClientUtils.escapeQueryChars(state));
        }
        // The user filter is an OR of submitter, assigned user and roles. For user u1 with roles
        // [r1], it becomes "submitterid:u1 OR userid:u1 OR roles:r1".
        if (userId != null) {
            StringBuilder access = new StringBuilder();
            access.append(SUBMITTER_ID).append(':').append(ClientUtils.escapeQueryChars(userId));
            access.append(" OR ").append(USER_ID).append(':').append(ClientUtils.escapeQueryChars(userId));
            if (roles != null) {
                for (String role : roles) {
                    access.append(" OR ").append(ROLES).append(':').append(ClientUtils.escapeQueryChars(role));
                }
            }
            q.addFilterQuery(access.toString());
        }
        if (sorts != null) {
            for (int i = 0; i < sorts.length(); i++) {
                JSONObject sort = sorts.getJSONObject(i);
                // Sort fields are passed as given, without escaping. Any order other than "desc",
                // including a missing one, sorts ascending.
                q.addSort(sort.getString("field"),
                        "desc".equalsIgnoreCase(sort.optString("order")) ? SolrQuery.ORDER.desc : SolrQuery.ORDER.asc);
            }
        }
        q.setStart(start);
        // A request for 50000 rows is cut to 10000; start is passed as is.
        q.setRows(Math.min(rows, MAX_ROWS));
        return client.query(properties.getCollection(), q).getResults();
    }

    private String toQuery(JSONObject group) throws JSONException {
        // Any condition other than "OR", including a missing one, joins with AND. A rule
        // containing "rules" is handled as a nested group, recursively. For OR over equal c_a "x"
        // and is_empty c_b, the result is "(c_a:x OR (*:* -c_b:[* TO *]))".
        String condition = "OR".equalsIgnoreCase(group.optString("condition")) ? " OR " : " AND ";
        JSONArray rules = group.optJSONArray("rules");
        List<String> parts = new ArrayList<String>();
        for (int i = 0; rules != null && i < rules.length(); i++) {
            JSONObject rule = rules.getJSONObject(i);
            parts.add(rule.has("rules") ? toQuery(rule) : toClause(rule));
        }
        // A group with no rules matches everything, so it does not narrow an enclosing AND.
        if (parts.isEmpty()) {
            return "*:*";
        }
        String query = "(" + StringUtils.join(parts, condition) + ")";
        // A negated group is written as "*:*" minus the group, because a purely negative clause
        // needs a base set of documents to subtract from.
        return group.optBoolean("not") ? "(*:* -" + query + ")" : query;
    }

    private String toClause(JSONObject rule) throws JSONException {
        // The field name is escaped too, and the operator defaults to "equal". A JSON array value
        // leaves v null, since only "between", "in" and "not_in" read the array.
        String field = ClientUtils.escapeQueryChars(rule.getString("field"));
        String operator = rule.optString("operator", "equal");
        Object value = rule.opt("value");
        String v = value instanceof JSONArray || value == null ? null : ClientUtils.escapeQueryChars(String.valueOf(value));
        switch (operator) {
            case "equal":
                return field + ":" + v;
            case "not_equal":
                return "(*:* -" + field + ":" + v + ")";
            case "less":
                // Curly braces exclude the bound and square brackets include it, so "less" on 5
                // matches values below 5, while "less_or_equal" also matches 5.
                return field + ":{* TO " + v + "}";
            case "less_or_equal":
                return field + ":[* TO " + v + "]";
            case "greater":
                return field + ":{" + v + " TO *}";
            case "greater_or_equal":
                return field + ":[" + v + " TO *]";
            case "between": {
                // "between" expects an array of at least two values and uses the first two as
                // inclusive bounds. Any other value type fails the cast.
                JSONArray range = (JSONArray) value;
                return field + ":[" + ClientUtils.escapeQueryChars(range.getString(0)) + " TO "
                        + ClientUtils.escapeQueryChars(range.getString(1)) + "]";
            }
            case "begins_with":
                // The wildcard goes after the escaped value, so characters inside the value stay
                // literal.
                return field + ":" + v + "*";
            case "not_begins_with":
                return "(*:* -" + field + ":" + v + "*)";
            case "contains":
                return field + ":*" + v + "*";
            case "not_contains":
                return "(*:* -" + field + ":*" + v + "*)";
            case "ends_with":
                return field + ":*" + v;
            case "is_empty":
            case "is_null":
                // Empty and null are treated alike: the document has no value at all in the field.
                return "(*:* -" + field + ":[* TO *])";
            case "is_not_empty":
            case "is_not_null":
                return field + ":[* TO *]";
            case "in":
            case "not_in": {
                List<String> values = new ArrayList<String>();
                // A single value is wrapped in an array. For ["a","b"] on c_x, this gives "c_x:(a
                // OR b)", and not_in wraps that clause in a negation.
                JSONArray list = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);
                for (int i = 0; i < list.length(); i++) {
                    values.add(ClientUtils.escapeQueryChars(list.getString(i)));
                }
                String in = field + ":(" + StringUtils.join(values, " OR ") + ")";
                return "in".equals(operator) ? in : "(*:* -" + in + ")";
            }
            default:
                // An unknown operator fails the whole search instead of being ignored.
                throw new IllegalArgumentException("Unsupported operator " + operator);
        }
    }

    /**
     * A field missing from the document yields an empty list instead of null.
     */
    private static Collection<Object> values(SolrDocument doc, String field) {
        Collection<Object> values = doc.getFieldValues(field);
        return values == null ? new ArrayList<Object>() : values;
    }

    private static String format(Date date) {
        // A new formatter on each call, fixed to UTC, so exported and returned dates do not depend
        // on the server's time zone.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /**
     * Multi-valued fields are joined with commas; for example roles [r1, r2] becomes "r1,r2",
     * which writeLine then quotes.
     */
    private static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Collection) {
            return StringUtils.join((Collection<?>) value, ",");
        }
        return value instanceof Date ? format((Date) value) : String.valueOf(value);
    }

    /**
     * A cell containing a comma, a double quote or a newline is wrapped in quotes with inner
     * quotes doubled, so say "a" becomes "say ""a""". Every line ends with CRLF, the header line
     * included.
     */
    private static void writeLine(Writer w, List<String> values) throws IOException {
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                w.write(',');
            }
            String v = values.get(i);
            w.write(v.indexOf(',') >= 0 || v.indexOf('"') >= 0 || v.indexOf('\n') >= 0
                    ? "\"" + v.replace("\"", "\"\"") + "\"" : v);
        }
        w.write("\r\n");
    }
}
