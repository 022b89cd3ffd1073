/*
 * Checks access to a resource before passing the request down the filter chain with super.handle.
 * The resource is an optional Public object and the owning user, both read from request
 * attributes. handle first sends public-URL requests for anything not globally public to the
 * private URL. It then checks operation permissions, tenant SSO rules, or admin, owner and method
 * rules, and finally the owner's enabled and expired state. A denial either shows an error page
 * and keeps the subject, or calls handleNotAllowed to end the subject and redirect to a login URL
 * built by redirectLogin. While the chain runs, any API user temporarily replaces the current-user
 * attribute.
 */
package com.galranex.forms.web;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.obvefen.DelegatingSecurityManager;
import com.obvefen.security.util.SecuredUtil;
import com.galranex.forms.core.Filter;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.security.Operation;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PublicGuardFilter extends Filter {
	private static final Logger LOGGER =
		LoggerFactory.getLogger("com.obvefen.forms.web.PublicGuardFilter");
	/**
	 * Names of request attributes read in handle; publicAttribute may be null, in which case no
	 * Public resource is looked up.
	 */
	private String currentUserAttribute;
	private String userAttribute;
	private String publicAttribute;
	/**
	 * Null allows every HTTP method; see isAllowedMethod.
	 */
	private String[] methods;
    /**
     * Resolved once per filter instance and passed untranslated to the login redirect, which
     * translates it per request.
     */
    private String messageError = ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_AUTH_REQUIRED);
	/**
	 * Placeholders are servlet path, tenant id, owner UUID and application id; the trailing '?'
	 * lets redirectLogin append query parameters directly.
	 */
	private static final String APP_LOGIN_URL_TEMPLATE =
			"{0}/tn/{1}/u/{2}/app/{3}/login?";
	/**
	 * With servlet path "/forms" and tenant id "t1" this yields "/forms/tn/t1/login?".
	 */
	private static final String TENANT_LOGIN_URL_TEMPLATE =
			"{0}/tn/{1}/login?";
	
	public PublicGuardFilter(
		String currentUserAttribute, String userAttribute, String publicAttribute,
		String[] methods
	) {
		this.currentUserAttribute = currentUserAttribute;
		this.userAttribute = userAttribute;
		this.publicAttribute = publicAttribute;
		this.methods = methods;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		User currentUser = (User)request.getAttribute(currentUserAttribute);
		User user = (User)request.getAttribute(userAttribute);
		Subject subject = AuthUtil.getCurrentSubject(request);
		Public publicable = null;
		if (publicAttribute != null) {
			publicable = (Public)request.getAttribute(publicAttribute);
		}
        // Public URLs serve only resources that are public with GLOBAL scope; anything else,
        // including a request with no resource, is redirected to its private URL before any
        // permission check.
        if (ApplicationContainer.isPublicUrl(request)) {
        	
        	// Shouldn't this be a case where the public base url
        	// is being used for non-public resource and return
        	// not found?
        	if (publicable == null ||
        			!publicable.isPublic() || 
        			publicable.getScope() != PublicScope.GLOBAL_LITERAL) {
	            String privateUrl = ApplicationContainer.toPrivateUrl(request);
	            LOGGER.info("Cannot access a resource that is not public using a public url. Redirecting to private url {}", privateUrl);
	            response.sendRedirect(privateUrl);
	            return;
        	}
        }

		User apiUser = LoadCurrentUserFilter.getCurrentUser(request, publicable);
		Tenant tenant = Utilities.getRequestTenant(request);
		if (publicable != null) {
			// Only the exact value "true" selects EDIT; any other or missing value means USE.
			Operation operation = "true".equals(request.getParameter("edit"))? Operation.EDIT : Operation.USE; 
			// The permission check is skipped only for USE on a FlowType or Flow; access passes if
			// either the current user or the API user may perform the operation.
			if (operation != Operation.USE || !(publicable instanceof FlowType) && !(publicable instanceof Flow)) {
				if (!SecuredUtil.canDoOperation(subject, currentUser, publicable, user, operation) && 
					!SecuredUtil.canDoOperation(subject, apiUser, publicable, user, operation)) {
					// With no tenant an empty id is compared with the subject's tenant id.
					String requestTenantId = tenant != null ? tenant.getId() : "";
					// An authenticated subject of the same tenant keeps its session and sees an
					// error; others lose the subject and go to login.
					if (subject != null && subject.getTenantId().equals(requestTenantId) && subject.isAuthenticated()) {
						// Show error without killing current subject
						handleShowErrorWithoutKillingCurrentSubject(path, request, response, ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_NOT_PUBLIC));
					} else {
						// will redirect to the login page
					    handleNotAllowed(path, request, response, user, messageError);
					}
					return;
				}
			}
            PublicScope scope = publicable.getScope();
			// Tenant-scoped resources marked SSO-prohibited send SSO subjects, or requests
			// without a subject, to login.
			if(scope.equals(PublicScope.TENANT_LITERAL)) {
				if (publicable.isSso_prohibited()&& (subject == null || subject.isSSO())) {
					// will redirect to the login page
					handleNotAllowed(path, request, response, user, messageError);
					return;
				}
			}
		} else if (
				!SecuredUtil.isInstanceAdmin(subject) &&
				!SecuredUtil.isTenantAdmin(subject, tenant) &&
				(currentUser == null || !AuthUtil.isSame(currentUser, user)) &&
				! isAllowedMethod(request.getMethod())
				) {
			// Without a resource, the request is refused only when the subject is neither instance
			// nor tenant admin, the current user is not the owner, and the HTTP method is not
			// allowed.
			handleNotAllowed(path, request, response, user, messageError);
			return;
		}
		
		// Owner state is checked only after access passes, and both cases forward to the
		// message-error page instead of redirecting.
		if (!user.isEnabled()) {
			request.setAttribute("message-error", "This resource belongs to a disabled user.");
			new Redirector("/WEB-INF/xsl/core/messageerror.xsl").forward().handle(path, request, response);
			return;
		}
		
		if (user.isExpired()) {
			request.setAttribute("message-error", "This resource belongs to an expired user.");
			new Redirector("/WEB-INF/xsl/core/messageerror.xsl").forward().handle(path, request, response);
			return;
		}
		
		// The finally block restores the original current user even if the chain throws, so code
		// running after this filter sees the attribute unchanged.
		try {
			if (apiUser != null) {
				request.setAttribute(currentUserAttribute, apiUser);
			}
			super.handle(path, request, response);
		} finally {
			if (apiUser != null) {
				request.setAttribute(currentUserAttribute, currentUser);
			}
		}
	}
	
	/**
	 * Matching is case-sensitive; an empty array rejects every method.
	 */
	private boolean isAllowedMethod(String method) {
		if (methods == null) {
			return true;
		}
		for (String allowedMethod: methods) {
			if (method.equals(allowedMethod)) {
				return true;
			}
		}
		return false;
	}
	
	public static void handleNotAllowed(
		String path, HttpServletRequest request, HttpServletResponse response, User user, String messageError
	) 
		throws ServletException, IOException 
	{
		// The subject is ended before the redirect, so the login page starts without it.
		NotPublicGuardFilter.killCurrentUserSubject(request);
		redirectLogin(path, request, response, messageError);
	}

    public static void handleShowErrorWithoutKillingCurrentSubject(
            String path, HttpServletRequest request, HttpServletResponse response, String messageError
    )
            throws ServletException, IOException
    {
        redirectError(path, request, response, messageError);
    }

    public static void redirectError(
            String path, HttpServletRequest request, HttpServletResponse response, String messageError
    ) throws ServletException, IOException
    {
    	// Uses the "locale" parameter when present, otherwise the request's locale, to translate
    	// the message.
    	String locale = ObvefenLocaleResolver.getLocalePrefString(request.getParameter("locale"),
					request.getLocale());
        UiUtil.handleError(path, request, response,
        		ObvefenLocaleResolver.translate(locale, messageError), null, locale);
    }

	public static void redirectLogin(
			String path, HttpServletRequest request, HttpServletResponse response, String messageError)
		throws UnsupportedEncodingException, ServletException, IOException
	{
		// May be null; addParam then omits it from the URL.
		String locale = request.getParameter("locale");
		Tenant tenant = null;
		// A request without a resolvable tenant throws IllegalStateException here, which is
		// handled as no tenant.
		try {
			tenant = Utilities.getRequestTenant(request);
		} catch (IllegalStateException ex) {
			tenant = null;
		}
		
		// Tenants whose security manager is a DelegatingSecurityManager get a session-expired
		// error page instead of a login redirect.
		if (tenant != null && 
		    (SecurityManagerFactory.getSecurityManager(tenant) instanceof DelegatingSecurityManager)) {
			redirectError(path, request, response, ObvefenStrings.get(ObvefenStrings.ACCESS_DENIED_SESSION_EXPIRED));
			return;
		}
		
        StringBuilder sb = new StringBuilder();
        
        
		// When the original application is present, its login page is preferred over the tenant's.
		Application application = ((Application)request.getAttribute("com.galranex.forms.user.Application.original"));
		
		if (application != null) {
			sb.append(MessageFormat.format(APP_LOGIN_URL_TEMPLATE, 
				request.getServletPath(), 
				tenant.getId(), 
				application.getOwner().getUuid(),
				application.getId()
			));
		} else if (tenant != null) {
			sb.append(MessageFormat.format(TENANT_LOGIN_URL_TEMPLATE, 
					request.getServletPath(), 
					tenant.getId()
				));
		} else {
        	// Neither application nor tenant is known, so the generic login page is used.
        	sb.append("/web/login?");
        	
        }
        
        sb.append("target").append("=true");
		// Stores the full request target for the login flow, e.g. "/a/b" with query "x=1" becomes
		// "/a/b?x=1"; an empty query adds no '?'.
		request.getSession().setAttribute("target-uri", 
				request.getRequestURI() + 
				((request.getQueryString() != null && request.getQueryString().length() > 0) ? "?" + request.getQueryString() : ""));
            sb.append("&message-error=");
            // The message is translated before encoding, so the login page receives display text.
            sb.append(URLEncoder.encode(ObvefenLocaleResolver.translate(locale, messageError), "utf-8"));
            addParam(sb, "_referrer_url", request.getParameter("_referrer_url"));
            addParam(sb, "embed", request.getParameter("embed"));
            addParam(sb, "_iframe_id", request.getParameter("_iframe_id"));
            addParam(sb, "locale", locale);
            addParam(sb, "_themeId", request.getParameter("_themeId"));
            addParam(sb, "browserok", request.getParameter("browserok"));
        
        new Redirector(sb.toString()).redirect().handle(path, request, response);
	}
	
	/**
	 * Skips null or empty values and URL-encodes only the value, e.g. ("embed", "a b") appends
	 * "&embed=a+b"; the leading '&' relies on "target=true" already following the '?'.
	 */
	private final static void addParam(StringBuilder sb, String name, String param)
	  throws UnsupportedEncodingException {
		if (param != null && param.length() > 0) {
			sb.append("&");
			sb.append(name);
			sb.append("=");
			sb.append(URLEncoder.encode(param, "utf-8"));
		}
	}
}
