/*
 * Serves the login endpoint. GET either shows the login page or a configured external login
 * handler, finishes an external authentication, or sends an already signed-in user onward. POST
 * either checks a username and password or runs the forgot-password and reset-token flows. Both
 * handlers resolve the user and tenant from a "user@tenant" name or a tenantId parameter, run
 * doLogin and postLogin to authenticate and to apply quota, licence expiry, role, session-timeout
 * and token checks, and then end in redirectSuccess, handleLoginFailure or, when the Accept header
 * starts with application/json, a small JSON reply. Integer status codes pass between these
 * methods, with 0 meaning success, and session attributes such as target-uri, auth.subject and the
 * password-reset markers carry state from one request to the next.
 */
package com.galranex.forms.web;

import com.obvefen.billing.database.DBUtil;
import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.logging.HttpRequestQueryParam;
import com.obvefen.metrics.SessionMetrics;
import com.obvefen.security.DefaultSubject;
import com.obvefen.security.ObvefenSubject;
import com.obvefen.security.LoginContext;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.obvefen.ContainerSecurityManager;
import com.obvefen.security.obvefen.ObvefenSecurityManager;
import com.obvefen.security.util.SecurityUtil;
import com.obvefen.service.MailService;
import com.obvefen.users.UserQuota;
import com.galranex.forms.action.type.util.ActionTypeUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.util.MDCUtil;
import com.galranex.util.UUIDGenerator;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Its behaviour is fixed by the handlers registered in the constructor; most helpers are static so
 * that other callers can reuse doLogin, redirectSuccess, preLogin and extractUserTenant without an
 * instance.
 */
public class LoginResource extends Resource {
    /**
     * Session key set to true when a password change forced at login starts while a target URI is
     * pending; the next GET reads it, removes it and uses it to route the user to that target.
     */
    private static final String PASSWORD_RESET_TARGET_URI = "passwordResetTargetUri";
    public final static Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.LoginResource");
    /**
     * Session key under which authenticate stores the doLogin status (5 or 6) that forced the
     * password change.
     */
    public static final String SESSION_PASSWD_POLICY_VIOLATION = "passwordPolicyViolation";
    /**
     * Static, so one value is shared by every instance; when it is non-null, the GET login page
     * receives it as the userIdCase request attribute.
     */
    private static String userIdCase = null;
    /**
     * Single shared manager, used only by doLogin to build a subject directly for the tenant admin
     * in backdoor or reset-token logins.
     */
    private static ObvefenSecurityManager obvefenSecMgr = new ObvefenSecurityManager();
    /**
     * Passed into doLogin, whose finally block records every login attempt on its login timer.
     */
    @Autowired
    private SessionMetrics sessionMetrics;
    /**
     * Used only by emailResetPasswordRequest to send the reset link.
     */
    @Autowired
    private MailService mailService;

    /**
     * MessageFormat pattern where {0} is the user id and {1} the tenant id; handleLoginFailure
     * fills it in for the admin of an expired tenant and URL-encodes the result into the saasUrl
     * attribute.
     */
    public static final String BUY_SAAS_TENANT_FORM_URL = "/tn/d/user/obvefen/app/" +
            "_tCpeodjsEd2dRYDAoKXMdg/formtype/_mlC7gBP9Ed-vx4lovZggeQ/embed?_data=(UserId:{0},Tenant:{1})";

    /**
     * MessageFormat pattern with {0} user id, {1} tenant id and {2} edition.
     */
    public static final String BUY_INHOUSE_ONETIME_FORM_URL = "/tn/d/user/obvefen/app/" +
            "_tCpeodjsEd2dRYDAoKXMdg/formtype/_ZkbUQFt2Ed603YnOvEuA9A/embed?_data=(UserId:{0},Tenant:{1},Edition:{2})";

    /**
     * MessageFormat pattern with {0} user id, {1} tenant id and {2} edition.
     */
    public static final String BUY_INHOUSE_SUBSCRIBE_FORM_URL = "/tn/d/user/obvefen/app/" +
            "_tCpeodjsEd2dRYDAoKXMdg/formtype/_YjNwYNs5Ed2AhY4G9-7xXA/embed?_data=(UserId:{0},Tenant:{1},Edition:{2})";

    /**
     * MessageFormat pattern with {0} user id, {1} tenant id and {2} edition.
     */
    public static final String BUY_CONFLUENCE_ONETIME_FORM_URL = "/tn/d/user/obvefen/app/" +
            "_tCpeodjsEd2dRYDAoKXMdg/formtype/_MiTCYNscEd2AhY4G9-7xXA/embed?_data=(UserId:{0},Tenant:{1},Edition:{2})";

    /**
     * MessageFormat pattern with {0} user id, {1} tenant id and {2} edition.
     */
    public static final String BUY_CONFLUENCE_SUBSCRIBE_FORM_URL = "/tn/d/user/obvefen/app/" +
            "_tCpeodjsEd2dRYDAoKXMdg/formtype/_Ic2H4Nw4Ed2a0onljXRuOg/embed?_data=(UserId:{0},Tenant:{1},Edition:{2})";

    /**
     * MessageFormat pattern with seven placeholders, {0} to {6}, in the order of the _data keys.
     */
    public static final String ADMIN_LICENSE_FORM_URL = "/tn/d/user/obvefen/app/" +
            "_hKi8gahKEd2LBZBXdRCTMw/formtype/_DLHnUPp7Ed2g7MwUvMRFlA/embed?_data=(CustomerId:{0},Tenant:{1},Edition:{2},Version:{3},CustomerName:{4},LicenseVersion:{5},Compatibility:{6})";

    /**
     * The cast requires the owning container to be an ApplicationContainer; any other container
     * type throws ClassCastException here.
     */
    protected Redirector getLoginPage(HttpServletRequest request, Tenant tenant) {
        return ((ApplicationContainer) getContainer()).getLoginPage(request, tenant);
    }

    /**
     * The result may be null; handleLoginFailure checks for that and falls back to the login page.
     */
    protected Redirector getExpiredUserPage() {
        return ((ApplicationContainer) getContainer()).getExpiredUserPage();
    }

    /**
     * obvefenUserAttribute is passed through to doLogin. When loginAsBackdoorAdmin is true, POST
     * skips any configured login handler and always authenticates locally, and the tenant admin
     * may get a subject built directly by the shared security manager.
     */
    public LoginResource(final String currentUserAttribute, final String obvefenUserAttribute, final boolean loginAsBackdoorAdmin) {

        // GET has four outcomes: strip credentials from the URL, route an already authenticated
        // user, finish an external login (ext-auth or error parameter), or render the login page
        // or external handler.
        handle("GET", new Handler() {
            @SuppressWarnings("deprecation")
            @Override
            public void handle(String path, HttpServletRequest request,
                               HttpServletResponse response)
                    throws ServletException, IOException {
                // The raw query string is parsed separately from request parameters, so
                // credentials sent in a POST body never trigger the stripping branch.
                HttpRequestQueryParam requestQueryParams = new HttpRequestQueryParam(request.getQueryString());
                // The login GET never accepts credentials in its URL; if either one is present,
                // the else branch removes both and redirects to the same URL without them.
                if (!requestQueryParams.hasQueryParams("username") && !requestQueryParams.hasQueryParams("password")) {
                    // May be null when nothing is stored for this request or session, which sends
                    // control to the unauthenticated branch.
                    Subject subject = AuthUtil.getCurrentSubject(request);
                    // Must be read before getTargetUri(request, true) on the next line, because
                    // that call removes this session attribute.
                    boolean hasPasswordResetTargetUri = request.getSession().getAttribute(PASSWORD_RESET_TARGET_URI) != null;
                    String targetUri = getTargetUri(request, true);
                    // Exposes a templateId request attribute when the target URI is an
                    // install-template link, so the page can render with it.
                    configureTemplateInstall(request);

                    String targetTopUri = request.getParameter("target-top-uri");
                    // A "force=true" parameter shows the login page even to a signed-in user, so
                    // that they can sign in again.
                    if (subject != null && subject.isAuthenticated() && !("true".equals(request.getParameter("force")))) {
                        // Coming back to login already authenticated means any earlier forced
                        // password change has ended, so its marker is cleared.
                        if (request.getSession().getAttribute("RESET_PASSWORD_IN_PROGRESS") != null) {
                            request.getSession().removeAttribute("RESET_PASSWORD_IN_PROGRESS");
                        }
                        if (hasPasswordResetTargetUri) {
                            // a password reset started from the login page carried a target URI; go there now
                            redirectSuccess(path, request, response, UserUtil.getTenant(subject.getTenantId()), subject, targetUri, null);
                        } else if (targetUri != null && targetUri.length() > 0) {
                            // If the target is on a different tenant than the one the user is logged in to,
                            // don't redirect -- otherwise this would lead to a redirect loop.
                            String tid = getMatch(TENANT_PATTERN, targetUri, 4, 1);
                            // getMatch with offsets 4 and 1 strips "/tn/" and the trailing slash,
                            // so "/x/tn/acme/forms" yields "acme"; a target on another tenant, or
                            // a subject without a tenant, gets the private page instead of a
                            // redirect.
                            if (tid != null && (subject.getTenantId() == null || !subject.getTenantId().equals(tid))) {
                                // Forwarding keeps the current URL and stops GET processing here.
                                request.getRequestDispatcher("/WEB-INF/xsl/app/private.xsl").forward(request, response);
                                return;
                            }
                            // Target is somewhere on the same tenant so redirect to it
                            redirectSuccess(path, request, response, UserUtil.getTenant(subject.getTenantId()), subject, targetUri, null);
                        } else {
                            // With no target URI, redirectSuccess falls through to the role-based
                            // landing page.
                            redirectSuccess(path, request, response, UserUtil.getTenant(subject.getTenantId()), subject, targetUri, null);
                        }
                    } else {
                        // Information is in request, so was redirected from some external authentication
                        // mechanism
                        if (request.getParameterMap().containsKey("ext-auth")) {
                            // The tenant comes from a request attribute; if it is absent, the
                            // tenant.getId() call below throws NullPointerException.
                            Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                            subject = AuthUtil.getSubject(request, tenant.getId());

                            // Enforce user quota.
                            if (!UserQuota.claim(tenant, request, subject)) {
                                handleLoginFailure(path, request, response, quotaExceeded(request, subject), tenant, "");
                            } else {  //Quota checks passed so process the successful authentication data
                                // The external mechanism has already authenticated the user, so
                                // only postLogin checks and the redirect remain.
                                handleAuthenticationSuccess(path, request, response, targetUri);
                            }
                        } else if (request.getParameterMap().containsKey("error")) {
                            // The tenant was stored in LoginContext by handleLogin or the POST
                            // handler before control was handed to the external login handler.
                            Tenant tenant = LoginContext.getTenant();
                            // Gives back the quota slot claimed for this session;
                            // getSession(false) does not create a new session.
                            UserQuota.release(tenant, request.getSession(false));
                            // Logs the exception that the security layer left in the session under
                            // that key, which may be null.
                            LOGGER.warn("Login failure", (Exception) request.getSession().getAttribute(
                                    "SPRING_SECURITY_LAST_EXCEPTION"));
                            // Fixed status 91012 goes through the default branch of
                            // handleLoginFailure and is shown as a translated message.
                            handleLoginFailure(path, request, response, 91012, tenant, "");
                        } else {
                            // Display login page
                            Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                            // Null when there is no tenant or the tenant's security manager
                            // reports no login handler URL, in which case the built-in page is
                            // shown.
                            Redirector loginHandler = getLoginHandler(tenant);
                            if (loginHandler == null) {
                                // Display custom login page if configured
                                if (ApplicationContainer.isShowLoginTenant()) {
                                    // The flags below are read by the login page template;
                                    // badLogin sets the same ones when it re-renders the page
                                    // after an error.
                                    request.setAttribute("showLoginTenant", true);
                                }
                                request.setAttribute("showLoginForgotPassword", ApplicationContainer.isShowLoginForgotPassword());
                                request.setAttribute("loginUsernamePlaceholder", ApplicationContainer.getLoginUsernamePlaceHolder());
                                if (getUserIdCase() != null) {
                                    request.setAttribute("userIdCase", getUserIdCase());
                                }

                                // Only the exact value "true" sets isSpace; any other value, or
                                // none, leaves the attribute unset.
                                String space = request.getParameter("space");
                                if (space != null && "true".equals(space))
                                    request.setAttribute("isSpace", true);

                                // The form posts back to this URI with the current parameters
                                // minus username and password, so values such as target-uri
                                // survive the submit.
                                request.setAttribute("loginFormAction", getLoginAction(request));
                                getLoginPage(request, tenant).handle(path, request, response);
                            } else {
                                // Use login handler when one is configured
                                handleLogin(path, request, response, tenant, targetUri, targetTopUri, loginHandler);
                            }
                        }
                    }
                } else {
                    requestQueryParams.removeQueryParam("username");
                    requestQueryParams.removeQueryParam("password");
                    // Redirects to the request URL rebuilt from the remaining query parameters, so
                    // credentials do not stay in history or server logs for the page that is
                    // finally shown.
                    response.sendRedirect(request.getRequestURL() + "?" + requestQueryParams.toString());
                }
            }

            // Completes a login reported by an external mechanism. It reads the tenant from
            // LoginContext, runs postLogin, and either redirects to the target or home page or
            // clears the subject and reports the failure status.
            private void handleAuthenticationSuccess(String path, HttpServletRequest request, HttpServletResponse response, String targetUri) throws ServletException, IOException {
                final Tenant tenant = LoginContext.getTenant();
                Subject subject = AuthUtil.getSubject(request, tenant.getId());

                int status = 0;
                // Disabled or unauthenticated subjects get status 91013 without running postLogin.
                if (subject.isAuthenticated() && subject.isEnabled()) {
                    status = postLogin(request, (ApplicationContainer) getContainer(), tenant, subject);
                } else
                    // disabled user or not authenticated (though authenticated should be
                    // the case as user is being redirected from some authentication provider)
                    status = 91013;

                if (status == 0)
                    redirectSuccess(path, request, response, tenant, subject, targetUri, tenant.getHomepage());
                else {
                    // Post-login checks can fail after authentication, so the subject is cleared
                    // to leave no half signed-in user behind.
                    NotPublicGuardFilter.killCurrentUserSubject(request);
                    handleLoginFailure(path, request, response, status, tenant, subject.getId());
                }
            }
        });

        // POST runs in a transacted handler and has three modes: lAction without fpAction is a
        // credentials login, any fpAction is the forgot or reset flow, and neither gives a JSON
        // 401 or a redirect.
        handle("POST", new TransactedResourceHandler() {
            @SuppressWarnings("deprecation")
            @Override
            public void handle(String path, HttpServletRequest request,
                               HttpServletResponse response)
                    throws ServletException, IOException {
                String lAction = request.getParameter("lAction");
                String fpAction = request.getParameter("fpAction");

                Tenant tenant = null;
                // Used to translate error messages into the request locale.
                String locale = getLocale(request);

                // Run before any branch so that a re-rendered login page still carries the
                // templateId attribute.
                configureTemplateInstall(request);

                // If fpAction is present it wins over lAction.
                if (lAction != null && fpAction == null) {
                    final String username = request.getParameter("username");
                    String password = request.getParameter("password");
                    String tenantId = request.getParameter("tenantId");

                    // retVal[0] is the user id and retVal[1] the tenant or null. Without tenantId,
                    // "jo@acme" gives {"jo", tenant acme}; with tenantId "acme", the username is
                    // kept exactly as typed.
                    Object[] retVal = extractUserTenant(username, tenantId);
                    String userId = (String) retVal[0];
                    tenant = (Tenant) retVal[1];

                    if (tenant == null) {
                        // fall back to the default login tenant
                        tenant = UserUtil.getDefaultLoginTenant();
                        // No tenant could be resolved and no default login tenant exists, so
                        // message 1 is shown on the login page for a null tenant.
                        if (tenant == null) {
                            badLogin(path, request, response, username, getLoginPage(request, tenant), ObvefenStrings.get(1));
                            return;
                        } else
                            tenantId = tenant.getId();
                    }

                    // Tags following log lines with tenant and user so that one login attempt can
                    // be traced.
                    MDCUtil.set("tenant_id", tenantId);
                    MDCUtil.set("subject_id", username);

                    // on the default tenant only the global user may log in
                    if (UserUtil.getDefaultTenant().equals(tenant) && !ApplicationContainer.getGlobalUser().getId().equals(userId)) {
                        // The default tenant accepts only the global user; the message is 16644 on
                        // standalone installs and 16643 otherwise.
                        badLogin(path, request, response, username, getLoginPage(request, tenant),
                                ApplicationContainer.isStandalone() ? ObvefenStrings.get(16644) : ObvefenStrings.get(16643));
                        return;
                    }
                    // user is getting authenticated by container and it is not possible to
                    // autheticate through backdoor admin.
                    if (SecurityManagerFactory
                            .getSecurityManager(tenant) instanceof ContainerSecurityManager) {
                        // With container-managed security, credentials cannot be checked here, so
                        // the attempt is refused with translated message 91016.
                        badLogin(path, request, response, username, getLoginPage(request, tenant),
                                ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(91016)));
                        return;
                    }
                    // When the tenant's home page is on another host, the credentials are
                    // re-posted there and nothing more happens on this server.
                    if (redirectTenant(path, request, response, username, password, tenant))
                        return;

                    Redirector loginHandler = getLoginHandler(tenant);
                    // Backdoor-admin mode always authenticates locally, even when a login handler
                    // is configured.
                    if (loginHandler != null && !loginAsBackdoorAdmin) {
                        // The tenant is stored in LoginContext so that the handler, and the later
                        // GET ext-auth or error branch, can find it.
                        LoginContext.setTenant(tenant.getId());
                        loginHandler.handle(path, request, response);
                    } else {
                        // passwdToken is false, so doLogin calls subject.login with the submitted
                        // password.
                        authenticate(obvefenUserAttribute, path, request, response, userId, password, false, tenant);
                    }
                } else if (fpAction != null) {
                    // handle forget password scenario
                    // Display custom login page if configured
                    if (ApplicationContainer.isShowLoginTenant()) {
                        // Sets the same page flags as the GET login page, because every failure
                        // below re-renders that page.
                        request.setAttribute("showLoginTenant", true);
                    }
                    request.setAttribute("showLoginForgotPassword", ApplicationContainer.isShowLoginForgotPassword());

                    String username = request.getParameter("username");
                    // An empty username shows message 33170; the tenant is still null at this
                    // point.
                    if (username == null || username.length() == 0) {
                        request.setAttribute("message-error", ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(33170)));
                        getLoginPage(request, tenant).handle(path, request, response);
                        return;
                    }

                    String tenantId = request.getParameter("tenantId");
                    Object[] retVal = extractUserTenant(username, tenantId);
                    // From here on, username is the user id without any "@tenant" suffix.
                    username = (String) retVal[0];
                    tenant = (Tenant) retVal[1];
                    // Unlike the credentials branch, there is no fallback to the default login
                    // tenant here; an unresolved tenant shows message 1.
                    if (tenant == null) {
                        request.setAttribute("message-error", ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(1)));
                        getLoginPage(request, tenant).handle(path, request, response);
                        return;
                    }
                    // on the default tenant only the global user may log in
                    if (UserUtil.getDefaultTenant().equals(tenant) && !ApplicationContainer.getGlobalUser().getId().equals(username)) {
                        badLogin(path, request, response, username, getLoginPage(request, tenant),
                                ApplicationContainer.isStandalone() ? ObvefenStrings.get(16644) : ObvefenStrings.get(16643));
                        return;
                    }
                    // A reset is refused with 33172 unless the security manager supports resets
                    // or, for the tenant admin only, the handler is in backdoor mode or a reset
                    // token was supplied.
                    if (!isPasswordResetSupported(tenant, username, loginAsBackdoorAdmin ||
                            !StringUtils.isEmpty(request.getParameter("passwordChangeToken")))) {
                        request.setAttribute("message-error", ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(33172)));
                        getLoginPage(request, tenant).handle(path, request, response);
                        return;
                    }
                    // The stored user record supplies the email address and the current reset
                    // token.
                    UserInfo ui = UserDBUtil.getUserInfo(tenant.getId(), username);
                    if (ui == null) {
                        // Unknown users get message 7 when resetting with a token and message 8
                        // when asking for a reset mail.
                        int message = "ResetPassword".equals(fpAction) ? 7 : 8;
                        request.setAttribute("message-error", ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(message)));
                        getLoginPage(request, tenant).handle(path, request, response);
                        return;
                    }
                    // Any fpAction other than ResetPassword emails a reset link and redirects to
                    // the forgotPassword page; ResetPassword logs in using the token as the
                    // password.
                    if (!"ResetPassword".equals(fpAction)) {
                        recoverPassword(request, ui);
                        response.sendRedirect(request.getContextPath() + request.getServletPath() + "/forgotPassword");
                    } else {
                        String passwordChangeToken = request.getParameter("passwordChangeToken");
                        // passwdToken true makes doLogin call loginWithPasswordResetToken and lets
                        // the tenant admin get a directly built subject.
                        authenticate(obvefenUserAttribute, path, request, response, username, passwordChangeToken, true, tenant);
                    }
                } else {
                    // A POST with neither action gives JSON clients a 401 with an empty body and
                    // redirects browsers to an empty relative location.
                    if (isHeadlessLoginAttempt(request)) {
                        generateRestLoginResponse(response, null, 401);
                    } else {
                        response.sendRedirect("");
                    }
                }
            }

            // Runs doLogin and routes the result. Statuses 0, 5 and 6 are successes, where 5 and 6
            // also force a password change; every other status goes to handleLoginFailure.
            private void authenticate(String obvefenUserAttribute, String path, HttpServletRequest request, HttpServletResponse response, String username, String password, boolean passwdToken, Tenant tenant) throws ServletException, IOException {
                String tenantId = tenant.getId();

                int status = doLogin(request, (ApplicationContainer) getContainer(), obvefenUserAttribute, username, password, passwdToken, tenantId, sessionMetrics, loginAsBackdoorAdmin);
                if (status != 0 && status != 6 && status != 5) {
                    handleLoginFailure(path, request, response, status, tenant, username);
                } else {
                    LOGGER.info("Login successful: {}", username);
                    // Re-read after doLogin, because doLogin may have replaced the session
                    // subject.
                    Subject subject = AuthUtil.getSubject(request, tenant.getId());
                    if (status == 6 || status == 5) {
                        // For tenant acme and subject jo this builds
                        // <context><servlet>/tn/acme/subject/jo/profile?edit=true&resetPwd=true,
                        // then appends the embed, _device, space, _referrer_url and _iframe_id
                        // values taken from the request.
                        String resetPasswordUrl =
                                request.getContextPath() + request.getServletPath()
                                        + "/tn/" + tenant.getId()
                                        + "/subject/" + subject.getId()
                                        + "/profile?edit=true"
                                        + "&resetPwd=" + true;

                        String embed = request.getParameter("embed");
                        if (embed != null) {
                            resetPasswordUrl += "&embed=" + embed;
                        }

                        String device = request.getParameter("_device");
                        if (device != null) {
                            resetPasswordUrl += "&_device=" + device;
                        }

                        String space = request.getParameter("space");
                        if ("true".equals(space)) {
                            resetPasswordUrl += "&space=true";
                        }

                        String referrerUrl = request.getParameter("_referrer_url");
                        if (referrerUrl != null) {
                            resetPasswordUrl += "&" + "_referrer_url" + "=" + referrerUrl;
                        }

                        String iframeId = request.getParameter("_iframe_id");
                        if (iframeId != null) {
                            resetPasswordUrl += "&" + "_iframe_id" + "=" + iframeId;
                        }

                        // The profile page can read the stored status to tell why the password
                        // change is required.
                        request.getSession().setAttribute(SESSION_PASSWD_POLICY_VIOLATION, status);
                        String targetUri = getTargetUri(request);
                        // GET removes this marker once the user comes back to login already
                        // authenticated.
                        request.getSession().setAttribute("RESET_PASSWORD_IN_PROGRESS", true);
                        // Only a Boolean marker is stored; the URI itself is read again later from
                        // the session target-uri by getTargetUri(request, true).
                        if (StringUtils.isNotEmpty(targetUri)) {
                            // remember that a target URI is pending until the password has been reset
                            request.getSession().setAttribute(PASSWORD_RESET_TARGET_URI, true);
                        }
                        response.sendRedirect(resetPasswordUrl);
                    } else {
                        // Normal success sends the user to the target URI or to the role-based
                        // landing page.
                        redirectSuccess(path, request, response, tenant, subject, getTargetUri(request), tenant.getHomepage());
                    }
                }
            }
        });
    }

    /**
     * Turns a non-zero status into a response: 598 redirects to the target, 22 and 4132 show the
     * expired-account page, 50 sends an activation mail and shows an error, and anything else
     * shows the translated message keyed by the status.
     */
    @SuppressFBWarnings(value = "HRS_REQUEST_PARAMETER_TO_HTTP_HEADER",
            justification = "Handled by Spring's FirewalledResponse")
    private void handleLoginFailure(String path, HttpServletRequest request, HttpServletResponse response, int status, Tenant tenant, String username) throws ServletException, IOException {
        String tenantId = tenant.getId();
        String locale = getLocale(request);
        // 598 comes from postLogin when the licence has expired but the target URI is exempt, so
        // the user still reaches it.
        if (status == 598) {
            String targetUri = getTargetUri(request);
            response.sendRedirect(targetUri);
        } else if (status == 22 || status == 4132) {
            if (status == 4132)
                request.setAttribute("tempUnexpired", true);
            request.setAttribute("com.galranex.forms.user.Tenant", tenant);
            // On the default tenant the user id is shown without a tenant suffix.
            if (tenant.equals(UserUtil.getDefaultTenant())) {
                // Capture the unqualified userId for web pages
                request.setAttribute("userId", username);
                // redirect user to separate message page
                Redirector expired = getExpiredUserPage();
                if (expired != null)
                    expired.handle(path, request, response);
                else
                    // in case the expired user page is not available, show the login page
                    badLogin(path, request, response, username, getLoginPage(request, tenant), ObvefenStrings.get(22));
            } else {
                // If a regular user then the message is on the tenants page. So capture the
                // full SaaS credentials for the web pages.
                if (!username.equals(tenant.getAdminUserId())) {
                    // A regular user on an expired tenant sees their qualified id, such as
                    // "jo@acme", plus the tenant admin's id and email as the contact.
                    SaaSUserInfo sui = UserDBUtil.getSaaSUserInfo(tenantId, tenant.getAdminUserId());
                    request.setAttribute("userId", username + "@" + tenantId);
                    request.setAttribute("tenant.admin.user", tenant.getAdminUserId());
                    request.setAttribute("tenant.admin.user.email", sui.email);
                } else {
                    // The tenant admin instead gets saasUrl, the purchase form URL filled with
                    // their id and the tenant id and URL-encoded in UTF-8.
                    request.setAttribute("userId", username);
                    request.setAttribute("saasUrl", URLEncoder.encode(
                            ApplicationContainer.generateUrl(request,
                                    MessageFormat.format(BUY_SAAS_TENANT_FORM_URL, username, tenant.getId())), "utf-8"));
                }
                // redirect user to separate message page
                Redirector expired = getExpiredUserPage();
                if (expired != null)
                    expired.handle(path, request, response);
                else
                    // in case the expired user page is not available, show the login page
                    badLogin(path, request, response, username, getLoginPage(request, tenant), ObvefenStrings.get(22));
            }
        } else if (status == 50) {
            // Splits the name again, because username may still carry an "@tenant" suffix; the
            // tenant already comes from the parameter.
            String userId = (String) extractUserTenant(username)[0];
            UserInfo ui = UserDBUtil.getUserInfo(tenant.getId(), userId);
            // email the user an activation link, creating an activation id if there is none yet
            if (ui.activationId == null || ui.activationId.length() == 0) {
                // A user without an activation id gets a new UUID, stored before the mail so that
                // the link in the mail matches the database.
                ui.activationId = UUIDGenerator.generateUUID();
                UserDBUtil.updateActivationId(tenant.getId(), userId, ui.activationId);
            }
            // The activation mail is sent before the error page is rendered, so the user sees the
            // message after the mail has gone.
            UserFactoryResource.emailActivationMessage((ApplicationContainer) getContainer(), request, null, tenant.getId(), userId, ui.email, ui.activationId, null, true);
            badLogin(path, request, response, username, getLoginPage(request, tenant), ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(status)));
        } else {
            // Any other code, including mapped login results such as 8, 100 and 206709, is looked
            // up as a message key and translated.
            badLogin(path, request, response, username, getLoginPage(request, tenant), ObvefenLocaleResolver.translate(locale, ObvefenStrings.get(status)));
        }
    }


    /**
     * Reuses the user's stored reset token while it is still valid; an expired one is replaced
     * with a freshly generated and stored token before the link is emailed.
     */
    private void recoverPassword(HttpServletRequest request, UserInfo ui) {
        UserInfo.PasswordResetToken id = ui.getPasswordResetToken();
        String passwordChangeToken = id.getToken();
        if (id.isExpired()) {
            passwordChangeToken = createAndStorePasswordResetToken(ui.tenant, ui.userId);
        }
        emailResetPasswordRequest(request, ui.email, ui.userId, ui.tenant, passwordChangeToken);
    }


    /**
     * The database stores value() in the activation id column, while getToken() is the string that
     * goes into the emailed link.
     */
    private String createAndStorePasswordResetToken(String tenant, String userId) {
        UserInfo.PasswordResetToken id = UserInfo.generatePasswordResetToken();
        UserDBUtil.updateActivationId(tenant, userId, id.value());
        return id.getToken();
    }

    /**
     * Throws IllegalArgumentException when the user has no email address; any failure while
     * sending is wrapped in a RuntimeException carrying the address and cause.
     */
    private void emailResetPasswordRequest(HttpServletRequest r, String email, String userId, String tenant, String passwordChangeToken) {
        if (email == null || (email != null && email.length() == 0)) {
            throw new IllegalArgumentException("Could not send password reset REQUEST email because there is no email address for this user");
        }
        try {
            // The mail gives the user name with "@tenant" only for tenants other than empty, null
            // or "d", and links to forgotPasswordUrl built on this server's base URL.
            mailService.sendEmail(
                    null,
                    email,
                    null,
                    null,
                    "Password change request",
                    "<p>Thank you for using " + r.getAttribute("obvefen.product.name") + ".<br/>" + "Your user name is: " + userId + ((tenant == null || tenant.length() == 0 || "d".equals(tenant)) ? "" : "@" + tenant) +
                            "<br/>We have received a request to change your password. <br/><br/>You can reset the password by clicking <a href='" + forgotPasswordUrl(ApplicationContainer.generateUrl(r, null), userId, tenant, passwordChangeToken) + "'>this link</a>.");
        } catch (Exception e) {
            throw new RuntimeException("Could not send password reset REQUEST email to: " + email + ". Got: " + e.getMessage(), e);
        }
    }

    public static String forgotPasswordUrl(String baseUrl, String userId, String tenant, String passwordChangeToken) {
        return baseUrl + "/login?fpAction=ResetPassword&passwordChangeToken=" + passwordChangeToken + "&username=" + userId + "&tenantId=" + tenant + "&_method=post";
    }


    /**
     * Returns true after handing the login to the tenant's own host, and false when there is no
     * tenant, no home page, or the home page host is this server.
     */
    private boolean redirectTenant(String path, HttpServletRequest request, HttpServletResponse response, String username, String password, Tenant tenant) throws ServletException, IOException {
        if (tenant == null) return false;
        if (tenant.getHomepage() != null) {
            String server = tenant.getHomepage();
            // compare only the host part of the tenant home page with this server's name

            int index = server.indexOf(':');
            // The home page is stored as host with an optional port, so only the part before the
            // first colon is compared; "forms.acme.test:8443" becomes "forms.acme.test".
            if (index > 0)
                server = server.substring(0, index);

            if (!server.equals(request.getServerName())) {
                // The login action is rebuilt on the tenant's host with the current scheme,
                // context and servlet path, so the forwarded page can re-submit the credentials
                // there.
                request.setAttribute("login-action", request.getScheme() + "://" + tenant.getHomepage() + request.getContextPath() + request.getServletPath() + "/login?lAction=Login");
                request.setAttribute("username", username);
                request.setAttribute("password", password);
                new Redirector("/WEB-INF/xsl/main/loginRedirect.xsl").forward().handle(path, request, response);
                return true;
            }
        }
        return false;

    }

    /**
     * Chooses the post-login destination in a fixed order: a JSON 200 for headless clients, then
     * the session target-top-uri, then targetUri, then the target-top-uri parameter, and finally a
     * landing page chosen by role.
     */
    public static void redirectSuccess(String path, HttpServletRequest request, HttpServletResponse response, Tenant tenant, Subject subject, String targetUri, String homePage) throws IOException, ServletException {
        if (isHeadlessLoginAttempt(request)) {
            generateRestLoginResponse(response, "Login Successful", 200);
            return;
        }
        // The session value is removed before use, so it is honoured only once.
        String targetTopUri = request.getSession().getAttribute("target-top-uri") == null ? null : (String) request.getSession().getAttribute("target-top-uri");
        if (targetTopUri != null && targetTopUri.length() > 0) {
            request.getSession().removeAttribute("target-top-uri");
            // The top-frame target is passed to ActionTypeUtil.renderPostSubmit with "top", rather
            // than sent as a plain redirect.
            ActionTypeUtil.renderPostSubmit(targetTopUri, "top", null, path, request, response);
        } else {
            targetTopUri = request.getParameter("target-top-uri");
            if (targetUri != null && targetUri.length() > 0) {
                // user requested a specific URI; redirect to it on this server's domain
                targetUri = forceDomain(ApplicationContainer.getBaseUrl(request), targetUri);

                // forceDomain keeps the redirect on this server's host and port, even for an
                // absolute target pointing elsewhere.
                response.sendRedirect(targetUri);
            } else if (targetTopUri != null && targetTopUri.length() > 0) {
                targetTopUri = forceDomain(ApplicationContainer.getBaseUrl(request), targetTopUri);
                ActionTypeUtil.renderPostSubmit(targetTopUri, "top", null, path, request, response);
            } else {

                String embed = request.getParameter("embed");

                // Roles are checked in priority order: administrator, tenant admin, publisher and
                // designer, then the flows task list, and finally the shared page.
                if (subject.hasRole("obvefen.Administrator")) {
                    // Administrators land on the manage page keyed by the current user's UUID.
                    User currentUser = LoadCurrentUserFilter.CurrentUser.getUser(request, ApplicationContainer.getUsers());
                    String redirectUrl = request.getContextPath() + request.getServletPath() + "/tn/" + tenant.getId() + "/u/" + currentUser.getUuid() + "/manage" + ((embed != null && embed.length() > 0) ? "?embed=" + embed : "");
                    response.sendRedirect(redirectUrl);
                } else if (subject.hasRole("obvefen.TenantAdmin")) {
                    String redirectUrl = request.getContextPath() + request.getServletPath() + "/tn/" + tenant.getId() + "/manage" + ((embed != null && embed.length() > 0) ? "?embed=" + embed : "");
                    response.sendRedirect(redirectUrl);
                } else if (subject.hasRole("obvefen.Publisher")) {
                    String redirectUrl = request.getContextPath() + request.getServletPath() + "/tn/" + tenant.getId() + "/subject/" + subject.getId() + "/publisher?letter=a" + ((embed != null && embed.length() > 0) ? "&embed=" + embed : "");
                    response.sendRedirect(redirectUrl);
                } else if (subject.hasRole("obvefen.Designer")) {
                    String redirectUrl;
                    // On the default tenant a designer lands on profile editing; elsewhere on the
                    // app list, keyed by UUID when known and by subject id otherwise.
                    if (UserUtil.getDefaultTenant().equals(tenant)) {
                        redirectUrl = request.getContextPath() + request.getServletPath() + "/tn/" + tenant.getId() + "/subject/" + subject.getId() + "?edit=true";
                    } else {
                        User currentUser = LoadCurrentUserFilter.CurrentUser.getUser(request, ApplicationContainer.getUsers());
                        String userPathFragment = currentUser != null && currentUser.getUuid() != null ? "/u/" + currentUser.getUuid() : "/user/" + subject.getId();
                        String urlParams = embed != null && embed.length() > 0 ? "?embed=" + embed : "";
                        redirectUrl = request.getContextPath() + request.getServletPath() + "/tn/" + tenant.getId() + userPathFragment + "/app" + urlParams;
                    }
                    response.sendRedirect(redirectUrl);
                } else if (Utilities.isFlowsEdition() && !tenant.isFlowsDisabled()) {
                    // Other users in the flows edition, when flows are not disabled for the
                    // tenant, land on their pending tasks.
                    String redirectUrl = request.getContextPath() + request.getServletPath() + "/tn/" + tenant.getId() + "/subject/" + subject.getId() + "/tasks?submissionState=" + FormSubmissionState.PENDING_LITERAL.toString() + ((embed != null && embed.length() > 0) ? "&embed=" + embed : "");
                    response.sendRedirect(redirectUrl);
                } else {
                    String redirectUrl = request.getContextPath() + request.getServletPath() + "/tn/" + tenant.getId() + "/subject/" + subject.getId() + "/shared" + ((embed != null && embed.length() > 0) ? "?embed=" + embed : "");
                    response.sendRedirect(redirectUrl);
                }
            }
        }
    }

    /**
     * Logs the failure and either replies with JSON 401 carrying the message, or re-renders the
     * given login page with the message and the usual page flags.
     */
    private void badLogin(String path, HttpServletRequest request, HttpServletResponse response, String username, Redirector loginPage, String errMsg) throws ServletException, IOException {
        LOGGER.warn("Could not login {}: {}", username, errMsg);
        if (isHeadlessLoginAttempt(request)) {
            generateRestLoginResponse(response, errMsg, 401);
        } else {
            // Display custom login page here if configured
            if (ApplicationContainer.isShowLoginTenant())
                request.setAttribute("showLoginTenant", true);
            request.setAttribute("showLoginForgotPassword", ApplicationContainer.isShowLoginForgotPassword());
            request.setAttribute("message-error", errMsg);
            // Rebuilds the form action so that a retry keeps the original non-credential
            // parameters.
            request.setAttribute("loginFormAction", getLoginAction(request));
            loginPage.handle(path, request, response);
        }
    }

    /**
     * A request counts as headless only when its Accept header starts with application/json;
     * browsers sending text/html get pages and redirects.
     */
    private static boolean isHeadlessLoginAttempt(HttpServletRequest request) {
        String accept = request.getHeader("Accept");
        return accept != null && accept.startsWith("application/json");
    }

    /**
     * Writes {"message": ...}, or {} when message is null, as the body and sets the content type
     * and the given status.
     */
    private static void generateRestLoginResponse(HttpServletResponse response,
                                                  String message,
                                                  int status) throws ServletException, IOException {
        try {
            JSONObject jObj = new JSONObject();
            if (message != null)
                jObj.put("message", message);
            response.getWriter().write(jObj.toString());
            response.setContentType("application/json; charset=utf-8");
            response.setStatus(status);
        } catch (JSONException e) {
            throw new ServletException(e);
        }
    }

    /**
     * Only targets containing <context><servlet>/download bypass licence expiry; a null target is
     * never exempt.
     */
    private static boolean isExpirationExempt(HttpServletRequest request, String targetUri) {
        if (targetUri == null) return false;
        if (targetUri.contains(request.getContextPath() + request.getServletPath() + "/download"))
            return true;
        return false;
    }

    /**
     * Authenticates and runs postLogin, returning 0, 5 or 6 on success and otherwise a failure
     * code. It returns 1 when no tenant is found, 2 when login is disabled, 4 when quota is
     * exceeded, and codes mapped from the security layer. Any existing session subject is cleared
     * first.
     */
    public static int doLogin(HttpServletRequest request, ApplicationContainer container, final String obvefenUserAttr, String username, String password, boolean passwdToken, String tenantId, SessionMetrics sessionMetrics, boolean loginAsBackdoorAdmin) throws ServletException {

        // An empty password is turned into null before it reaches the security layer.
        if ("".equals(password)) password = null;

        Object[] retVal = extractUserTenant(username, tenantId);
        username = (String) retVal[0];
        Tenant tenant = (Tenant) retVal[1];
        if (tenant == null) {
            // fall back to the default login tenant
            tenant = UserUtil.getDefaultLoginTenant();
            if (tenant == null)
                return 1;
        }

        MDCUtil.set("tenant_id", tenant.getId());
        MDCUtil.set("subject_id", username);

        // login disabled, can't log in then
        if (ApplicationContainer.isLoginDisabled() && !("obvefen".equals(username) && "d".equals(tenant.getId()))) {
            // While login is disabled, only one fixed username on the tenant with id d can still
            // sign in.
            return 2;
        }

        // kill any existing user since they've just made a new sign in.
        NotPublicGuardFilter.killCurrentUserSubject(request);
        // The raw username is exposed as a request attribute before the subject is fetched.
        request.setAttribute("subject.id", username);

        Subject subject = AuthUtil.getSubject(request, tenant.getId());
        // The tenant admin in backdoor mode on a tenant with a backdoor admin, or in any
        // reset-token login, gets a subject built by the shared manager and stored under
        // auth.subject.
        if (username.equals(tenant.getAdminUserId()) && ((loginAsBackdoorAdmin && SecurityUtil.hasBackDoorAdmin(tenant)) || passwdToken)) {
            subject = obvefenSecMgr.createSubject(tenant.getId(), username);
            request.getSession().setAttribute("auth.subject", subject);
        }

        // Enforce user quota.
        if (!UserQuota.claim(tenant, request, subject))
            return quotaExceeded(request, subject);

        // Timing starts after the quota claim, and the finally block records it even when login or
        // postLogin throws.
        long l = System.nanoTime();
        try {
            int loginStatus = passwdToken ? subject.loginWithPasswordResetToken(tenant.getId(), username, password) : subject.login(tenant.getId(), username, password);

            // 0, 5 and 6 all authenticate the user; postLogin runs for each so that licence and
            // role errors win over the password-change codes.
            if (loginStatus == 0 || loginStatus == 6 || loginStatus == 5) {
                subject.setSSO(false);
                // postLogin here to determine the type of error correctly
                int status = postLogin(request, container, tenant, subject);
                // 50 and 296 clear the subject and free the quota slot here; postLogin already
                // clears or invalidates the session itself for 3, 22 and 4132.
                if (status == 50 || status == 296) {
                    NotPublicGuardFilter.killCurrentUserSubject(request);
                    UserQuota.release(tenant, request.getSession(false));
                }
                // A clean postLogin keeps the login code, so 6 stays 6 and authenticate forces a
                // password change; login 0 followed by postLogin 22 returns 22.
                return status == 0 ? loginStatus : status;
            } else {
                // Every failed login clears the subject and returns the quota slot before the code
                // is mapped.
                NotPublicGuardFilter.killCurrentUserSubject(request);
                UserQuota.release(tenant, request.getSession(false));

                // Login code 1 becomes 8, 4 becomes 50 (which triggers the activation mail), 2
                // becomes 100, 3 becomes 206709, and any other code passes through unchanged.
                if (loginStatus == 1)
                    return 8;

                if (loginStatus == 4)
                    return 50;

                if (loginStatus == 2)
                    return 100;

                return loginStatus == 3 ? 206709 : loginStatus;
            }
        } finally {
            sessionMetrics.getLoginTimer().record(Duration.ofNanos(System.nanoTime() - l));
        }
    }

    /**
     * Logs the subject out and removes the session and request references to it, so the next
     * lookup finds no subject, then returns 4.
     */
    private static int quotaExceeded(HttpServletRequest request, Subject subject) {
        subject.logout();
        request.getSession().removeAttribute("auth.subject");
        request.removeAttribute("currentSubject");
        request.removeAttribute("currentSubjectObject");
        return 4;
    }

    /**
     * Checks and prepares a freshly authenticated subject: read-only refusal, the SaaS licence,
     * trial and expiry rules, current-user setup, session timeout and an auth token. It returns 0
     * or a failure code that doLogin and handleAuthenticationSuccess pass on.
     */
    private static int postLogin(HttpServletRequest request, ApplicationContainer container, Tenant tenant, Subject subject) throws ServletException {

        // Drops any cached current user so that the one set up below belongs to the new subject.
        LoadCurrentUserFilter.CurrentUser.remove(request);
        request.removeAttribute("currentUser");

        // Subjects with the read-only role cannot sign in interactively and get status 3.
        if (subject.hasRole("obvefen.ReadOnly")) {
            NotPublicGuardFilter.killCurrentUserSubject(request);
            return 3;
        }

        // Licence checks run only on non-standalone installs and are skipped for administrators.
        if (!ApplicationContainer.isStandalone() && !subject.hasRole("obvefen.Administrator")) {

            // The default tenant reads the subject's own SaaS record; other tenants read their
            // tenant admin's record. A missing record gives 50.
            SaaSUserInfo sui = LicenseDBUtil.getSaaSUserInfo(tenant.getId(), UserUtil.getDefaultTenant().equals(tenant) ? subject.getId() : tenant.getAdminUserId());
            if (sui == null)
                return 50;

            // saas_trial is true when the plan is null or equals "Trial".
            request.getSession().setAttribute("saas_trial", sui.plan == null || "Trial".equals(sui.plan));

            // if its not the default tenant then enforce the expiry

            if (!tenant.equals(UserUtil.getDefaultTenant())) {
                // A null end date means no expiry; only a date strictly before now counts as
                // expired.
                Date ed = DBUtil.dbDate2JavaDate(sui.endDate);
                Date now = new Date();
                if (ed != null && ed.before(now)) {
                    // expiry date is in the past so account has expired
                    String targetUri = getTargetUri(request);

                    // An exempt download target lets designers and tenant admins through, marked
                    // expired, and returns 598 so that handleLoginFailure redirects them to the
                    // target.
                    if (isExpirationExempt(request, targetUri)) {
                        // this allows redirect w/o enforcing time based licenses.
                        if (subject.hasRole("obvefen.Designer") || subject.hasRole("obvefen.TenantAdmin")) {
                            User currentUser = ApplicationContainer.getUsers().getUser(tenant, subject.getId());
                            if (!currentUser.isExpired())
                                currentUser.setExpired(true);
                            setupCurrentUser(currentUser, request);
                        }
                        return 598;
                    }
                    // For a non-exempt expiry, the quota slot is freed and the whole session
                    // invalidated before the expiry code is chosen.
                    UserQuota.release(tenant, request.getSession(false));
                    request.getSession().invalidate();
                    // give the temporary expire error
                    if (sui.tempUnexpired)
                        return 4132;
                    return 22;
                }
            }
            if (UserUtil.getDefaultTenant().equals(tenant)) {
                ((ObvefenSubject) subject).setSaaSUserInfo(sui);
            }

            // Wizards from the SaaS record are attached only to DefaultSubject instances.
            if (sui.wizards != null && sui.wizards.length() > 0 && subject instanceof DefaultSubject) {
                ((DefaultSubject) subject).setWizards(sui.wizards);
            }
        }

        // Designer, tenant-admin and administrator subjects get a persisted User record in the
        // session.
        if (subject.hasRole("obvefen.Designer") || subject.hasRole("obvefen.TenantAdmin") || subject.hasRole("obvefen.Administrator")) {
            User currentUser = Users.getInstance().getOrCreateUser(tenant, subject.getId());

            // Trial users are refused with 296 unless the request carries an i-am-god parameter of
            // any value.
            if (currentUser.isTrial() && request.getParameter("i-am-god") == null) {
                return 296;
            }
            setupCurrentUser(currentUser, request);
            // Clears an expired flag that an earlier exempt login may have set.
            if (currentUser.isExpired())
                currentUser.setExpired(false);

            // The previous last-used version goes into the session before it is overwritten with
            // the current version.
            String lastUsedVersion = currentUser.getLastUsedVersion();
            request.getSession().setAttribute("lastUsedVersion", lastUsedVersion);
            if (!currentUser.getVersion().equals(lastUsedVersion)) {
                currentUser.setLastUsedVersion(currentUser.getVersion());
            }
        }

        // The tenant timeout is in minutes, so 30 gives 1800 seconds; zero or a negative value
        // falls back to the container default.
        int maxInactiveInterval = tenant.getSessionTimeout() > 0 ?
                tenant.getSessionTimeout() * 60 :  //minutes
                ApplicationContainer.getSessionMaxInactiveIntervalDefault();

        // The session is only touched, and the change logged, when the interval actually differs.
        if (maxInactiveInterval != request.getSession().getMaxInactiveInterval()) {
            request.getSession().setMaxInactiveInterval(maxInactiveInterval);
            LOGGER.debug("Session " + request.getSession().getId() + ". Idle timeout set to (sec): " + request.getSession().getMaxInactiveInterval());
        }

        // Tenants using the built-in security manager get a random UUID token, stored both on the
        // subject and in the session under obvefen.auth.token.
        if (SecurityUtil.hasObvefenSecurityManager(tenant)) {
            String token = UUID.randomUUID().toString();
            SecurityUtil.setToken(subject, token);
            request.getSession().setAttribute("obvefen.auth.token", token);
        }
        return 0;
    }

    /**
     * Gate used before handing off to an external login handler: 2 while login is disabled, with
     * no exemption for any user; otherwise it clears the current subject and returns 0.
     */
    public static int preLogin(HttpServletRequest request, Tenant tenant) {
        // login disabled, can't log in then
        if (ApplicationContainer.isLoginDisabled()) {
            return 2;
        }
        // kill any existing user since they've just made a new sign in
        NotPublicGuardFilter.killCurrentUserSubject(request);
        return 0;
    }

    /**
     * Asks the tenant's security manager for a login handler URL and wraps it as a forwarding
     * Redirector; null means the built-in form is used.
     */
    private static Redirector getLoginHandler(Tenant tenant) {
        if (tenant == null)
            return null;
        com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);
        String url = sm.getLoginHandlerUrl(tenant.getId());
        if (url == null)
            return null;
        return new Redirector(url).forward();
    }

    /**
     * Runs preLogin, then records tenant, target and top-frame flag in LoginContext for the
     * external handler to use after authentication; a non-zero status is shown as a login failure.
     */
    private void handleLogin(String path, HttpServletRequest request, HttpServletResponse response, Tenant tenant, String targetUri, String targetTopUri, Redirector loginHandler) throws ServletException, IOException {
        int status = preLogin(request, tenant);
        if (status == 0) {
            LoginContext.setTenant(tenant.getId());
            // targetUri wins over targetTopUri, but the top flag is set whenever targetTopUri is
            // present, even if targetUri was chosen.
            LoginContext.setTargetUri(targetUri == null ? targetTopUri : targetUri);
            LoginContext.setTop(targetTopUri != null ? true : false);
            loginHandler.handle(path, request, response);
        } else
            handleLoginFailure(path, request, response, status, tenant, "");
    }

    /**
     * Stores the user both in the session and in the request; a transient user's saved
     * applications are cleaned, and an IOException there becomes a RuntimeException.
     */
    public static void setupCurrentUser(User currentUser, HttpServletRequest request) {
        LoadCurrentUserFilter.CurrentUser.set(request.getSession(), currentUser);
        request.setAttribute("currentUser", currentUser);

        if (currentUser.isTransient()) {
            try {
                // clean out the saved applications of a transient user
                PersisterManager.getPersister().cleanApplications(currentUser);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * With a non-empty tenantId the username is returned unchanged and the tenant is looked up by
     * id; otherwise the tenant is parsed from a "user@tenant" suffix.
     */
    public static Object[] extractUserTenant(String username, String tenantId) {
        if (tenantId == null || tenantId.length() == 0)
            return extractUserTenant(username);
        Object[] ut = new Object[2];
        ut[0] = username;
        // The lookup result may be null for an unknown id, and callers treat null as "no tenant".
        ut[1] = UserUtil.getTenant(tenantId);
        return ut;
    }


    // extract the tenant id from a username like user@tenant
    public static Object[] extractUserTenant(String username) {
        // A null username returns both slots as null, with no exception.
        Object[] retVal = new Object[2];
        if (username == null)
            return retVal;
        username = username.trim();
        // Splits at the last "@", so "a@b@acme" gives user "a@b" and tenant acme; "@acme" (index
        // 0) stays whole with no tenant; "jo@" gives user "jo" and a null tenant.
        int atIndex = username.lastIndexOf('@');
        if (atIndex <= 0)
            retVal[0] = username;
        else {
            String tenantId = username.substring(atIndex + 1);
            if (tenantId != null & tenantId.length() > 0) {
                retVal[1] = UserUtil.getTenant(tenantId);
            }
            retVal[0] = username.substring(0, atIndex);
        }

        return retVal;
    }

    /**
     * Returns the first match with beginIndex characters cut from the front and endTrim from the
     * end, or null when nothing matches.
     */
    private String getMatch(Pattern p, String s, int beginIndex, int endTrim) {
        Matcher m = p.matcher(s);
        if (m.find()) {
            String ss = m.group();
            return ss.substring(beginIndex, ss.length() - endTrim);
        }
        return null;
    }

    /**
     * Matches "/tn/" followed by any run of non-slash characters and a slash, the tenant segment
     * used by getMatch.
     */
    private final static Pattern TENANT_PATTERN = Pattern.compile("/tn/[^/]*/");

    public static String getUserIdCase() {
        return userIdCase;
    }

    /**
     * Static setter shared by all instances, read on every GET render of the login page.
     */
    public static void setUserIdCase(String userIdCase) {
        LoginResource.userIdCase = userIdCase;
    }

    private static String forceDomain(String base, String target) throws ServletException {
        try {
            final URL baseUrl = new URL(base);
            try {
                URL targetUrl = new URL(baseUrl, target);
                if (baseUrl.getHost().equals(targetUrl.getHost()) && baseUrl.getPort() == targetUrl.getPort()) {
                    return target;
                } else {
                    String newTarget = new URL(
                            targetUrl.getProtocol(),
                            baseUrl.getHost(),
                            baseUrl.getPort(),
                            targetUrl.getFile()).toString();
                    LOGGER.debug("Rewritting target url from {} to {}", target, newTarget);
                    return newTarget;
                }
            } catch (MalformedURLException e) {
                // A target that cannot be parsed is replaced by the base URL.
                LOGGER.warn("Invalid target url. Ignoring {} ... ", target);
                return baseUrl.toString();
            }
        } catch (MalformedURLException e) {
            throw new ServletException("Invalid base URI " + base, e);
        }

    }

    /**
     * For the tenant admin, a backdoor or token flag allows resets regardless of the security
     * manager; everyone else depends on the manager's setting.
     */
    private static boolean isPasswordResetSupported(Tenant tenant, String user, boolean backdoorLogin) {
        com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);
        // if this is backdoor login of admin then allow password reset as forgot password
        // is the only way to sign in as backdoor admin
        if (backdoorLogin && tenant.getAdminUserId().equals(user))
            return true;
        return sm.isPasswordResetSupported();
    }

    /**
     * For a target like ".../installTemplate?templateId=abc&x=1", start is the index after the
     * 11-character "templateId=" and end is the next "&", giving templateId "abc"; without a later
     * "&", the value runs to the end.
     */
    private static void configureTemplateInstall(HttpServletRequest request) {
        String targetUri = getTargetUri(request);
        if (StringUtils.isNotEmpty(targetUri) && targetUri.contains("/installTemplate?") && targetUri
                .contains("templateId=")) {
            int start = targetUri.indexOf("templateId=") + 11;
            int end = targetUri.length();
            if (targetUri.indexOf("&", start) >= 0)
                end = targetUri.indexOf("&", start);
            request.setAttribute("templateId", targetUri.substring(start, end));
        }
    }

    /**
     * Consumes the password-reset marker: it removes the marker and, when no target came from the
     * request, falls back to the session target-uri.
     */
    private static String getTargetUri(HttpServletRequest request, boolean handleResetPasswordTargetUri) {
        String targetUri = getTargetUri(request);
        if (request.getSession().getAttribute(PASSWORD_RESET_TARGET_URI) != null) {
            request.getSession().removeAttribute(PASSWORD_RESET_TARGET_URI);
            if (StringUtils.isEmpty(targetUri)) {
                targetUri = (String) request.getSession().getAttribute("target-uri");
            }
        }
        return targetUri;
    }

    /**
     * Takes target-uri from the request, or from the session when target=true in any letter case,
     * and returns it only if it is null or isFormServerURI accepts it.
     */
    private static String getTargetUri(HttpServletRequest request) {
        String targetUri = request.getParameter("target-uri");
        if (StringUtils.isEmpty(targetUri)) {
            String useTarget = request.getParameter("target");
            if (useTarget != null && useTarget.toLowerCase().equals("true")) {
                // Get the original request URI from the session (if there was one)
                // and retarget
                targetUri = (String) request.getSession().getAttribute("target-uri");
            }
        }
        return (targetUri == null || isFormServerURI(targetUri)) ? targetUri : null;

    }

    /**
     * Relative and unparsable URIs are accepted; an absolute URI must have a host that matches the
     * external forms URL host or the base URL host, ignoring case.
     */
    private static boolean isFormServerURI(String targetURI) {
        String targetHost = null;
        try {
            URI target = new URI(targetURI);
            targetHost = target.getHost();
            if (targetHost == null) // relative target
                return true;
        } catch (URISyntaxException e) {
            return true;
        }
        String externalUrlHost = null;
        URI externalURI = ApplicationContainer.getFormsServerExternalUrl();
        if (externalURI != null) {
            externalUrlHost = externalURI.getHost();
        }
        String baseURlHost = null;
        if (ApplicationContainer.getBaseUrl().isPresent())
            baseURlHost = ApplicationContainer.getBaseUrl().get().getHost();

        return (externalUrlHost != null && externalUrlHost.equalsIgnoreCase(targetHost) ||
                (baseURlHost != null && baseURlHost.equalsIgnoreCase(targetHost)));
    }

    /**
     * Rebuilds the current request URI with every parameter except username and password; with
     * target-uri=/x and username=jo it gives "/login?target-uri=/x". Values are appended without
     * encoding, and a request carrying only reserved parameters ends with a bare "?".
     */
    private static String getLoginAction(HttpServletRequest request) {
        StringBuilder action = new StringBuilder();
        action.append(request.getRequestURI());

        Enumeration<String> paramNamesEnum = request.getParameterNames();
        if (paramNamesEnum.hasMoreElements())
            action.append("?");
        boolean addAmp = false;
        while (paramNamesEnum.hasMoreElements()) {
            String param = paramNamesEnum.nextElement();
            if (reservedLoginParams.contains(param))
                continue;

            if (addAmp)
                action.append("&");

            action.append(param).append("=").append(request.getParameter(param));
            addAmp = true;
        }
        return action.toString();
    }

    /**
     * Parameter names that getLoginAction leaves out of the form action.
     */
    private static Set<String> reservedLoginParams = new HashSet<>(Arrays.asList("username", "password"));

}
