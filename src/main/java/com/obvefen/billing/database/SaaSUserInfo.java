/*
 * Plain row holder filled by LicenseDBUtil.getSaaSUserInfo and read directly through its public
 * fields. The date accessors convert between the stored java.sql.Date and java.util.Date through
 * DBUtil, with null passing through.
 */
package com.obvefen.billing.database;

import java.util.Date;

/**
 * The SaaS license row of a customer (a tenant admin) from the licenses table.
 */
public class SaaSUserInfo {
    public String tenantId;
    public String customerId;
    public String email;
    public String version;
    public String plan;
    public String edition;
    public java.sql.Date startDate;
    public java.sql.Date endDate;
    /**
     * Always false on a freshly inserted row, and set only by updateSaaSLicense.
     */
    public boolean tempUnexpired;
    public boolean trial;
    public int maxUsers;
    public int maxNamedUsers;
    public int maxForms;
    public int maxSubmissions;
    public String wizards;
    public String billingData;

    public String getTenantId() {
        return tenantId;
    }

    public String getBillingData() {
        return billingData;
    }

    public int getMaxUsers() {
        return maxUsers;
    }

    public Date getStartDateAsDate() {
        // Returns a new Date on each call, so changing the result leaves the field unchanged.
        return DBUtil.dbDate2JavaDate(startDate);
    }

    public void setStartDateAsDate(Date d) {
        // Stores the same milliseconds as a java.sql.Date, and null clears it.
        startDate = DBUtil.javaDate2DbDate(d);
    }

    public Date getEndDateAsDate() {
        return DBUtil.dbDate2JavaDate(endDate);
    }

    public void setEndDateAsDate(Date d) {
        endDate = DBUtil.javaDate2DbDate(d);
    }
}
