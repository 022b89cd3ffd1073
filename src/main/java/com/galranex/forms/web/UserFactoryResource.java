/*
 * Serves the user administration page for the request's tenant and creates new users from an
 * uploaded XML form. A GET either forwards to the new-user form or builds the user list, after
 * putting attributes on the request for the view. A POST parses the XML, settles the roles and
 * calls insertNewUser, which hashes the password and writes the user, roles and sometimes a
 * license row. It then refreshes the tenant's security manager and persists the tenant list.
 * Anonymous signups are stored disabled with an activation id, and they trigger an activation mail
 * to the user and a registration notice to the tenant admin.
 */
package com.galranex.forms.web;

import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.locale.ObvefenStrings;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.saml.SAMLSecurityManager;
import com.obvefen.security.util.SecurityUtil;
import com.obvefen.util.AuthenticationUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.form.type.PasswordPolicy;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.ui.util.ObvefenServletException;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.ui.util.XMLContentHandler;
import com.galranex.forms.user.SAMLConfiguration;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.util.GenericBucketAdapter;
import com.galranex.util.UUIDGenerator;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import net.sf.saxon.om.ListIterator;
import net.sf.saxon.value.TextFragmentValue;

import org.apache.commons.fileupload.FileItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.xml.sax.InputSource;

/**
 * Registers a GET and a POST handler in its constructor, and the three URLs given there decide
 * where each branch forwards. The static helpers are public, so user insertion and the mail
 * builders can also run outside a request.
 */
public class UserFactoryResource extends ResourceBean {

	/**
	 * Logs under a fixed category string rather than this class name, so logging configuration
	 * must target that string.
	 */
	private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.web.UserFactory.Resource");

    private static final Calendar JUL_1_2007 = Calendar.getInstance();
    
    /**
     * Built once at class load and shared by every request; each POST asks it for its own parser,
     * because a SAXParser instance is not thread-safe.
     */
    public static final SAXParserFactory SAX_PARSER_FACTORY;

    /**
     * Static but filled through an instance setter, so it stays null until the container has
     * injected it, and then no password strength is stored.
     */
    private static PasswordPolicy passwordPolicy;
    
    static {
        JUL_1_2007.set(2007, Calendar.JULY, 1, 0, 0 ,0);
        SAX_PARSER_FACTORY = SAXParserFactory.newInstance();
        // Uploaded XML must not resolve external entities or DTDs
        try {
            // If any feature is not supported, the catch only logs a warning and the factory keeps
            // its default settings for the later features and all parsing.
            SAX_PARSER_FACTORY.setFeature("http://xml.org/sax/features/external-general-entities", false);
            SAX_PARSER_FACTORY.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAX_PARSER_FACTORY.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (Exception ex) {
            LOG.warn("Could not disable external entities for the SAX parser factory", ex);
        }
    }
    
    @Autowired
    public void setPasswordPolicy(PasswordPolicy policy) {
        // Every instance writes the same static field, so the policy injected last is the one all
        // callers use.
        UserFactoryResource.passwordPolicy = policy;
    }    
    
    /**
     * listUrl is the view for the user list. newUrl or anonymousUrl is the form view, and newUrl
     * wins when both are set.
     */
    public UserFactoryResource(final String listUrl, final String newUrl, final String anonymousUrl) {

        handle("GET", new Handler() {

            public void handle(final String path, final HttpServletRequest request, final HttpServletResponse response)

            throws ServletException, IOException {

                String edit = request.getParameter("edit");

                Tenant t = Utilities.getRequestTenant(request);

                // Any edit value other than exactly "true", including a missing one, falls through
                // to the list view.
                if ("true".equals(edit)) {
                    // The named-user limit is only enforced for tenants whose manager passes
                    // hasObvefenSecurityManager. When the limit is reached, the browser goes back
                    // to the list filtered by letter "a" instead of opening the form.
                    if (SecurityUtil.hasObvefenSecurityManager(t)) {

                        if (SecurityUtil.isMaxNamedUsersReached(t, SecurityUtil.getNumUsers(t))) {
                            response.sendRedirect("user?letter=a");
                            return;
                        }
                    }

                    // The anonymous user page is not supported for LDAP, container, delegating or SAML security managers.
                    if (anonymousUrl != null) {
                        // Only checked when this resource was built with an anonymous URL; the
                        // plain new-user form skips this test.
                        com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(t);

                        if (SecurityUtil.isLDAPSecurityManager(sm)
                                                                  || SecurityUtil.isContainerSecurityManager(sm)
                                                                  || SecurityUtil.isDelegatingSecurityManager(sm)
                                                                  || (sm instanceof SAMLSecurityManager)) {
                            throw new ObvefenServletException(ObvefenStrings.get(ObvefenStrings.ANONYMOUS_SIGNUP_PROHIBITED));
                        }
                    }

                    // Passes the container-wide reports-to switch so the form can show or hide
                    // that field.
                    request.setAttribute("obvefen.enable.user.reports.to", ApplicationContainer.isEnableUserReportsTo());

                    String adminUser = request.getParameter("adminUser");

                    // Only the exact value "true" marks the form as creating an admin user; the
                    // view then sees "Yes", which the POST handler reads back as AdminUser.
                    if ("true".equals(adminUser)) {
                        request.setAttribute("adminUser", "Yes");
                    }

                    // Stored as the strings "true" or "false" rather than a Boolean, for the
                    // view's comparisons.
                    String canValidatePrincipal = (SecurityUtil.canValidatePrincipal(SecurityManagerFactory.getSecurityManager(t))) ? "true" : "false";
                    request.setAttribute("canValidatePrincipal", canValidatePrincipal);

                    new Redirector(newUrl != null ? newUrl : anonymousUrl).forward().handle(path, request, response);

                } else {
                    // A null or empty letter is passed through to the security manager, which
                    // decides what that filter returns.
                    String letter = request.getParameter("letter");
                    // The list is wrapped as a Saxon ListIterator so the XSL view can walk the
                    // user names as nodes.
                    request.setAttribute("com.galranex.forms.user.Users", new ListIterator(getUsersList(t, letter)));

                    com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(t);

                    // The counts and limit flags are only set when the manager is a subject info
                    // provider, so the view must treat them as optional.
                    if (SecurityUtil.isObvefenSubjectInfoProvider(sm)) {
                        request.setAttribute("obvefen.security.info.provider", true);
                        int nUsers = SecurityUtil.getNumUsers(t);
                        request.setAttribute("obvefen.num.users", nUsers);
                        request.setAttribute("obvefen.max.users", t.getMaxNamedUsers());
                        request.setAttribute("obvefen.max.users.reached", SecurityUtil.isMaxNamedUsersReached(t, nUsers));
                    }

                    if (letter != null && letter.length() > 0) {
                        request.setAttribute("obvefen.in.letter", letter);
                    }

                    request.setAttribute("tenant.admin.user", t.getAdminUserId());

                    String securityManagerName = t.getSecurityManagerName();
                    // A tenant counts as SAML when its manager name is the SAMLSecurityManager
                    // class name or merely contains "SAML". The security configuration must also
                    // be present, since it is cast to SAMLConfiguration next.
                    if ((SAMLSecurityManager.class.getName().equals(securityManagerName) ||
                                    securityManagerName.contains("SAML"))
                           && (t.getConfiguration() != null && t.getConfiguration().getSecurity() != null)) {
                        SAMLConfiguration securityConfiguration = (SAMLConfiguration)t.getConfiguration().getSecurity();

                        // The warning is shown only when SAML also supplies roles and user data.
                        // In authentication-only mode local changes are not overwritten, so no
                        // warning is needed.
                        if (!securityConfiguration.isAuthenticationOnly()) {
                            request.setAttribute("isSAMLWithoutAuthenticationOnly", true);
                            String message = "You are managing a SAML Security Manager tenant that is configured to discover roles and user information automatically when users login."
                                            + " Changes should be made directly in your IDP in order to make them permanent.";
                            request.setAttribute("SAMLWarningMessage", message);
                        }
                    }


                    new Redirector(listUrl).forward().handle(path, request, response);
                }
            }
        });

        handle("POST", new Handler() {

            public void handle(final String path, final HttpServletRequest request, final HttpServletResponse response)

            throws ServletException, IOException {

                String edit = request.getParameter("edit");

                // Rejects with 404 unless edit is exactly "true" and the body is multipart. A
                // normal form post or a missing content type never reaches the parser.
                if (!"true".equals(edit) || request.getContentType() == null || !request.getContentType().startsWith("multipart/form-data")) {
                    response.sendError(404, "Only multipart/form-data allowed");
                } else {

                    try {
                        // Only the first uploaded item is read as the XML document; any further
                        // items are ignored.
                        List<FileItem> items = Utilities.parseRequest(request, LOG);

                        XMLContentHandler c = new XMLContentHandler();

                        SAXParser saxParser = SAX_PARSER_FACTORY.newSAXParser();

                        InputSource xmlSource = new InputSource(items.get(0).getInputStream());

                        // XMLContentHandler collects the document's fields into a name-to-value
                        // map. Each value below is null when its element is absent.
                        saxParser.parse(xmlSource, c);

                        String u = c.getParams().get("U");

                        // Only P1 is read, so any check that a repeated password matches happens
                        // before the upload.
                        String p = c.getParams().get("P1");

                        // The presence of CPNL, whatever its value, is what sets today's date as
                        // the password expiry further down.
                        String cpnl = c.getParams().get("CPNL");

                        String f = c.getParams().get("FN");

                        String l = c.getParams().get("LN");

                        String e = c.getParams().get("Email");

                        String r = c.getParams().get("Role");

                        // Anonymous works the same way: any value, even an empty one, turns this
                        // into a self-signup that needs activation.
                        String a = c.getParams().get("Anonymous");

                        String t = c.getParams().get("Tenant");

                        String rt = c.getParams().get("ReportsTo");

                        // check if the user is an admin user

                        String au = c.getParams().get("AdminUser");

                        Tenant tenant = Utilities.getRequestTenant(request);

                        // Requests that cannot be matched to a tenant create the user in the
                        // default tenant.
                        if (tenant == null) {
                            tenant = UserUtil.getDefaultTenant();
                        }

                        // Never null, because the parser returns an empty list for a missing or
                        // empty Role field.
                        List<String> roles = parseCommaSeparatedStringToList(r);

                        // An admin user gets a fixed pair of roles and anything sent in Role is
                        // dropped. The default tenant receives Administrator plus TenantAdmin, and
                        // other tenants receive Designer plus TenantAdmin.
                        if ("Yes".equals(au)) { // assign the following built-in roles

                            if (roles == null) {
                                roles = new ArrayList<String>();
                            }

                            roles.clear();

                            if (tenant.equals(UserUtil.getDefaultTenant())) {
                                roles.add("obvefen.Administrator");
                                roles.add("obvefen.TenantAdmin");
                            } else {
                                roles.add("obvefen.Designer");
                                roles.add("obvefen.TenantAdmin");
                            }

                        } else if (tenant.equals(UserUtil.getDefaultTenant())) { // assign Designer role always for the default tenant

                            if (roles == null) {
                                roles = new ArrayList<String>();
                            }

                            roles.clear();

                            roles.add("obvefen.Designer");
                        }

                        String activationId = null;

                        // A fresh UUID per signup becomes the key in the activation URL mailed to
                        // the user.
                        if (a != null) {
                            activationId = UUIDGenerator.generateUUID();
                        }

                        /** When CPNL is set, the current date is used as the password expiry date */
                        LocalDate pdate = cpnl != null ? LocalDate.now() : null;
                        
                        // For anonymous signups the tenant's anonymous roles replace the posted
                        // roles, and activationRequired=true stores the user disabled with no
                        // license. The signup date is the current time, and the tenant admin id is
                        // passed so a license can be issued when that admin is the one being
                        // created.
                        boolean added = insertNewUser(tenant,
                                                      u,
                                                      f,
                                                      l,
                                                      p,
                                                      pdate,
                                                      e,
                                                      new Date(),
                                                      a != null ? activationId : null,
                                                      null,
                                                      tenant.getAdminUserId(),
                                                      a != null,
                                                      a != null ? tenant.getAnonymousRoles() : roles,
                                                      null,
                                                      rt);

                        // False covers both an existing user and an exception inside the insert.
                        // The exception case is already logged, but the message here always
                        // reports a duplicate.
                        if (!added) {
                            throw new ServletException("panic: Adding a user that already exists: " + u + "@" + tenant.getId());
                        }
                        // The security manager is updated for the tenant before the tenant list is
                        // saved, so the new user is visible to it before the designer step below.
                        SecurityManagerFactory.getSecurityManager(tenant).updateUsers(tenant.getId());
                        PersisterManager.getPersister().save(UserUtil.getTenantList());
                        // Designer registration for named users follows the roles settled above.
                        // For an admin in a non-default tenant, or any default-tenant user, those
                        // roles always contain Designer.
                        if ((a == null) && (roles != null) && roles.contains("obvefen.Designer")) {
                            User user = Users.getInstance().addDesignerUser(tenant, u);
                            if (user == null) {
                                throw new ServletException("panic: Internal error. Adding a user that already exists.");
                            }
                        }
                        if (a != null) {
                            // Anonymous users become designers only through the tenant's anonymous
                            // roles, since their posted roles were not stored.
                            if ((tenant.getAnonymousRoles() != null) && tenant.getAnonymousRoles().contains("obvefen.Designer")) {
                                User user = Users.getInstance().addDesignerUser(tenant, u);
                                if (user == null) {
                                    throw new ServletException("panic: Internal error. Adding a user that already exists.");
                                }
                            }
                            // The tenant admin's address is read from the tenant's bucket. It is
                            // the sender of the activation mail and the recipient of the
                            // registration notice.
                            UserInfo ui = (UserInfo) GenericBucketAdapter.get(tenant).getValue("adminUserInfo");
                            // pass null in license for now.
                            emailActivationMessage((ApplicationContainer) getContainer(), request, ui.email, tenant.getId(), u, e, activationId, null, false);
                            emailRegistrationMessage((ApplicationContainer) getContainer(), tenant.getId(), u, e, ui.email);

                        }
                        request.setAttribute("message", "User " + u + " was successfully added.");

                        // On success, control goes to the shared message view with the
                        // confirmation set as the "message" attribute.
                        new Redirector("/WEB-INF/xsl/app/messageaction.xsl?embed=true").forward().handle(path, request, response);

                    } catch (Exception e) {
                        // Every failure, including the ServletExceptions thrown above, is wrapped
                        // again in a new ServletException, so callers see the original as its
                        // cause.
                        throw new ServletException(e);
                    }
                }
            }
        });
    }

    /**
     * Asks the tenant's security manager for the user names matching the letter and keeps their
     * order. Each name is wrapped as a Saxon text fragment with no base URI so the XSL view can
     * read it.
     */
    public static List<TextFragmentValue> getUsersList(Tenant t, String letter) {
        List<String> users = null;

        users = SecurityManagerFactory.getSecurityManager(t).getUsers(t.getId(), letter);

        List<TextFragmentValue> userList = new ArrayList<TextFragmentValue>();
        TextFragmentValue tv;

        for (String u : users) {
            tv = new TextFragmentValue(u, null);
            userList.add(tv);
        }

        return userList;
    }

    /**
     * Splits on commas and drops empty pieces, and it never returns null. For example "a,,b,"
     * gives [a, b], while null or "" gives an empty list. Pieces are not trimmed, so "a, b" keeps
     * the leading space in " b".
     */
    public static List<String> parseCommaSeparatedStringToList(String css) {
        List<String> list = new ArrayList<String>(0);

        if (css != null && css.length() > 0) {
            String[] array = css.split(",");

            for (String rs : array) {
                if (rs != null && rs.length() > 0) {
                    list.add(rs);
                }
            }
        }

        return list;
    }

    /**
     * Convenience form that stores no password expiry date; otherwise it behaves like the overload
     * below.
     */
    public static boolean insertNewUser(final Tenant tenant,
                                        final String userId,
                                        final String firstName,
                                        final String lastName,
                                        final String password,
                                        final String email,
                                        final Date signupDate,
                                        final String activationId,
                                        final String optId,
                                        final String tenantAdminUserId,
                                        boolean activationRequired,
                                        final List<String> roles,
                                        final String taskNotification,
                                        final String reportsTo)
    throws ServletException {
        return insertNewUser(tenant, userId, firstName, lastName, password, null, email, signupDate,
                             activationId, optId, tenantAdminUserId, activationRequired, roles, taskNotification, reportsTo);
    }

    /**
     * The password strength is measured on the plain text before hashing, and only when a policy
     * is injected. The hash uses a new salt on every call, so the same password is stored
     * differently each time. The enabled flag is the inverse of activationRequired, which keeps
     * activation-pending users disabled until they activate.
     */
    public static boolean insertNewUser(final Tenant tenant,
            final String userId,
            final String firstName,
            final String lastName,
            final String password,
            LocalDate passwdExpiryDate,
            final String email,
            final Date signupDate,
            final String activationId,
            final String optId,
            final String tenantAdminUserId,
            boolean activationRequired,
            final List<String> roles,
            final String taskNotification,
            final String reportsTo)
    throws ServletException {
        // A null password is stored as null rather than hashed.
        String encryptedPasswd = password == null ? null : AuthenticationUtil.saltAndHash(password, AuthenticationUtil.generateSalt());
        Short passwordStrength = null;
        if (passwordPolicy != null) {
            passwordStrength = Short.valueOf((short) passwordPolicy.validateStrength(password).getValue());
        }
        return insertNewUser(tenant, userId, firstName, lastName, encryptedPasswd, passwordStrength, passwdExpiryDate, email, signupDate, activationId, optId,
                             tenantAdminUserId, activationRequired, roles, taskNotification, reportsTo, !(activationRequired));
    }

    /**
     * Stores a new user in the database. For a read-only security manager it only checks
     * that the user exists and has the given roles.
     */
    private static boolean insertNewUser(final Tenant tenant,
	                                     final String userId,
	                                     final String firstName,
	                                     final String lastName,
	                                     final String password,
								         Short passwordStrength,
								         LocalDate passwdExpiryDate,
								         final String email,
								         final Date signupDate,
								         final String activationId,
								         final String optId,
								         final String tenantAdminUserId,
								         boolean activationRequired,
								         final List<String> roles,
								         final String taskNotification,
								         final String reportsTo,
								         boolean enabled)
    throws ServletException {

        String tenantId = tenant.getId();

        com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(tenant);

        if (!sm.isReadOnly()) {

            // License expiry is one calendar month after the moment of insertion.
            Calendar calendar = Calendar.getInstance();

            calendar.add(Calendar.MONTH, 1);

            try {
                // Checking first makes a duplicate id a quiet false rather than a database error.
                if (UserDBUtil.getUserInfo(tenantId, userId) != null) {
                    return false;
                }

                // Managers that cannot validate principals take no expiry date, even when one was
                // requested.
                if (!SecurityUtil.canValidatePrincipal(sm)) {
                    passwdExpiryDate = null;
                }

                UserDBUtil.insertNewUser(tenantId, userId, password, passwordStrength, passwdExpiryDate,
                                         email, firstName, lastName, signupDate, activationId, optId, taskNotification, enabled, reportsTo);

                // Runs after the user row exists, with the roles list as given.
                UserDBUtil.insertRolesForNewUser(tenantId, userId, roles);

                // Pending users stop here, so neither license branch below runs for them.
                if (activationRequired) {
                    // Do not create a license until user is activated.
                    return true;
                }

                // Outside standalone mode, every user in tenant "d" receives an "XML" license and
                // returns at once. In that tenant, the "FLOWS" check below is never reached.
                if (!ApplicationContainer.isStandalone() && "d".equals(tenantId)) {
                    LicenseDBUtil.insertSaaSLicense(tenantId,
                                                    userId,
                                                    null,
                                                    null,
                                                    calendar.getTime(),
                                                    "XML",
                                                    null,
                                                    1,
                                                    0,
                                                    50,
                                                    250,
                                                    true);

                    return true;
                }

                // In other tenants only the tenant's own admin user gets a license, of type
                // "FLOWS"; all other users are stored without one.
                if (!ApplicationContainer.isStandalone() && userId.equals(tenantAdminUserId)) {
                    LicenseDBUtil.insertSaaSLicense(tenantId,
                                                    userId,
                                                    null,
                                                    null,
                                                    calendar.getTime(),
                                                    "FLOWS",
                                                    null,
                                                    5,
                                                    50,
                                                    50,
                                                    250,
                                                    true);

                }
            } catch (Exception ee) {
                // The user and role rows written earlier are not removed here. The caller still
                // receives false.
                LOG.error("Ouch! Internal error: Could not save user SaaS license.", ee);
                return false;
            }
        } else {

            // Only existence and roles are checked against the external store; names, email and
            // password are not compared.
            if (sm.getSubjectInfo(tenantId, userId) == null) {
                throw new ServletException("Tenant admin user " + userId + " does not exist!");
            }

            // Copies the required roles and removes each one the user already holds, so whatever
            // remains is missing. For example, required [A, B] with held [B, C] leaves [A] and
            // throws. Removal drops one occurrence per held role, so a role listed twice in the
            // required list still remains once.
            List<String> rolesToCheck = new ArrayList<String>(roles);

            for (String role : sm.getRolesForUser(tenantId, userId)) {
                rolesToCheck.remove(role);
            }

            if (rolesToCheck.size() > 0) {
                throw new ServletException("Tenant admin user " + userId + " must have roles: " + roles);
            }
        }

        return true;
    }
    
    /**
     * Sends the notice with no explicit sender, and the body quotes the user id and address as
     * escaped XML so a mail client shows the person element as text.
     */
    public static void emailRegistrationMessage(final ApplicationContainer ac,
                                                final String tenantId,
                                                final String userId,
                                                final String email,
                                                final String toEmail) throws ServletException {
        String subject = "New registration";

        StringBuilder message = new StringBuilder("<p>User ");
        // Users of tenant "d" are named by bare id; all others appear as id@tenant.
        message.append(userId + ("d".equals(tenantId) ? "" : "@" + tenantId));
        message.append(" has registered. Timestamp: ");
        message.append(new Date());
        message.append("\n\n\n");
        message.append("    &lt;person&gt;\n");
        message.append("        &lt;id&gt;");
        message.append(userId);
        message.append("&lt;/id&gt;\n");
        message.append("        &lt;address&gt;");
        message.append(email);
        message.append("&lt;/address&gt;\n");
        message.append("    &lt;/person&gt;\n");

        ApplicationContainer.sendEmail(null, toEmail, null, null, subject, message.toString());
    }

    /**
     * The ac and license parameters are not read, and bccObvefen decides whether a fixed billing
     * address is copied.
     */
    public static void emailActivationMessage(final ApplicationContainer ac,
            final HttpServletRequest r,
            final String fromEmail,
            final String tenantId,
            final String userId,
            final String email,
            final String activationId,
            final String license,
            final boolean bccObvefen) throws ServletException {


        String subject = "Activate your account";

        // The activation path is /tn/<tenant>/user/<id>/activate/<activationId> for tenant "d" and
        // uses /subject/ in place of /user/ for every other tenant. generateUrl turns it into an
        // absolute URL from the current request.
        String message = "<p>Thank you for registering. Your username is: " + userId +
                ("d".equals(tenantId) ? "" : "@" + tenantId) +
                ". To activate your account, please click on the link below:</p>" +
                "<a href=\"" + ApplicationContainer.generateUrl(r,
        		"/tn/" + tenantId + ("d".equals(tenantId) ? "/user/" + userId : "/subject/" + userId) + "/activate/" + activationId) + "\">Activate my account</a><p>" +
        		"If you are unable to click the link, please copy and paste the URL into your browser's address or location.</p>" +
        		"<p>After activation, please click <a href=\"http://docs.vendor.example/d/display/latest/Evaluating+Live+Forms\">Evaluating ExampleSoft</a> for help with evaluating Live Forms.</p>" +
        		"<p>When you activate, you may receive one or more e-mail messages from ExampleSoft with information relevant to your use of the products/services. You will always have the option of unsubscribing.</p>";

        // The activation mail goes to the new user's address from the tenant admin's address
        // passed in by the caller.
        ApplicationContainer.sendEmail(fromEmail, email, null, bccObvefen ? "billing@vendor.example" : null, subject, message);
    }

}
