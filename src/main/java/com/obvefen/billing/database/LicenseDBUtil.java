/*
 * Reads and writes the SaaS rows of the licenses table, keyed by customer id, tenant and version
 * "SAAS". Each method borrows a connection from DBUtil's data source, runs one prepared statement
 * and releases everything through DBUtil.close in finally. The read swallows every error and
 * returns null, while the writes wrap SQLException in IllegalStateException. updateSaaSLicense
 * first reads the row, then either inserts a new row or merges its arguments into the stored one.
 */
package com.obvefen.billing.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.time.LocalDate;
import java.util.Date;

import com.obvefen.forms.database.UserDBUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.datasource.DataSourceUtils;

/**
 * Database util class for the SaaS licenses table.
 */
public class LicenseDBUtil {

    private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.billing.database.LicenseDBUtil");

    /**
     * Version value written to and matched on every row handled here, except in
     * removeCustomerLicenseInfoForVersion.
     */
    private static final String SAAS = "SAAS";

    /**
     * The left join returns the license even when no user row matches the customer in that tenant.
     * email is then null.
     */
    private static final String SAAS_LICENSE_SQL = "SELECT l.plan,l.edition,l.startDate,l.endDate,l.tempUnexpired,l.trial,l.maxUsers,l.maxNamedUsers,l.maxForms,l.maxSubmissions,l.wizards,l.billingData,u.email"
            + " from licenses l left join users u on l.customerId = u.userId and l.tenant = u.tenant"
            + " where l.customerId = ? and l.tenant = ? and l.version = ?";

    public static SaaSUserInfo getSaaSUserInfo(String tenant, String id) {
        Connection c = null;
        PreparedStatement s = null;
        ResultSet r = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(SAAS_LICENSE_SQL);
            // Placeholders are customerId first, then tenant, the reverse of the method's
            // parameter order.
            s.setString(1, id);
            s.setString(2, tenant);
            s.setString(3, SAAS);
            r = s.executeQuery();
            DBUtil.logDebug("Getting SaaS license info for customer: " + id + " tenant: " + tenant);
            // Only the first matching row is read, and any further rows are ignored.
            if (r.next()) {
                SaaSUserInfo sui = new SaaSUserInfo();
                sui.tenantId = tenant;
                sui.customerId = id;
                sui.version = SAAS;
                sui.plan = r.getString("plan");
                sui.edition = r.getString("edition");
                sui.startDate = r.getDate("startDate");
                sui.endDate = r.getDate("endDate");
                sui.tempUnexpired = r.getBoolean("tempUnexpired");
                sui.trial = r.getBoolean("trial");
                // getInt and getBoolean give 0 and false for SQL NULL, so a missing limit reads as
                // 0.
                sui.maxUsers = r.getInt("maxUsers");
                sui.maxNamedUsers = r.getInt("maxNamedUsers");
                sui.maxForms = r.getInt("maxForms");
                sui.maxSubmissions = r.getInt("maxSubmissions");
                sui.wizards = r.getString("wizards");
                sui.billingData = r.getString("billingData");
                sui.email = r.getString("email");
                return sui;
            }
            return null;
        } catch (Exception e) {
            LOG.warn("Could not get SaaS license info for customer: " + id + " tenant: " + tenant, e);
            return null;
        } finally {
            // Runs on every path, including the early return inside the if.
            DBUtil.close(r, s, c);
        }
    }

    private static final String INSERT_LICENSE_SQL = "INSERT INTO licenses (tenant,customerId,version,billingData,startDate,endDate,edition,plan,maxUsers,maxNamedUsers,maxForms,maxSubmissions,trial,tempUnexpired) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * On Oracle the ID column is filled from SEQ_LICENSES. The other statement leaves ID out.
     */
    private static final String INSERT_LICENSE_SQL_ORACLE = "INSERT INTO licenses (ID,tenant,customerId,version,billingData,startDate,endDate,edition,plan,maxUsers,maxNamedUsers,maxForms,maxSubmissions,trial,tempUnexpired) VALUES (SEQ_LICENSES.NEXTVAL,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Inserts a SaaS license for the customer. A null start date starts the license today.
     */
    public static void insertSaaSLicense(String tenant, String customerId, String billingData, Date startDate,
            Date endDate, String edition, String plan, int maxUsers, int maxNamedUsers, int maxForms,
            int maxSubmissions, boolean trial) {
        Connection c = null;
        PreparedStatement s = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            // isOracle can throw SQLException before the statement exists. It is caught below and
            // wrapped like any other failure.
            s = c.prepareStatement(isOracle() ? INSERT_LICENSE_SQL_ORACLE : INSERT_LICENSE_SQL);
            s.setString(1, tenant);
            s.setString(2, customerId);
            s.setString(3, SAAS);
            s.setString(4, billingData);
            // A null start date is replaced by the current time.
            s.setDate(5, DBUtil.javaDate2DbDate(startDate != null ? startDate : new Date()));
            s.setDate(6, DBUtil.javaDate2DbDate(endDate));
            s.setString(7, edition);
            s.setString(8, plan);
            s.setInt(9, maxUsers);
            s.setInt(10, maxNamedUsers);
            s.setInt(11, maxForms);
            s.setInt(12, maxSubmissions);
            s.setBoolean(13, trial);
            // tempUnexpired always starts false on insert, and only updateSaaSLicense sets it.
            s.setBoolean(14, false);
            s.executeUpdate();
            DBUtil.logDebug("Inserted SaaS license for customer: " + customerId + " tenant: " + tenant);
        } catch (SQLException e) {
            throw new IllegalStateException("Could not insert SaaS license for customer: " + customerId + " tenant: " + tenant, e);
        } finally {
            DBUtil.close(null, s, c);
        }
    }

    private static final String UPDATE_LICENSE_SQL = "UPDATE licenses set startDate=?, endDate=?, edition=?, plan=?, billingData=?, maxUsers=?, maxNamedUsers=?, maxForms=?, maxSubmissions=?, tempUnexpired=?, trial=? where customerId=? and tenant=? and version=?";

    /**
     * Updates the customer's SaaS license. A null start date, edition or plan and a negative limit
     * keep the stored value. Without a license row a new one is inserted.
     */
    public static void updateSaaSLicense(String tenant, String customerId, Date startDate, Date endDate,
            String edition, String plan, String billingData, int maxUsers, int maxNamedUsers, int maxForms,
            int maxSubmissions, boolean tempUnexpired, boolean trial) {
        // The existing row supplies the values to keep. A read failure also returns null, which
        // leads to an insert attempt instead.
        SaaSUserInfo sui = getSaaSUserInfo(tenant, customerId);
        if (sui == null) {
            // Negative limits, which would mean "keep" in an update, become 0 for a new row. For
            // example, maxUsers -1 is stored as 0.
            insertSaaSLicense(tenant, customerId, billingData, startDate, endDate, edition, plan, Math.max(maxUsers, 0),
                    Math.max(maxNamedUsers, 0), Math.max(maxForms, 0), Math.max(maxSubmissions, 0), trial);
            return;
        }
        Connection c = null;
        PreparedStatement s = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(UPDATE_LICENSE_SQL);
            // The stored start date is already a java.sql.Date, so it is bound unchanged.
            s.setDate(1, startDate != null ? DBUtil.javaDate2DbDate(startDate) : sui.startDate);
            // Unlike start date, edition, plan and limits, these are never merged. A null end date
            // or billing data replaces the stored value, and both flags are always written.
            s.setDate(2, DBUtil.javaDate2DbDate(endDate));
            s.setString(3, edition != null ? edition : sui.edition);
            s.setString(4, plan != null ? plan : sui.plan);
            s.setString(5, billingData);
            // A negative value keeps the stored limit, while 0 sets 0. For example, maxUsers -1
            // with 25 stored writes 25.
            s.setInt(6, maxUsers >= 0 ? maxUsers : sui.maxUsers);
            s.setInt(7, maxNamedUsers >= 0 ? maxNamedUsers : sui.maxNamedUsers);
            s.setInt(8, maxForms >= 0 ? maxForms : sui.maxForms);
            s.setInt(9, maxSubmissions >= 0 ? maxSubmissions : sui.maxSubmissions);
            s.setBoolean(10, tempUnexpired);
            s.setBoolean(11, trial);
            // The WHERE clause matches every SAAS row of this customer and tenant.
            s.setString(12, customerId);
            s.setString(13, tenant);
            s.setString(14, SAAS);
            s.executeUpdate();
            DBUtil.logDebug("Updated SaaS license for customer: " + customerId + " tenant: " + tenant);
        } catch (SQLException e) {
            throw new IllegalStateException("Could not update SaaS license for customer: " + customerId + " tenant: " + tenant, e);
        } finally {
            DBUtil.close(null, s, c);
        }
    }

    private static final String UPDATE_LIMITS_SQL = "UPDATE licenses set maxUsers=?, maxNamedUsers=?, maxForms=?, maxSubmissions=? where customerId=? and tenant=? and version=?";

    /**
     * The short arguments widen to int. Values are written as given with no "keep" rule, and
     * nothing changes if no row exists.
     */
    public static void updateSaaSMaxUsersNamedUsersFormsSubmissions(String tenant, String customerId, int maxUsers,
            short maxNamedUsers, short maxForms, int maxSubmissions) {
        Connection c = null;
        PreparedStatement s = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(UPDATE_LIMITS_SQL);
            s.setInt(1, maxUsers);
            s.setInt(2, maxNamedUsers);
            s.setInt(3, maxForms);
            s.setInt(4, maxSubmissions);
            s.setString(5, customerId);
            s.setString(6, tenant);
            s.setString(7, SAAS);
            s.executeUpdate();
            DBUtil.logDebug("Updated SaaS limits for customer: " + customerId + " tenant: " + tenant);
        } catch (SQLException e) {
            throw new IllegalStateException("Could not update SaaS limits for customer: " + customerId + " tenant: " + tenant, e);
        } finally {
            DBUtil.close(null, s, c);
        }
    }

    private static final String UPDATE_BILLING_DATA_SQL = "UPDATE licenses set billingData=? where customerId=? and tenant=? and version=?";
    private static final String UPDATE_BILLING_DATA_START_SQL = "UPDATE licenses set billingData=?, startDate=? where customerId=? and tenant=? and version=?";

    public static void updateSaaSBillingData(String tenant, String customerId, String billingData) {
        // Passes a null start date, so only billing data changes.
        updateSaaSBillingData(tenant, customerId, null, billingData);
    }

    /**
     * Stores the billing data; a non-null start date also becomes the license start date.
     */
    public static void updateSaaSBillingData(String tenant, String customerId, LocalDate startDate, String billingData) {
        Connection c = null;
        PreparedStatement s = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            int i = 1;
            // i tracks the next placeholder, because the start date slot exists only in one
            // statement. With a start date the bindings are billing 1, start 2, customer 3, tenant
            // 4, version 5. Without it they are 1 to 4.
            s = c.prepareStatement(startDate != null ? UPDATE_BILLING_DATA_START_SQL : UPDATE_BILLING_DATA_SQL);
            // A null billing value is bound as an explicit VARCHAR NULL, clearing the column.
            if (billingData != null)
                s.setString(i++, billingData);
            else
                s.setNull(i++, Types.VARCHAR);
            if (startDate != null)
                s.setDate(i++, java.sql.Date.valueOf(startDate));
            s.setString(i++, customerId);
            s.setString(i++, tenant);
            // Last placeholder, so i is not advanced.
            s.setString(i, SAAS);
            s.executeUpdate();
            DBUtil.logDebug("Updated SaaS billing data for customer: " + customerId + " tenant: " + tenant);
        } catch (SQLException e) {
            throw new IllegalStateException("Could not update SaaS billing data for customer: " + customerId + " tenant: " + tenant, e);
        } finally {
            DBUtil.close(null, s, c);
        }
    }

    private static final String UPDATE_WIZARDS_SQL = "UPDATE licenses set wizards=? where customerId=? and tenant=? and version=?";

    /**
     * Stores the wizards configuration (JSON) of the customer's license; null removes it.
     */
    public static void updateSaaSWizards(String tenant, String customerId, String wizards) {
        Connection c = null;
        PreparedStatement s = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(UPDATE_WIZARDS_SQL);
            // A null value clears the column.
            if (wizards != null)
                s.setString(1, wizards);
            else
                s.setNull(1, Types.VARCHAR);
            s.setString(2, customerId);
            s.setString(3, tenant);
            s.setString(4, SAAS);
            s.executeUpdate();
            DBUtil.logDebug("Updated SaaS wizards for customer: " + customerId + " tenant: " + tenant);
        } catch (SQLException e) {
            throw new IllegalStateException("Could not update SaaS wizards for customer: " + customerId + " tenant: " + tenant, e);
        } finally {
            DBUtil.close(null, s, c);
        }
    }

    private static final String DELETE_LICENSE_VERSION_SQL = "delete from licenses where tenant=? and customerId=? and version=?";

    /**
     * Unlike the other methods, the version is a parameter, so non-SAAS rows can be deleted too.
     * Every row of that version for the customer and tenant is removed.
     */
    public static void removeCustomerLicenseInfoForVersion(String tenant, String customerId, String version) {
        Connection c = null;
        PreparedStatement s = null;
        try {
            c = DataSourceUtils.getConnection(DBUtil.getDataSource());
            s = c.prepareStatement(DELETE_LICENSE_VERSION_SQL);
            s.setString(1, tenant);
            s.setString(2, customerId);
            s.setString(3, version);
            s.executeUpdate();
            DBUtil.logDebug("Deleted " + version + " licenses for customer: " + customerId + " tenant: " + tenant);
        } catch (SQLException e) {
            throw new IllegalStateException("Could not delete " + version + " licenses for customer: " + customerId + " tenant: " + tenant, e);
        } finally {
            DBUtil.close(null, s, c);
        }
    }

    private static boolean isOracle() throws SQLException {
        // The dialect comes from UserDBUtil on every insert.
        return UserDBUtil.getDialect() == DBDialect.ORACLE;
    }
}
