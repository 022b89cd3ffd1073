/*
 * Holds the session state shared by every kind of subject. Identity and names are left to
 * subclasses through getId, getFirstName and getLastName.
 */
package com.obvefen.security;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the subjects: keeps the tenant, the anonymous state and email, the session token, the
 * user's wizards configuration and the concurrent-user exemption.
 */
public abstract class DefaultSubject implements Subject {
	private static final long serialVersionUID = 1L;

	private final String tenantId;
	/**
	 * A new subject is anonymous until setAnonymous(false) is called.
	 */
	private boolean anonymous = true;
	/**
	 * Email of an anonymous subject, e.g. given on a public form.
	 */
	protected String email;
	private String token;
	private String wizards;
	private boolean uccExempt;
	private Map<String, Object> customProperties;

	/**
	 * The tenant is fixed at construction and cannot change afterwards.
	 */
	protected DefaultSubject(String tenantId) {
		this.tenantId = tenantId;
	}

	@Override
	public String getTenantId() {
		return tenantId;
	}

	@Override
	public String getFullName() {
		// Both names give "Ann Lee". A missing or equal last name gives just the first name, and a
		// missing first name gives the last name, which may be null.
		String first = getFirstName();
		String last = getLastName();
		if (first == null) {
			return last;
		}
		if (last == null || last.equals(first)) {
			return first;
		}
		return first + " " + last;
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public boolean isAnonymous() {
		return anonymous;
	}

	@Override
	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}

	@Override
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Password reset tokens are issued by the internal user store only; others reject them.
	 */
	@Override
	public int loginWithPasswordResetToken(String tenant, String userIdentifier, String token) {
		return PASSWORD_RESET_TOKEN_INVALID;
	}

	@Override
	public boolean isIdEquivalent(String userIdentifier) {
		// A null identifier is never equivalent, and the comparison is exact and case-sensitive.
		return userIdentifier != null && userIdentifier.equals(getId());
	}

	@Override
	public Map<String, Object> getCustomProperties() {
		// The map is created on first use with capacity 1, so subjects without custom properties
		// carry no map; callers modify the returned map in place.
		if (customProperties == null) {
			customProperties = new HashMap<String, Object>(1);
		}
		return customProperties;
	}

	/**
	 * @return the token issued to this subject's session at login, compared with the session's
	 * "obvefen.auth.token".
	 */
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * @return the user's own wizards configuration (JSON), taking precedence over the tenant's.
	 */
	public String getWizards() {
		return wizards;
	}

	public void setWizards(String wizards) {
		this.wizards = wizards;
	}

	/**
	 * @return true if this subject is not counted against the concurrent users limit.
	 */
	public boolean isUccExempt() {
		return uccExempt;
	}

	public void setUccExempt(boolean uccExempt) {
		this.uccExempt = uccExempt;
	}
}
