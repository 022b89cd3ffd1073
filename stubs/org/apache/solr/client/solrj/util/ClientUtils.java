/* Stand-in for SolrJ's ClientUtils: see SolrClient. Escapes the characters the query syntax gives a meaning to. */
package org.apache.solr.client.solrj.util;

public class ClientUtils {

    private static final String SPECIAL = "\\+-!():^[]\"{}~*?|&;/";

    public static String escapeQueryChars(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 8);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (SPECIAL.indexOf(c) >= 0 || Character.isWhitespace(c)) {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
