/*
 * Keeps the connector service addresses as static, process-wide state shared by every caller. Each
 * setter stores its value, most of them after parsing it with URI.create, and each getter returns
 * the stored value. A getter returns null until its matching setter has run, so configuration must
 * set these values before any code reads them.
 */
package com.obvefen.connectors;

import java.net.URI;

/**
 * The configured URLs of the connector services (Google, PVE, Box, SharePoint, Freshbooks, file
 * system, Confluence) that internal URLs are rewritten to.
 */
public class ConnectorsUtil {

    /**
     * The fields are static, so one assignment is seen by all readers in the same class loader.
     */
    private static URI GOOGLE_CONNECTOR_URI;
    private static URI PVE_URI;
    private static URI BOX_CONNECTOR_URI;
    private static URI sharePointConnectorUri;
    private static URI freshbooksServiceUri;
    private static String fileSystemConnectorUrl;
    private static String fileSystemConnectorMetadataPrefix;
    private static String confluenceServerUrl;
    private static String defaultSnapshotFormat;

    public static URI getGOOGLE_CONNECTOR_URI() {
        return GOOGLE_CONNECTOR_URI;
    }

    /**
     * URI.create throws IllegalArgumentException on a malformed string, so a bad URL fails here
     * and the old value stays in place; the other URI setters behave the same way.
     */
    public static void setGOOGLE_CONNECTOR_URL(String url) {
        GOOGLE_CONNECTOR_URI = URI.create(url);
    }

    public static URI getPVE_URI() {
        return PVE_URI;
    }

    public static void setPVE_URL(String url) {
        PVE_URI = URI.create(url);
    }

    public static URI getBOX_CONNECTOR_URI() {
        return BOX_CONNECTOR_URI;
    }

    public static void setBOX_CONNECTOR_URL(String url) {
        BOX_CONNECTOR_URI = URI.create(url);
    }

    public static URI getSharePointConnectorUri() {
        return sharePointConnectorUri;
    }

    public static void setSharePointConnectorUri(String url) {
        sharePointConnectorUri = URI.create(url);
    }

    public static URI getFreshbooksServiceUri() {
        return freshbooksServiceUri;
    }

    public static void setFreshbooksServiceUri(String url) {
        freshbooksServiceUri = URI.create(url);
    }

    public static String getFileSystemConnectorUrl() {
        return fileSystemConnectorUrl;
    }

    public static void setFileSystemConnectorUrl(String url) {
        // The URL is checked by parsing it, then kept as a string, so only syntactically valid
        // URIs are stored.
        fileSystemConnectorUrl = URI.create(url).toString();
    }

    public static String getFileSystemConnectorMetadataPrefix() {
        return fileSystemConnectorMetadataPrefix;
    }

    public static void setFileSystemConnectorMetadataPrefix(String prefix) {
        // The prefix is stored as given, without parsing or checks.
        fileSystemConnectorMetadataPrefix = prefix;
    }

    public static void setConfluenceServerUrl(String url) {
        confluenceServerUrl = url;
    }

    public static String getDefaultSnapshotFormat() {
        return defaultSnapshotFormat;
    }

    public static void setDefaultSnapshotFormat(String format) {
        defaultSnapshotFormat = format;
    }
}
