/*
 * Gates each request on the license state reported by a shared LicenseMonitor before passing it
 * down the filter chain. Login URIs, URIs ending in "css", and administrator password resets in
 * progress pass straight through. Otherwise the monitor is fetched into a static field the first
 * time. A permanent license sets placeholder display attributes and continues. A missing or dead
 * monitor, or an unlicensed state, ends the session of non-administrative users and forwards to
 * the no-license page; forms-client requests that are merely unlicensed get a 503 instead.
 * Licensed requests get the license details, and any warning, as request attributes.
 */
package com.galranex.forms.core;

import com.obvefen.license.LicenseConstants;
import com.obvefen.license.LicenseHolder;
import com.obvefen.security.Constants;
import com.obvefen.security.Subject;
import com.obvefen.security.service.LicenseMonitor;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.NotPublicGuardFilter;
import com.galranex.forms.web.Users;

import java.io.IOException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * LicenseFilter checks the currently active license through the license monitor.
 * 
 * If the access is unlicensed the license page is returned to the user
 * 
 * If the monitor reports a warning the warning message is saved in the request and
 * processing continues
 * 
 */
public class LicenseFilter extends Filter {
	private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.core.LicenseFilter");

	/**
	 * Static, so every instance of this filter shares the monitor set by initializeLicenseMonitor.
	 */
	private static LicenseMonitor monitor;

	private static final String NO_LICENSE_URL = "/WEB-INF/xsl/core/nolicense.xsl";
	private static final String UNLIMITED = "Unlimited";
	private static final String NA = "N/A";

	// whether license expired or not will be set as a request attribute with the following name.
	private static final String OBVEFEN_LICENSE_EXPIRED = "licenseExpired";

	public LicenseFilter() {
		super();
	}

	// must call super.handle() to keep filter chain going
	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// adminResetPasswordRequest calls getSession(), which creates a session when none exists.
		if (loginRequest(request.getRequestURI()) || adminResetPasswordRequest(request) || cssResourceRequest(request.getRequestURI())) {
			// login, admin (super user) reset password and styles can be done regardless whether monitor has been started and license status.
			super.handle(path, request, response);
		} else {
			// start up the monitor if it hasnt already been started.
			initializeLicenseMonitor();
			// The permanent license is checked before the monitor's liveness, so it lets requests
			// through even when the monitor is missing or stopped.
			if (LicenseMonitor.isP_LIC()) {
				setPermanentLicenseAttributes(request);
				super.handle(path, request, response);
			} else if (monitor == null || !monitor.isAlive()) {
				handleLicenseMonitorDown(path, request, response);
			} else {
				// monitor is alive. handle license related logic.

				// check if we accept a new license
				if (isValidUpdateLicenseRequest(request)) {
					// The new license is applied before isLicensed is asked, so a valid license
					// posted here unlocks the same request.
					monitor.updateLicense(request.getParameter("License"));
				}
				if (!monitor.isLicensed()) {
					handleUnlicenseAccess(path, request, response);
				} else {
					if (monitor.isWarned()) {
						request.setAttribute("license-error", monitor.getWarning());
					}
					setLicenseAttributes(request);
					super.handle(path, request, response);
				}
			}
		}
	}

	/*
	 * populate request attributes so the user can see the license info.
	 */
	private void setLicenseAttributes(HttpServletRequest request) {
		// Precondition: the monitor is non-null and alive. When the monitor reports "Non-expiring"
		// but the holder has an end date, that date is shown as month-day-year instead. Any limit
		// that is not positive is shown as "Unlimited", and a null edition gives empty version and
		// edition text.
		LicenseHolder licenseholder = monitor.getLicense();
		String expDate = monitor.CURRENT_EXPIRATION_DATE;
		if ("Non-expiring".equals(expDate) && licenseholder.getEndDate() != null) {
			expDate = new SimpleDateFormat("MM-dd-yyyy").format(licenseholder.getEndDate());
		}
		request.setAttribute("license_expiration_date", expDate);
		request.setAttribute("license_refresh_date", monitor.LICENSE_REFRESH_DATE);

		request.setAttribute("license_server_url", monitor.getServerUrl());
		request.setAttribute("license_max_users", (LicenseMonitor.getMaxUsers() > 0 ? LicenseMonitor.getMaxUsers() : UNLIMITED));
		request.setAttribute("license_max_named_users", (LicenseMonitor.getMaxNamedUsers() > 0 ? LicenseMonitor.getMaxNamedUsers() : UNLIMITED));
		request.setAttribute("license_max_forms", (LicenseMonitor.getMaxForms() > 0 ? LicenseMonitor.getMaxForms() : UNLIMITED));
		request.setAttribute("license_max_submissions", (LicenseMonitor.getMaxSubmissions() > 0 ? LicenseMonitor.getMaxSubmissions() : UNLIMITED));
		request.setAttribute("license_version", (licenseholder.getEdition() != null ? LicenseConstants.getVersion(licenseholder.getEdition()) + " version" : ""));
		request.setAttribute("license_edition", (licenseholder.getEdition() != null ? LicenseConstants.getEditionString(licenseholder.getEdition()) : ""));
		request.setAttribute("license_ping_interval", licenseholder.getPingInterval());
		request.setAttribute("license_max_pings", licenseholder.getMaxPings());
		request.setAttribute("license_key", Constants.customerKey);
		request.setAttribute("license_obvefen_version", licenseholder.getLicenseVersion());
	}
	/*
	 * License monitor is running but the license is not valid.
	 */
	private void handleUnlicenseAccess(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		LOG.warn("Unlicensed access! Redirecting to license page...");
		// && binds tighter than ||, so the session is ended when the subject is a
		// non-administrator, or when the URI ends in "/logout". Other administrator sessions
		// survive, so an administrator stays logged in to post a new license.
		if (isSessionWithSubject(request) && !isCurrentUserSuperUser(request) || logoutRequest(request.getRequestURI())) {
			killCurrentSession(request);
		}
		// Forms-client requests get a plain-text 503 instead of the license page.
		if (!ApplicationContainer.isFormsClientRequest(request)) {
			request.setAttribute(OBVEFEN_LICENSE_EXPIRED, true);
			request.setAttribute("obvefenAdmin", isCurrentUserSuperUser(request));
			new Redirector(NO_LICENSE_URL).forward().handle(path, request, response);
		} else {
			response.setStatus(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
			response.getWriter().write("Unlicensed access! The server has not been fully configured.");
		}
	}

	/*
	 * License monitor is not running; the license page is returned.
	 */
	private void handleLicenseMonitorDown(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Unlike handleUnlicenseAccess, every request here is forwarded to the license page, with
		// no separate forms-client branch.
		LOG.warn("License monitor is not running. You may need to restart the server!");
		if (isSessionWithSubject(request) && !isCurrentUserSuperUser(request) || logoutRequest(request.getRequestURI())) {
			killCurrentSession(request);
		}
		request.setAttribute(OBVEFEN_LICENSE_EXPIRED, true);
		request.setAttribute("obvefenAdmin", isCurrentUserSuperUser(request));
		new Redirector(NO_LICENSE_URL).forward().handle(path, request, response);

	}

	/*
	 Permanent license has no expiry and hence all the processing can be bypassed. 
	 */
	private void setPermanentLicenseAttributes(HttpServletRequest request) {
		request.setAttribute("license_expiration_date", NA);
		request.setAttribute("license_refresh_date", NA);
		request.setAttribute("license_server_url", NA);
		request.setAttribute("license_max_users", UNLIMITED);
		request.setAttribute("license_max_named_users", UNLIMITED);
		request.setAttribute("license_max_forms", UNLIMITED);
		request.setAttribute("license_max_submissions", UNLIMITED);
		request.setAttribute("license_version", NA);
		request.setAttribute("license_edition", NA);
		request.setAttribute("license_ping_interval", NA);
		request.setAttribute("license_max_pings", NA);
		request.setAttribute("license_obvefen_version", NA);
	}
	/**
	 * Fetches the monitor only while the static field is null; later calls reuse it.
	 */
	private void initializeLicenseMonitor() {
		if (monitor == null) {
			synchronized (this) {
				monitor = LicenseMonitor.get();
			}
		}
	}

	/**
	 * Returns false when there is no subject, the tenant is unknown, or the user is unknown.
	 * Otherwise UserUtil decides.
	 */
	private boolean isCurrentUserSuperUser(HttpServletRequest request) {
		Subject subject = AuthUtil.getCurrentSubject(request);
		if (subject == null) {
			return false;
		}
		Tenant tenant = UserUtil.getTenant(subject.getTenantId());
		if (tenant != null) {
			User user = Users.getInstance().getUser(tenant, subject.getId());
			if (user != null) {
				return UserUtil.isAdministrativeUser(user);
			}
			return false;
		}
		return false;
	}

	private boolean isSessionWithSubject(HttpServletRequest request) {
		Subject subject = AuthUtil.getCurrentSubject(request);
		if (subject == null) {
			return false;
		}
		return true;
	}

	private boolean isUpdateLicenseRequest(HttpServletRequest request) {
		String license = request.getParameter("License");
		return (license != null && license.length() > 0);
	}

	/**
	 * All three must hold: a non-empty License parameter, the POST method, and an administrative
	 * user.
	 */
	private boolean isValidUpdateLicenseRequest(HttpServletRequest request) {
		return (isUpdateLicenseRequest(request) && "POST".equals(request.getMethod()) && isCurrentUserSuperUser(request));
	}

	/**
	 * The subject is cleared before the session is invalidated, and the SESSION_DESTROYED
	 * attribute tells later code in this request that the session is gone.
	 */
	private void killCurrentSession(HttpServletRequest request) {
		NotPublicGuardFilter.killCurrentUserSubject(request);
		request.getSession().invalidate();
		request.setAttribute("SESSION_DESTROYED", true);
	}

	private boolean loginRequest(String requestURI) {
		return requestURI.endsWith("/login");
	}

	private boolean adminResetPasswordRequest(HttpServletRequest request) {
		return request.getSession().getAttribute("RESET_PASSWORD_IN_PROGRESS") != null && isCurrentUserSuperUser(request);
	}

	private boolean logoutRequest(String requestURI) {
		return requestURI.endsWith("/logout");
	}

	/**
	 * Matches any path that ends with the letters "css", not only a ".css" extension.
	 */
	private boolean cssResourceRequest(String path) {
		return path.endsWith("css");
	}

}
