/*
 * Decorates a Subject by forwarding each call to the wrapped instance, so subclasses can override
 * selected methods and inherit the rest. The one method that does not forward is isLoginAs, which
 * returns false whatever the wrapped subject reports. equals and hashCode also forward, so the
 * wrapper hashes like its subject and equals whatever the subject equals. The wrapped subject is
 * set once in the constructor, and subclasses reach it through getSubject.
 */
package com.obvefen.security;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class SubjectWrapper implements Subject {
	private Subject subject;
	/**
	 * There is no null check; with a null subject, every forwarding method throws
	 * NullPointerException on first use.
	 */
	public SubjectWrapper(final Subject subject) {
		this.subject = subject;
	}
	
	@Override
	public boolean equals(final Object obj) {
		// Compares the wrapped subject against obj, so wrapper.equals(subject) holds whenever the
		// subject equals itself; the reverse call depends on the wrapped subject's own equals.
		return subject.equals(obj);
	}
	
	@Override
	public int hashCode() {
		return subject.hashCode();
	}
	
	/**
	 * Final, so subclasses can read the wrapped subject but cannot change what this accessor
	 * returns.
	 */
	protected final Subject getSubject() {
		return subject;
	}

	@Override
	public String getId() {
		return subject.getId();
	}
	
	@Override
	public String getFirstName() {
		return subject.getFirstName();
	}
	
	@Override
	public void setFirstName(final String first) {
		subject.setFirstName(first);
	}

	@Override
	public String getLastName() {
		return subject.getLastName();
	}
	
	@Override
	public void setLastName(final String last) {
		subject.setLastName(last);
	}

	@Override
	public String getFullName() {
		return subject.getFullName();
	}
	
	@Override
	public String getTenantId() {
		return subject.getTenantId();
	}

	@Override
	public boolean isAuthenticated() {
		return subject.isAuthenticated();
	}

	@Override
	public boolean isSSO() {
		return subject.isSSO();
	}

	@Override
	public void setSSO(final boolean sso) {
		subject.setSSO(sso);
	}

	@Override
	public String getReportsTo() {
		return subject.getReportsTo();
	}

	@Override
	public boolean isReadOnly() {
		return subject.isReadOnly();
	}

	@Override
	public int login(final String tenant, final String userIdentifier, final String password) {
		return subject.login(tenant, userIdentifier, password);
	}

	@Override
	public int loginAs(final String tenant, final String userIdentifier, final boolean checkUser) {
		return subject.loginAs(tenant, userIdentifier, checkUser);
	}

	@Override
	public void logout() {
		subject.logout();
	}

	@Override
	public boolean hasRole(final String roleIdentifier) {
		return subject.hasRole(roleIdentifier);
	}

	@Override
	public List<String> getRoles() {
		return subject.getRoles();
	}

	@Override
	public boolean isAnonymous() {
		return subject.isAnonymous();
	}

	@Override
	public void setAnonymous(final boolean anonymous) {
		subject.setAnonymous(anonymous);
	}

	@Override
	public String getEmail() {
		return subject.getEmail();
	}

	@Override
	public void setEmail(final String email) {
		subject.setEmail(email);
	}

	@Override
	public int getMaxAttachmentSize() {
		return subject.getMaxAttachmentSize();
	}

	@Override
	public boolean isEnabled() {
		return subject.isEnabled();
	}

	@Override
	public String getSignatureContentType() throws IOException {
		return subject.getSignatureContentType();
	}

	@Override
	public byte[] getSignature() throws IOException {
		return subject.getSignature();
	}

	@Override
	public TaskNotification getTaskNotification() {
		return subject.getTaskNotification();
	}

	@Override
	public Map<String, Object> getCustomProperties() {
		return subject.getCustomProperties();
	}

	@Override
	public boolean isIdEquivalent(final String userIdentifier) {
		return subject.isIdEquivalent(userIdentifier);
	}

	@Override
	public SubjectInfo getInfo() {
		return subject.getInfo();
	}

	@Override
	public boolean isLoginAs() {
		return false;
	}

	@Override
	public int loginWithPasswordResetToken(final String tenant, final String userId, final String token) {
		return subject.loginWithPasswordResetToken(tenant, userId, token);
	}
}
