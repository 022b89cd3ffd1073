/*
 * Stand-in for the SolrJ client (no Solr server can run here): only the members the insight client
 * calls, doing the work in memory in this JVM. All clients built for the same base URL share one
 * index per collection. Adding a document replaces the one with the same "id"; a field value given
 * as a Map {"set": value} is an atomic update of that field only (null removes it). Queries see
 * the changes after commit; getById also sees uncommitted ones (like real-time get).
 *
 * Query syntax understood (the standard parser's, as the DAOs build it): field:value with
 * backslash escapes, * and ? wildcards, "phrases" (exact values), field:[a TO b] and {a TO b}
 * ranges with * for an open end, field:(a OR b), AND / OR / NOT / && / || / + / - / !,
 * parentheses and *:*; a clause list made only of exclusions matches all documents but those.
 * A term without a field searches every field. Values match whole and case-sensitively, like
 * string fields; dates (java.util.Date, queried as ISO-8601) and numbers compare as such. A field
 * is returned as a List once any document gave it more than one value. Missing values sort last.
 */
package org.apache.solr.client.solrj;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.SolrInputDocument;

/**
 * Unlike SolrJ, no request leaves the JVM: every call runs synchronously on a shared in-memory
 * Index. A collection name no server has is accepted and created empty on first use instead of
 * failing, and no timeouts, retries or network errors can occur.
 */
public abstract class SolrClient implements Closeable {

    private static final Map<String, Map<String, Index>> SERVERS = new ConcurrentHashMap<String, Map<String, Index>>();

    private final Map<String, Index> collections;
    private volatile boolean closed;

    protected SolrClient(String baseUrl) {
        String url = baseUrl == null ? "" : baseUrl.trim().replaceAll("/+$", "");
        collections = SERVERS.computeIfAbsent(url, u -> new ConcurrentHashMap<String, Index>());
    }

    private Index index(String collection) {
        if (closed) {
            throw new IllegalStateException("The client is closed");
        }
        return collections.computeIfAbsent(collection, c -> new Index());
    }

    /**
     * Returns nothing here, while SolrJ's add, commit and delete methods return an UpdateResponse.
     */
    public void add(String collection, Collection<SolrInputDocument> docs) throws SolrServerException, IOException {
        index(collection).add(docs);
    }

    public void add(String collection, SolrInputDocument doc) throws SolrServerException, IOException {
        add(collection, Collections.singletonList(doc));
    }

    public void commit(String collection) throws SolrServerException, IOException {
        index(collection).commit();
    }

    public void deleteById(String collection, String id) throws SolrServerException, IOException {
        index(collection).deleteById(id);
    }

    public void deleteByQuery(String collection, String query) throws SolrServerException, IOException {
        index(collection).deleteByQuery(Parser.parse(query));
    }

    public SolrDocument getById(String collection, String id) throws SolrServerException, IOException {
        return index(collection).getById(id);
    }

    public QueryResponse query(String collection, SolrQuery query) throws SolrServerException, IOException {
        return index(collection).query(query);
    }

    /**
     * SolrJ's ping sends a request and returns a SolrPingResponse; this one only fails once the
     * client is closed.
     */
    public void ping(String collection) throws SolrServerException, IOException {
        index(collection);
    }

    @Override
    public void close() throws IOException {
        closed = true;
    }

    /** An indexed document: field name to its values. */
    private static final class Doc extends LinkedHashMap<String, List<Object>> {
        private static final long serialVersionUID = 1L;
    }

    private static final class Index {

        private final Map<String, Doc> live = new LinkedHashMap<String, Doc>();
        private Map<String, Doc> visible = new LinkedHashMap<String, Doc>();
        private final Set<String> multiValued = new HashSet<String>();

        synchronized void add(Collection<SolrInputDocument> docs) throws SolrServerException {
            for (SolrInputDocument in : docs) {
                Object id = in.getFieldValue("id");
                if (id == null) {
                    throw new SolrServerException("Document is missing mandatory uniqueKey field: id");
                }
                String key = String.valueOf(id);
                boolean atomic = false;
                for (String name : in.getFieldNames()) {
                    for (Object v : in.getFieldValues(name)) {
                        atomic |= v instanceof Map;
                    }
                }
                Doc doc = new Doc();
                if (atomic && live.containsKey(key)) {
                    doc.putAll(live.get(key));
                }
                for (String name : in.getFieldNames()) {
                    List<Object> values = new ArrayList<Object>();
                    for (Object v : in.getFieldValues(name)) {
                        if (v instanceof Map) {
                            for (Map.Entry<?, ?> op : ((Map<?, ?>) v).entrySet()) {
                                // Only set is handled; the other atomic operations Solr accepts,
                                // such as add, inc or remove, raise an error here.
                                if (!"set".equals(op.getKey())) {
                                    throw new SolrServerException("Unsupported atomic update '" + op.getKey() + "' of " + name);
                                }
                                addValues(values, op.getValue());
                            }
                        } else {
                            addValues(values, v);
                        }
                    }
                    if (values.isEmpty()) {
                        doc.remove(name);
                    } else {
                        doc.put(name, values);
                    }
                    if (values.size() > 1) {
                        multiValued.add(name);
                    }
                }
                live.remove(key);
                live.put(key, doc);
            }
        }

        private static void addValues(List<Object> values, Object v) {
            if (v instanceof Collection) {
                for (Object e : (Collection<?>) v) {
                    addValues(values, e);
                }
            } else if (v instanceof Date) {
                values.add(new Date(((Date) v).getTime()));
            } else if (v instanceof Number || v instanceof Boolean) {
                values.add(v);
            } else if (v != null) {
                values.add(v.toString());
            }
        }

        synchronized void commit() {
            visible = new LinkedHashMap<String, Doc>(live);
        }

        synchronized void deleteById(String id) {
            live.remove(id);
        }

        synchronized void deleteByQuery(Predicate<Doc> query) {
            live.values().removeIf(query);
        }

        synchronized SolrDocument getById(String id) {
            Doc doc = live.get(id);
            return doc == null ? null : toDocument(doc);
        }

        /**
         * Only q, fq, sort, start and rows are read here; SolrJ parameters such as fl, facets or
         * highlighting take no effect.
         */
        synchronized QueryResponse query(SolrQuery q) throws SolrServerException {
            Predicate<Doc> match = Parser.parse(q.query == null ? "*:*" : q.query);
            for (String fq : q.filterQueries) {
                match = match.and(Parser.parse(fq));
            }
            List<Doc> hits = new ArrayList<Doc>();
            for (Doc doc : visible.values()) {
                if (match.test(doc)) {
                    hits.add(doc);
                }
            }
            Comparator<Doc> order = (a, b) -> 0;
            for (Map.Entry<String, SolrQuery.ORDER> sort : q.sorts) {
                String field = sort.getKey();
                boolean desc = sort.getValue() == SolrQuery.ORDER.desc;
                order = order.thenComparing((a, b) -> {
                    Object x = first(a, field);
                    Object y = first(b, field);
                    if (x == null || y == null) {
                        return x == null ? (y == null ? 0 : 1) : -1;
                    }
                    int c = compareValues(x, y);
                    return desc ? -c : c;
                });
            }
            hits.sort(order);
            int start = q.start == null ? 0 : Math.max(0, q.start);
            int rows = q.rows == null ? 10 : Math.max(0, q.rows);
            SolrDocumentList results = new SolrDocumentList();
            results.setNumFound(hits.size());
            for (int i = start; i < hits.size() && i < (long) start + rows; i++) {
                results.add(toDocument(hits.get(i)));
            }
            return new QueryResponse(results);
        }

        private SolrDocument toDocument(Doc doc) {
            SolrDocument out = new SolrDocument();
            for (Map.Entry<String, List<Object>> field : doc.entrySet()) {
                List<Object> values = new ArrayList<Object>();
                for (Object v : field.getValue()) {
                    values.add(v instanceof Date ? new Date(((Date) v).getTime()) : v);
                }
                out.setField(field.getKey(), values.size() > 1 || multiValued.contains(field.getKey()) ? values : values.get(0));
            }
            return out;
        }

        private static Object first(Doc doc, String field) {
            List<Object> values = doc.get(field);
            return values == null ? null : values.get(0);
        }
    }

    private static int compareValues(Object x, Object y) {
        if (x instanceof Date && y instanceof Date) {
            return ((Date) x).compareTo((Date) y);
        }
        if (x instanceof Number && y instanceof Number) {
            return new BigDecimal(x.toString()).compareTo(new BigDecimal(y.toString()));
        }
        return text(x).compareTo(text(y));
    }

    /** Compares a stored value with a query value, or null when the query value does not fit the type. */
    private static Integer compare(Object value, String query) {
        if (value instanceof Date) {
            Long time = parseDate(query);
            return time == null ? null : Long.compare(((Date) value).getTime(), time);
        }
        if (value instanceof Number) {
            try {
                return new BigDecimal(value.toString()).compareTo(new BigDecimal(query.trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return value.toString().compareTo(query);
    }

    private static Long parseDate(String s) {
        try {
            return Instant.parse(s).toEpochMilli();
        } catch (DateTimeParseException e) {
            try {
                return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (DateTimeParseException e2) {
                try {
                    return LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                } catch (DateTimeParseException e3) {
                    return null;
                }
            }
        }
    }

    private static String text(Object value) {
        return value instanceof Date ? Instant.ofEpochMilli(((Date) value).getTime()).toString() : value.toString();
    }

    /** A query term: its unescaped text, and a pattern when it holds unescaped wildcards. */
    private static final class Term {
        final String text;
        final Pattern pattern;

        Term(String text, Pattern pattern) {
            this.text = text;
            this.pattern = pattern;
        }

        boolean isStar() {
            return pattern != null && text.equals("*");
        }
    }

    private static final class Clause {
        final Predicate<Doc> query;
        char occur; // '+' must, '-' must not, ' ' should

        Clause(Predicate<Doc> query, char occur) {
            this.query = query;
            this.occur = occur;
        }
    }

    /** Recursive descent parser of the standard query syntax into document predicates. */
    private static final class Parser {

        private final String s;
        private int pos;

        private Parser(String s) {
            this.s = s;
        }

        static Predicate<Doc> parse(String query) throws SolrServerException {
            Parser p = new Parser(query);
            Predicate<Doc> q = p.query(null);
            if (p.more()) {
                throw p.error("unexpected '" + p.s.charAt(p.pos) + "'");
            }
            return q;
        }

        private Predicate<Doc> query(String field) throws SolrServerException {
            List<Clause> clauses = new ArrayList<Clause>();
            while (more() && s.charAt(pos) != ')') {
                boolean and = word("AND") || symbol("&&");
                if (!and && !word("OR")) {
                    symbol("||");
                }
                char occur = and ? '+' : ' ';
                if (word("NOT") || symbol("!") || symbol("-")) {
                    occur = '-';
                } else if (symbol("+")) {
                    occur = '+';
                }
                if (and && !clauses.isEmpty() && clauses.get(clauses.size() - 1).occur != '-') {
                    clauses.get(clauses.size() - 1).occur = '+';
                }
                clauses.add(new Clause(clause(field), occur));
            }
            if (clauses.isEmpty()) {
                return d -> false;
            }
            boolean must = clauses.stream().anyMatch(c -> c.occur == '+');
            boolean should = clauses.stream().anyMatch(c -> c.occur == ' ');
            return d -> {
                boolean any = false;
                for (Clause c : clauses) {
                    boolean m = c.query.test(d);
                    if (c.occur == '+' && !m || c.occur == '-' && m) {
                        return false;
                    }
                    any |= c.occur == ' ' && m;
                }
                return any || must || !should;
            };
        }

        private Predicate<Doc> clause(String field) throws SolrServerException {
            if (!more()) {
                throw error("missing term");
            }
            char c = s.charAt(pos);
            if (c == '(') {
                pos++;
                Predicate<Doc> q = query(field);
                if (!symbol(")")) {
                    throw error("missing ')'");
                }
                return q;
            }
            if (c == '[' || c == '{') {
                return range(field);
            }
            if (c == '"') {
                String phrase = quoted();
                return values(field, v -> Integer.valueOf(0).equals(compare(v, phrase)));
            }
            Term t = term("");
            if (pos < s.length() && s.charAt(pos) == ':') {
                pos++;
                return clause(t.text);
            }
            if (t.isStar()) {
                return "*".equals(field) ? d -> true : values(field, v -> true);
            }
            if (t.pattern != null) {
                return values(field, v -> t.pattern.matcher(text(v)).matches());
            }
            return values(field, v -> Integer.valueOf(0).equals(compare(v, t.text)));
        }

        /**
         * A bound that does not parse as the stored value's type matches nothing here. Solr
         * instead rejects such a bound, and on date fields it accepts date math such as NOW-1DAY.
         */
        private Predicate<Doc> range(String field) throws SolrServerException {
            boolean includeLower = s.charAt(pos++) == '[';
            String lower = bound();
            if (!word("TO")) {
                throw error("missing TO in range");
            }
            String upper = bound();
            more();
            if (pos >= s.length() || s.charAt(pos) != ']' && s.charAt(pos) != '}') {
                throw error("missing end of range");
            }
            boolean includeUpper = s.charAt(pos++) == ']';
            return values(field, v -> {
                Integer lo = lower == null ? Integer.valueOf(1) : compare(v, lower);
                Integer hi = upper == null ? Integer.valueOf(-1) : compare(v, upper);
                return lo != null && hi != null && (lo > 0 || includeLower && lo == 0) && (hi < 0 || includeUpper && hi == 0);
            });
        }

        /** A range end, or null for an open one (*). */
        private String bound() throws SolrServerException {
            if (!more()) {
                throw error("missing range bound");
            }
            if (s.charAt(pos) == '"') {
                return quoted();
            }
            Term t = term("]}");
            return t.isStar() ? null : t.text;
        }

        /**
         * Here ^ and ~ stay part of the term, so a boost (a^2) or a fuzzy or proximity operator
         * (a~1) becomes literal text, where Solr's parser applies it.
         */
        private Term term(String stops) throws SolrServerException {
            StringBuilder text = new StringBuilder();
            StringBuilder regex = new StringBuilder();
            boolean wildcard = false;
            while (pos < s.length()) {
                char c = s.charAt(pos);
                if (c == '\\' && pos + 1 < s.length()) {
                    char e = s.charAt(pos + 1);
                    pos += 2;
                    text.append(e);
                    regex.append(Pattern.quote(String.valueOf(e)));
                    continue;
                }
                if (Character.isWhitespace(c) || c == '(' || c == ')' || c == ':' || stops.indexOf(c) >= 0) {
                    break;
                }
                pos++;
                text.append(c);
                wildcard |= c == '*' || c == '?';
                regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
            }
            if (text.length() == 0) {
                throw error("missing term");
            }
            return new Term(text.toString(), wildcard ? Pattern.compile(regex.toString(), Pattern.DOTALL) : null);
        }

        private String quoted() throws SolrServerException {
            StringBuilder text = new StringBuilder();
            for (pos++; pos < s.length(); pos++) {
                char c = s.charAt(pos);
                if (c == '"') {
                    pos++;
                    return text.toString();
                }
                text.append(c == '\\' && pos + 1 < s.length() ? s.charAt(++pos) : c);
            }
            throw error("missing closing quote");
        }

        /** Documents where a value of the field (of any field when none or *) passes the test. */
        private static Predicate<Doc> values(String field, Predicate<Object> test) {
            return d -> {
                Collection<List<Object>> fields = field == null || field.equals("*") ? d.values()
                        : d.containsKey(field) ? Collections.singletonList(d.get(field)) : Collections.<List<Object>>emptyList();
                for (List<Object> values : fields) {
                    for (Object v : values) {
                        if (test.test(v)) {
                            return true;
                        }
                    }
                }
                return false;
            };
        }

        /** Skips white space; tells whether anything follows. */
        private boolean more() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
            return pos < s.length();
        }

        private boolean symbol(String sym) {
            if (more() && s.startsWith(sym, pos)) {
                pos += sym.length();
                return true;
            }
            return false;
        }

        private boolean word(String w) {
            int end = more() ? pos + w.length() : pos;
            if (s.startsWith(w, pos) && (end == s.length() || Character.isWhitespace(s.charAt(end))
                    || s.charAt(end) == '(')) {
                pos = end;
                return true;
            }
            return false;
        }

        private SolrServerException error(String message) {
            return new SolrServerException("Cannot parse '" + s + "': " + message + " at " + pos);
        }
    }
}
