/*
 * Authenticates API requests that carry HTTP Basic credentials. handle decodes the Authorization
 * header and keeps the current subject when it is already authenticated as that user in the
 * request's tenant. Otherwise it calls LoginResource.doLogin and answers 401 with a
 * WWW-Authenticate challenge on malformed input or a failed login. The static helpers create or
 * update designer users for externally set-up subjects, and restoreTenantAdminRoles keeps a tenant
 * admin role recorded by the tenant's security manager.
 */
package com.galranex.forms.web;

import com.obvefen.metrics.SessionMetrics;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.obvefen.AbstractDelegatingSubject;
import com.obvefen.security.util.SecurityUtil;
import com.galranex.forms.core.Filter;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * HTTP Basic authentication for the API. Credentials in the Authorization header log the user in
 * to the request's tenant unless that subject is already logged in; bad credentials are
 * challenged. Requests without credentials pass on to the guards after this filter.
 */
public class BasicAuthenticationFilter extends Filter {
	public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.BasicAuthenticationFilter");
	public static final String REALM = "obvefen";
	/**
	 * Matches tenant API paths with an optional /public prefix, such as /tn/t1/api/forms or
	 * /public/tn/t1/api, but not /tn/t1/apix.
	 */
	private static final Pattern API_PATH = Pattern.compile("^(/public)?/tn/[^/]+/api(/.*)?$");

	private String obvefenUserAttribute;

	@Autowired
	private SessionMetrics sessionMetrics;

	public BasicAuthenticationFilter(String obvefenUserAttribute) {
		this.obvefenUserAttribute = obvefenUserAttribute;
	}

	public static boolean isAPIRequest(HttpServletRequest request) {
		return request.getPathInfo() != null && API_PATH.matcher(request.getPathInfo()).matches();
	}

	/**
	 * Writes the status, header and body directly and does not pass the request on, so callers
	 * must return after calling it.
	 */
	public static void challenge(String path, HttpServletRequest request, HttpServletResponse response, String message) throws IOException {
		response.setHeader("WWW-Authenticate", "Basic realm=\"" + REALM + "\"");
		response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
		response.setContentType("text/plain; charset=utf-8");
		response.getWriter().write(message);
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Subject current = AuthUtil.getCurrentSubject(request);
		String header = request.getHeader("Authorization");
		// The scheme is matched case-insensitively, so "basic " also counts; any other scheme,
		// such as Bearer, is treated like no header.
		if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
			super.handle(path, request, response);
			return;
		}
		String credentials;
		try {
			// Malformed Base64 throws IllegalArgumentException, which becomes a challenge rather
			// than a server error.
			credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			challenge(path, request, response, "Invalid authorization header");
			return;
		}
		// Splits at the first colon, so passwords may contain colons: "bob:a:b" gives user bob and
		// password "a:b".
		int colon = credentials.indexOf(':');
		if (colon < 0) {
			challenge(path, request, response, "Invalid authorization header");
			return;
		}
		String username = credentials.substring(0, colon);
		String password = credentials.substring(colon + 1);
		Tenant tenant = Utilities.getRequestTenant(request);
		// The login is skipped only when the current subject is authenticated, equivalent to the
		// given user and in the request's tenant. In that case the password is not checked again.
		if (current == null || !current.isAuthenticated() || !current.isIdEquivalent(username) || !tenant.getId().equals(current.getTenantId())) {
			int status = LoginResource.doLogin(request, (ApplicationContainer) getContainer(), obvefenUserAttribute, username, password, false,
					tenant.getId(), sessionMetrics, false);
			// 0, 5 and 6 are the statuses treated as logged in, the same set that
			// AuthResource.toCode maps to success.
			if (status != 0 && status != 5 && status != 6) {
				LOGGER.info("API login failed for {}@{}: {}", username, tenant.getId(), status);
				challenge(path, request, response, "Invalid credentials for user " + username);
				return;
			}
		}
		super.handle(path, request, response);
	}

	/**
	 * Makes a designer of a virtual subject: creates its designer user, within the tenant's
	 * named user limit when checkUserCount, and with setupRoles gives it the roles of jobj.
	 * Without a subject, first logs in as userId.
	 */
	public static Subject doAutoCreateDesigner(HttpServletRequest request, String userId, JSONObject jobj, boolean setupRoles, Subject subject,
			Tenant tenant, List<String> tenantRoles, ApplicationContainer container, boolean checkUserCount) throws ServletException, JSONException {
		// The user limit is consulted only when the designer does not exist yet, so an existing
		// designer is never refused for a full tenant.
		if (checkUserCount && ApplicationContainer.getUsers().getUser(tenant, userId) == null
				&& SecurityUtil.isMaxNamedUsersReached(tenant, SecurityUtil.getNumUsers(tenant))) {
			throw new ServletException("Cannot create designer " + userId + ": tenant " + tenant.getId() + " has reached its maximum number of users");
		}
		if (subject == null) {
			subject = LoginAsResource.doLoginAs(request, tenant, userId, container, checkUserCount);
		}
		if (setupRoles) {
			restoreTenantAdminRoles(subject, tenant, SecurityUtil.setupSubject(subject, jobj, tenantRoles));
		}
		// A null from getOrCreateUser is treated as failure; the subject is returned only once the
		// designer user exists.
		if (ApplicationContainer.getUsers().getOrCreateUser(tenant, userId) == null) {
			throw new ServletException("Could not create designer " + userId + "@" + tenant.getId());
		}
		return subject;
	}

	/**
	 * Gives an existing designer the roles of jobj and returns its designer user, created when
	 * missing.
	 */
	public static User createUpdateExistingDesignerUser(String userName, JSONObject jobj, Subject subject, Tenant tenant, List<String> tenantRoles) throws JSONException {
		restoreTenantAdminRoles(subject, tenant, SecurityUtil.setupSubject(subject, jobj, tenantRoles));
		return ApplicationContainer.getUsers().getOrCreateUser(tenant, userName);
	}

	/**
	 * Roles given from outside never take the tenant admin role away from a subject that holds it
	 * in the tenant's security manager.
	 */
	public static void restoreTenantAdminRoles(Subject subject, Tenant tenant, List<String> newRoles) {
		// Only a delegating subject can be given an added role, and nothing needs restoring when
		// the new roles already include the admin role.
		if (!(subject instanceof AbstractDelegatingSubject) || newRoles.contains("obvefen.TenantAdmin")) {
			return;
		}
		List<String> stored = SecurityManagerFactory.getSecurityManager(tenant).getRolesForUser(tenant.getId(), subject.getId());
		if (stored != null && stored.contains("obvefen.TenantAdmin")) {
			((AbstractDelegatingSubject) subject).addRole("obvefen.TenantAdmin");
			// newRoles is changed in place, so the caller's list gains the role too and must be
			// mutable.
			newRoles.add("obvefen.TenantAdmin");
		}
	}
}
