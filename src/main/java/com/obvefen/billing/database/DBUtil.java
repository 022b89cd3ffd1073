/*
 * Keeps one static data source that the billing DAOs borrow connections from. It also offers
 * null-tolerant close and date conversion helpers and plain logging wrappers.
 */
package com.obvefen.billing.database;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.jdbc.support.JdbcUtils;

/**
 * Holds the data source of the users/licenses schema and the shared JDBC helpers.
 */
public class DBUtil {

    private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.billing.database.DBUtil");

    /**
     * Shared by every caller and unset until setDataSource runs. Connections are both borrowed
     * from and released to this one source, so it should be set once before first use.
     */
    private static DataSource dataSource;

    public static void setDataSource(DataSource ds) {
        dataSource = ds;
    }

    public static DataSource getDataSource() {
        return dataSource;
    }

    public static void close(Connection c) {
        close(null, null, c);
    }

    /**
     * Each argument may be null. Resources close in reverse order of opening, and the connection
     * goes back through DataSourceUtils so a transaction-bound connection stays open.
     */
    public static void close(ResultSet r, Statement s, Connection c) {
        JdbcUtils.closeResultSet(r);
        JdbcUtils.closeStatement(s);
        if (c != null)
            DataSourceUtils.releaseConnection(c, dataSource);
    }

    /**
     * Both conversions keep the millisecond value and pass null through.
     */
    public static Date dbDate2JavaDate(java.sql.Date d) {
        return d != null ? new Date(d.getTime()) : null;
    }

    public static java.sql.Date javaDate2DbDate(Date d) {
        return d != null ? new java.sql.Date(d.getTime()) : null;
    }

    public static void logDebug(String msg) {
        LOG.debug(msg);
    }

    public static void logWarn(String msg, Exception e) {
        LOG.warn(msg, e);
    }

    public static void logSevere(String msg, Exception e) {
        LOG.error(msg, e);
    }
}
