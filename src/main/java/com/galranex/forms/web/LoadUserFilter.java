/*
 * Resolves the user named in the request, by user id or by UUID within the request's tenant, and
 * passes control down the chain with that user stored on the request. Configuration can refuse the
 * user id route with 404. Requests on the default tenant for users that are not built in are
 * redirected to the transition tenant. A missing user ends with 404 and a message attribute that
 * depends on the tenant's security manager type. A found user gets the user attributes and the
 * owner_id logging key, which is reset when the chain returns.
 */
package com.galranex.forms.web;

import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.obvefen.ContainerSecurityManager;
import com.obvefen.security.obvefen.DelegatingSecurityManager;
import com.obvefen.security.obvefen.ObvefenSecurityManager;
import com.obvefen.security.util.SecurityUtil;
import com.galranex.forms.core.Filter;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.util.MDCUtil;

import java.io.IOException;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoadUserFilter extends Filter {

	private String userIdAttribute;

	private String userAttribute;
	
	/**
	 * Null unless the three-argument constructor is used; while null, userUuid stays null and the
	 * UUID route has nothing to look up.
	 */
	private String userUuidAttribute = null;
	
	/**
	 * Filter that loads the user identified by request.att.userIdAttribute
	 * in the request's tenant and sets it as request.att.userAttribute.
	 * 
	 * @param userIdAttribute
	 *            name of attribute containing the user id
	 * @param userAttribute
	 *            name of attribute to set the user as
	 */
	public LoadUserFilter(String userIdAttribute, String userAttribute) {
		super();
		this.userIdAttribute = userIdAttribute;
		this.userAttribute = userAttribute;
	}

    /**
     * Filter that loads the user identified by request.att.userIdAttribute
     * or, if that is absent, by request.att.userUuidAttribute in the request's
     * tenant and sets it as request.att.userAttribute.
     * 
     * @param userIdAttribute
     *            name of attribute containing the user id
     * @param userAttribute
     *            name of attribute to set the user as
     * @param userUuidAttribute
     *            name of the attribute containing the userUuid.
     */
	public LoadUserFilter(String userIdAttribute, String userAttribute, String userUuidAttribute) {
		super();
        this.userIdAttribute = userIdAttribute;
        this.userAttribute = userAttribute;
		this.userUuidAttribute = userUuidAttribute;
	}
	
	
	protected void handle(String path, HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		String userId = (String) request.getAttribute(userIdAttribute);
		String userUuid = null;
		Users users = ApplicationContainer.getUsers();
		if (userUuidAttribute != null) {
			userUuid = (String) request.getAttribute(userUuidAttribute);
		}
		// Checked only when assertions are enabled. UUID.fromString throws
		// IllegalArgumentException on a malformed value and otherwise never returns null, so the
		// comparison only serves to run the parse.
		assert userUuid == null || (UUID.fromString(userUuid) != null);
		// With the user id route disabled, any request that carries a user id is answered with
		// 404; UUID requests go on.
		if (!ApplicationContainer.isEnableUserIdRoute()) {
			if (userId != null) 
				{response.setStatus(HttpServletResponse.SC_NOT_FOUND);return;}
		}
		
		Tenant tenant = Utilities.getRequestTenant(request);	
		// All three conditions must hold for a redirect. When userId is absent, the id is first
		// resolved from the UUID so the built-in user check still applies.
		if (UserUtil.getDefaultTenant().equals(tenant)
				&& !UserUtil.TRANSITION_TENANT_ID.equals("d")
				// only users of the default tenant that are not built-in users are redirected
				&& (!isInternalObvefenUser(userId==null?users.getUserIdByUuid(tenant, userUuid):userId ))) {
			// redirect to default transition tenant
	 		String defaultRedirect = "/tn/" + UserUtil.TRANSITION_TENANT_ID + (userId != null?("/user/" +userId):("/u/"+userUuid)) + path;
			response.sendRedirect(ApplicationContainer.generateUrl(request, defaultRedirect));
			return;
		}
		
		// owner_id gets the user id, resolved from the UUID when only that is known; the previous
		// value is restored in finally.
		String oldOwnerId = MDCUtil.set("owner_id", (userId!=null?userId:users.getUserIdByUuid(tenant, userUuid)));
		try {
			User user = null;
			
			String userIdentifier;
			if (userId != null) {
				//handles /tn/<tenant>/user/<userId>
				user = users.getUser(tenant, userId);
				userIdentifier = userId;
			} else {
				//handles /tn/<tenant>/u/<uuid>
				user = users.getUserByUuid(tenant, userUuid);
				// In the UUID route, the resolved user id is written back under userIdAttribute so
				// later filters find an id as in the user id route.
				request.setAttribute(userIdAttribute, users.getUserIdByUuid(tenant, userUuid));
				userIdentifier = userUuid;
			}
			if (user == null) {
			    // The message names the security manager kind so a removed user can be told apart
			    // from one never created on first login; the 404 then goes out through sendError.
			    com.obvefen.security.SecurityManager securityManager = SecurityManagerFactory.getSecurityManager(tenant);
			    if (securityManager instanceof ObvefenSecurityManager) {
			        request.setAttribute("message" , "The User identified by '" + userIdentifier + "' was not found in the tenant " +
			                tenant.getId() + ". The tenant is using the Default obvefen Security Manager. The user may have been removed or this is an Internal Error.");
			    } else if (securityManager instanceof DelegatingSecurityManager) {
			        request.setAttribute("message" , "The User identified by '" + userIdentifier + "' was not found in the tenant " +
	                        tenant.getId() + ". The tenant is using the built-in Delegating Security Manager. For this Security Manager, [designer] users are automatically created " +
	                        		"in obvefen only on first login.  This user has probably never logged in.");
			    } else if (securityManager instanceof ContainerSecurityManager) {
                    request.setAttribute("message" , "The User identified by '" + userIdentifier + "' was not found in the tenant " +
                            tenant.getId() + ". The tenant is using the built-in Container Security Manager. For this Security Manager, [designer] users are automatically created " +
                                    "in obvefen only on first login.  This user has probably never logged in.");
                } else if (SecurityUtil.isLDAPSecurityManager(securityManager)) {
                    request.setAttribute("message" , "The User identified by '" + userIdentifier + "' was not found in the tenant " +
                            tenant.getId() + ". The tenant is using an LDAP Security Manager. For this Security Manager, [designer] users are automatically created " +
                                    "in obvefen only on first login.  This user has probably never logged in.");
                } else {
                    request.setAttribute("message" , "The User identified by '" + userIdentifier + "' was not found in the tenant " +
                    		tenant.getId() + " using security manager: " + securityManager.getClass().getName());
                }
			    response.sendError(HttpServletResponse.SC_NOT_FOUND);
			    return;
			}
			// The user object, its id and its UUID are all made available to later filters; embed
			// is set only for embedded users.
			request.setAttribute(userAttribute, user);
			request.setAttribute("userSubject", user.getId());
			request.setAttribute("userSubjectUuid", user.getUuid());
			if (user.isEmbed())
				request.setAttribute("embed", "true");
			super.handle(path, request, response);
      } finally	{  MDCUtil.reset("owner_id", oldOwnerId);
	}	}

	// built-in users: 'admin' and 'templates' when standalone,
	// otherwise also 'obvefen' and 'gallery'
	public static boolean isInternalObvefenUser(String userId) {
		if (ApplicationContainer.isStandalone()
				&& ( "admin".equals(userId) || "templates".equals(userId)))
					return true;
		
		if(!ApplicationContainer.isStandalone()
				&& ("obvefen".equals(userId) || "admin".equals(userId) || "templates".equals(userId)
				|| "gallery".equals(userId)))
			return true;
		
		return false;
	}
}
