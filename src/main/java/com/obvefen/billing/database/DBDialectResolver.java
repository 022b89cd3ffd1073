/*
 * resolve(DataSource) borrows a connection, reads the product name from its metadata and releases
 * the connection. The name is then matched by resolve(String). An unrecognised name or a metadata
 * failure ends in an exception, never a default dialect.
 */
package com.obvefen.billing.database;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DataSourceUtils;

/**
 * Resolves the {@link DBDialect} of a data source from its JDBC metadata.
 */
public class DBDialectResolver {

    public static DBDialect resolve(DataSource ds) {
        // Borrowed through Spring's DataSourceUtils, so a connection bound to the current
        // transaction is reused. The finally block hands it back the same way on every path.
        Connection c = DataSourceUtils.getConnection(ds);
        try {
            String name = c.getMetaData().getDatabaseProductName();
            DBDialect dialect = resolve(name);
            DBUtil.logDebug("Database product " + name + " resolved to dialect " + dialect);
            return dialect;
        } catch (SQLException e) {
            throw new IllegalStateException("Could not resolve database dialect", e);
        } finally {
            DataSourceUtils.releaseConnection(c, ds);
        }
    }

    public static DBDialect resolve(String productName) {
        // Lower-cased, so matching ignores case. A null name becomes empty, matches nothing and
        // ends in the exception below.
        String name = productName == null ? "" : productName.toLowerCase();
        // The first match wins, so order matters. "Microsoft SQL Server" gives SQLSERVER and
        // "MariaDB" gives MYSQL.
        if (name.contains("derby"))
            return DBDialect.DERBY;
        if (name.contains("oracle"))
            return DBDialect.ORACLE;
        if (name.contains("postgres"))
            return DBDialect.POSTGRES;
        if (name.contains("microsoft") || name.contains("sql server"))
            return DBDialect.SQLSERVER;
        if (name.contains("hsql"))
            return DBDialect.HSQL;
        if (name.contains("mysql") || name.contains("mariadb"))
            return DBDialect.MYSQL;
        // DB2 is matched only as a prefix. "DB2/LINUX" resolves to DB2, but a name with "db2"
        // further in does not.
        if (name.startsWith("db2"))
            return DBDialect.DB2;
        // Any name not matched above is rejected rather than given a default dialect.
        throw new IllegalArgumentException("Unsupported database: " + productName);
    }
}
