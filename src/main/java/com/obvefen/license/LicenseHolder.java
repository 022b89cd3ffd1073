/*
 * Plain holder for a license's terms: the license text is fixed at construction, and the customer,
 * edition bits, validity dates, limits on users, forms and submissions, and server check settings
 * are set afterwards. It performs no checks of its own. Every int field starts at 0 and every
 * object field at null until its setter runs.
 */
package com.obvefen.license;

import java.util.Date;

/**
 * The terms of the installed license as last confirmed by the license server.
 */
public class LicenseHolder {

	/**
	 * The only field that cannot change after construction.
	 */
	private final String license;
	private String customerId;
	/**
	 * Boxed so it can stay null, unlike the int limits.
	 */
	private Integer edition;
	private Date startDate;
	private Date endDate;
	/**
	 * The limits read 0 until set; what a 0 limit means is decided by the code that reads them.
	 */
	private int maxUsers;
	private int maxNamedUsers;
	private int maxForms;
	private int maxSubmissions;
	private int pingInterval;
	private int maxPings;
	private String licenseVersion;

	public LicenseHolder(String license) {
		this.license = license;
	}

	/**
	 * @return the license text as issued by the license server.
	 */
	public String getLicense() {
		return license;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/**
	 * @return the edition and version bits (see {@link LicenseConstants}), or null if unknown.
	 */
	public Integer getEdition() {
		return edition;
	}

	public void setEdition(Integer edition) {
		this.edition = edition;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return the end of the license, or null for a non-expiring one.
	 */
	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public int getMaxUsers() {
		return maxUsers;
	}

	public void setMaxUsers(int maxUsers) {
		this.maxUsers = maxUsers;
	}

	public int getMaxNamedUsers() {
		return maxNamedUsers;
	}

	public void setMaxNamedUsers(int maxNamedUsers) {
		this.maxNamedUsers = maxNamedUsers;
	}

	public int getMaxForms() {
		return maxForms;
	}

	public void setMaxForms(int maxForms) {
		this.maxForms = maxForms;
	}

	public int getMaxSubmissions() {
		return maxSubmissions;
	}

	public void setMaxSubmissions(int maxSubmissions) {
		this.maxSubmissions = maxSubmissions;
	}

	/**
	 * @return minutes between two checks with the license server.
	 */
	public int getPingInterval() {
		return pingInterval;
	}

	public void setPingInterval(int pingInterval) {
		this.pingInterval = pingInterval;
	}

	/**
	 * @return how many checks in a row may fail before the license is no longer honoured.
	 */
	public int getMaxPings() {
		return maxPings;
	}

	public void setMaxPings(int maxPings) {
		this.maxPings = maxPings;
	}

	public String getLicenseVersion() {
		return licenseVersion;
	}

	public void setLicenseVersion(String licenseVersion) {
		this.licenseVersion = licenseVersion;
	}
}
