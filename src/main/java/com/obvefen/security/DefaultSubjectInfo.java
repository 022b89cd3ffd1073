/*
 * Mutable value object for a directory user. Tenant and id are fixed at construction; names, email
 * and manager are set afterwards, and every other SubjectInfo property returns a fixed default.
 */
package com.obvefen.security;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain {@link SubjectInfo} filled in by the security managers from their user directory.
 */
public class DefaultSubjectInfo implements SubjectInfo {
	private static final long serialVersionUID = 1L;

	private final String tenant;
	private final String id;
	private String firstName;
	private String lastName;
	private String email;
	private String reportsTo;
	/**
	 * The map is never null and is returned directly, so callers add properties in place.
	 */
	private Map<String, Object> customProperties = new HashMap<String, Object>();

	public DefaultSubjectInfo(String tenant, String id) {
		this.tenant = tenant;
		this.id = id;
	}

	@Override
	public String getTenant() {
		return tenant;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public boolean isEnabled() {
		// The fixed answers are: enabled, notifications off, no signature image or content type,
		// no activation id, and zero for the maximum attachment size.
		return true;
	}

	@Override
	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	@Override
	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	@Override
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public String getReportsTo() {
		return reportsTo;
	}

	public void setReportsTo(String reportsTo) {
		this.reportsTo = reportsTo;
	}

	@Override
	public TaskNotification getTaskNotification() {
		return TaskNotification.OFF;
	}

	@Override
	public String getSignatureContentType() {
		return null;
	}

	@Override
	public byte[] getSignature() {
		return null;
	}

	@Override
	public int getMaxAttachmentSize() {
		return 0;
	}

	@Override
	public String getActivationId() {
		return null;
	}

	@Override
	public Map<String, Object> getCustomProperties() {
		return customProperties;
	}

	@Override
	public String toString() {
		// Unset fields print as "null", e.g. "ann@t1 [null null, null]".
		return id + "@" + tenant + " [" + firstName + " " + lastName + ", " + email + "]";
	}
}
