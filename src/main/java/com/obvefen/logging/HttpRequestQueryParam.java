/*
 * Parses a raw query string into an ordered, mutable map of decoded names and values, and writes
 * it back out URL-encoded. The constructor parses once. The lookup, set and remove methods then
 * work on that map, and toString re-encodes it in insertion order. A null, empty or literal "null"
 * input leaves the map null, which hasQueryParams, removeQueryParam and toString treat as having
 * no parameters.
 */
package com.obvefen.logging;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Class representing query parameters in Http Request
 *
 */
public class HttpRequestQueryParam {

    /**
     * Null when there was nothing to parse; otherwise a LinkedHashMap, so keys keep the order in
     * which they were first seen.
     */
    private Map<String, String> queryParams = null;

    private static final String UTF8="UTF-8";

    public HttpRequestQueryParam(final String strQueryParams) {
        this.queryParams = extractQueryParams(strQueryParams);
    }
    private Map<String, String> extractQueryParams(String sourceQueryParams) {
        Map<String, String> result = null;
        // The text "null" is treated as absent, just like a real null reference.
        if (sourceQueryParams != null && ! "null".equals(sourceQueryParams) && sourceQueryParams.length() > 0) {
            result = new LinkedHashMap<>();
            String[] pairs = sourceQueryParams.split("&");
            for (String pair:pairs) {
                // A pair with no '=' becomes a key with an empty value. Only the first '=' splits,
                // so "a=b=c" gives key "a" and value "b=c".
                int idx=pair.indexOf('=');
                try {
                    String key=null;
                    String value=null;
                    if(idx == -1){
                        key = pair;
                        value = "";
                    } else{
                        key = pair.substring(0, idx);
                        value = pair.substring(idx+1);
                    }
                    // Decoding turns '+' into a space and %XX escapes into characters. A later
                    // duplicate key overwrites the value but keeps the first position. A pair with
                    // a malformed escape throws IllegalArgumentException and is skipped.
                    result.put(URLDecoder.decode(key,UTF8), URLDecoder.decode(value,UTF8));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                }
            }
        }
        return result;
    }

    public boolean hasQueryParams(String queryParamKey){
        return queryParams!=null && queryParams.keySet().contains(queryParamKey);
    }
    public String getQueryParam(String queryParamKey){
        return queryParams.get(queryParamKey);
    }
    public String setQueryParam(String queryParamKey, String queryParamValue){
        return queryParams.put(queryParamKey, queryParamValue);
    }

    public void removeQueryParam(String queryParamKey){
        if(queryParams == null){
            return;
        }
        queryParams.remove(queryParamKey);
    }

    @Override
    public String toString(){
        if(queryParams ==null){
            return "";
        }
        StringBuilder strQueryParams = new StringBuilder();
        for (Iterator<Entry<String, String>> i = queryParams.entrySet().iterator(); i.hasNext(); ) {
            final Entry<String, String> pair = i.next();
            try {
                // Each pair is followed by '&', so {a=1, b=x y} comes out as "a=1&b=x+y&".
                strQueryParams.append(URLEncoder.encode(pair.getKey(), UTF8))
                        .append('=')
                        .append(URLEncoder.encode(pair.getValue(), UTF8))
                        .append('&');
            } catch (UnsupportedEncodingException e) {
            }
        }
        return strQueryParams.toString();
    }
}
