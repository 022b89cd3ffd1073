/*
 * Static data-access helpers for the user schema: tenants, users, roles and their links, tenant
 * categories, anonymous-signup roles, per-user counters and signatures, and spaces. setDataSource
 * must run first, because it gives the data source to DBUtil and builds the
 * SQLExceptionTranslator. The single-item write methods use that translator to turn an
 * SQLException into a logged and rethrown DataAccessException, while read methods log the failure
 * and return null, an empty value or -1 instead. Methods obtain their own connection, mostly
 * through DataSourceUtils, and pass it to DBUtil.close in a finally block, so the only state
 * shared between calls is the cached dialect and the translator. The dialect selects Oracle
 * statements that fill ID from a sequence, the Oracle blank-password encoding and a PostgreSQL
 * boolean test. Bulk inserts, updates and role deletes go through BatchProcessTemplate, which runs
 * one JDBC batch or falls back to per-item calls and reports one boolean per item.
 */
package com.obvefen.forms.database;

import com.obvefen.billing.database.DBDialect;
import com.obvefen.billing.database.DBDialectResolver;
import com.obvefen.billing.database.DBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.obvefen.billing.database.SpaceLogo;
import com.obvefen.billing.database.UserInfo;
import com.obvefen.billing.database.UserSignature;
import com.galranex.forms.user.Configuration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.jdbc.support.SQLErrorCodeSQLExceptionTranslator;
import org.springframework.jdbc.support.SQLExceptionTranslator;
import org.springframework.util.StreamUtils;

/**
 * Database util class for user database.
 */

public class UserDBUtil {

    /**
     * The logger is looked up by a fixed name rather than by this class, so logging configuration
     * for these messages has to target that name.
     */
    private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.billing.database.UserDBUtil");

    /**
     * Built only by setDataSource. The catch blocks of the single-item write methods call
     * translate on it, so those methods need setDataSource to have run first.
     */
    private static SQLExceptionTranslator sqlExceptionTranslator;

    /**
     * Registers the data source with DBUtil, which every method here reads back through
     * DBUtil.getDataSource, and builds the error-code translator from that same data source. The
     * cached dialect is not reset, so a second call with a different data source keeps the dialect
     * resolved for the first one.
     */
    public static void setDataSource(DataSource ds) {
        DBUtil.setDataSource(ds);
        sqlExceptionTranslator	= new SQLErrorCodeSQLExceptionTranslator(ds);
    }

    /**
     * Cached dialect shared by all methods. It stays null until getDialect first runs with a data
     * source set.
     */
    private static DBDialect dialect;
    /**
     * Resolves the dialect on the first call that finds a data source and reuses it after that.
     * While no data source is set it returns null, so comparisons such as getDialect() ==
     * DBDialect.ORACLE take the non-Oracle branch.
     */
    public static DBDialect getDialect() throws SQLException {
        if (dialect == null && DBUtil.getDataSource() != null)
            dialect = DBDialectResolver.resolve(DBUtil.getDataSource());
        return dialect;
    }

    /**
     * Reports problems by returning an Exception, not throwing one. Null means tenant 'd' exists
     * with admin 'admin' or 'obvefen' and one of those users exists in it.
     */
    public static final Exception checkUserDB() {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet rs = null;
        try {
            // DataSourceUtils returns the connection bound to a current Spring-managed transaction
            // when there is one; otherwise it takes a new one from the data source.
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            // The tenant 'd' row counts only if its adminUserId is 'admin' or 'obvefen'.
            s = c.prepareStatement("select count(*) from tenants where tenant = 'd' and adminUserId in ('admin','obvefen')");
            rs = s.executeQuery();
            // A count query yields one row. If no row comes back, the check is treated as passed.
            if (rs.next()) {
                if (rs.getInt(1) == 0) {
                    return new Exception("No default tenant 'd' found in the obvefen users schema");
                }
            }
            // Closing and nulling the first result set and statement lets the same variables hold
            // the second query, so the finally block receives only the ones still open.
            rs.close();
            rs = null;
            s.close();
            s = null;
            s = c.prepareStatement("select count(*) from users where tenant = 'd' and userId in ('admin','obvefen')");
            rs = s.executeQuery();
            if (rs.next()) {
                if (rs.getInt(1) == 0) {
                    return new Exception("No admin user found in default tenant 'd'");
                }
            }                
            // Both counts were non-zero, or a query returned no row.
            return null;
        } catch (Exception e) {
            // Any exception raised while connecting or querying becomes the return value rather
            // than propagating.
            return e;
        } finally {
            DBUtil.close(rs, s, c);            
        }
    }

    /**
     * Checks, with a dialect-specific catalog query, that the database character set is a UTF-8
     * variant; for MYSQL it also checks the collation. It returns null when the check passes, when
     * the query yields no row, or when the dialect has no case here. Otherwise it returns an
     * Exception whose message names the value found, and errors are returned the same way instead
     * of thrown.
     */
    public static final Exception checkUserDBUtf8() {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            // Unlike most methods here, this takes the connection straight from the data source
            // instead of through DataSourceUtils, so it does not use a connection bound to a
            // Spring-managed transaction.
            c = DBUtil.getDataSource().getConnection();
            switch (getDialect()) {
                case ORACLE:
                    s = c.prepareStatement("select property_value from database_properties where property_name='NLS_CHARACTERSET'");
                    r = s.executeQuery();
                    if (r.next()) {
                        String charSet = r.getString(1);
                        if (charSet == null) {
                            return new Exception("Database character set is unknown.");
                        }
                        // The name is trimmed, then tested case-insensitively for the substring
                        // utf8. AL32UTF8 lowercases to al32utf8 and passes; a name such as
                        // WE8ISO8859P1 has no utf8 in it and is returned as a warning.
                        charSet = charSet.trim();
                        //allow AL32UTF8 too
                        if (!charSet.toLowerCase().contains("utf8")) {
                            String message = "Database char set not configured for optimal results.  Utf8 encoded recommended, but is instead: " + charSet;
                            return new Exception(message);
                        }
                    }
                    r.close();
                    r = null;
                    break;
                case MYSQL:
                    s = c.prepareStatement("SELECT default_character_set_name, DEFAULT_COLLATION_NAME FROM information_schema.SCHEMATA S WHERE schema_name = SCHEMA();");
                    r = s.executeQuery();
                    if (r.next()) {
                        String charSet = r.getString(1);
                        if (charSet != null) {
                            charSet = charSet.trim();
                        }
                        // MySQL needs an exact "utf8" match (MariaDB names it "utf8mb3"), so a name
                        // like "utf8mb4" is rejected. A NULL name is rejected too.
                        if (!"utf8".equalsIgnoreCase(charSet) && !"utf8mb3".equalsIgnoreCase(charSet)) {
                            String message = "Database char set incorrectly configured.  It must be utf8, but is instead: " + charSet;
                            return new Exception(message);
                        }
                        // The collation is read only after the character set has passed. A NULL
                        // collation fails the test below because equalsIgnoreCase(null) returns
                        // false.
                        String collation = r.getString(2);
                        if (collation != null) {
                            collation = collation.trim();
                        }
                        // Collation must equal utf8_unicode_ci (MariaDB's utf8mb3_unicode_ci) ignoring
                        // case. Any other utf8 collation is rejected.
                        if (!"utf8_unicode_ci".equalsIgnoreCase(collation) && !"utf8mb3_unicode_ci".equalsIgnoreCase(collation)) {
                            String message = "Database collation incorrectly configured.  It must be utf8_unicode_ci, but is instead: " + collation;
                            return new Exception(message);
                        }
                    }
                    r.close();
                    r = null;
                    break;
                case DB2:
                    s = c.prepareStatement("select value from SYSIBMADM.DBCFG where name='codeset'");
                    r = s.executeQuery();
                    if (r.next()) {
                        String codeset = r.getString(1);
                        if (codeset == null) {
                            return new Exception("Database codeset is unknown.");
                        }
                        codeset = codeset.trim();
                        // The codeset passes if, once upper-cased, it contains UTF-8 or the code
                        // page number 1208. For example, utf-8 becomes UTF-8 and passes.
                        if (!codeset.toUpperCase().contains("UTF-8") && !codeset.toUpperCase().contains("1208")) {
                            String message = "Warning: Database code set not configured as UTF-8 as required by Live Forms.  Configured codeset is: " + codeset;
                            return new Exception(message);
                        }
                    }
                    r.close();
                    r = null;
                    break;
                case POSTGRES:
                    // Only the first row returned by the catalog view is examined; any further
                    // rows are ignored.
                    s = c.prepareStatement("SELECT character_set_name FROM information_schema.character_sets");
                    r = s.executeQuery();
                    if (r.next()) {
                        String charSet = r.getString(1);
                        if (charSet == null) {
                            return new Exception("Database character set is unknown.");
                        }
                        charSet = charSet.trim();
                        if (!charSet.toLowerCase().contains("utf8")) {
                            String message = "Database char set not configured for optimal results.  Utf8 encoded recommended, but is instead: " + charSet;
                            return new Exception(message);
                        }
                    }
                    r.close();
                    break;
                // Dialects without a case here are not checked and fall through to a null result.
                default:
            }
            return null;
        } catch (Exception e) {
            return e;
        } finally {
            DBUtil.close(r, s, c);
        }        
    }
    // Next counter support.

    private static final String GET_NEXT_ID = "SELECT id, counter FROM users where userId = ? and tenant = ?";;
    /**
     * Compare-and-set on the counter. The WHERE clause matches only while the stored counter, with
     * NULL read as 0, still equals the value just read, so a concurrent increment makes this
     * update touch no row.
     */
    private static final String UPDATE_NEXT_ID = "UPDATE users SET counter = ? where id = ? and COALESCE(counter, 0) = ?";

    /**
     * Hands out a per-user sequence value by optimistic locking. It reads the user's id and
     * counter, then tries to write counter + 1 guarded by the old value, and repeats until the
     * update changes a row. It returns -1 when no user row matches the tenant and userId; SQL
     * errors are translated, logged and rethrown.
     */
    public static final int getNextId(String tenantId, String userId) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        int count = 0;
        int id = -1;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            do {
                // From the second pass on, s holds the previous pass's update statement, which is
                // closed before the select is prepared again.
                if (s != null) {
                    JdbcUtils.closeStatement(s);
                }
                s = c.prepareStatement(GET_NEXT_ID);
                try {
                    s.setString(1, userId);
                    s.setString(2, tenantId);
                    r = s.executeQuery();
                    // No matching user, so the method returns -1 at once; the finally blocks still
                    // run.
                    if (!r.next()) {
                        return -1;
                    }
                    // getInt returns 0 for a NULL counter, which agrees with the COALESCE(counter,
                    // 0) test in the update.
                    count = r.getInt("counter");
                    id = r.getInt("id");
                } finally {
                    // Under JDBC rules, closing the select statement here also closes its result
                    // set, before the update statement takes its place in s.
                    JdbcUtils.closeStatement(s);
                }
                // The update runs in the loop condition. An update count of 0 means another caller
                // changed the counter between the read and the write, so the loop reads it again.
                // Example: two callers both read 5; one sets 6 and wins, while the other updates
                // nothing, re-reads 6 and sets 7.
                s = c.prepareStatement(UPDATE_NEXT_ID);
                s.setInt(1, count + 1);
                s.setInt(2, id);
                s.setInt(3, count);
            } while (s.executeUpdate() <= 0);
        } catch (SQLException e) {
            // The message carries the internal id read from the row, or -1 if the failure came
            // before the first read.
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not get next sequence count for " + userId + "@" + tenantId + "(" + id + ")", null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }

        // The result is the counter value before this call's increment. A user with a NULL counter
        // gets 0 and is left at 1; the next call gets 1 and leaves 2.
        return count;
    }
    //
    // Create a new tenant
    //
    private static final String INSERT_TENANT_SQL = "INSERT INTO tenants (tenant,name,description,adminUserId,maxUsers,anonymousSignup,securityManagerClass,homePage,wizards,httpsRequired,apiEnabled,transition,configuration) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * The Oracle form fills ID from SEQ_TENANTS.NEXTVAL, while the other form leaves the ID column
     * out of the insert.
     */
    private static final String INSERT_TENANT_SQL_ORACLE = "INSERT INTO tenants (ID,tenant,name,description,adminUserId,maxUsers,anonymousSignup,securityManagerClass,homePage,wizards,httpsRequired,apiEnabled,transition,configuration) VALUES (SEQ_TENANTS.NEXTVAL,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Inserts one tenants row with the given settings. The parameter positions below follow the
     * column order of the chosen statement, which is the same in both forms apart from ID. Nothing
     * is checked beforehand, so a duplicate tenant produces whatever error the database raises,
     * translated and rethrown as a DataAccessException.
     */
    public static void insertNewTenant(String tenant, String name, String description, String adminUserId, int maxUsers, boolean anonymousSignup, String securityManagerClass, String homePage, String wizards, boolean httpsRequired, boolean apiEnabled, boolean transition, Configuration configuration) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement((getDialect() == DBDialect.ORACLE) ? INSERT_TENANT_SQL_ORACLE : INSERT_TENANT_SQL);
            s.setString(1, tenant);
            s.setString(2, name);
            s.setString(3, description);
            s.setString(4, adminUserId);
            s.setInt(5, maxUsers);
            s.setBoolean(6, anonymousSignup);
            s.setString(7, securityManagerClass);
            s.setString(8, homePage);
            s.setString(9, wizards);
            s.setBoolean(10, httpsRequired);
            s.setBoolean(11, apiEnabled);
            s.setBoolean(12, transition);
            // A configuration is stored as its serialized bytes; a null one becomes SQL NULL typed
            // as BLOB.
            if (configuration != null)
                s.setBinaryStream(13, new ByteArrayInputStream(configuration.serialize()));
            else
                s.setNull(13, Types.BLOB);
            s.executeUpdate();
            DBUtil.logDebug("Inserted new tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                    translate("Could not save tenant " + tenant, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Create a new role
    //

    private static final String INSERT_ROLE_SQL = "INSERT INTO roles (tenant,role,description) VALUES (?,?,?)";
    /**
     * The Oracle form takes ID from SEQ_ROLES.NEXTVAL. Both forms are also used by
     * insertNewRolesBatch.
     */
    private static final String INSERT_ROLE_SQL_ORACLE = "INSERT INTO roles (ID,tenant,role,description) VALUES (SEQ_ROLES.NEXTVAL,?,?,?)";

    /**
     * Inserts one role definition for a tenant. This is the roles table, which is separate from
     * the usersRoles links between users and roles.
     */
    public static void insertNewRole(String tenant, String role, String description) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement((getDialect() == DBDialect.ORACLE) ? INSERT_ROLE_SQL_ORACLE : INSERT_ROLE_SQL);
            s.setString(1, tenant);
            s.setString(2, role);
            s.setString(3, description);
            s.executeUpdate();
            DBUtil.logDebug("Inserted new role: " + role);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                    translate("Could not save role " + role, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }

    /**
     * Template for the bulk operations below. A subclass states how many items there are, which
     * SQL to prepare, how to add each item to a batch and how to handle items one at a time.
     * doBatchOperation then runs either the batch path or the one-at-a-time path and returns one
     * boolean per item.
     */
    static abstract class BatchProcessTemplate {
        
        /**
         * Per-item outcome. doBatchOperation allocates it with getBatchSize() entries, all false,
         * before any hook runs, and subclasses write into it.
         */
        protected boolean[] results;
        
        /**
         * Number of items, which sets the length of results. A size of 0 or 1 sends the work down
         * the one-at-a-time path.
         */
        protected abstract int getBatchSize();
        
        protected abstract String getSqlStatement() throws Exception;

        /**
         * Must bind parameters and call addBatch on s once per batch entry. The order of the
         * entries is the order of the counts passed later to getBatchResults.
         */
        protected abstract void addBatches(PreparedStatement s) throws Exception;
        
        /**
         * Default mapping of update counts to results, one count per item. It is overridden where
         * one item yields several batch entries.
         */
        protected boolean[] getBatchResults(int[] counts) {
            return getBatchUpdateResults(counts, results);
        }
        
        /**
         * One-at-a-time path, used when batching is unavailable or there is at most one item. It
         * returns the results array.
         */
        protected abstract boolean[] doNonBatchItems();
        
        /**
         * Allocates results, picks the path, and on the batch path switches off auto-commit,
         * prepares the SQL, adds the batches, executes them and converts the counts. Failures are
         * logged, not thrown, so the caller learns about them only through false entries.
         */
        public boolean[] doBatchOperation() {
            
            results = new boolean[getBatchSize()];
            Arrays.fill(results, false);

            // only use batch update if jdbc driver supports batch update
            if (!batchUpdateSupported() || getBatchSize() <= 1) {
                // A batch of size 0 or 1 gains nothing, so these sizes also go through the
                // one-at-a-time path.
                results = doNonBatchItems();
                return results;
            }

            Connection c = null;
            PreparedStatement s = null;
            ResultSet r = null;
            boolean autoCommitSetting = true;
            try {
                c = DataSourceUtils.getConnection(DBUtil.getDataSource());
                // Remembered so the finally block can put the connection back as it found it.
                autoCommitSetting = c.getAutoCommit();
                // With auto-commit off, the whole batch is committed by the single commit in the
                // finally block.
                c.setAutoCommit(false);
                s = c.prepareStatement(getSqlStatement());
                addBatches(s);
                results = getBatchResults(s.executeBatch());
            } catch (BatchUpdateException bue) {
                // The exception's update counts cover the entries the driver processed. Entries
                // without a count keep their false default.
                results = getBatchResults(bue.getUpdateCounts());
                LOG.error("Batch process Exception.  Message: " + bue.getMessage(), bue);
            } catch (Exception e) {
                // Any other failure, such as the prepare step or a hook throwing, leaves results
                // as allocated, with every entry false.
                LOG.error("Batch process Exception.  Message: " + e.getMessage(), e);
            } finally {
                // The commit runs whether or not the batch failed, so whatever the connection
                // executed is committed before auto-commit is restored. A failure at this point is
                // only logged.
                try {
                    // commit and restore the original auto-commit setting
                    c.commit();
                    c.setAutoCommit(autoCommitSetting);
                } catch (Exception e) {
                    LOG.warn("Error committing batch operation", e);
                }
                DBUtil.close(r, s, c);
            }
            return results;
        }

        // returns true if DB driver indicates batch updates are supported
        private boolean batchUpdateSupported() {
            // Asks the driver's metadata, on a separate connection, each time doBatchOperation
            // runs. Any exception, including a failure to connect, counts as unsupported and sends
            // the work to the one-at-a-time path.
            Connection c = null;
            boolean supported = false;
            try {
                c = DataSourceUtils.getConnection(DBUtil.getDataSource());
                return c.getMetaData().supportsBatchUpdates();
            } catch (Exception e) {
                // ignore and return false;
            } finally {
                DBUtil.close(null, null, c);
            }
            return supported;
        }
    }

    /**
     * Turns JDBC batch update counts into booleans. When defaults is given, that array is filled
     * in place and returned; otherwise a new all-false array with the counts' length is used.
     */
    private static boolean[] getBatchUpdateResults(int[] batchCounts, boolean[] defaults) {
        boolean[] results;
        if (defaults != null) {
            results = defaults;
        } else {
            results = new boolean[batchCounts.length];
            Arrays.fill(results, false);
        }
        // Walks the shorter of the two arrays, so results beyond the last count keep their value.
        // Only EXECUTE_FAILED (-3) gives false; a row count of 0 or more, and SUCCESS_NO_INFO,
        // give true. Example: counts {1, -2, -3} give {true, true, false}.
        for (int i=0; i<results.length && i<batchCounts.length; i++) {
            // update count of Statement.SUCCESS_NO_INFO (-2) means statement executed successfully but count was not returned
            if (batchCounts[i] == Statement.EXECUTE_FAILED) {
                results[i] = false;
            } else {
                results[i] = true;
            }
        }
        return results;
    }

    //
    // Create a new roles
    //
    public static boolean [] insertNewRolesBatch(final String tenant, final Map<String,String> roleDescriptions) {
        // Inserts every role in the map for one tenant, using the key as the role name and the
        // value as its description. Entries go into the batch in the map's iteration order, so the
        // returned booleans follow that same order.
        return new BatchProcessTemplate() {

            @Override
            protected int getBatchSize() {
                return roleDescriptions.size();
            }

            @Override
            protected String getSqlStatement() throws Exception {
                // Uses the same statements as insertNewRole, so both paths produce the same rows.
                return (getDialect() == DBDialect.ORACLE) ? INSERT_ROLE_SQL_ORACLE : INSERT_ROLE_SQL;
            }

            @Override
            protected void addBatches(PreparedStatement s) throws Exception {
                for (Entry<String, String> roleEntry : roleDescriptions.entrySet()) {
                    s.setString(1, tenant);
                    s.setString(2, roleEntry.getKey());
                    s.setString(3, roleEntry.getValue());
                    s.addBatch();
                }
            }

            @Override
            protected boolean[] doNonBatchItems() {
                // Falls back to insertNewRole for each entry, each on its own connection. An
                // exception from one entry is swallowed so that the rest are still tried.
                int index = 0;
                for (Entry<String, String> roleEntry : roleDescriptions.entrySet()) {
                    try {
                        insertNewRole(tenant, roleEntry.getKey(), roleEntry.getValue());
                        results[index++] = true;
                    } catch (Exception e) {
                        // supress exception
                    }
                }
                return results;
            }
        }.doBatchOperation();
    }

    //
    // Create a new user
    //
    private static final String INSERT_USER_SQL = "INSERT INTO users (userId,tenant,password,passwdStrength,passwdExpiry,email,signupDate,activationId,optId,enabled,firstName,lastName,taskNotification,reportsTo) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * The Oracle form takes ID from SEQ_USERS.NEXTVAL. After ID, its column order matches the
     * non-Oracle form, and the parameter binding below and in insertNewUsersBatch relies on that.
     */
    private static final String INSERT_USER_SQL_ORACLE = "INSERT INTO users (ID,userId,tenant,password,passwdStrength,passwdExpiry,email,signupDate,activationId,optId,enabled,firstName,lastName,taskNotification,reportsTo) VALUES (SEQ_USERS.NEXTVAL,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Inserts one users row. Nullable arguments are mapped to defaults or SQL NULL as shown below,
     * and SQL errors are translated, logged and rethrown.
     */
    public static void insertNewUser(String tenant, String id, String password, Short passwdStrength, LocalDate passwdExpiry,
            String email, String firstName, String lastName, Date signupDate, String activationId, String optId, String taskNotification, boolean enabled, String reportsTo) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            DBUtil.logDebug("Inserting new user: " + id);
            // The connection comes straight from the data source instead of DataSourceUtils, so
            // this insert does not use a connection bound to a Spring-managed transaction.
            c = DBUtil.getDataSource().getConnection();
            if (getDialect() == DBDialect.ORACLE)
                s = c.prepareStatement(INSERT_USER_SQL_ORACLE);
            else
                s = c.prepareStatement(INSERT_USER_SQL);
            int index = 1;
            s.setString(index++, id);
            s.setString(index++, tenant);
            // A null password is stored as a single space for ORACLE and as an empty string for
            // other dialects. getUserInfoFromRs maps the space back to an empty string on read.
            if (getDialect() == DBDialect.ORACLE)
                s.setString(index++, password != null ? password : " ");
            else
                s.setString(index++, password != null ? password : "");
            // passwdStrength is a boxed Short, so null is written as SQL NULL rather than 0.
            if (passwdStrength == null) {
                s.setNull(index++, Types.SMALLINT);
            } else {
                s.setShort(index++, passwdStrength);
            }
            s.setDate(index++, passwdExpiry == null ? null : java.sql.Date.valueOf(passwdExpiry));
            s.setString(index++, email);
            // signupDate is stored as a java.sql.Date, while updateUserLogin writes lastLogin as a
            // Timestamp.
            s.setDate(index++, signupDate != null ? new java.sql.Date(signupDate.getTime()) : null);
            s.setString(index++, activationId);
            s.setString(index++, optId);
            s.setBoolean(index++, enabled);
            s.setString(index++, firstName);
            s.setString(index++, lastName);
            // A missing taskNotification defaults to NOW.
            s.setString(index++, taskNotification == null ? "NOW" : taskNotification);
            s.setString(index++, reportsTo);
            s.executeUpdate();
            DBUtil.logDebug("Inserted new user: " + id);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not save user " + id, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Create new users
    //
    public static boolean[] insertNewUsersBatch(final String tenant, final List<? extends UserInfo> userInfos) {
        // Batch form of insertNewUser for many users of one tenant. addBatches binds the same
        // fourteen values in the same order, so a column change must be made in both places.
        return new BatchProcessTemplate() {

            @Override
            protected int getBatchSize() {
                return userInfos.size();
            }

            @Override
            protected String getSqlStatement() throws Exception {
                return (getDialect() == DBDialect.ORACLE) ? INSERT_USER_SQL_ORACLE : INSERT_USER_SQL;
            }

            @Override
            protected void addBatches(PreparedStatement s) throws Exception {
                for (UserInfo ui : userInfos) {
                    int index = 1;
                    s.setString(index++, ui.userId);
                    s.setString(index++, tenant);
                    // Same null-password encoding as insertNewUser.
                    if (getDialect() == DBDialect.ORACLE)
                        s.setString(index++, ui.password == null ? " " : ui.password);
                    else
                        s.setString(index++, ui.password == null ? "" : ui.password);
                    if (ui.passwdStrength == null) {
                        s.setNull(index++, Types.SMALLINT);
                    } else {
                        s.setShort(index++, ui.passwdStrength);
                    }
                    s.setDate(index++, ui.passwdExpiresOn == null ? null : java.sql.Date.valueOf(ui.passwdExpiresOn));
                    s.setString(index++, ui.email);
                    s.setDate(index++, ui.signupDate != null ? new java.sql.Date(ui.signupDate.getTime()) : null);
                    s.setString(index++, ui.activationId);
                    s.setString(index++, ui.optId);
                    s.setBoolean(index++, ui.enabled);
                    s.setString(index++, ui.firstName);
                    s.setString(index++, ui.lastName);
                    s.setString(index++, ui.taskNotification == null ? "NOW" : ui.taskNotification);
                    s.setString(index++, ui.reportsTo);
                    s.addBatch();
                }
            }

            @Override
            protected boolean[] doNonBatchItems() {
                int index = 0;
                for (UserInfo ui : userInfos) {
                    try {
                        // The one-at-a-time path delegates to insertNewUser, so each user gets its
                        // own connection. Exceptions are swallowed per user.
                        insertNewUser(tenant, ui.userId, ui.password, ui.passwdStrength, ui.passwdExpiresOn, ui.email, ui.firstName, ui.lastName, ui.signupDate, ui.activationId, ui.optId, ui.taskNotification, ui.enabled, ui.reportsTo);
                        results[index++] = true;
                    } catch (Exception e) {
                        // supress exception
                    }
                }
                return results;
            }
        }.doBatchOperation();
    }
    //
    // Insert records into users_roles
    //
    private static final String INSERT_ROLES_SQL = "INSERT INTO usersRoles (userId,tenant,role) VALUES (?,?,?)";
    /**
     * The Oracle form takes ID from SEQ_USERSROLES.NEXTVAL.
     */
    private static final String INSERT_ROLES_SQL_ORACLE = "INSERT INTO usersRoles (ID,userId,tenant,role) VALUES (SEQ_USERSROLES.NEXTVAL,?,?,?)";

    /**
     * Links a user to each role in the list, with one insert per role on one connection. A null
     * list only logs a warning and returns, and an empty list inserts nothing. Existing links are
     * not checked for, and this method issues no rollback, so a failure partway through does not
     * itself remove the inserts already made.
     */
    public static void insertRolesForNewUser(String tenant, String id, List<String> roles) {
        if (roles == null) {
            DBUtil.logWarn("No roles specified for user: " + id, null);
            return;
        }
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            DBUtil.logDebug("Inserting roles for new user: " + id);
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            for (String role : roles) {
                // A new statement is prepared for every role, and the dialect decides which insert
                // form is used.
                s = c.prepareStatement((getDialect() == DBDialect.ORACLE) ? INSERT_ROLES_SQL_ORACLE : INSERT_ROLES_SQL);
                s.setString(1, id);
                s.setString(2, tenant);
                s.setString(3, role);
                s.executeUpdate();
            }
            DBUtil.logDebug("Inserted roles for new user: " + id);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not save roles for user " + id, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Insert records into users_roles
    //
    public static boolean[] insertUsersRolesBatch(final String tenant, final List<? extends UserInfo> userInfos) {
        // Inserts the role links for many users. The batch holds one entry per role, not per user,
        // so getBatchResults is overridden to fold the per-role counts back into one boolean per
        // user.
        return new BatchProcessTemplate() {

            @Override
            protected int getBatchSize() {
                // Counts users, not role entries, so results has one slot per user. A single user
                // with many roles still takes the one-at-a-time path.
                return userInfos.size();
            }

            @Override
            protected String getSqlStatement() throws Exception {
                return (getDialect() == DBDialect.ORACLE) ? INSERT_ROLES_SQL_ORACLE : INSERT_ROLES_SQL;
            }

            // Number of role entries added by addBatches. doBatchOperation calls addBatches before
            // getBatchResults, which sizes its array from this value.
            private int statementCount = 0;
            @Override
            protected void addBatches(PreparedStatement s) throws Exception {
                for (UserInfo ui : userInfos) {
                    // Users with null roles add no entries, and empty role lists add none either.
                    if (ui.roles == null) {
                        continue;
                    }
                    for (String role : ui.roles) {
                        s.setString(1, ui.userId);
                        s.setString(2, tenant);
                        s.setString(3, role);
                        s.addBatch();
                        // a single user has one statement per role in the batch
                        statementCount++;
                    }
                }
            }

            @Override
            protected boolean[] getBatchResults(int[] batchCounts) {
                // One flag per role entry, all false until the counts fill them. Entries the
                // counts do not reach stay false.
                boolean[] statementResults = new boolean[statementCount]; // one result per role statement
                Arrays.fill(statementResults, false);
                statementResults = getBatchUpdateResults(batchCounts, statementResults);
                int index = 0;
                int sIndex = 0;
                // Reads the flags back in the same user and role order that addBatches used.
                // Example: user A has two roles, B none and C one, and the counts are {1, -3, 1}.
                // The flags become {true, false, true}; A gets false because its second role
                // failed, B is skipped, C gets true in slot 1, and slot 2 stays false.
                for (UserInfo ui : userInfos) {
                    if (ui.roles == null || ui.roles.size() == 0) {
                        // users without roles have no statements in the batch
                        continue;
                    }
                    
                    // user may have multiple roles, check for fails across roles
                    results[index] = true;
                    // Each of this user's roles consumes the next flag, which keeps sIndex aligned
                    // with the batch entries.
                    for (int i=0; i<ui.roles.size(); i++) {
                        if (statementResults[sIndex++] == false) {
                            // user failed because one of his roles failed
                            results[index] = false;
                        }
                    }
                    // The slot index advances only for users that had role entries.
                    index++;
                }
                return results;
            }

            @Override
            protected boolean[] doNonBatchItems() {
                int index = 0;
                for (UserInfo ui : userInfos) {
                    try {
                        // The one-at-a-time path delegates to insertRolesForNewUser. A user with
                        // null roles just logs a warning there and is marked true.
                        insertRolesForNewUser(tenant, ui.userId, ui.roles);
                        results[index++] = true;
                    } catch (Exception e) {
                        // supress exception
                    }
                }
                return results;
            }
        }.doBatchOperation();
    }
    //
    // Delete roles for user from users_roles
    //
    private static final String DELETE_USER_SQL = "delete from users where userId=? and tenant=?";
    private static final String DELETE_ROLES_FOR_USER_SQL = "delete from usersRoles where userId=? and tenant=?";
    private static final String DELETE_USERROLES_FOR_TENANT_SQL = "delete from usersRoles where role=? and tenant=?";
    private static final String DELETE_USER_LICENSE_SQL = "delete from licenses where customerId=? and tenant=?";
    private static final String DELETE_ROLE_SQL = "delete from roles where role=? and tenant=?";
    private static final String DELETE_TENANT_SQL = "delete from tenants where tenant=?";

    /**
     * Removes every usersRoles link of one user in a tenant; the role definitions themselves stay.
     */
    public static void deleteRolesForUser(String tenant, String id) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(DELETE_ROLES_FOR_USER_SQL);
            s.setString(1, id);
            s.setString(2, tenant);
            s.executeUpdate();
            DBUtil.logDebug("Deleted roles for user: " + id + " from tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not update roles for user " + id, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    /**
     * Batch form of deleteRolesForUser, with one delete per user. A user with no links yields an
     * update count of 0, which still reports true.
     */
    public static boolean [] deleteRolesForUsersBatch(final String tenant, final List<? extends UserInfo> userInfos) {
        return new BatchProcessTemplate() {

            @Override
            protected int getBatchSize() {
                return userInfos.size();
            }

            @Override
            protected String getSqlStatement() throws Exception {
                return DELETE_ROLES_FOR_USER_SQL;
            }

            @Override
            protected void addBatches(PreparedStatement s) throws Exception {
                for (UserInfo ui : userInfos) {
                    s.setString(1, ui.userId);
                    s.setString(2, tenant);
                    s.addBatch();
                }
            }

            @Override
            protected boolean[] doNonBatchItems() {
                int index = 0;
                for (UserInfo ui : userInfos) {
                    try {
                        deleteRolesForUser(tenant, ui.userId);
                        results[index++] = true;
                    } catch (Exception e) {
                        // suppress exception
                    }
                }
                return results;
            }
        }.doBatchOperation();
    }
    //
    // Delete users in roles for tenant from users_roles
    //

    public static void deleteUserRolesForTenant(String tenant, String role) {
        // Unlinks one role from all users of a tenant. The role definition in roles is left for
        // deleteRole.
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(DELETE_USERROLES_FOR_TENANT_SQL);
            s.setString(1, role);
            s.setString(2, tenant);
            s.executeUpdate();
            DBUtil.logDebug("Deleted role " + role + " for all users in tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not delete role: " + role + " for all users in tenant: " + tenant, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Update records in users_roles
    //

    public static void updateRolesForUser(String tenant, String id, List<String> roles) {
        // A null list is only logged. The method still deletes all of the user's links and then
        // inserts none, leaving the user with no roles.
        if (roles == null) {
            DBUtil.logWarn("No roles specified for user: " + id, null);
        }
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            DBUtil.logDebug("Updating roles for new user: " + id);
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            // delete roles for user first
            s = c.prepareStatement(DELETE_ROLES_FOR_USER_SQL);
            s.setString(1, id);
            s.setString(2, tenant);
            s.executeUpdate();
            DBUtil.logDebug("Deleted roles for user: " + id + " from tenant: " + tenant);
            // insert new roles, if any
            if (roles != null) {
                // The list is inserted as given, one statement per role, with no duplicate check.
                for (String role : roles) {
                    s = c.prepareStatement((getDialect() == DBDialect.ORACLE) ? INSERT_ROLES_SQL_ORACLE : INSERT_ROLES_SQL);
                    s.setString(1, id);
                    s.setString(2, tenant);
                    s.setString(3, role);
                    s.executeUpdate();
                }
            }
            DBUtil.logDebug("Updated roles for new user: " + id);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not update roles for user " + id, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Retrieve SaaS user info
    //
    private static final String SAAS_USER_INFO_SQL = "SELECT email from users where userId = ? and tenant = ?";

    /**
     * Returns the user's email wrapped in a SaaSUserInfo. It returns null when no row matches or
     * when any error occurs, which is logged as a warning.
     */
    public static SaaSUserInfo getSaaSUserInfo(String tenant, String id) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(SAAS_USER_INFO_SQL);
            s.setString(1, id);
            s.setString(2, tenant);
            r = s.executeQuery();
            DBUtil.logDebug("Getting SaaS user info for customer: " + id + " tenant: " + tenant);
            if (r.next()) {
                SaaSUserInfo sui = new SaaSUserInfo();
                sui.tenantId = tenant;
                sui.customerId = id;
                sui.email = r.getString("email");
                // The version is a fixed label, not a value read from the database.
                sui.version = "SAAS";
                return sui;
            }
            return null;
        } catch (Exception e) {
            LOG.warn("Could not get SaaS user info for customer: " + id + " tenant: " + tenant, e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Retrieve user info
    //
    private static final String USER_INFO_SQL = "SELECT id,userId,tenant,firstName,lastName,password,email,name,activationId,optId,enabled,maxAttachmentSize,taskNotification,loginCount,lastLogin,reportsTo,passwdStrength,passwdExpiry from users where userId = ? and tenant = ?";

    /**
     * Looks up one user by tenant and userId and maps the row through getUserInfoFromRs. It
     * returns null both when no user matches and when the query fails, so callers cannot tell the
     * two cases apart from the result.
     */
    public static UserInfo getUserInfo(String tenant, String id) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(USER_INFO_SQL);
            s.setString(1, id);
            s.setString(2, tenant);
            r = s.executeQuery();
            DBUtil.logDebug("Getting User info for customer: " + id + " tenant: " + tenant);
            return getUserInfoFromRs(r);
        } catch (Exception e) {
            LOG.warn("Could not get User info for customer: " + id + " tenant: " + tenant, e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }

    /**
     * Maps only the current row after one call to next(); if several rows matched, the rest are
     * ignored. Returns null when there is no row.
     */
    private static UserInfo getUserInfoFromRs(ResultSet r) throws SQLException {
        if (r.next()) {
            UserInfo ui = new UserInfo();
            ui.id = r.getInt("id");
            ui.tenant = r.getString("tenant");
            ui.userId = r.getString("userId");
            ui.firstName = r.getString("firstName");
            ui.lastName = r.getString("lastName");
            ui.password = r.getString("password");
            if (getDialect() == DBDialect.ORACLE && " ".equals(ui.password))
                ui.password = ""; // A blank password stored to db as [space] on wont save empty string.
            ui.email = r.getString("email");
            ui.name = r.getString("name");
            ui.activationId = r.getString("activationId");
            ui.optId = r.getString("optId");
            ui.enabled = r.getBoolean("enabled");
            ui.maxAttachmentSize = r.getInt("maxAttachmentSize");
            // getInt reads NULL as 0, and negative values are raised to 0, so the field is never
            // below 0.
            if (ui.maxAttachmentSize < 0)
                ui.maxAttachmentSize = 0;
            ui.taskNotification = r.getString("taskNotification");
            ui.loginCount = r.getInt("loginCount");
            ui.lastLoginDate = r.getTimestamp("lastLogin");
            ui.reportsTo = r.getString("reportsTo");
            // getShort returns 0 for NULL, so calling wasNull right after it is what tells a
            // stored 0 apart from a missing strength.
            ui.passwdStrength = r.getShort("passwdStrength");
            if (r.wasNull())
                ui.passwdStrength = null;
            // passwdExpiry is read twice, and a NULL column gives a null LocalDate.
            ui.passwdExpiresOn = r.getDate("passwdExpiry") == null ? null : r.getDate("passwdExpiry").toLocalDate();
            return ui;
        } else {
            return null;
        }
    }
    //
    // Retrieve user signature
    //
    private static final String USER_SIGNATURE_SQL = "SELECT signatureContentType, signature from users where userId = ? and tenant = ?";

    /**
     * Returns the signature's content type and bytes, or null when no user matches or an error
     * occurs.
     */
    public static UserSignature getUserSignature(String tenant, String id) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(USER_SIGNATURE_SQL);
            s.setString(1, id);
            s.setString(2, tenant);
            r = s.executeQuery();
            DBUtil.logDebug("Getting User signature for customer: " + id + " tenant: " + tenant);
            if (r.next()) {
                UserSignature us = new UserSignature();
                us.contentType = r.getString("signatureContentType");
                InputStream in = r.getBinaryStream("signature");
                // The blob is copied into memory because the result set and connection are closed
                // in the finally block before the caller reads the stream. A NULL column leaves
                // signature null.
                us.signature = in != null ? new ByteArrayInputStream(StreamUtils.copyToByteArray(in)) : null;
                return us;
            }
            return null;
        } catch (Exception e) {
            LOG.warn("Could not get User signature for customer: " + id + " tenant: " + tenant, e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Delete user 
    //

    public static void deleteUser(String tenant, String id, boolean standAlone) {
        // Deletes the users row, then its usersRoles links, then, unless standAlone is set, its
        // licenses rows keyed by customerId. Each step is its own statement and this method issues
        // no rollback, so a failure in a later step does not itself undo the earlier deletes.
        Connection c = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());

            // delete user
            try (PreparedStatement s = c.prepareStatement(DELETE_USER_SQL)) {
                s.setString(1, id);
                s.setString(2, tenant);
                s.executeUpdate();
            }
            DBUtil.logDebug("Deleted user: " + id + " from tenant: " + tenant);

            // delete user roles
            try (PreparedStatement s = c.prepareStatement(DELETE_ROLES_FOR_USER_SQL)) {
                s.setString(1, id);
                s.setString(2, tenant);
                s.executeUpdate();
            }
            DBUtil.logDebug("Deleted roles for user: " + id + " from tenant: " + tenant);

            // delete user licenses when not standalone
            if (!standAlone) {

                // Licenses are removed only outside standAlone mode.
                try (PreparedStatement s = c.prepareStatement(DELETE_USER_LICENSE_SQL)) {
                    s.setString(1, id);
                    s.setString(2, tenant);
                    s.executeUpdate();
                }
                DBUtil.logDebug("Deleted licenses for user: " + id + " from tenant: " + tenant);
            }
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                    translate("Could not delete user: " + id + " from tenant: " + tenant, null, e);
            LOG.error(ee.getMessage(), e);
            throw ee;
        } finally {
            DBUtil.close(c);
        }
    }
    //
    // Delete role
    //

    public static void deleteRole(String tenant, String role) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(DELETE_ROLE_SQL);
            s.setString(1, role);
            s.setString(2, tenant);
            s.executeUpdate();
            DBUtil.logDebug("Deleted role: " + role + " from tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not delete role: " + role + " from tenant: " + tenant, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    
    private static final String DELETE_TENANT_ROLES_SQL = "delete from roles where tenant=?";
    private static final String DELETE_TENANT_CATS_SQL = "delete from tenantCategories where tenant=?";
    private static final String DELETE_TENANT_USERS_SQL = "delete from users where tenant=?";
    private static final String DELETE_TENANT_USERS_ROLES_SQL = "delete from usersRoles where tenant=?";
    private static final String DELETE_TENANT_LICENSES_SQL = "delete from licenses where tenant=?";
    private static final String DELETE_ANONYMOUS_SIGNUP_ROLES_SQL = "delete from tenantRoles where tenant=?";
    
    //
    // Delete tenant
    //
    public static void deleteTenant(String tenant, boolean standAlone) {
        // Removes a tenant's data table by table: roles, tenantCategories, users, usersRoles,
        // tenantRoles, then licenses unless standAlone is set, and the tenants row last. Spaces
        // are not touched here; deleteSpaces with an empty owner removes those. No rollback is
        // issued, so a failure stops the sequence with the earlier deletes already executed.
        Connection c = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            
            // delete tenant roles
            try (PreparedStatement s = c.prepareStatement(DELETE_TENANT_ROLES_SQL)) {
                s.setString(1, tenant);
                s.executeUpdate();
            }
            
            // delete tenant categories
            try (PreparedStatement s = c.prepareStatement(DELETE_TENANT_CATS_SQL)) {
                s.setString(1, tenant);
                s.executeUpdate();
            }
            
            // delete tenant users
            try (PreparedStatement s = c.prepareStatement(DELETE_TENANT_USERS_SQL)) {
                s.setString(1, tenant);
                s.executeUpdate();
            }

            // delete tenant users-roles
            try (PreparedStatement s = c.prepareStatement(DELETE_TENANT_USERS_ROLES_SQL)) {
                s.setString(1, tenant);
                s.executeUpdate();
            }
            
            // delete tenant anonymous signup roles
            try (PreparedStatement s = c.prepareStatement(DELETE_ANONYMOUS_SIGNUP_ROLES_SQL)) {
                s.setString(1, tenant);
                s.executeUpdate();
            }            
            
            // delete tenant licenses when not standalone
            if (!standAlone) {
                try (PreparedStatement s = c.prepareStatement(DELETE_TENANT_LICENSES_SQL)) {
                    s.setString(1, tenant);
                    s.executeUpdate();
                }
            }

            // delete tenant
            try (PreparedStatement s = c.prepareStatement(DELETE_TENANT_SQL)) {
                s.setString(1, tenant);
                s.executeUpdate();
            }

            DBUtil.logDebug("Deleted tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                    translate("Could not delete tenant: " + tenant, null, e);
            LOG.error(ee.getMessage(), e);
            throw ee;
        } finally {
            DBUtil.close(c);
        }
    }
        

    //
    // Get anonymous signup roles
    //
    private static final String GET_ANONYMOUS_SIGNUP_ROLES_FOR_ANON_TENANTS_SQL = "SELECT tr.tenant, role from tenantRoles tr join tenants t on t.tenant=tr.tenant where t.anonymousSignup<>0 order by tr.tenant, role";
    /**
     * The PostgreSQL form tests the boolean column directly, whereas the generic form compares
     * anonymousSignup with the number 0.
     */
    private static final String GET_ANONYMOUS_SIGNUP_ROLES_FOR_ANON_TENANTS_SQL_POSTGRES = "SELECT tr.tenant, role from tenantRoles tr join tenants t on t.tenant=tr.tenant where t.anonymousSignup is true order by tr.tenant, role";
    /**
     * Maps each tenant that has anonymous signup enabled to its tenantRoles roles. A tenant with
     * the flag set but no roles is absent, because the join needs a tenantRoles row. Returns an
     * empty map when nothing matches and null on error.
     */
    public static Map<String, List<String>> getAnonymousRolesForAnonymousSignupTenants() {
        Map<String, List<String>> data = new HashMap<String, List<String>>();
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement((getDialect() == DBDialect.POSTGRES) ? GET_ANONYMOUS_SIGNUP_ROLES_FOR_ANON_TENANTS_SQL_POSTGRES : GET_ANONYMOUS_SIGNUP_ROLES_FOR_ANON_TENANTS_SQL);
            r = s.executeQuery();
            DBUtil.logDebug("Got anonymous signup roles for all anonymous signup tenants");
            while (r.next()) {
                String tenant = r.getString(1);
                // Rows arrive sorted by tenant and role, so each list keeps its roles in order;
                // the HashMap itself does not keep tenant order.
                List<String> roles = data.get(tenant);
                if (roles == null) {
                    roles = new ArrayList<String>();
                    data.put(tenant, roles);
                }
                roles.add(r.getString(2));
            }
            return data;
        } catch (Exception e) {
            LOG.warn("Got anonymous signup roles for all anonymous signup tenants", e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Create a new anonymous role for tenant in tenantRoles
    //
    private static final String INSERT_ANONYMOUS_SIGNUP_ROLES_SQL = "INSERT INTO tenantRoles (tenant,role) VALUES (?,?)";
    /**
     * The Oracle form takes ID from SEQ_TENANTROLES.NEXTVAL.
     */
    private static final String INSERT_ANONYMOUS_SIGNUP_ROLES_SQL_ORACLE = "INSERT INTO tenantRoles (ID,tenant,role) VALUES (SEQ_TENANTROLES.NEXTVAL,?,?)";

    /**
     * Inserts one tenantRoles row per role, each with its own prepared statement on one
     * connection. The list is iterated without a null check, so roles must be non-null.
     */
    public static void insertAnonymousRolesForTenant(String tenant, List<String> roles) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            for (String role : roles) {
                s = c.prepareStatement((getDialect() == DBDialect.ORACLE) ? INSERT_ANONYMOUS_SIGNUP_ROLES_SQL_ORACLE
                        : INSERT_ANONYMOUS_SIGNUP_ROLES_SQL);
                s.setString(1, tenant);
                s.setString(2, role);
                s.executeUpdate();
            }
            DBUtil.logDebug("Inserted anonymous roles " + roles + " for tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not save anonymous roles for tenant: " + tenant, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Delete anonymous signups roles for tenant from tenantRoles
    //

    public static void deleteAnonymousRolesForTenant(String tenant) {
        // Removes every tenantRoles row of the tenant, so a following
        // insertAnonymousRolesForTenant builds a fresh set.
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(DELETE_ANONYMOUS_SIGNUP_ROLES_SQL);
            s.setString(1, tenant);
            s.executeUpdate();
            DBUtil.logDebug("Deleted anonymous roles for tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not delete anonymous roles for tenant: " + tenant, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Update tenant
    //
    private static final String UPDATE_TENANT_SQL = "UPDATE tenants set name=?, description=?, maxUsers=?, anonymousSignup=?, wizards=?, cfServerUrl=?, apiEnabled=?, flowsDisabled=?, sessionTimeout=?, defaultDeployState=?, fromEmail=?, configuration=?, securityManagerClass=? where tenant=?";

    /**
     * Rewrites a tenant's editable settings in one UPDATE keyed by tenant. adminUserId, homePage,
     * httpsRequired, transition and customScript are not in the SET list, so they keep their
     * stored values. Updating a tenant that does not exist changes no row and raises no error.
     */
    public static void updateTenant(String tenant, String name, String description, int maxUsers, boolean anonymousSignup, String wizards, String cfServerUrl, boolean apiEnabled, boolean flowsDisabled, short sessionTimeout, String defaultDeployState, String fromEmail, Configuration configuration, String smc) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(UPDATE_TENANT_SQL);
            s.setString(1, name);
            s.setString(2, description);
            s.setInt(3, maxUsers);
            s.setBoolean(4, anonymousSignup);
            s.setString(5, wizards);
            s.setString(6, cfServerUrl);
            s.setBoolean(7, apiEnabled);
            s.setBoolean(8, flowsDisabled);
            // The short sessionTimeout is widened to int for binding.
            s.setInt(9, sessionTimeout);
            s.setString(10, defaultDeployState);
            s.setString(11, fromEmail);
            if (configuration != null)
                s.setBinaryStream(12, new ByteArrayInputStream(configuration.serialize()));
            else
                s.setNull(12, Types.BLOB);
            s.setString(13, smc);
            s.setString(14, tenant);
            s.executeUpdate();
            DBUtil.logDebug("Updated tenant: " + tenant);
        } catch (SQLException e) {
            // Unlike most methods here, this one passes the SQL text to the translator, so the
            // text appears in the exception.
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not update tenant: " + tenant, UPDATE_TENANT_SQL, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Update tenant config 
    //    
    private static final String UPDATE_TENANT_CONFIG_SQL = "UPDATE tenants set configuration=? where tenant=?";
    
    /**
     * Replaces only the configuration column; a null configuration stores SQL NULL.
     */
    public static void updateTenant(String tenant, Configuration configuration) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(UPDATE_TENANT_CONFIG_SQL);

            if (configuration != null)
                    s.setBinaryStream(1, new ByteArrayInputStream(configuration.serialize()));
            else
                s.setNull(1, Types.BLOB);
            
            s.setString(2, tenant);
            s.executeUpdate();
            DBUtil.logDebug("Updated configuration for tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not update tenant: " + tenant, UPDATE_TENANT_CONFIG_SQL, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    
    //
    // Update tenant custom script 
    //    
    private static final String UPDATE_TENANT_CUSTOM_SCRIPT_SQL = "UPDATE tenants set customScript=? where tenant=?";
    
    /**
     * Stores the script as bytes. String.getBytes() without a charset uses the JVM's default
     * charset, so reading the script back must decode it with the same charset. A null script
     * stores SQL NULL.
     */
    public static void updateTenantCustomScript(String tenant, String customScript) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(UPDATE_TENANT_CUSTOM_SCRIPT_SQL);

            if (customScript != null)
                s.setBinaryStream(1, new ByteArrayInputStream(customScript.getBytes()));
            else
                s.setNull(1, Types.BLOB);
            
            s.setString(2, tenant);
            s.executeUpdate();
            DBUtil.logDebug("Updated customScript for tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not update tenant's custom script: " + tenant, UPDATE_TENANT_CUSTOM_SCRIPT_SQL, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    
    
    //
    // Upgrade user to 4.0 form
    //
    private static final String UPGRADE_INSERT_SQL = "INSERT INTO users (firstName,lastName,enabled,taskNotification,tenant,userId,password,email,signupDate,activationId,optId) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * The Oracle form takes ID from SEQ_USERS.NEXTVAL.
     */
    private static final String UPGRADE_INSERT_SQL_ORACLE = "INSERT INTO users (ID,firstName,lastName,enabled,taskNotification,tenant,userId,password,email,signupDate,activationId,optId) VALUES (SEQ_USERS.NEXTVAL,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Updates the profile fields of a row found by its internal id.
     */
    private static final String UPGRADE_UPDATE_SQL = "UPDATE users SET firstName=?,lastName=?,enabled=?,taskNotification=? where id=?";

    /**
     * Brings one user record into the current users layout. In standalone mode it inserts the user
     * from ui, unless getUserInfo already finds one, in which case it returns at once and adds no
     * roles. Otherwise the row is assumed to exist and is updated by ui.id. After the insert or
     * update, insertRolesForNewUser adds the given roles on its own connection.
     */
    public static void upgradeUserTo4_0(UserInfo ui, List<String> roles, boolean standalone) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            if (standalone) {
                c = DataSourceUtils.getConnection(DBUtil.getDataSource());
                // getUserInfo also returns null when its query fails, so a lookup error leads to
                // an insert attempt.
                if (getUserInfo(ui.tenant, ui.userId) != null) {
                    // User already exists, nothing to do.
                    return;
                } else {
                    s = (getDialect() == DBDialect.ORACLE) ? c.prepareStatement(UPGRADE_INSERT_SQL_ORACLE) : c.prepareStatement(UPGRADE_INSERT_SQL); // accomodate non-standard Oracle sequence for primary key
                    s.setString(1, ui.firstName);
                    s.setString(2, ui.lastName);
                    s.setBoolean(3, ui.enabled);
                    s.setString(4, ui.taskNotification);
                    s.setString(5, ui.tenant);
                    s.setString(6, ui.userId);
                    if (getDialect() == DBDialect.ORACLE)
                        s.setString(7, ui.password != null ? ui.password : " ");
                    else
                        s.setString(7, ui.password != null ? ui.password : "");
                    s.setString(8, ui.email);
                    s.setDate(9, ui.signupDate != null ? new java.sql.Date(ui.signupDate.getTime()) : null);
                    s.setString(10, ui.activationId);
                    s.setString(11, ui.optId);
                }
            } else {
                // user already exists, just update info.
                c = DataSourceUtils.getConnection(DBUtil.getDataSource());
                s = c.prepareStatement(UPGRADE_UPDATE_SQL);
                s.setString(1, ui.firstName);
                s.setString(2, ui.lastName);
                s.setBoolean(3, ui.enabled);
                s.setString(4, ui.taskNotification);
                s.setInt(5, ui.id);
            }
            // Runs whichever statement the branch above prepared.
            s.executeUpdate();
            DBUtil.logDebug("Upgraded user: " + ui.userId + " in tenant: " + ui.tenant + "(" + ui.id + ")");
            // Add roles, if any
            insertRolesForNewUser(ui.tenant, ui.userId, roles);
            return;
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not upgrade user: " + ui.userId + " in tenant: " + ui.tenant + "(" + ui.id + ")", null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }

    }

    //
    // Update a user
    //
    private static final String UPDATE_USER_SQL = "UPDATE users set firstName=?, lastName=?, email=?, enabled=?, reportsTo=?, activationId=?";
    /**
     * The two WHERE tails let updateUser target a row either by internal id or by userId and
     * tenant.
     */
    private static final String UPDATE_USER_WHERE_SQL = " where id = ?";
    private static final String UPDATE_USER_WHERE_USERID_TENANT_SQL = " where userId=? and tenant=?";

    /**
     * Builds the UPDATE at run time: optional columns are added only when a value is given, and
     * the WHERE clause depends on whether id is known. The values are then bound in the same order
     * the SQL was assembled, so any new optional column needs matching changes in both sequences.
     */
    public static void updateUser(Integer id, String tenant, String userId, String firstName, String lastName, String password, Short passwdStrength, LocalDate passwdExpiry, String email, int maxAttachmentSize, String enabled, String taskNotification, String reportsTo, String activationId) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            DBUtil.logDebug("Updating user: " + userId + " in tenant: " + tenant + " (" + id + ")");
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            // These nine columns are always written. Because password is among them, a null
            // password resets the stored one to the blank encoding below.
            String sql = "UPDATE users set firstName=?, lastName=?, email=?, enabled=?, reportsTo=?, activationId=?, password=?, passwdStrength=?, passwdExpiry=?";
            // A null taskNotification leaves that column unchanged.
            if (taskNotification != null) {
                sql += ", taskNotification=?";
            }
            // A maxAttachmentSize of 0 or less leaves that column unchanged.
            if (maxAttachmentSize > 0) {
                sql += ", maxAttachmentSize=?";
            }
            // Example: taskNotification NOW, maxAttachmentSize 0 and id 7 add only ",
            // taskNotification=?" and " where id = ?", giving eleven parameters with 7 bound last.
            if (id != null) {
                sql += UPDATE_USER_WHERE_SQL;
            } else {
                sql += UPDATE_USER_WHERE_USERID_TENANT_SQL;
            }
            s = c.prepareStatement(sql);
            int index = 1;
            s.setString(index++, firstName);
            s.setString(index++, lastName);
            s.setString(index++, email);
            // Only the exact string true enables the user; null, TRUE or any other value stores
            // false.
            s.setBoolean(index++, "true".equals(enabled));
            s.setString(index++, reportsTo);
            s.setString(index++, activationId);
            if (getDialect() == DBDialect.ORACLE)
                s.setString(index++, password != null ? password : " ");
            else
                s.setString(index++, password != null ? password : "");

            // setObject with Types.SMALLINT writes SQL NULL for a null passwdStrength.
            s.setObject(index++, passwdStrength, Types.SMALLINT);
            s.setDate(index++, passwdExpiry == null ? null : java.sql.Date.valueOf(passwdExpiry));

            if (taskNotification != null) {
                s.setString(index++, taskNotification);
            }
            if (maxAttachmentSize > 0) {
                s.setInt(index++, maxAttachmentSize);
            }
            if (id != null) {
                s.setInt(index++, id);
            } else {
                // Without an id, the row is found by userId and tenant, bound in the order of the
                // WHERE tail.
                s.setString(index++, userId);
                s.setString(index++, tenant);
            }
            s.executeUpdate();
            DBUtil.logDebug("Updated user: " + userId + " in tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not update user: " + userId + " in tenant: " + tenant, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Update users
    //
    public static boolean [] updateUsersBatch(final String tenant, final List<? extends UserInfo> userInfos) {
        // Updates the profile fields of many users in one tenant, matching each by userId and
        // tenant. Password, strength, expiry, taskNotification and attachment size are not part of
        // this statement.
        return new BatchProcessTemplate() {

            @Override
            protected int getBatchSize() {
                return userInfos.size();
            }

            @Override
            protected String getSqlStatement() {
                // Unlike updateUser, this statement always ends with the userId and tenant WHERE
                // tail.
                String sql = UPDATE_USER_SQL;
                sql += UPDATE_USER_WHERE_USERID_TENANT_SQL;
                return sql;
            }

            @Override
            protected void addBatches(PreparedStatement s) throws Exception {
                for (UserInfo ui : userInfos) {
                    setParams(tenant, s, ui);
                    s.addBatch();
                }
            }

            // Binds one user's values. It is shared by the batch path and the one-at-a-time path,
            // so both send the same parameters.
            private void setParams(String tenant, PreparedStatement s, UserInfo ui) throws SQLException {
                int index = 1;
                s.setString(index++, ui.firstName);
                s.setString(index++, ui.lastName);
                s.setString(index++, ui.email);
                s.setBoolean(index++, ui.enabled);
                s.setString(index++, ui.reportsTo);
                s.setString(index++, ui.activationId);
                s.setString(index++, ui.userId);
                s.setString(index++, tenant);
            }

            @Override
            protected boolean[] doNonBatchItems() {
                int index = 0;
                // The one-at-a-time path reuses one connection and one statement for all users,
                // rebinding the parameters each time. A failure for one user is swallowed, while a
                // failure to connect or prepare is translated and thrown.
                try (Connection c = DataSourceUtils.getConnection(DBUtil.getDataSource());
                        PreparedStatement s = c.prepareStatement(getSqlStatement())) {
                    for (UserInfo ui : userInfos) {
                        try {
                            setParams(tenant, s, ui);
                            s.executeUpdate();
                            results[index++] = true;
                        } catch (Exception e) {
                            // suppress exception
                        }
                    }
                } catch (SQLException e) {
                    DataAccessException ee = sqlExceptionTranslator.
                            translate("Could not update user", null, e);
                    LOG.error(ee.getMessage(), e);

                    throw ee;
                }
                return results;
            }
        }.doBatchOperation();
    }
    
    //
    // Update a user not password
    //
    private static final String UPDATE_USER_NO_PASSWORD_SQL = "UPDATE users set firstName=?, lastName=?, email=?, reportsTo=? where id=?";

    /**
     * Updates the name, email and reportsTo fields after looking up the user's internal id with
     * getUserInfo on a separate connection. The user must exist: when getUserInfo returns null,
     * reading ui.id throws NullPointerException.
     */
    public static void updateUserNotPassword(String tenant, String userId, String firstName, String lastName, String email, String reportsTo) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        UserInfo ui = getUserInfo(tenant, userId);
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(UPDATE_USER_NO_PASSWORD_SQL);
            s.setString(1, firstName);
            s.setString(2, lastName);
            s.setString(3, email);
            s.setString(4, reportsTo);
            s.setInt(5, ui.id);
            s.executeUpdate();
            DBUtil.logDebug("Updated user (not password): " + userId + " in tenant: " + tenant + " (id=" + ui.id + ")");
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not update user (not password): " + userId + " in tenant: " + tenant + " (id=" + ui.id + ")", null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Update a user signature
    //
    private static final String UPDATE_USER_SIGNATURE = "UPDATE users set signatureContentType=?, signature=? where id=?";

    /**
     * Stores the signature bytes and content type for an existing user, who is found with
     * getUserInfo first. signature must be non-null, because wrapping null in a
     * ByteArrayInputStream throws NullPointerException.
     */
    public static void updateUserSignature(String tenant, String userId, byte[] signature, String contentType) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        UserInfo ui = getUserInfo(tenant, userId);
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(UPDATE_USER_SIGNATURE);
            s.setString(1, contentType);
            s.setBinaryStream(2, new ByteArrayInputStream(signature));
            s.setInt(3, ui.id);
            s.executeUpdate();
            DBUtil.logDebug("Updated signature for user: " + userId + " from tenant: " + tenant + " (id=" + ui.id + ")");
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not update signature for user: " + userId + " from tenant: " + tenant + " (id=" + ui.id + ")", null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Delete a user's signature from db
    //
    private static final String DELETE_USER_SIGNATURE = "UPDATE users set signatureContentType=null, signature=null where id=?";

    /**
     * Clears both signature columns for an existing user found through getUserInfo.
     */
    public static void deleteUserSignature(String tenant, String userId) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        UserInfo ui = getUserInfo(tenant, userId);
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(DELETE_USER_SIGNATURE);
            s.setInt(1, ui.id);
            s.executeUpdate();
            DBUtil.logDebug("Deleted signature for user: " + userId + " from tenant: " + tenant + " (id=" + ui.id + ")");
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not delete signature for user: " + userId + " from tenant: " + tenant + " (id=" + ui.id + ")", null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Update a user's last login date
    //
    private static final String UPDATE_USER_LOGIN = "UPDATE users set loginCount=?, lastLogin=?, passwdStrength=? where id=?";

    /**
     * Writes the login counter, the last login time and the password strength by internal id. The
     * caller supplies the new loginCount; nothing is incremented here.
     */
    public static void updateUserLogin(int id, String tenant, String userId, int loginCount, Date lastLogin, Short passwdStrength) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(UPDATE_USER_LOGIN);
            s.setInt(1, loginCount);
            // lastLogin is written as a Timestamp, which keeps the time of day; null stores SQL
            // NULL.
            s.setTimestamp(2, lastLogin != null ? new Timestamp(lastLogin.getTime()) : null);
            s.setObject(3, passwdStrength, Types.SMALLINT);
            s.setInt(4, id);
            s.executeUpdate();
            DBUtil.logDebug("Updated last login date for user: " + userId + " from tenant: " + tenant + " (id=" + id + ")");
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not update last login date for user: " + userId + " from tenant: " + tenant + " (id=" + id + ")", null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    private static final String UPDATE_ACTIVATION_ID_SQL = "UPDATE users SET activationId=? where id = ?";

    /**
     * Sets a new activation id for an existing user, using getUserInfo to get the internal id.
     */
    public static void updateActivationId(String tenant, String userId, String activationId) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        UserInfo ui = getUserInfo(tenant, userId);
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(UPDATE_ACTIVATION_ID_SQL);
            s.setString(1, activationId);
            s.setInt(2, ui.id);
            s.executeUpdate();
            DBUtil.logDebug("Updated activation id for user: " + userId + " from tenant: " + tenant + " (" + ui.id + ")");
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not update activation id for user: " + userId + " from tenant: " + tenant + " (" + ui.id + ")", null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }

    }
    private static final String CLEAR_ACTIVATION_ID_SQL = "UPDATE users set activationId=null where id=?";

    /**
     * Sets activationId to NULL by internal id, without touching enabled.
     */
    public static void clearActivationId(int id, String tenant, String userId) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(CLEAR_ACTIVATION_ID_SQL);
            s.setInt(1, id);
            s.executeUpdate();
            DBUtil.logDebug("Cleared activation id for user: " + userId + " from tenant: " + tenant + " (id=" + id + ")");
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not clear activation id for user: " + userId + " from tenant: " + tenant + " (id=" + id + ")", null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Activate a user
    //	
    private static final String UPDATE_ACTIVATION_DATE_SQL = "UPDATE users set activationDate=?, activationId=null, enabled=1 where id=?";

    /**
     * Marks a user active by internal id in one statement: it sets the activation date, clears
     * activationId and sets enabled to 1. activationDate must be non-null, because getTime is
     * called on it.
     */
    public static void updateActivationDate(int id, String tenant, String userId, Date activationDate) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(UPDATE_ACTIVATION_DATE_SQL);
            s.setDate(1, new java.sql.Date(activationDate.getTime()));
            s.setInt(2, id);
            s.executeUpdate();
            DBUtil.logDebug("Updated activation date for user: " + userId + " from tenant: " + tenant + " (id=" + id + ")");
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not update activation date for user: " + userId + " from tenant: " + tenant + " (id=" + id + ")", null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }

    /**
     * Lists tenants as {tenant, name} pairs ordered by tenant, optionally filtered by a starting
     * prefix. Returns null on error.
     */
    public static List<String[]> getAllTenants(String letter) {
        List<String[]> l = new ArrayList<String[]>();
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            String sql = null;
            if (letter != null) {
                String uletter = letter.toUpperCase();				
                sql = "SELECT tenant,name from tenants where (tenant like ? or tenant like ?) order by tenant";
                s = c.prepareStatement(sql);
                // The prefix is tried both upper-cased and as given. The input a yields A% or a%,
                // while ab yields AB% or ab% and therefore misses Ab. LIKE wildcards in letter are
                // passed through unchanged.
                s.setString(1, uletter + "%");
                s.setString(2, letter + "%");
            } else {
                sql = "SELECT tenant,name from tenants order by tenant";
                s = c.prepareStatement(sql);
            }
            DBUtil.logDebug("Executing SQL: " + sql);
            r = s.executeQuery();
            while (r.next()) {
                String[] sr = new String[2];
                sr[0] = r.getString(1);
                sr[1] = r.getString(2);
                l.add(sr);
            }
            return l;
        } catch (Exception e) {
            LOG.warn("Could not get tenants", e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    /**
     * Tenant columns keep their own names, while admin user columns get the au_ prefix, which
     * addToRow turns into a nested au map. getAllTenants reads these columns by position, so the
     * order here and the order of the reads there must match.
     */
    private static String ALL_TENANT_SELECT_SQL = 
        "SELECT t.tenant,t.name,t.description,t.adminUserId,t.maxUsers,t.anonymousSignup,t.securityManagerClass,t.httpsRequired,t.wizards," +
               "t.homePage,t.apiEnabled,t.cfServerUrl,t.flowsDisabled,t.sessionTimeout,t.defaultDeployState,t.transition,t.fromEmail,t.configuration,t.customScript," +
               " u.tenant as au_tenant,u.userId as au_userId,u.firstName as au_firstName,u.lastName as au_lastName,u.password as au_password,u.email as au_email,u.name as au_name," +
               "u.activationId as au_activationId,u.optId as au_optId,u.enabled as au_enabled,u.maxAttachmentSize as au_maxAttachmentSize,u.taskNotification as au_taskNotification," +
               "u.loginCount as au_loginCount,u.lastLogin as au_lastLoginDate,u.reportsTo as au_reportsTo";
    /**
     * The left join keeps tenants whose admin user row is missing, with every au_ value NULL.
     */
    private static String ALL_TENANT_FROM_SQL = " from tenants t " +
        " left join users u on t.adminUserId = u.userId and t.tenant = u.tenant";
    private static String ALL_TENANT_ORDERBY_SQL = " order by t.tenant";

    /**
     * License columns carry the lic_ prefix so that addToRow nests them under lic. Only licenses
     * whose version is SAAS are read.
     */
    private static final String SAAS_USER_INFO_SELECT_SQL = "SELECT l.tenant as lic_tenantId,l.customerId as lic_customerId,l.plan as lic_plan,l.edition as lic_edition,l.startDate as lic_startDateAsDate,l.endDate as lic_endDateAsDate," +
               "l.tempUnexpired as lic_tempUnexpired,l.trial as lic_trial," +
               "l.maxUsers as lic_maxUsers,l.maxNamedUsers as lic_maxNamedUsers,l.maxForms as lic_maxForms,l.maxSubmissions as lic_maxSubmissions,l.wizards as lic_wizards" +
               " from licenses l where l.version = 'SAAS'";

    /**
     * Returns one map per tenant row, with admin user fields nested under au and, when
     * appendLicenseInfo is true, license fields nested under lic. An error in either query returns
     * an empty immutable list.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<Map<String, Object>> getAllTenants(boolean appendLicenseInfo) {
        List<Map<String,Object>> data = new ArrayList<Map<String, Object>>();
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            String sql = ALL_TENANT_SELECT_SQL;
            sql += ALL_TENANT_FROM_SQL;
            sql += ALL_TENANT_ORDERBY_SQL;	
            s = c.prepareStatement(sql);
            DBUtil.logDebug("Getting all tenants data (optimized)");
            r = s.executeQuery();
            int numColumns = 0;
            ResultSetMetaData rsmd = r.getMetaData();
            if (rsmd != null) {
                 numColumns = rsmd.getColumnCount();

                  // Columns are read strictly by position, with a getter chosen for each type: 1
                  // to 4 are strings, 5 maxUsers is an int, 6 anonymousSignup is a boolean, and so
                  // on up to 34. Keys come from the column labels through addToRow, so moving a
                  // column shifts every later key and type.
                  while (r.next()) {
                     Map<String, Object> row = new HashMap<String, Object>();
                     int i = 1;
                     String cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     int ivar = r.getInt(i);
                     addToRow(ivar, i, rsmd, row);
                     i++;
                     boolean bvar = r.getBoolean(i);
                     addToRow(bvar, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     bvar = r.getBoolean(i);
                     addToRow(bvar, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     bvar = r.getBoolean(i);
                     addToRow(bvar, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     bvar = r.getBoolean(i);
                     addToRow(bvar, i, rsmd, row);
                     i++;
                     ivar = r.getInt(i);
                     addToRow(ivar, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     bvar = r.getBoolean(i);
                     addToRow(bvar, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     // configuration and customScript are kept as raw byte arrays, which are null
                     // when the column is NULL.
                     byte[] ba = r.getBytes(i);
                     addToRow(ba, i, rsmd, row);
                     i++;
                     byte[] customScript = r.getBytes(i);
                     addToRow(customScript, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     bvar = r.getBoolean(i);
                     addToRow(bvar, i, rsmd, row);
                     i++;
                     ivar = r.getInt(i);
                     addToRow(ivar, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                     i++;
                     ivar = r.getInt(i);
                     addToRow(ivar, i, rsmd, row);

                     i++;
                     // This column is labelled au_lastLoginDate, so the value lands in the au map
                     // under lastlogindate.
                     java.sql.Timestamp ts = r.getTimestamp(i);
                     addToRow(ts, i, rsmd, row);
                     i++;
                     cs = r.getString(i);
                     addToRow(cs, i, rsmd, row);
                    
                     data.add(row);
                  }
            }
        } catch (Exception e) {
            LOG.warn("Could not get info for tenants", e);
            return Collections.EMPTY_LIST;
        } finally {
            DBUtil.close(r, s, c);
        }
        
        // Indexes the rows by tenant and then by admin user id, so each license row can find its
        // tenant row. The keys are the lower-cased labels tenant and adminuserid.
        Map<String, Map<String,Map<String, Object>>> tenantUser_RowMap = new HashMap<String, Map<String,Map<String, Object>>>();
        for (Map<String, Object> row : data) {
            String tenant = (String) row.get("tenant");
            String adminuserId = (String) row.get("adminuserid");
            Map<String, Map<String, Object>> user_RowMap = tenantUser_RowMap.get(tenant);
            if (user_RowMap == null) {
                 user_RowMap = new HashMap<String, Map<String, Object>>();
                 tenantUser_RowMap.put(tenant, user_RowMap);
            }
            // A tenant with a NULL adminUserId is stored under a null key, which HashMap allows.
            user_RowMap.put(adminuserId, row);
        }

        // The second phase uses a fresh connection, because the first one was passed to
        // DBUtil.close in the finally block above.
        if (appendLicenseInfo) {
            try {
                 c = DataSourceUtils.getConnection(DBUtil.getDataSource());
                 String sql = SAAS_USER_INFO_SELECT_SQL;
                 s = c.prepareStatement(sql);
                 DBUtil.logDebug("Getting all tenants license data");
                 r = s.executeQuery();
                 int numColumns = 0;

                 ResultSetMetaData rsmd = r.getMetaData();
                 if (rsmd != null) {
                     numColumns = rsmd.getColumnCount();

                     while (r.next()) {
                         String tenant = r.getString(1);
                         String customerId = r.getString(2);
                         Map<String, Object> row = null;
                         // A license attaches only when its tenantId and customerId match a tenant
                         // and that tenant's admin user; licenses of other customers are skipped.
                         // When several licenses match, the later one overwrites the lic values.
                         if (tenantUser_RowMap.containsKey(tenant)) {
                              Map<String, Map<String, Object>> user_RowMap = tenantUser_RowMap.get(tenant);
                              row = user_RowMap.get(customerId);
                         }
                         if (row != null) {
                              // Positional reads again: 1 to 4 are strings, 5 and 6 are dates, 7
                              // and 8 are booleans, 9 to 12 are ints and 13 is the wizards string.
                              int i = 1;
                              String cs = r.getString(i);
                              addToRow(cs, i, rsmd, row);
                              i++;
                              cs = r.getString(i);
                              addToRow(cs, i, rsmd, row);
                              i++;
                              cs = r.getString(i);
                              addToRow(cs, i, rsmd, row);
                              i++;
                              cs = r.getString(i);
                              addToRow(cs, i, rsmd, row);
                              i++;
                              java.sql.Date sqlsd = r.getDate(i);
                              addToRow(sqlsd, i, rsmd, row);
                              i++;
                              sqlsd = r.getDate(i);
                              addToRow(sqlsd, i, rsmd, row);
                              i++;
                              boolean bvar = r.getBoolean(i);
                              addToRow(bvar, i, rsmd, row);
                              i++;
                              bvar = r.getBoolean(i);
                              addToRow(bvar, i, rsmd, row);
                              i++;
                              int ival = r.getInt(i);
                              addToRow(ival, i, rsmd, row);
                              i++;
                              ival = r.getInt(i);
                              addToRow(ival, i, rsmd, row);
                              i++;
                              ival = r.getInt(i);
                              addToRow(ival, i, rsmd, row);
                              i++;
                              ival = r.getInt(i);
                              addToRow(ival, i, rsmd, row);
                              i++;
                              cs = r.getString(i);
                              addToRow(cs, i, rsmd, row);
                         }
                     }
                 }
            } catch (Exception e) {
                 LOG.warn("Could not get license info for tenants", e);
                 // A failure here also discards the tenant data already read.
                 return Collections.EMPTY_LIST;
            } finally {
                 DBUtil.close(r, s, c);
            }
            return data;
        } else {
            return data;
        }
    }
	
    /**
     * Puts a value into the row under its lower-cased column label, or into a nested map when the
     * label contains an underscore. Example: au_lastLoginDate is stored under the key
     * lastlogindate in the map held under au.
     */
    private static void addToRow(Object value, 
                                 final int col, 
                                 final ResultSetMetaData rsmd, 
                                 Map<String, Object> row)
        throws SQLException {

        // Lower-casing makes the keys the same whatever case the driver reports labels in.
        String colName = rsmd.getColumnLabel(col).toLowerCase();
     
        //colName is either like tenant or au_tenant->("au","tenant")
        // license fields follow the same scheme
    
        if (!colName.contains("_")) {
             //add to top level
              row.put(colName, value);
        } else {
             // add to sub map
             String[] parts = colName.split("_");
             // parts[0] names the nested map and parts[1] is the key inside it. The map is created
             // on first use and shared by later columns with the same prefix.
             Map<String, Object> subMap = (Map<String, Object>) row.get(parts[0]);
             if (subMap == null) {
                   subMap = new HashMap<String, Object>();
                   row.put(parts[0], subMap);
             }
             subMap.put(parts[1], value);
        }
    }

    private static final String GET_CATEGORIES_FOR_TENANT_SQL = "SELECT category from tenantCategories where tenant=? and discriminator=? order by category";

    /**
     * Lists a tenant's categories of one discriminator, ordered by name. The list is empty when
     * there are none and null on error.
     */
    public static List<String> getCategoriesForTenant(String tenant, String discriminator) {
        List<String> l = new ArrayList<String>();
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(GET_CATEGORIES_FOR_TENANT_SQL);
            s.setString(1, tenant);
            s.setString(2, discriminator);
            r = s.executeQuery();
            DBUtil.logDebug("Got list of categories of type " + discriminator + " for tenant: " + tenant);
            while (r.next()) {
                l.add(r.getString(1));
            }
            return l;
        } catch (Exception e) {
            LOG.warn("Could not get categories for tenant " + tenant, e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Delete tenant categories
    //
    private static final String DELETE_TENANT_CATEGORIES_SQL = "delete from tenantCategories where tenant=? and discriminator=?";
    //
    // Insert tenant categories
    //
    private static final String INSERT_TENANT_CATEGORIES_SQL = "INSERT INTO tenantCategories (tenant,category,discriminator) VALUES (?,?,?)";
    /**
     * The Oracle form takes ID from SEQ_TENANTCATEGORIES.NEXTVAL.
     */
    private static final String INSERT_TENANT_CATEGORIES_SQL_ORACLE = "INSERT INTO tenantCategories (ID,tenant,category,discriminator) VALUES (SEQ_TENANTCATEGORIES.NEXTVAL,?,?,?)";

    /**
     * Replaces the tenant's categories of one discriminator: it deletes them, then inserts one row
     * per category. A null list is logged and still clears them, and categories with other
     * discriminators are untouched.
     */
    public static void updateCategoriesForTenant(String tenant, List<String> categories, String discriminator) {
        if (categories == null) {
            DBUtil.logWarn("No categories specified for tenant: " + tenant, null);
        }
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            // delete categories for tenant first
            s = c.prepareStatement(DELETE_TENANT_CATEGORIES_SQL);
            s.setString(1, tenant);
            s.setString(2, discriminator);
            s.executeUpdate();
            DBUtil.logDebug("Deleted categories for tenant: " + tenant);
            //
            // insert new categories, if any
            if (categories != null) {
                for (String category : categories) {
                    s = c.prepareStatement((getDialect() == DBDialect.ORACLE) ? INSERT_TENANT_CATEGORIES_SQL_ORACLE : INSERT_TENANT_CATEGORIES_SQL);
                    s.setString(1, tenant);
                    s.setString(2, category);
                    s.setString(3, discriminator);
                    s.executeUpdate();
                }
            }
            DBUtil.logDebug("Updated categories for tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not update categories for tenant " + tenant, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    private static final String GET_ROLES_FOR_USER_SQL = "SELECT role from usersRoles where tenant=? and userId=? order by role";

    /**
     * Lists a user's roles from usersRoles, ordered by role. The list is empty when there are none
     * and null on error.
     */
    public static List<String> getRolesForUser(String tenant, String id) {
        List<String> l = new ArrayList<String>();
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(GET_ROLES_FOR_USER_SQL);
            s.setString(1, tenant);
            s.setString(2, id);
            r = s.executeQuery();
            DBUtil.logDebug("Got list of roles for user: " + id + " in tenant: " + tenant);
            while (r.next()) {
                l.add(r.getString(1));
            }
            return l;
        } catch (Exception e) {
            LOG.warn("Got list of roles for user: " + id + " in tenant: " + tenant, e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    private static final String GET_ALL_ROLES_FOR_TENANT_SQL = "SELECT role from roles where tenant=? order by role";
    private static final String SEARCH_ALL_ROLES_FOR_TENANT_SQL = "SELECT role from roles where tenant=? and (UPPER(role) like ?) order by role";
	
    /**
     * Lists a tenant's role names, optionally filtered by prefix. The prefix is upper-cased and
     * compared with UPPER(role), so the filter ignores case: ad matches both Admin and ADMIN.
     * Returns null on error.
     */
    public static List<String> getAllRoles(String tenant, String letter) {
        List<String> l = new ArrayList<String>();
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            if (letter != null) {
                String uletter = letter.toUpperCase();				
                s = c.prepareStatement(SEARCH_ALL_ROLES_FOR_TENANT_SQL);
                s.setString(1, tenant);
				s.setString(2, uletter+"%");
            } else {
                s = c.prepareStatement(GET_ALL_ROLES_FOR_TENANT_SQL);
				s.setString(1, tenant);
            }
            DBUtil.logDebug("Getting all roles for tenant: " + tenant + " starting with: " + letter);
            r = s.executeQuery();
            while (r.next()) {
                l.add(r.getString(1));
            }
            return l;
        } catch (Exception e) {
            LOG.warn("Could not get roles for tenant " + tenant, e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    private static final String GET_NUM_USERS_FOR_TENANT_SQL = "SELECT count(*) from users where tenant=?";
	
    /**
     * count(*) returns one row, so -1 signals a failure rather than an empty tenant, which gives
     * 0.
     */
    public static int getNumUsersForTenant(String tenant) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(GET_NUM_USERS_FOR_TENANT_SQL);
            s.setString(1, tenant);
            r = s.executeQuery();
            DBUtil.logDebug("Got num users for tenant: " + tenant);
            if (r.next()) {
                return r.getInt(1);
            } else
                return -1;
        } catch (Exception e) {
            LOG.warn("Could not get num users for tenant " + tenant, e);
            return -1;
        } finally {
            DBUtil.close(r, s, c);
        }
    }	
    private static final String GET_ALL_USERS_FOR_TENANT_SQL = "SELECT userId from users where tenant=? order by userId";
    private static final String SEARCH_ALL_USERS_FOR_TENANT_SQL = "SELECT userId from users where tenant=? and (UPPER(userId) like ?) order by userId";
	
    /**
     * Lists a tenant's user ids, optionally filtered by a case-insensitive prefix in the same way
     * as getAllRoles. Returns null on error.
     */
    public static List<String> getAllUserIds(String tenant, String letter) {
        List<String> l = new ArrayList<String>();
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            if (letter != null) {
                String uletter = letter.toUpperCase();				
                s = c.prepareStatement(SEARCH_ALL_USERS_FOR_TENANT_SQL);			
                s.setString(1, tenant);
				s.setString(2, uletter+"%");
            } else {
                s = c.prepareStatement(GET_ALL_USERS_FOR_TENANT_SQL);			
               s.setString(1, tenant);
            }
            DBUtil.logDebug("Getting all users for tenant: " + tenant + " starting with: " + letter);
            r = s.executeQuery();
            while (r.next()) {
                l.add(r.getString(1));
            }
            return l;
        } catch (Exception e) {
            LOG.warn("Could not get user ids for tenant " + tenant, e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
	
    /**
     * Maps each user id of a tenant to whether that user has a password set. Returns null on
     * error.
     */
    public static Map<String, Boolean> getAllUserIds(String tenant) {
        Map<String, Boolean> userIds = new HashMap<>();
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement("SELECT userId, password from users where tenant=?");
            s.setString(1, tenant);
            DBUtil.logDebug("Getting all users for tenant: " + tenant);
            r = s.executeQuery();
            while (r.next()) {
                // isNotBlank treats null, the empty string and the single space that ORACLE stores
                // for a blank password alike, all as no password.
                userIds.put(r.getString(1), StringUtils.isNotBlank(r.getString(2)));
            }
            return userIds;
        } catch (Exception e) {
            LOG.warn("Could not get user ids for tenant " + tenant, e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
	
    private static final String GET_USERS_FOR_ROLE_SQL = "SELECT userId from usersRoles where tenant=? and role=? order by userId";

    /**
     * Lists the user ids linked to a role, optionally filtered by a prefix tried both upper-cased
     * and as given, as in getAllTenants. Returns null on error.
     */
    public static List<String> getUsersForRole(String tenant, String role, String letter) {
        List<String> l = new ArrayList<String>();
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            if (letter != null) {
                String uletter = letter.toUpperCase();
                String sql= "SELECT userId from usersRoles where tenant=? and role=? and (userId like ? or userId like ?) order by userId";
                s = c.prepareStatement(sql);
                // The prefix values are bound to positions 3 and 4 before tenant and role take 1
                // and 2. JDBC binds by index, so the order of these calls does not matter.
                s.setString(3, uletter + "%");
                s.setString(4, letter + "%");
            } else {
                s = c.prepareStatement(GET_USERS_FOR_ROLE_SQL);
            }
            s.setString(1, tenant);
            s.setString(2, role);
            r = s.executeQuery();
            DBUtil.logDebug("Got list of users for role: " + role + " in tenant: " + tenant);
            while (r.next()) {
                l.add(r.getString(1));
            }
            return l;
        } catch (Exception e) {
            LOG.warn("Could not get list of users for role: " + role + " in tenant: " + tenant, e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    private static final String GET_USER_INFOS_SQL = "SELECT id,userId,firstName,lastName,password,email,name,activationId,optId,enabled,maxAttachmentSize,taskNotification,reportsTo from users where tenant=?";

    /**
     * Reads all users of a tenant with a subset of columns; loginCount, lastLogin, passwdStrength
     * and passwdExpiry stay unset. Unlike getUserInfoFromRs, it takes maxAttachmentSize as stored,
     * without raising negative values to 0. Returns an empty list for a null tenant and null on
     * error.
     */
    public static List<UserInfo> getUserInfos(String tenant) {
        List<UserInfo> l = new ArrayList<UserInfo>(1);
        if (tenant == null)
            return l;
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(GET_USER_INFOS_SQL);
            s.setString(1, tenant);
            r = s.executeQuery();
            while (r.next()) {
                UserInfo ui = new UserInfo();
                ui.id = r.getInt("id");
                ui.tenant = tenant;
                ui.userId = r.getString("userId");
                ui.firstName = r.getString("firstName");
                ui.lastName = r.getString("lastName");
                ui.password = r.getString("password");
                if (getDialect() == DBDialect.ORACLE && " ".equals(ui.password))
                    ui.password = ""; // A blank password stored to db as [space] on wont save empty string.
                ui.email = r.getString("email");
                ui.name = r.getString("name");
                ui.activationId = r.getString("activationId");
                ui.optId = r.getString("optId");
                ui.enabled = r.getBoolean("enabled");
                ui.maxAttachmentSize = r.getInt("maxAttachmentSize");
                ui.taskNotification = r.getString("taskNotification");
                ui.reportsTo = r.getString("reportsTo");
                l.add(ui);
            }
            DBUtil.logDebug("Got User infos for tenant: " + tenant);
            return l;
        } catch (Exception e) {
            DBUtil.logSevere("Could not get User infos for tenant: " + tenant, e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    /**
     * Builds a query with one placeholder per role: numRoles 3 gives IN (?,?,?). Callers must pass
     * at least 1, because IN () is not valid SQL.
     */
    private static final String getUserInfosForRolesSql(int numRoles) {
        return "SELECT u.id, u.userId,u.firstName,u.lastName,u.password,u.email,u.name,u.activationId,u.optId,u.enabled,u.maxAttachmentSize,u.taskNotification,u.reportsTo FROM users u JOIN usersRoles ur ON u.tenant=ur.tenant AND u.userId=ur.userId WHERE u.tenant=? AND ur.role IN (" +
            String.join(",", Collections.nCopies(numRoles, "?")) + ")";
    }

    /**
     * Reads the users of a tenant who hold any of the given roles, with the same columns as
     * getUserInfos. A null tenant, or null or empty roles, gives an empty list; errors give null.
     */
    public static List<UserInfo> getUserInfosForRoles(String tenant, List<String> roles) {
        List<UserInfo> l = new ArrayList<UserInfo>(1);
        if (tenant == null || roles == null || roles.isEmpty())
            return l;

        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            String sql = getUserInfosForRolesSql(roles.size());
            s = c.prepareStatement(sql);
            s.setString(1, tenant);
            for (int i=0; i < roles.size(); i++) {
                // The tenant takes position 1, so role i binds at position i + 2.
                s.setString(i+2, roles.get(i));
            }
            DBUtil.logDebug("Executing SQL: " + sql);
            r = s.executeQuery();
            // The join has no DISTINCT, so a user who holds two of the listed roles appears twice.
            while (r.next()) {
                UserInfo ui = new UserInfo();
                ui.id = r.getInt("id");
                ui.tenant = tenant;
                ui.userId = r.getString("userId");
                ui.firstName = r.getString("firstName");
                ui.lastName = r.getString("lastName");
                ui.password = r.getString("password");
                if (getDialect() == DBDialect.ORACLE && " ".equals(ui.password))
                    ui.password = ""; // A blank password stored to db as [space] on wont save empty string.
                ui.email = r.getString("email");
                ui.name = r.getString("name");
                ui.activationId = r.getString("activationId");
                ui.optId = r.getString("optId");
                ui.enabled = r.getBoolean("enabled");
                ui.maxAttachmentSize = r.getInt("maxAttachmentSize");
                ui.taskNotification = r.getString("taskNotification");
                ui.reportsTo = r.getString("reportsTo");
                l.add(ui);
            }
            return l;
        } catch (Exception e) {
            DBUtil.logSevere("Could not get User infos for roles: " + roles + " tenant: " + tenant, e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Create a new space
    //
    private static final String INSERT_SPACE_SQL = "INSERT INTO spaces (sid,name,blocks,owner,tenant,menu,version,colorscheme) VALUES (?,?,?,?,?,?,?,'Blue')";
    /**
     * The Oracle form takes ID from SEQ_SPACES.NEXTVAL. Both forms set colorscheme to the literal
     * Blue.
     */
    private static final String INSERT_SPACE_SQL_ORACLE = "INSERT INTO spaces (ID,sid,name,blocks,owner,tenant,menu,version, colorscheme) VALUES (SEQ_SPACES.NEXTVAL,?,?,?,?,?,?,?,'Blue')";

    /**
     * Creates a space row. The color scheme is fixed by the SQL, and updateSpace can change it
     * later.
     */
    public static void insertNewSpace(String sid, String name, int blocks, String owner, String tenant, String menu, int version) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement((getDialect() == DBDialect.ORACLE) ? INSERT_SPACE_SQL_ORACLE : INSERT_SPACE_SQL);
            s.setString(1, sid);
            s.setString(2, name);
            s.setInt(3, blocks);
            s.setString(4, owner);
            s.setString(5, tenant);
            s.setString(6, menu);
            s.setInt(7, version);
            s.executeUpdate();
            DBUtil.logDebug("Inserted new space: " + sid + " with name: " + name);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not insert new space: " + sid + " with name: " + name, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }

    }
    //
    // Copy all spaces from srcTenant to dstTenant
    //
    private static final String COPY_SPACE_SQL = "INSERT into spaces (sid,name,blocks,owner,tenant,theme,menu,leftcontent,bottomcontent,homecontent,logo,logofilename,version,width,customwidth,mainwidth,leftwidth,height) SELECT sid,name,blocks,owner,?,theme,menu,leftcontent,bottomcontent,homecontent,logo,logofilename,version,width,customwidth,mainwidth,leftwidth,height from spaces where tenant=?";
    /**
     * The Oracle form draws a new ID from SEQ_SPACES.NEXTVAL for each copied row.
     */
    private static final String COPY_SPACE_SQL_ORACLE = "INSERT into spaces (ID,sid,name,blocks,owner,tenant,theme,menu,leftcontent,bottomcontent,homecontent,logo,logofilename,version,width,customwidth,mainwidth,leftwidth,height) SELECT SEQ_SPACES.NEXTVAL, sid,name,blocks,owner,?,theme,menu,leftcontent,bottomcontent,homecontent,logo,logofilename,version,width,customwidth,mainwidth,leftwidth,height from spaces where tenant=?";

    /**
     * Copies every space of srcTenant into dstTenant with one INSERT ... SELECT. colorscheme is
     * not in the column list, so the copies get the column's default rather than the source value.
     */
    public static void copyAllSpacesForTenant(String srcTenant, String dstTenant) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement((getDialect() == DBDialect.ORACLE) ? COPY_SPACE_SQL_ORACLE : COPY_SPACE_SQL);
            // The destination tenant fills the first placeholder, which sits in the SELECT list,
            // and the source tenant fills the one in the WHERE clause.
            s.setString(1, dstTenant);
            s.setString(2, srcTenant);
            s.executeUpdate();
            DBUtil.logDebug("Copied all spaces from tenant: " + srcTenant + " to tenant: " + dstTenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not copy all spaces from tenant: " + srcTenant + " to tenant: " + dstTenant, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }

    }
    //
    // Update space
    //
    private static final String UPDATE_SPACE_SQL = "UPDATE spaces set name=?,width=?,height=?,theme=?,version=?,menu=?,leftcontent=?,bottomcontent=?,homecontent=?,customwidth=?,mainwidth=?,leftwidth=?,blocks=?,colorscheme=? where sid=? and owner=? and tenant=?";

    /**
     * Rewrites a space's layout and content columns, matched by sid, owner and tenant, and leaves
     * the logo columns alone. Parameter positions follow the SQL rather than the argument list.
     */
    public static void updateSpace(String sid, String owner, String tenant, String name, String width, String height,
            String theme, String colorScheme, int version, String menu, String leftcontent, String bottomcontent, String homecontent,
            String customwidth, String mainwidth, String leftwidth, int blocks) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(UPDATE_SPACE_SQL);
            s.setString(1, name);
            s.setString(2, width);
            s.setString(3, height);
            s.setString(4, theme);
            s.setInt(5, version);
            s.setString(6, menu);
            s.setString(7, leftcontent);
            s.setString(8, bottomcontent);
            s.setString(9, homecontent);
            s.setString(10, customwidth);
            s.setString(11, mainwidth);
            s.setString(12, leftwidth);
            s.setInt(13, blocks);
            // colorScheme is bound at position 14, after blocks, to match the order of the SET
            // list.
            s.setString(14, colorScheme);
            s.setString(15, sid);
            s.setString(16, owner);
            s.setString(17, tenant);
            s.executeUpdate();
            DBUtil.logDebug("Updated space: " + sid + " with owner: " + owner + " in tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not update space: " + sid + " with owner: " + owner + " in tenant: " + tenant, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }

    }
    //
    // Update space logo
    //
    private static final String UPDATE_SPACE_LOGO = "UPDATE spaces set logo=?, logofilename=? where sid=? and owner=? and tenant=?";

    /**
     * Stores the logo bytes and file name for one space; logo must be non-null.
     */
    public static void updateSpaceLogo(String sid, String owner, String tenant, String logofilename, byte[] logo) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(UPDATE_SPACE_LOGO);
            s.setBinaryStream(1, new ByteArrayInputStream(logo));
            s.setString(2, logofilename);
            s.setString(3, sid);
            s.setString(4, owner);
            s.setString(5, tenant);
            s.executeUpdate();
            DBUtil.logDebug("Updated logo for space: " + sid + " with owner: " + owner + " in tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not update logo for space: " + sid + " with owner: " + owner + " in tenant: " + tenant, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }

    }
    private static String ALL_SPACE_INFOS_SQL = "SELECT sid,name from spaces where owner=? and tenant=? order by sid";
    private static final String ALL_SPACE_INFOS_BY_TENANT_SQL = "SELECT sid,name,owner from spaces where tenant=? order by sid";

    /**
     * Lists a user's spaces in a tenant, ordered by sid. Each entry is a 16-slot array with only
     * sid and name filled and the rest null. Returns null on error.
     */
    public static List<String[]> getAllSpaceInfos(String owner, String tenant) {
        List<String[]> l = new ArrayList<String[]>();
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(ALL_SPACE_INFOS_SQL);
            s.setString(1, owner);
            s.setString(2, tenant);
            DBUtil.logDebug("Getting all space infos for user: " + owner + " in tenant: " + tenant);
            r = s.executeQuery();
            while (r.next()) {
                String[] sr = new String[16];
                sr[0] = r.getString(1);
                sr[1] = r.getString(2);
                l.add(sr);
            }
            return l;
        } catch (Exception e) {
            LOG.warn("Could not get space infos for user: " + owner + " in tenant: " + tenant, e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    private static final String SPACE_INFOS_BY_SID_AND_TENANT_SQL = "SELECT sid,name,owner from spaces where sid=?  and tenant=? order by sid";

    /**
     * Lists all spaces of a tenant as {sid, name, owner}.
     */
    public static List<String[]> getAllSpaceInfosByTenant(String tenant) {
        List<String[]> l = new ArrayList<String[]>();
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(ALL_SPACE_INFOS_BY_TENANT_SQL);
            s.setString(1, tenant);
            DBUtil.logDebug("Getting all space infos for in tenant: " + tenant);
            r = s.executeQuery();
            while (r.next()) {
                String[] sr = new String[3];
                sr[0] = r.getString(1);
                sr[1] = r.getString(2);
                sr[2] = r.getString(3);
                l.add(sr);
            }
            return l;
        } catch (Exception e) {
            LOG.warn("Could not get space infos for tenant: " + tenant, e);
            // Unlike getAllSpaceInfos, an error here returns an empty immutable list instead of
            // null.
            return Collections.EMPTY_LIST;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
	
    /**
     * Returns {sid, name, owner} for the first space with this sid in the tenant. It returns an
     * empty array when no space matches or an error occurs.
     */
    public static String[] getSpaceOwnerBySidAndTenant(String sid, String tenant) {
        List<String[]> l = new ArrayList<String[]>();
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(SPACE_INFOS_BY_SID_AND_TENANT_SQL);
            s.setString(1, sid);
            s.setString(2, tenant);
            DBUtil.logDebug("Getting space infos for space: " + sid + " in tenant: " + tenant);
            r = s.executeQuery();
            // The loop returns on its first row, so only one match is ever read.
            while (r.next()) {
				
                String[] sr = new String[3];
                sr[0] = r.getString(1);
                sr[1] = r.getString(2);
                sr[2] = r.getString(3);
                return sr;
            }
            return new String[0];
        } catch (Exception e) {
            LOG.warn("Could not get space infos for for space: " + sid + " in tenant: " + tenant, e);
            return new String[0];
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    private static String SPACE_DETAIL_SQL = "SELECT blocks,theme,menu,leftcontent,homecontent,width,customwidth,height,leftwidth,mainwidth,version,bottomcontent,logofilename,colorScheme from spaces where sid=? and owner=? and tenant=?";

    /**
     * Returns fourteen strings for one space, in the order of the inline notes below, or null when
     * the space is absent or an error occurs.
     */
    public static String[] getSpaceDetail(String sid, String owner, String tenant) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(SPACE_DETAIL_SQL);
            s.setString(1, sid);
            s.setString(2, owner);
            s.setString(3, tenant);
            DBUtil.logDebug("Getting space detail for space: " + sid + " with owner: " + owner + " in tenant: " + tenant);
            r = s.executeQuery();
            if (r.next()) {
                String[] sr = new String[14];
                // blocks and version are read as ints and turned into text, so a NULL value
                // becomes 0.
                sr[0] = r.getInt(1) + ""; // blocks
                sr[1] = r.getString(2); // theme
                sr[2] = r.getString(3); // menu
                sr[3] = r.getString(4); // leftcontent
                sr[4] = r.getString(5); // homecontent
                sr[5] = r.getString(6); // width
                sr[6] = r.getString(7); // customwidth
                sr[7] = r.getString(8); // height
                sr[8] = r.getString(9); // leftwidth
                sr[9] = r.getString(10); // mainwidth
                sr[10] = r.getInt(11) + ""; // version (supposed String)
                sr[11] = r.getString(12); // bottomcontent
                sr[12] = r.getString(13); // logofilename
                sr[13] = r.getString(14); // colorScheme
                return sr;
            }
            return null;
        } catch (Exception e) {
            LOG.warn("Could not get space detail for space: " + sid + " with owner: " + owner + " in tenant: " + tenant, e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
	
    private static final String SPACE_LOGO_SQL = "SELECT logofilename,logo from spaces where sid=? and owner=? and tenant=?";

    /**
     * Returns a space's logo file name and bytes, or null when the space is absent or an error
     * occurs. The bytes are copied into memory before the result set and connection are closed.
     */
    public static SpaceLogo getSpaceLogo(String sid, String owner, String tenant) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(SPACE_LOGO_SQL);
            s.setString(1, sid);
            s.setString(2, owner);
            s.setString(3, tenant);
            DBUtil.logDebug("Getting space logo for space: " + sid + " with owner: " + owner + " in tenant: " + tenant);
            r = s.executeQuery();
            if (r.next()) {
                SpaceLogo sl = new SpaceLogo();
                sl.logofilename = r.getString("logofilename");
                byte[] bytes = StreamUtils.copyToByteArray(r.getBinaryStream("logo"));
                // Zero-length logo bytes leave logo unset, so callers see only the file name.
                if (bytes != null && bytes.length > 0)
                    sl.logo = new ByteArrayInputStream(bytes);
                return sl;
            }
            return null;
        } catch (Exception e) {
            LOG.warn("Could not get space logo for space: " + sid + " with owner: " + owner + " in tenant: " + tenant, e);
            return null;
        } finally {
            DBUtil.close(r, s, c);
        }
    }

    private static final String DELETE_SPACE_LOGO_SQL = "UPDATE spaces set logo=null, logofilename=null where sid=? and owner=? and tenant=?";

    /**
     * Clears the logo and its file name for one space, leaving the row itself in place.
     */
    public static void deleteSpaceLogo(String sid, String owner, String tenant) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(DELETE_SPACE_LOGO_SQL);
            s.setString(1, sid);
            s.setString(2, owner);
            s.setString(3, tenant);
            s.executeUpdate();
            DBUtil.logDebug("Deleted space logo for space: " + sid + " with owner: " + owner + " in tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not delete space logo for space: " + sid + " with owner: " + owner + " in tenant: " + tenant, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    //
    // Delete space
    //
    private static final String DELETE_SPACE_SQL = "delete from spaces where sid=? and owner=? and tenant=?";

    /**
     * Deletes one space, matched by sid, owner and tenant.
     */
    public static void deleteSpace(String sid, String owner, String tenant) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(DELETE_SPACE_SQL);
            s.setString(1, sid);
            s.setString(2, owner);
            s.setString(3, tenant);
            s.executeUpdate();
            DBUtil.logDebug("Deleted space: " + sid + " with owner: " + owner + " in tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not delete space: " + sid + " with owner: " + owner + " in tenant: " + tenant, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }

    }
    //
    // Delete spaces for an owner or a whole tenant
    //
    private static final String DELETE_SPACES_FOR_OWNER_SQL = "delete from spaces where owner=? and tenant=?";
    private static final String DELETE_SPACES_FOR_TENANT_SQL = "delete from spaces where tenant=?";

    /**
     * Deletes one owner's spaces, or every space of the tenant when owner is null or empty.
     */
    public static void deleteSpaces(String owner, String tenant) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            if (owner != null && owner.length() > 0) {
                s = c.prepareStatement(DELETE_SPACES_FOR_OWNER_SQL);
                s.setString(1, owner);
                s.setString(2, tenant);
            } else {
                s = c.prepareStatement(DELETE_SPACES_FOR_TENANT_SQL);
                s.setString(1, tenant);
            }
            s.executeUpdate();
            DBUtil.logDebug("Deleted spaces for " + (owner != null && owner.length() > 0 ? ("owner: " + owner + " in ") : "") + "tenant: " + tenant);
        } catch (SQLException e) {
            DataAccessException ee = sqlExceptionTranslator.
                translate("Could not delete spaces for " + (owner != null && owner.length() > 0 ? ("owner: " + owner + " in ") : "") + "tenant: " + tenant, null, e);
            LOG.error(ee.getMessage(), e);

            throw ee;
        } finally {
            DBUtil.close(r, s, c);
        }
    }
    
}
