/*
 * Logs a user out on GET or POST and times each request. A success=true parameter only writes a
 * confirmation, and a logout URL from the tenant's security manager, if set, takes the request by
 * forwarding. A quick-trial tenant whose trial session is this session is sent to the confirm
 * redirector until confirm=true is passed. Otherwise the subject is dropped, the session
 * invalidated, and the client gets plain text for JSON requests or a redirect to a local
 * target-uri or the login page.
 */
package com.galranex.forms.web;

import com.obvefen.metrics.SessionMetrics;
import com.obvefen.security.LoginContext;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.users.UserQuota;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.util.GenericBucketAdapter;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.time.Duration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class LogoutResource extends Resource {

	public static final Logger LOGGER = LoggerFactory
			.getLogger("com.obvefen.forms.web.LogoutResource");

	/**
	 * Receives logouts that still need confirming for a quick-trial tenant.
	 */
	private Redirector confirmRedirector;

	@Autowired
	private SessionMetrics sessionMetrics;

	public LogoutResource(Redirector confirmRedirector) {
		this.confirmRedirector = confirmRedirector;
		// The handler field is initialised before this constructor body runs, so both methods
		// register the same non-null instance.
		handle("GET", getHandler());
		handle("POST", getHandler());
	}

	private final Handler handler = new Handler() {
		@Override
		public void doHandle(String path, HttpServletRequest request, HttpServletResponse response)
				throws javax.servlet.ServletException, java.io.IOException {
			// Wraps normal dispatch so the logout timer records the elapsed time even when
			// handling throws.
			final long t1 = System.nanoTime();
			try {
				super.doHandle(path, request, response);
			} finally {
				sessionMetrics.getLogoutTimer().record(Duration.ofNanos(System.nanoTime() - t1));
			}
		};

		@Override
		public void handle(String path, HttpServletRequest request, HttpServletResponse response)
				throws ServletException, IOException {

			Subject subject = AuthUtil.getCurrentSubject(request);

			if ("true".equals(request.getParameter("success"))) {
				//
				// Redirected back to forms app from logout handler. Display success
				//
				response.getWriter().write("Logout successful");
				return;
			}

			/*
			 * Always use the tenant from LoginContext. Subject can be null here.
			 */

			Tenant tenant = LoginContext.getTenant();

			// When a handler exists the request is forwarded there and returns, so this method
			// neither invalidates the session nor removes the subject.
			Redirector logoutHandler = getLogoutHandler(tenant);

			if (logoutHandler != null) {
				logoutHandler.handle(path, request, response);
				return;
			}

			// Without a subject both ids stay empty and the tenant is looked up by the empty id.
			String userId = "";
			String tenantId = "";
			if (subject != null) {
				userId = subject.getId();
				tenantId = subject.getTenantId();
			}

			Tenant t = UserUtil.getTenant(tenantId);
			if (t != null && !"true".equals(request.getParameter("confirm"))) {
				GenericBucketAdapter gba = GenericBucketAdapter.get(t);
				Boolean qtt = (Boolean) gba.getValue("saas_quick_trial");
				String qtsid = (String) gba.getValue("saas_quick_trial_session_id");
				// Confirmation is needed only when both values are set, the trial flag is true and
				// the stored session id equals this session's id.
				if (qtt != null && qtsid != null && qtt && qtsid.equals(request.getSession().getId())) {
					LOGGER.debug("Confirming logout for quick trial tenant {} on logout", t.getName());
					confirmRedirector.handle(path, request, response);
					return;
				}
			}

			//
			// Destroys session
			//

			NotPublicGuardFilter.killCurrentUserSubject(request);
			// Invalidation follows killCurrentUserSubject, which still needs the session to remove
			// its attributes.
			request.getSession().invalidate();
			request.setAttribute("SESSION_DESTROYED", true);
 
			if (subject != null) {
				LOGGER.info("Logout successful: {} (tenant user count = {})", userId + '@' + tenantId,
						UserQuota.getUserCount(t));
			}

			String contentType = request.getHeader("Content-Type");
			String accept = request.getHeader("Accept");

			// A JSON Content-Type or Accept header gets a plain-text reply instead of a redirect.
			if ((contentType != null && contentType.startsWith("application/json"))
					|| (accept != null && accept.startsWith("application/json"))) {
				// rest client
				response.getWriter().write("Logout successful");
			} else {
				// browser
				String locale = request.getParameter("locale");
				String targetUri = request.getParameter("target-uri");
				if (targetUri != null && targetUri.length() > 0 && isLocalTarget(targetUri, request)) {
					// The locale joins with & or ? depending on an existing query, e.g. /home?x=1
					// with locale de becomes /home?x=1&locale=de.
					targetUri = targetUri + (locale != null && locale.length() > 0
							? (targetUri.indexOf('?') >= 0 ? "&locale=" : "?locale=") + locale : "");
					response.sendRedirect(targetUri);
				} else {
					// The relative login path resolves against the current request URL.
					response.sendRedirect(
							"login" + (locale != null && locale.length() > 0 ? "?locale=" + locale : ""));
				}
			}
		}
	};

	private Handler getHandler() {
		return handler;
	}

	private static boolean isLocalTarget(String target, HttpServletRequest request) {
		URI uri;
		try {
			uri = new URI(target);
		} catch (URISyntaxException e) {
			return false;
		}
		if (uri.getScheme() == null && uri.getRawAuthority() == null) {
			return true;
		}
		String scheme = uri.getScheme();
		if (scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
			return false;
		}
		return uri.getHost() != null && uri.getHost().equalsIgnoreCase(request.getServerName());
	}

	/**
	 * Returns null when there is no tenant or its security manager gives no logout URL.
	 */
	private Redirector getLogoutHandler(Tenant tenant) {
		if (tenant == null)
			return null;
		com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);
		String url = sm.getLogoutHandlerUrl(tenant.getId());
		if (url == null)
			return null;

		return new Redirector(url).forward();

	}
}
