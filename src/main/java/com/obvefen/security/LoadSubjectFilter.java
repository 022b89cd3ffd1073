/*
 * Resolves the subject for the rest of the chain: it reads an id from one request attribute, turns
 * it into a Subject, stores that under a second attribute and only then calls super.handle.
 * Resolution tries the signed-in subject first and asks the tenant's security manager only
 * otherwise. When nothing resolves, the request ends with a 404 and downstream handlers never run.
 */
package com.obvefen.security;

import com.galranex.forms.core.Filter;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Loads the subject named by a request attribute ("current" is the signed-in subject) from the
 * tenant's security manager into another request attribute; unknown subjects get a 404.
 */
public class LoadSubjectFilter extends Filter {
	private final String subjectIdAttribute;
	private final String subjectAttribute;

	public LoadSubjectFilter(String subjectIdAttribute, String subjectAttribute) {
		this.subjectIdAttribute = subjectIdAttribute;
		this.subjectAttribute = subjectAttribute;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// The id is whatever an earlier step put under subjectIdAttribute; this filter only reads
		// it.
		String id = (String) request.getAttribute(subjectIdAttribute);
		Subject subject = loadSubject(request, id);
		if (subject == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "Subject not found: " + id);
			return;
		}
		// Downstream resources read the subject from subjectAttribute, so it is set before
		// super.handle passes control on.
		request.setAttribute(subjectAttribute, subject);
		super.handle(path, request, response);
	}

	private Subject loadSubject(HttpServletRequest request, String id) {
		Subject current = AuthUtil.getCurrentSubject(request);
		// "current" returns the signed-in subject even when it is null, so with nobody signed in,
		// "current" leads to the 404 path. A different id that names the signed-in, authenticated
		// subject also reuses that object instead of building a new one.
		if ("current".equals(id) || (current != null && current.isAuthenticated() && current.isIdEquivalent(id))) {
			return current;
		}
		Tenant tenant = Utilities.getRequestTenant(request);
		SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);
		// Existence is checked before any subject is built, so an unknown id returns null without
		// a login attempt.
		if (sm.getSubjectInfo(tenant.getId(), id) == null) {
			return null;
		}
		// A DefaultSecurityManager can build a subject straight from tenant and id; other managers
		// go through loginAs below.
		if (sm instanceof DefaultSecurityManager) {
			return ((DefaultSecurityManager) sm).createSubject(tenant.getId(), id);
		}
		Subject subject = sm.createSubject(tenant.getId(), request);
		// Any result of loginAs other than SUCCESS gives null, which handle turns into a 404.
		return subject.loginAs(tenant.getId(), id, false) == Subject.SUCCESS ? subject : null;
	}
}
