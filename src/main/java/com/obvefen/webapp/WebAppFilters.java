/*
 * Builds servlet filters that decide whether a request may go on, judging by the signed-in
 * subject, its roles, its tenant and its account state, and two helpers that copy that subject's
 * identity and role flags into request attributes. Each factory returns an anonymous Filter whose
 * handle either stops the request (redirect, error status or exception) or calls the inherited
 * handle to let it continue. The login guards share one pattern: save the requested URI in the
 * session as "target-uri", then redirect to a login URL carrying target=true and message-error.
 * containerSecurityFilter and guardAuthTokenFilter create a subject from container or external
 * credentials and then call setAuthenticatedSubjectAttributes.
 */
package com.obvefen.webapp;

import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.SubjectUtil;
import com.obvefen.security.obvefen.ContainerSubject;
import com.obvefen.security.ldap.LDAPSubject;
import com.obvefen.security.util.SecurityUtil;
import com.obvefen.users.UserQuota;
import com.galranex.forms.core.Filter;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.ResourceKey;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.BasicAuthenticationFilter;
import com.galranex.forms.web.LoadCurrentUserFilter;
import com.galranex.forms.web.LoginAsResource;
import com.galranex.forms.web.LoginResource;
import com.galranex.forms.web.NotPublicGuardFilter;
import com.galranex.forms.web.PublicGuardFilter;
import com.galranex.forms.web.Users;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.AccessController;
import java.security.Principal;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance state; every member is static, so filters built here share only the logger.
 */
public class WebAppFilters {
    
    /**
     * The logger is named by a fixed string rather than by the class object, so the category stays
     * the same even if the class is moved.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.webapp.WebAppFilters");
    
    /**
     * Reads the "currentUser" request attribute, so it only acts when an earlier step has stored a
     * User there; with no such attribute the request always passes.
     */
    static public Filter guardExpiredUser() {
        return new Filter() {
            @Override
            protected void handle(String path, HttpServletRequest request,
                    HttpServletResponse response) throws ServletException,
                    IOException {
                
                com.galranex.forms.user.User currentUser = (com.galranex.forms.user.User) request.getAttribute("currentUser");
                if (currentUser != null && currentUser.isExpired()) {
                    // The subject is dropped before redirecting, so the login page is reached with
                    // no expired identity still attached.
                    NotPublicGuardFilter.killCurrentUserSubject(request);
                    // Saves the requested URI and query string in the session so the login flow
                    // can send the user back after signing in.
                    request.getSession().setAttribute("target-uri", request.getRequestURI() + "?" + request.getQueryString());
                    // The message is URL-encoded by hand here because this URL is built by plain
                    // concatenation instead of setQueryParam.
                    String url = "/web/login?target=true&message-error=" + URLEncoder.encode(ObvefenStrings.get(22), "utf-8");
                    new Redirector(url).redirect().handle(path, request, response);
                    // Returning after the redirect keeps the inherited handle from running, so the
                    // protected resource is never reached.
                    return;
                }
                super.handle(path, request, response);
            }
        };
    }
    
    /**
     * Lets a request through when the subject is a platform administrator, a billing user of the
     * "obvefen.com" tenant, or when the request tenant has not yet ended.
     */
    static public Filter guardExpiredTenant() {
        return new Filter() {
            @Override
            protected void handle(String path, HttpServletRequest request,
                    HttpServletResponse response) throws ServletException,
                    IOException {
                
                // The tenant comes from a request attribute keyed by the Tenant class name; when
                // it is null, only the administrator and billing cases can pass.
                Tenant tenant = (Tenant) request.getAttribute(Tenant.class.getName());
                Date now = new Date();
                Subject current = AuthUtil.getCurrentSubject(request);
                // Administrators and billing users always pass.
                if ((current != null && (current.hasRole("obvefen.Administrator") || 
                    ("obvefen.com".equals(current.getTenantId()) && current.hasRole("BillingAccess")))) || 
                     (tenant != null && ((tenant.getEndDate() == null || now.compareTo(tenant.getEndDate()) <= 0)))) {
                    // A null end date means no expiry. Otherwise the tenant passes while now is on
                    // or before the end date: an end date one day ahead gives compareTo -1 and
                    // passes, one day behind gives 1 and falls through to logout.
                    super.handle(path, request, response);
                    return;
                }
                
                // Order matters: the subject is killed and the session invalidated first, and the
                // following getSession call then creates a fresh session, so "target-uri" lands in
                // the new session rather than the destroyed one.
                NotPublicGuardFilter.killCurrentUserSubject(request);
                request.getSession().invalidate();
                // Flags on the request that the session was destroyed, since later code on this
                // request cannot tell that from the new session alone.
                request.setAttribute("SESSION_DESTROYED", true);
                request.getSession().setAttribute("target-uri", request.getRequestURI() + "?" + request.getQueryString());
                // Uses a different message key from the expired-user guard, and has no return
                // after it because nothing follows in this branch.
                String url = "/web/login?target=true&message-error=" + URLEncoder.encode(ObvefenStrings.get(16645), "utf-8");
                new Redirector(url).redirect().handle(path, request, response);
            }
        };
    }
    
    /**
     * Allows only a non-anonymous subject whose tenant id equals the id of the tenant the request
     * is addressed to.
     */
    static public Filter guardTenantUser(final String loginRedirectUrl, final boolean staticAccess) {
        return new Filter() {
            @Override
            protected void handle(String path, HttpServletRequest request,
                    HttpServletResponse response) throws ServletException,
                    IOException {

                boolean permitted = false;
                Subject subject = AuthUtil.getCurrentSubject(request);
                // t is dereferenced only after the subject checks succeed, so a request tenant
                // must exist whenever a signed-in subject with a tenant id arrives.
                Tenant t = Utilities.getRequestTenant(request);
                if (subject != null && !subject.isAnonymous() && 
                    subject.getTenantId() != null && subject.getTenantId().equals(t.getId())) {
                    permitted = true;
                }
                if (!permitted) {
                    // With a null or empty redirect URL the guard answers 401 instead of
                    // redirecting.
                    if (StringUtils.isNotEmpty(loginRedirectUrl)) {
                        request.getSession().setAttribute("target-uri", request.getRequestURI() + "?" + request.getQueryString());
                        // For "/web/login" this gives "/web/login?target=true", and the next call
                        // appends "&message-error=" with the encoded message.
                        String url = setQueryParam(loginRedirectUrl, "target", "true");
                        url = setQueryParam(url, "message-error", ObvefenStrings.get(ObvefenStrings.LOGIN_REQUIRED_TO_ACCESS_ACCT));
                        new Redirector(url).redirect().handle(path, request, response);
                    } else {
                        response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Access denied. Login before trying again");
                    }
                    
                    // Both denial branches return, so the inherited handle runs only for permitted
                    // subjects.
                    return;
                }
                
                super.handle(path, request, response);
            }
        };
    }
    
    /**
     * Checks only the tenant-admin role; unlike guardTenantUser it does not compare the subject's
     * tenant with the request tenant.
     */
    static public Filter guardTenantAdminUser(final String loginRedirectUrl) {
        return new Filter() {
            @Override
            protected void handle(String path, HttpServletRequest request,
                    HttpServletResponse response) throws ServletException,
                    IOException {

                boolean permitted = false;
                Subject subject = AuthUtil.getCurrentSubject(request);

                if (subject != null && !subject.isAnonymous() && subject.hasRole("obvefen.TenantAdmin")) {
                    permitted = true;
                }
                
                if (!permitted) {
                    if (StringUtils.isNotEmpty(loginRedirectUrl)) {
                        request.getSession().setAttribute("target-uri", request.getRequestURI() + "?" + request.getQueryString());
                        String url = setQueryParam(loginRedirectUrl, "target", "true");
                        url = setQueryParam(url, "message-error", ObvefenStrings.get(ObvefenStrings.LOGIN_REQUIRED_TO_ACCESS_ACCT));
                        new Redirector(url).redirect().handle(path, request, response);
                    } else {
                        response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Access denied. Login before trying again");
                    }
                    
                    return;
                }
                
                super.handle(path, request, response);
            }
        };
    }
    
    /**
     * Grants access to tenant admins, or to a subject that is the same user as the subject stored
     * on the request, and otherwise redirects or answers 401 like the other guards.
     */
    static public Filter guardPermittedSubjectFilter(final String loginRedirectUrl) {
        return new Filter() {
            @Override
            protected void handle(String path, HttpServletRequest request,
                    HttpServletResponse response) throws ServletException,
                    IOException {

                boolean permitted = false;
                Subject currentSubject = AuthUtil.getCurrentSubject(request);
                if (currentSubject != null && !currentSubject.isAnonymous()) {
                    if (currentSubject.hasRole("obvefen.TenantAdmin")) {
                        permitted = true;
                    }
                    if (!permitted) {
                        // An earlier step must have stored a Subject under this attribute; access
                        // is granted only when both its tenant id and its id equal the current
                        // subject's, so a matching id in a different tenant is refused.
                        Subject userSubject = (Subject) request.getAttribute("com.obvefen.security.Subject");
                        if (userSubject != null && userSubject.getTenantId() != null &&  userSubject.getId() != null &&
                            userSubject.getTenantId().equals(currentSubject.getTenantId()) &&
                            userSubject.getId().equals(currentSubject.getId())) {
                            permitted = true;
                        }
                    }
                }
                if (!permitted) {
                    if (StringUtils.isNotEmpty(loginRedirectUrl)) {
                        request.getSession().setAttribute("target-uri", request.getRequestURI() + "?" + request.getQueryString());
                        String url = setQueryParam(loginRedirectUrl, "target", "true");
                        url = setQueryParam(url, "message-error", ObvefenStrings.get(ObvefenStrings.LOGIN_REQUIRED_TO_ACCESS_ACCT));
                        new Redirector(url).redirect().handle(path, request, response);
                    } else {
                        response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Access denied. Login before trying again");
                    }
                    
                    return;
                }
                
                super.handle(path, request, response);
            }
        };
    }

    /**
     * For tenants whose security manager is container-managed, resolves the user name the
     * container authenticated and logs that user in on first sight, setting up names, roles and
     * designer accounts from an optional JSON header.
     */
    public static Filter containerSecurityFilter() {
        return new Filter() {
            @Override
            protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
                Tenant tenant = Utilities.getRequestTenant(request);
                com.obvefen.security.SecurityManager secManager = SecurityManagerFactory.getSecurityManager(tenant);
                // The current subject is read once and reused; it decides both the administrator
                // bypass and the first-login branch.
                Subject current = AuthUtil.getCurrentSubject(request);
                
                // Administrators skip container-managed authentication.
                if (((current == null || !current.hasRole("obvefen.Administrator")) && secManager.isContainerManaged())) {

                    // The header, when present, is a JSON object that may carry remoteUserName
                    // (Base64), firstname, lastname, email and autoLogin.
                    String json = request.getHeader("obvefen.auth.token");
                    LOGGER.debug("obvefen.auth.token header is : " + json);

                    // The user name is resolved in order: the "obvefen.auth.user" attribute, then
                    // the container remote user, replaced by the principal name when one exists,
                    // then a JAAS principal matched against the header.
                    String userName = (String) request.getAttribute("obvefen.auth.user");
                    LOGGER.debug("obvefen.auth.user user name is: " + userName);

                    if (userName == null) {
                        userName = request.getRemoteUser();
                        if (request.getUserPrincipal() != null && request.getUserPrincipal().getName() != null) {
                            userName = request.getUserPrincipal().getName();
                        }
                        LOGGER.debug("Remote user name is: " + userName);
                        if (userName == null) {
                            // Returns the JAAS subject tied to the current access-control context,
                            // or null when none is bound.
                            javax.security.auth.Subject jSubject = javax.security.auth.Subject.getSubject(AccessController.getContext());
                            LOGGER.debug("Java subject is: " + (jSubject == null ? "null" : "not null"));
                            if (jSubject != null) {
                                String expectedUserName = null;
                                if (json != null && json.length() > 0) {
                                    try {
                                        JSONObject jobj = new JSONObject(json);
                                        if (jobj.has("remoteUserName")) {
                                            // The decoded bytes are read as UTF-8 to form the name
                                            // that a principal must match.
                                            expectedUserName = new String(Base64.decodeBase64(jobj.getString("remoteUserName")), StandardCharsets.UTF_8);
                                        }
                                        LOGGER.debug("Expected user name is : " + expectedUserName);
                                    } catch (JSONException e) {
                                        // A malformed header stops the request with an exception
                                        // instead of going on anonymously.
                                        throw new IllegalArgumentException("Error: Cannot parse obvefen auth header", e);
                                    }
                                }

                                // Pick the principal whose name matches the expected user name
                                if (expectedUserName != null && expectedUserName.length() > 0) {
                                    // The match ignores case but keeps the principal's own
                                    // spelling; the first match wins, and with none userName stays
                                    // null.
                                    for (Principal p : jSubject.getPrincipals()) {
                                        String uName = p.getName();
                                        LOGGER.debug("Found principal with name : " + uName);

                                        if (uName.equalsIgnoreCase(expectedUserName)) {
                                            userName = uName;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Encoding runs after the name is resolved, so every lookup below uses the
                    // encoded form.
                    if (SubjectUtil.isEncodeUserId() && userName != null) {
                        userName = SubjectUtil.encodeBase32(userName);
                        LOGGER.debug("Encoded user name is: " + userName);
                    }

                    // A leftover subject that is not authenticated is dropped, so the first-login
                    // branch below can replace it.
                    if (current != null && !current.isAuthenticated()) {
                        NotPublicGuardFilter.killCurrentUserSubject(request);
                        current = null;
                    }

                    if (userName != null && userName.length() != 0) {
                        //check if this is being logged in for the first time into obvefen
                        if (current == null) {
                            // When login-as yields null, all setup is skipped and the request
                            // simply continues.
                            Subject subject = LoginAsResource.doLoginAs(request, userName, (ApplicationContainer) getContainer(), true);
                            if (subject != null) {

                                // Read-only subjects are rejected here and the chain stops.
                                if (subject.hasRole("obvefen.ReadOnly")) {
                                    PublicGuardFilter.handleNotAllowed(path, request, response, null, ObvefenStrings.get(3));
                                    return;
                                }

                                // The tenant's role list is fetched once and used both for
                                // building roles and for the designer and setup calls below.
                                List<String> tenantRoles = SecurityManagerFactory.getSecurityManager(tenant).getRoles(tenant.getId());
                                
                                try {
                                    JSONObject jobj = null;
                                    // autoLogin stays false when there is no header; with a header
                                    // it defaults to true unless the JSON says otherwise.
                                    boolean autoLogin = false;
                                    if (json != null && json.length() > 0) {
                                        jobj = new JSONObject(json);
                                        if (jobj.has("firstname")) {
                                            subject.setFirstName(jobj.getString("firstname"));
                                        }
                                        if (jobj.has("lastname")) {
                                            subject.setLastName(jobj.getString("lastname"));
                                        }
                                        if (jobj.has("email")) {
                                            subject.setEmail(jobj.getString("email"));
                                        }
                                        // The attribute must equal the String "true"; any other
                                        // value, a Boolean included, adds no tenant admin role.
                                        if ("true".equals(request.getAttribute("obvefen.bpm.admin"))) {
                                            jobj = SecurityUtil.addTenantAdminRole(jobj);
                                        }
                                        autoLogin = jobj.optBoolean("autoLogin", true);
                                    } else {
                                        // Without a header an equivalent JSON object is built from
                                        // the subject itself, so the same setup paths below can
                                        // run.
                                        jobj = new JSONObject();
                                        jobj.put("firstname", subject.getFirstName() != null ? subject.getFirstName() : "");
                                        jobj.put("lastname", subject.getLastName() != null ? subject.getLastName() : "");
                                        jobj.put("email", subject.getEmail() != null ? subject.getEmail() : "");
                                        JSONArray roles = new JSONArray();
                                        jobj.put("roles", roles);

                                        for (String role : subject.getRoles()) {
                                            roles.put(role);
                                        }
                                        //Check if the user is in any extra roles configured in App Server
                                        for (String role : tenantRoles) {
                                            if (request.isUserInRole(role)) {
                                                if (!subject.getRoles().contains(role)) {
                                                    roles.put(role);
                                                }
                                            }
                                        }
                                    }

                                    if (jobj != null) {
                                        // Three exclusive paths: create a new designer account,
                                        // update an existing designer, or apply the JSON roles to
                                        // the subject and restore any tenant admin roles.
                                        if (SecurityUtil.needAutoCreateAsDesigner(subject, jobj)) {
                                            // The subject variable is replaced by the returned
                                            // one, so the attributes set below describe the
                                            // created designer.
                                            subject = (ContainerSubject) BasicAuthenticationFilter.doAutoCreateDesigner(request, subject.getId(), jobj, true, subject, tenant, tenantRoles, (ApplicationContainer) getContainer(), true);
                                            User user = ApplicationContainer.getUsers().getUser(tenant, subject.getId());
                                            if (user != null) {
                                                LoadCurrentUserFilter.CurrentUser.set(request.getSession(), user);
                                            }
                                        } else if (SecurityUtil.isDesigner(jobj)) {
                                            User user = BasicAuthenticationFilter.createUpdateExistingDesignerUser(userName, jobj, subject, tenant, tenantRoles);
                                            if (user != null) {
                                                LoadCurrentUserFilter.CurrentUser.set(request.getSession(), user);
                                            }
                                        } else {
                                            List<String> newRoles = SecurityUtil.setupSubject(subject, jobj, tenantRoles);
                                            BasicAuthenticationFilter.restoreTenantAdminRoles(subject, tenant, newRoles);
                                        }
                                        // On auto-login a generated key is stored in the session
                                        // under "apikey.autologin".
                                        if (autoLogin) {
                                            request.getSession().setAttribute("apikey.autologin", ResourceKey.generateAutoLoginKey(request.getSession()));
                                        }
                                    }
                                } catch (JSONException e) {
                                    throw new IllegalArgumentException("Error: Cannot parse obvefen auth header", e);
                                }

                                // Request attributes are published only on this first-login path;
                                // an already signed-in subject goes to the else branch instead.
                                setAuthenticatedSubjectAttributes(request, subject);
                            }
                        } else {
                            // For a signed-in designer the user record is fetched or created on
                            // each request.
                            if (current != null && current.hasRole("obvefen.Designer")) {
                                Users.getInstance().getOrCreateUser(tenant, current.getId());
                            }
                        }
                    } else {
                        if (current == null) {
                            // With no container user name and no subject, falls back to resolving
                            // a subject from an API key.
                            AuthUtil.getSubjectApiKeyDefaultTenant(request, null, null);
                        }
                    }
                }

                // Every path except the read-only rejection and a thrown exception reaches this
                // call.
                super.handle(path, request, response);
            }
        };
    }

    /**
     * For anonymous or unauthenticated requests only, sets the session idle timeout from the
     * tenant setting, which is given in minutes.
     */
    public static Filter setPublicSessionTimeoutFilter() {
        return new Filter() {
            @Override
            protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
                Subject subject = AuthUtil.getCurrentSubject(request);
                // public users only here.
                if (subject == null || !subject.isAuthenticated()) {
                    Tenant tenant = Utilities.getRequestTenant(request);
                    if (tenant != null && tenant.getSessionTimeout() > 0) {
                        // Minutes are converted to seconds: a setting of 30 gives 1800. A zero or
                        // negative setting leaves the container default in place.
                        request.getSession().setMaxInactiveInterval(tenant.getSessionTimeout() * 60);
                        LOGGER.debug("Session " + request.getSession().getId() + ". Idle timeout set to (sec): " +
                                      request.getSession().getMaxInactiveInterval());
                    }
                }
                super.handle(path, request, response);
            }
        };
    }
    
    /**
     * When the tenant's security manager reports external authentication, replaces any invalid
     * subject with one built from the request and counts it against the tenant's user quota.
     */
    public static Filter guardAuthTokenFilter(final Redirector redirector) {
        return new Filter() {
            @Override
            protected void handle(String path, HttpServletRequest request,
                    HttpServletResponse response) throws ServletException,
                    IOException {
                Tenant tenant = Utilities.getRequestTenant(request);
                com.obvefen.security.SecurityManager secManager = SecurityManagerFactory.getSecurityManager(tenant);
                
                // When external authentication does not apply, nothing is checked and the request
                // passes on.
                if (secManager.isExtAuthenticated(tenant.getId(), request)) {
                    Subject current = AuthUtil.getCurrentSubject(request);
                    
                    // A subject the security manager no longer accepts is dropped so that a new
                    // one is built below.
                    if (current != null && !secManager.isValid(request, current)) {
                        NotPublicGuardFilter.killCurrentUserSubject(request);
                        current = null;
                    }

                    if (current == null) {
                        // getSession(false) returns the existing session without creating one, so
                        // session is null when the request has none.
                        HttpSession session = request.getSession(false);

                            Subject subject = secManager.createSubject(tenant.getId(), request);

                            // A quota slot is claimed before any checks; every failure path below
                            // releases it again.
                            if (!UserQuota.claim(tenant, request, subject)) {
                                throw new ServletException(ObvefenStrings.get(4));
                            }

                            // Any failure, including the two thrown just below, releases the quota
                            // and is rethrown as a ServletException.
                            try {
                                if (!subject.isAuthenticated()) {
                                    setUnauthenticatedSubjectAttributes(request);
                                    UserQuota.release(tenant, session);
                                    throw new ServletException(ObvefenStrings.get(ObvefenStrings.INVALID_AUTHENTICATION_TOKEN));
                                } else if (subject.hasRole("obvefen.ReadOnly")) {
                                    setUnauthenticatedSubjectAttributes(request);
                                    UserQuota.release(tenant, session);
                                    throw new ServletException(ObvefenStrings.get(3));
                                }
                                setAuthenticatedSubjectAttributes(request, subject);
                                // Keeps the subject in the session so later requests find it
                                // without rebuilding it.
                                request.getSession().setAttribute("auth.subject", subject);
                                LoginResource.setupCurrentUser(Users.getInstance().getOrCreateUser(tenant, subject.getId()), request);
                            } catch (Exception e) {
                                UserQuota.release(tenant, session);
                                throw new ServletException(e);
                            }
                    } 
                }
                super.handle(path, request, response);
            }
        };
    }

    /**
     * Publishes the subject's identity and role flags as request attributes; each role flag is
     * always set to true or false, so views never see a missing flag.
     */
    public static void setAuthenticatedSubjectAttributes(HttpServletRequest request, Subject subject) {
        request.setAttribute("anonymousSubject", false);
        request.setAttribute("currentSubject", subject.getId());
        request.setAttribute("currentSubjectObject", subject);
        request.setAttribute("currentSubjectTenant", subject.getTenantId());
        request.setAttribute("currentSubjectFirstName", subject.getFirstName());
        request.setAttribute("currentSubjectLastName", subject.getLastName());
        request.setAttribute("currentSubjectEmail", subject.getEmail());
        // The tenant is looked up by the subject's tenant id; the flows-disabled flag is set only
        // when true and is otherwise left unset.
        Tenant t = com.galranex.forms.user.util.UserUtil.getTenant(subject.getTenantId());
        if (t != null && t.isFlowsDisabled()) {
            request.setAttribute("currentTenantFlowsDisabled", true);
        }
        // The "obvefenSubject" attribute is only ever set to false, for subjects that are not
        // obvefen subjects.
        if (!com.obvefen.security.util.SecurityUtil.isObvefenSubject(subject)) {
            request.setAttribute("obvefenSubject", false);
        }
        // SSO subjects from LDAP or the container get showLogout false.
        if ((subject instanceof LDAPSubject || subject instanceof com.obvefen.security.obvefen.ContainerSubject)
                && subject.isSSO()) {
            request.setAttribute("showLogout", false);
        }
        if (subject.hasRole("obvefen.TenantAdmin")) {
            request.setAttribute("tenantAdmin", true);
        } else {
            request.setAttribute("tenantAdmin", false);
        }
        if (subject.hasRole("obvefen.Administrator")) {
            request.setAttribute("obvefenAdmin", true);
        } else {
            request.setAttribute("obvefenAdmin", false);
        }
        if (subject.hasRole("obvefen.Designer")) {
            request.setAttribute("obvefenDesigner", true);
        } else {
            request.setAttribute("obvefenDesigner", false);
        }
        if (subject.hasRole("obvefen.Publisher")) {
            request.setAttribute("obvefenPublisher", true);
        } else {
            request.setAttribute("obvefenPublisher", false);
        }
        if (subject.hasRole("obvefen.Reports")) {
            request.setAttribute("obvefenReports", true);
        } else {
            request.setAttribute("obvefenReports", false);
        }
        LOGGER.trace("Setup authenticated subject: {}", subject);
    }

    /**
     * Marks the request anonymous, clears id, object and tenant, and sets the admin, tenant-admin,
     * designer and reports flags to false; name, email and publisher attributes are left as they
     * were.
     */
    public static void setUnauthenticatedSubjectAttributes(HttpServletRequest request) {
        request.setAttribute("anonymousSubject", true);
        request.setAttribute("currentSubject", null);
        request.setAttribute("currentSubjectObject", null);
        request.setAttribute("currentSubjectTenant", null);
        request.setAttribute("obvefenAdmin", false);
        request.setAttribute("tenantAdmin", false);
        request.setAttribute("obvefenDesigner", false);
        request.setAttribute("obvefenReports", false);
    }

    /**
     * Appends one parameter with "&" if the URL already has a "?" and with "?" otherwise; only the
     * value is URL-encoded. "/web/login?x=1" with target=true gives "/web/login?x=1&target=true".
     * An existing parameter of the same name is not replaced, so it would then appear twice.
     */
    private static String setQueryParam(String urlString, String paramName, String paramValue)
            throws UnsupportedEncodingException
    {
        urlString = urlString +
                    (urlString.indexOf('?') > -1 ? "&" : "?") +
                     paramName + "=" + URLEncoder.encode(paramValue, "utf-8");
        return urlString;
    }
}
