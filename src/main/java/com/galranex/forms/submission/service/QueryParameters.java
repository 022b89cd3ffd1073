/*
 * Static helpers that turn request strings into an int or a Date, falling back when the value is
 * missing or malformed, plus a default page size shared across the process.
 */
package com.galranex.forms.submission.service;

import java.util.Date;

import javax.xml.bind.DatatypeConverter;

/**
 * Parsing of the paging and date parameters of submission queries, and the configured default
 * page size.
 */
public class QueryParameters {

    /**
     * Static, so setDefaultMaxResults changes it for every later caller in the class loader.
     */
    private static int defaultMaxResults = 25;

    public static int getDefaultMaxResults() {
        return defaultMaxResults;
    }

    public static void setDefaultMaxResults(int maxResults) {
        defaultMaxResults = maxResults;
    }

    /**
     * Returns the default when the value is missing or not a number.
     */
    public static int getInteger(String value, int defaultValue) {
        if (value == null || value.trim().length() == 0) {
            return defaultValue;
        }
        try {
            // Surrounding spaces are trimmed before parsing.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Parses an RFC 3339 (xsd:dateTime) timestamp; a missing or invalid value gives null.
     */
    public static Date getDate(String value) {
        if (value == null || value.trim().length() == 0) {
            return null;
        }
        try {
            // parseDateTime throws IllegalArgumentException for a malformed value, which maps to
            // null; an offset in the value is applied before getTime.
            return DatatypeConverter.parseDateTime(value.trim()).getTime();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
