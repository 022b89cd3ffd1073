/*
 * Switches an HTTP session from its current subject to another user's subject. The GET handler
 * compares the subject on the com.obvefen.security.Subject request attribute with the current one,
 * and calls doLoginAs only when they differ. A null result sends the browser to the tenant login
 * page with an error; otherwise LoginResource.redirectSuccess finishes the request. doLoginAs
 * drops the current subject, builds the target subject, may claim a user-count slot, logs in, then
 * sets up the session token, current user and idle timeout.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.DefaultSubject;
import com.obvefen.security.Subject;
import com.obvefen.security.obvefen.ObvefenSecurityManager;
import com.obvefen.security.util.SecurityUtil;
import com.obvefen.users.UserQuota;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * LoginAsResource logs the current session in as another user.
 * The current subject is dropped first; on a failed login it stays dropped
 * and the user is redirected to the login page.
 *  */
public class LoginAsResource extends Resource {
	
	/**
	 * Shared by every request; in this class it only creates the subject for the tenant's
	 * back-door admin account.
	 */
	private static ObvefenSecurityManager obvefenSecMgr = new ObvefenSecurityManager();
	
	public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.licensing.LoginAsResource");

	public LoginAsResource(final String userAttribute,
			final String currentUserAttribute,
			final String obvefenUserAttribute) {

		handle("GET", new Handler() {
			public void handle(String path, HttpServletRequest request,
					HttpServletResponse response) throws ServletException, IOException {

				Tenant t = Utilities.getRequestTenant(request);
				
				Subject currentSubject = AuthUtil.getCurrentSubject(request);				
				Subject subject = currentSubject;
			    Subject userSubject = (Subject)request.getAttribute("com.obvefen.security.Subject");
			    // When the requested subject already is the current one, no login happens and the
			    // current subject goes straight to redirectSuccess.
			    if (!userSubject.equals(currentSubject)) { 
			        subject = doLoginAs(request, userSubject.getId(),(ApplicationContainer)getContainer(), true);
					if (subject == null) {
		    			userSubject = (Subject)request.getAttribute("com.obvefen.security.Subject");
		    			// Keeps the tenant's user page as the place to return to after login, e.g.
		    			// /ctx/servlet/tn/t1/user for tenant t1.
		    			request.getSession().setAttribute("target-uri", request.getContextPath() + request.getServletPath() + "/tn/" + t.getId() + "/user");
			    		String target = "?target=true";
			    		String message = "&message-error=" + URLEncoder.encode("Could not login as user: " + userSubject.getId() + ". Is the user disabled?", "utf-8");
						response.sendRedirect(request.getContextPath() + request.getServletPath() + "/tn/" + t.getId() + "/login" + target + message);
			    		return;				    	
					}
			    }
				
				LoginResource.redirectSuccess(path, request, response, t, subject, null, null);
			}
		});
	}
	
	/**
	 * Resolves the tenant from the request and delegates to the full overload.
	 */
	public static Subject doLoginAs(HttpServletRequest request, String loginAsUsername, ApplicationContainer container, boolean checkUserCount) throws ServletException {
		
		Tenant t = Utilities.getRequestTenant(request);
		return doLoginAs(request, t, loginAsUsername, container, checkUserCount);
	}
	
	public static Subject doLoginAs(HttpServletRequest request, Tenant t, String loginAsUsername, ApplicationContainer container, boolean checkUserCount) throws ServletException {
		
		User currentUser = LoadCurrentUserFilter.CurrentUser.getUser(request, ApplicationContainer.getUsers());
		Subject currentSubject = AuthUtil.getCurrentSubject(request);				
		
		// The current subject is dropped before anything else, so any exception or failed login
		// below leaves the session with no subject.
		NotPublicGuardFilter.killCurrentUserSubject(request, currentSubject);
		currentUser = null;
		
		if (!SecurityUtil.supportLoginAs(t)) {
			//
			//Internal Error should never occur 
			//
			throw new IllegalStateException("panic: Internal error. Login As not supported for this security manager.");
		}
		
		// The target user id is placed on the request before AuthUtil.getSubject builds the
		// subject for the tenant.
		request.setAttribute("subject.id", loginAsUsername);
		
		Subject subject = AuthUtil.getSubject(request, t.getId());

		// If the built subject has no id and the requested name is the tenant's admin user id, a
		// subject is created directly and stored in the session as auth.subject.
		if (SecurityUtil.hasBackDoorAdmin(t) && subject.getId() == null && loginAsUsername.equals(t.getAdminUserId())) {
			subject = obvefenSecMgr.createSubject(t.getId(), loginAsUsername);
			request.getSession().setAttribute("auth.subject", subject);
		}

		
		// With checkUserCount false the subject is marked exempt and no slot is claimed; with true
		// a slot must be claimed or an IllegalStateException is thrown after the old subject is
		// already gone.
		if (!checkUserCount) {
			((DefaultSubject)subject).setUccExempt(true);			
			UserQuota.printUserCount("loginAs (exempt)", t);
		} else {
			//
			//Claims a spot right away if possible
			//

			if(!UserQuota.claim(t, request, subject)) {
				throw new IllegalStateException(ObvefenStrings.get(4));
			}
			
			((DefaultSubject)subject).setUccExempt(false);
			
			UserQuota.printUserCount("loginAs (not exempt)", t);
		}
		
		// Any non-zero status counts as a failed login.
		int loginStatus = SecurityUtil.loginAs(subject, t, loginAsUsername);
		
		if (loginStatus != 0) {
			//
			// If an Anonymous subject release claim before leaving
			//
			if (subject.isAnonymous()) {
				UserQuota.release(t, request.getSession(false));
			}
			
			NotPublicGuardFilter.killCurrentUserSubject(request);
			
			return null;
		}

		LOGGER.info("LoginAs successful: {} (tenant user count = {}", loginAsUsername + '@' + t.getId(), UserQuota.getUserCount(t));

		//
		// Register the session
		//
		SessionListener.putSession(request.getSession());
		
		if (SecurityUtil.hasObvefenSecurityManager(t)) {
			// A fresh random token is stored on both the subject and the session under
			// obvefen.auth.token, the key killCurrentUserSubject later removes.
			String token = UUID.randomUUID().toString();
			SecurityUtil.setToken(subject, token);
			request.getSession().setAttribute("obvefen.auth.token", token);
		}

		// Only designers, tenant admins and administrators get a User record, fetched or created,
		// set as the session's current user.
		if (subject.hasRole("obvefen.Designer") ||
				subject.hasRole("obvefen.TenantAdmin") ||
				subject.hasRole("obvefen.Administrator")) {
			
			currentUser = Users.getInstance().getOrCreateUser(t, loginAsUsername);
			
			LoadCurrentUserFilter.CurrentUser.set(request.getSession(), currentUser);	
		}

		if (t.getSessionTimeout() > 0) {
			// The tenant value is treated as minutes, e.g. 30 becomes 1800 seconds; zero or below
			// keeps the existing timeout.
			request.getSession().setMaxInactiveInterval(t.getSessionTimeout() * 60);
			LOGGER.debug("Session " + request.getSession().getId() + ". Idle timeout set to (sec): " + request.getSession().getMaxInactiveInterval());
		}
		
		return subject;
	} 
}
