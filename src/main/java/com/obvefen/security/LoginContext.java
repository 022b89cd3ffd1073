/*
 * Static accessors that keep login details in the session of the request bound to the current
 * thread, through Spring's RequestContextHolder. Every call must run on a thread with a bound
 * request, because currentRequestAttributes throws IllegalStateException when there is none.
 * Values written here survive the redirect away and back because they are session-scoped.
 */
package com.obvefen.security;

import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.util.UserUtil;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * The tenant and target of a login handed to an external login handler, kept in the current
 * request's session until the handler redirects back.
 */
public final class LoginContext {
	/**
	 * The keys are prefixed with the class name so they cannot collide with other session
	 * attributes.
	 */
	private static final String TENANT = LoginContext.class.getName() + ".tenant";
	private static final String TARGET_URI = LoginContext.class.getName() + ".targetUri";
	private static final String TOP = LoginContext.class.getName() + ".top";

	private LoginContext() {
	}

	private static RequestAttributes attributes() {
		return RequestContextHolder.currentRequestAttributes();
	}

	public static void setTenant(String tenantId) {
		attributes().setAttribute(TENANT, tenantId, RequestAttributes.SCOPE_SESSION);
	}

	/**
	 * @return the tenant of the login in progress, or null when there is none.
	 */
	public static Tenant getTenant() {
		// Only the tenant id is stored, and it is turned back into a Tenant through UserUtil on
		// each read.
		String tenantId = (String) attributes().getAttribute(TENANT, RequestAttributes.SCOPE_SESSION);
		return tenantId != null ? UserUtil.getTenant(tenantId) : null;
	}

	public static void setTargetUri(String targetUri) {
		attributes().setAttribute(TARGET_URI, targetUri, RequestAttributes.SCOPE_SESSION);
	}

	/**
	 * @param top true if the target is to be opened in the top window.
	 */
	public static void setTop(boolean top) {
		// The boolean is autoboxed and stored as a Boolean.
		attributes().setAttribute(TOP, top, RequestAttributes.SCOPE_SESSION);
	}
}
