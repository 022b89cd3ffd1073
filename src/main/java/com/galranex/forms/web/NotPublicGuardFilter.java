/*
 * Guards non-public resources, passing a request on to the filter chain only when some check
 * grants permission, and otherwise redirecting to login or answering 403. Checks run in turn: the
 * current user matching a configured user attribute, an administrator or same-tenant tenant admin,
 * an optional Confluence client property, an API user found from the resource attribute, a
 * configured role within the request tenant, and EDIT permission on the form or flow type. A
 * permitted request with password-policy violation 6 goes to the profile page instead.
 * killCurrentUserSubject is also called by the login-as and logout code to drop a session's
 * subject.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.obvefen.security.util.SecurityUtil;
import com.galranex.forms.core.Filter;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Type;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.Secured;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotPublicGuardFilter extends Filter {
	private final static Logger LOGGER = LoggerFactory
			.getLogger("com.obvefen.forms.web.NotPublicGuardFilter");
	private String currentUserAttribute;
	private String[] usersAttribute;
	private String[] rolesAttribute;

	boolean allowExpired;
	boolean allowConfluenceClient;
	String resourceAttr;

	/**
	 * Default login-page message, replaced only when a constructor receives a non-null
	 * messageError.
	 */
	private String messageError = ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED);

	public NotPublicGuardFilter(String currentUserAttribute,
			String[] usersAttribute, String[] rolesAttribute, 
			boolean allowExpired, String resourceAttr) {
		this.currentUserAttribute = currentUserAttribute;
		this.usersAttribute = usersAttribute;
		this.rolesAttribute = rolesAttribute;
		this.allowExpired = allowExpired;
		this.resourceAttr = resourceAttr;
	}

	public NotPublicGuardFilter(String currentUserAttribute,
			String[] usersAttribute, String[] rolesAttribute, String messageError, 
			boolean allowExpired, String resourceAttr) {
		this(currentUserAttribute, usersAttribute, rolesAttribute, allowExpired, resourceAttr);
		if (messageError != null) {
			this.messageError = messageError;
		}
	}

	public NotPublicGuardFilter(String currentUserAttribute,
			String[] usersAttribute, String[] rolesAttribute, String messageError, 
			boolean allowExpired, String resourceAttr, boolean allowConfluenceClient) {
		this(currentUserAttribute, usersAttribute, rolesAttribute, messageError, allowExpired, resourceAttr);
		this.allowConfluenceClient = allowConfluenceClient;
	}

	@Override
	protected void handle(String path, HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {

		boolean permitted = false;

		//
		// Application only private url. Redirect (silently) to private.
		//
		if (ApplicationContainer.isPublicUrl(request)) {
			// A public URL never reaches the checks; the client is redirected to the private form
			// of the same URL.
			String privateUrl = ApplicationContainer.toPrivateUrl(request);
			LOGGER.info(
					"Cannot access a resource that is not public using a public url. Redirecting to private url {}",
					privateUrl);

			response.sendRedirect(privateUrl);
			return;
		}
		
		User currentUser = (User) request.getAttribute(currentUserAttribute);

		// Permitted when the current user is the same as the user held in any listed attribute.
		if (currentUser != null && usersAttribute != null) {
			for (String s : usersAttribute) {
				User u = (User) request.getAttribute(s);

				if (AuthUtil.isSame(currentUser, u)) {
					permitted = true;
					break;
				}
			}
		}

		if (currentUser != null) {
			if (currentUser.isExpired()) {
				request.setAttribute("expired", "true");
				// An expired user loses the user-match permission unless allowExpired is set, but
				// the checks further down can still grant it.
				if (!this.allowExpired)
					permitted = false;
			}

			if (!currentUser.isSaas()) {
				request.setAttribute("download", "true");
			}
		}

		Subject subject = AuthUtil.getCurrentSubject(request);

		Tenant requestTenant = null;

		// A failure resolving the tenant counts as no tenant, which turns off every tenant-scoped
		// check below.
		try {
			requestTenant = Utilities.getRequestTenant(request);
		} catch (Exception e) {
			requestTenant = null;
		}

		if (subject != null && subject.isAuthenticated()
				&& subject.hasRole("obvefen.Administrator")) {
			permitted = true;
		} else if (subject != null && subject.isAuthenticated()
				&& subject.hasRole("obvefen.TenantAdmin")) {
			// Because these branches are else-if, a tenant admin of another tenant never reaches
			// the Confluence check.
			if (requestTenant != null && subject.getTenantId().equals(requestTenant.getId())) {
				permitted = true;
			}
		} else if (allowConfluenceClient ) {
			String confluenceClientHeader = 
				(String) SecurityUtil.getCustomProperty(subject, "obvefen.confluence.client"); 
			// The Confluence client needs the custom property on the subject and a subject tenant
			// equal to the request tenant.
			if (confluenceClientHeader != null && 
					requestTenant != null && subject.getTenantId().equals(requestTenant.getId())) {
				permitted = true;
			}
		}

		//
		// When using the REST API, currentUser could be temporary 
		// and not set yet unless we look up at the request level check user id
		// from resourceAttr.
		//
		User apiCurrentUser = null;
		if (!permitted && resourceAttr != null) {
			Object resource = request.getAttribute(resourceAttr);
			if (resource != null) {
				// Kept so it can be swapped in as the current user for the chain call below.
				apiCurrentUser = LoadCurrentUserFilter.getCurrentUser(request, resource);
				if (apiCurrentUser != null) {
					permitted = true;
				}
			}
		}
		

		//
		// Check roles
		//
		if (!permitted && rolesAttribute != null && rolesAttribute.length > 0
				&& subject != null && subject.isAuthenticated()) {
			// Configured roles count only within the request tenant; the first match wins, and
			// obvefen.Publisher also flags the request with userSubjectPublisher. An administrator
			// passes whatever the tenant.
			if (requestTenant != null && subject.getTenantId().equals(requestTenant.getId())) {
				for (String roleIdentifier : rolesAttribute) {
					if (subject.hasRole(roleIdentifier)) {
						permitted = true;
						if ("obvefen.Publisher".equals(roleIdentifier)) {
							request.setAttribute(
									"userSubjectPublisher", true);
						}
						break;
					}
				}
			}
			if (subject.hasRole("obvefen.Administrator")) {
				permitted = true;
			}
		}

		//
		// Check document permissions
		//
		if (!permitted) {
			Type type = null;

			// The type comes from the flow instance, then the form instance, then the flow type,
			// then the form type attribute.
			Instance instance = (Instance) request.getAttribute("flow");
			if (instance != null) {
				type = instance.getType();
			} else {
				instance = (Instance) request.getAttribute("form");
				if (instance != null) {
					type = instance.getType();
				} else {
					type = (Type) request.getAttribute("com.galranex.forms.flow.type.FlowType");
									
					if (type == null)
						type = (Type) request.getAttribute("com.galranex.forms.form.type.FormType");
				}
			}

			// Only Secured types are checked, for EDIT, against the subject, current user and the
			// owning user on the request.
			if (type instanceof Secured) {
				Secured securedType = (Secured)type;
				
				User securedTypeOwner = (User) request.getAttribute("com.galranex.forms.user.User");

				if (SecuredUtil.canDoOperation(subject, currentUser, securedType, securedTypeOwner, Operation.EDIT)) {
					permitted = true;
				}
			}
		}

		if (!permitted) {
			// A missing or anonymous subject is cleared first, then REST calls get a bare 403 and
			// browsers go to login with messageError; authenticated subjects get 403 with the
			// private.xsl page.
			if (subject == null || subject.isAnonymous()) {
				killCurrentUserSubject(request);
				//
				// If a REST call then we should not redirect. Just send a 403
				//
				
				if (UiUtil.isRestCall(request)) {
					response.setStatus(HttpServletResponse.SC_FORBIDDEN);
				} else {
				//
				// Send the user to the login page.
				//
					PublicGuardFilter.redirectLogin(path, request, response, messageError);
				}
			} else {
				
				response.setStatus(HttpServletResponse.SC_FORBIDDEN);
				request.getRequestDispatcher("/WEB-INF/xsl/app/private.xsl").forward(request, response);
			}
			return;
		}
        
		//
		// Password must be changed: redirect to the profile page
		//
        Integer passwordPolicyViolation = (Integer) request.getSession().getAttribute("passwordPolicyViolation");
        // Example redirect for tenant t1 and subject u1:
        // /ctx/servlet/tn/t1/subject/u1/profile?edit=true&resetPwd=true.
        if (passwordPolicyViolation != null && 6 == passwordPolicyViolation) {
        	response.sendRedirect(request.getContextPath() +
        			request.getServletPath() + 
        			"/tn/"+subject.getTenantId()+
        			"/subject/"+subject.getId()+
        			"/profile?edit=true&"+"resetPwd"+"="+true);
        	return;
        }

		try {
			//
			// Set API current user if found
			//
			if (apiCurrentUser != null) {
				request.setAttribute(currentUserAttribute, apiCurrentUser);
			}

			super.handle(path, request, response);
		} finally {
			// Restores the original current user, possibly null, so the API user does not outlive
			// this call.
			if (apiCurrentUser != null) {
				request.setAttribute(currentUserAttribute, currentUser);
			}
		}
	}

    /**
     * Drops whatever subject the request currently resolves to.
     */
    public static void killCurrentUserSubject(HttpServletRequest request) {
        Subject subject  = AuthUtil.getCurrentSubject(request);
        killCurrentUserSubject(request, subject);
    }

    /**
     * Removes the auth token and subject from an existing session without creating one, clears the
     * current user, and removes the cached subject and role attributes from the request.
     */
    public static void killCurrentUserSubject(HttpServletRequest request, Subject  subject) {
        
    	//
		// Artificial logout. Invalidate token
		//
		HttpSession session = request.getSession(false);
		if (session != null) {
			// The session exists at this point, so getSession() returns it rather than creating a
			// new one.
			request.getSession().removeAttribute("obvefen.auth.token");
			request.getSession().removeAttribute("auth.subject");
		}

		User currentUser = LoadCurrentUserFilter.CurrentUser.getUser(request, ApplicationContainer.getUsers());
		LoadCurrentUserFilter.CurrentUser.remove(request);
		request.removeAttribute("currentUser");
		if (currentUser != null && currentUser.isTransient()) {
			//
			//Transient users do not persist any applications
			//
			for (int i=currentUser.getApplications().size(); i>0 ; i--) {
				currentUser.getApplications().remove(i-1);
			}
		} 

		request.removeAttribute("currentSubject");
		request.removeAttribute("currentSubjectObject");
		request.removeAttribute("currentSubjectTenant");
		request.removeAttribute("anonymousSubject");
		request.removeAttribute("tenantAdmin");
		request.removeAttribute("obvefenAdmin");
		request.removeAttribute("obvefenDesigner");
	}
}
