/*
 * Serves one tenant's settings over HTTP: GET renders either an edit page (through a generated
 * embedded form URL) or a detail page built from a model map, POST applies an edited settings
 * document, and DELETE removes the tenant. All three handlers take the tenant from a request
 * attribute set before they run, and act only when a request parameter is "true". POST parses the
 * first part of a multipart upload as XML into a name-to-value map. It then changes the in-memory
 * tenant's security, configuration and SharePoint settings, and finally writes the admin user and
 * tenant rows inside one transaction. The public static deleteTenant and fillInWizardsJSONString
 * helpers can be used without an instance.
 */
package com.obvefen.user.tenant;

import com.obvefen.billing.database.LicenseDBUtil;
import com.obvefen.billing.database.SaaSUserInfo;
import com.obvefen.billing.database.UserInfo;
import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.oauth.SharePointOAuth2RestTemplateFactory;
import com.obvefen.security.util.SecurityUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.form.type.PasswordPolicy;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.ui.util.XMLContentHandler;
import com.galranex.forms.user.BusinessCalendar;
import com.galranex.forms.user.Configuration;
import com.galranex.forms.user.Credentials;
import com.galranex.forms.user.LDAPConfiguration;
import com.galranex.forms.user.SAMLConfiguration;
import com.galranex.forms.user.SecurityConfiguration;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.impl.ConfigurationImpl;
import com.galranex.forms.user.impl.LDAPConfigurationImpl;
import com.galranex.forms.user.impl.SAMLConfigurationImpl;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.ContentChangedAdapter;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.DatatypeConverter;
import javax.xml.parsers.SAXParser;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.helper.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.xml.sax.InputSource;

import com.obvefen.util.AuthenticationUtil;
import com.obvefen.wizards.FormWizardsResource;

/**
 * Container resource for container tenant configurations.
 */
public class TenantResource extends ResourceBean {
    static final Logger LOG = LoggerFactory.getLogger(TenantResource.class.getName());

    /**
     * In "Name <addr>" form, the first alternative matches, with group 1 holding the display part
     * and group 2 the address. Any other string falls to the third alternative, which leaves
     * groups 1 and 2 null.
     */
    private static final Pattern FROM_EMAIL_PATTERN = Pattern.compile("([^<]*)<([^>]+)>|(.*)");

    public static final String TENANT_STATIC_URL = "/tn/{2}/static/";

    /**
     * Builds an absolute URL into a tenant's static area. The suffix is appended as given after
     * the trailing slash, so a suffix that starts with "/" yields a double slash.
     */
    public static String getStaticUrl(final HttpServletRequest rq, final String tenant, String suffix) {
        final String baseUrl = ApplicationContainer.generateUrl(rq, "");
        // Only argument {2}, the tenant, appears in the pattern. Tenant "acme" yields
        // ".../tn/acme/static/". The slash check compares against the URL path separator.
        String url = baseUrl + MessageFormat.format(TENANT_STATIC_URL, rq.getContextPath(), rq.getServletPath(), tenant);
        if (!url.endsWith("/")) {
            url += '/';
        }
        url += suffix;
        return url;
    }

    /**
     * Caches a rest template per tenant id. Entries are evicted when SharePoint settings change
     * and when the tenant is deleted. Spring injects the field after construction, so the handlers
     * must not run before then.
     */
    @Autowired
    SharePointOAuth2RestTemplateFactory restTemplateFactory;

    /**
     * Rates a new admin password; the rating is stored as the admin's password strength.
     */
    @Autowired
    PasswordPolicy passwordPolicy;

    /**
     * Registers GET, POST and DELETE handlers. editTenantPage renders the edit view and tenantPage
     * renders the detail view from the "model-map" attribute.
     */
    public TenantResource(final Redirector editTenantPage, final Redirector tenantPage) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {

                // edit is checked before docuri, so edit=true wins when both are set; with neither
                // set, the response is 404.
                String edit = request.getParameter("edit");
                String docuri = request.getParameter("docuri");

                // The resource never looks the tenant up itself; it relies on this attribute. The
                // edit paths throw if the attribute is missing.
                Tenant t = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                User globalUser = ApplicationContainer.getGlobalUser();

                if ("true".equals(edit)) {
                    if (t == null) {
                        throw new ServletException("panic: Internal error. Cannot find tenant to edit.");
                    }
                    // Empty when there is no configuration or no default space.
                    String defaultSpace = t.getConfiguration() != null && t.getConfiguration().getDefaultSpace() != null ?
                            t.getConfiguration().getDefaultSpace() : "";
                    if (!"".equals(defaultSpace) // verify that the space exists
                    ) {
                        // A default space that no longer exists for this tenant is sent as empty,
                        // so the form receives no stale id.
                        String[] spaceInfo = UserDBUtil.getSpaceOwnerBySidAndTenant(defaultSpace, t.getId());
                        if (spaceInfo.length == 0) { // not found
                            defaultSpace = "";
                        }
                    }

                    // For tenant "acme" with no default space, the data is
                    // "(T:'acme',DefaultSpace:'')"; it is then URL-encoded as UTF-8 into the _data
                    // parameter.
                    String data = "(T:'" + t.getId() + "',DefaultSpace:'" + defaultSpace + "')";

                    // The form URL is built under the global user's uuid, with _method=POST and
                    // embed=true.
                    String formUrl = ApplicationContainer.generateUrl(request,
                            "/tn/d/u/" + globalUser.getUuid() + "/app/_bDd4YX76EduXFsA4l9RQeQ/formtype/_ytx4UAuAEd-zW6oO2tC_MQ?_method=POST&embed=true&_data="
                                    + URLEncoder.encode(data, "utf-8"));
                    request.setAttribute("formUrl", formUrl);
                    // The form sends TE back, which replaces the tenant admin's email.
                    request.setAttribute("adminEmail", UserDBUtil.getUserInfo(t.getId(), t.getAdminUserId()).email);
                    // The Administrator role is checked first, so a user holding both roles gets
                    // the "../tn" link. A user holding neither role gets no backLink attribute at
                    // all.
                    Subject subject = AuthUtil.getCurrentSubject(request);
                    if (subject.hasRole("obvefen.Administrator")) {
                        request.setAttribute("backLink", "../tn");
                    } else if (subject.hasRole("obvefen.TenantAdmin")) {
                        String backlink = ApplicationContainer.generateUrl(request, "/tn/" + t.getId() + "/manage");
                        request.setAttribute("backLink", backlink);
                        request.setAttribute("backLinkText", "Back to Manage Tenant");
                    }

                    editTenantPage.handle(path, request, response);
                } else if ("true".equals(docuri)) {
                    Map<String, Object> model = new HashMap<String, Object>();
                    model.put("tenant", t);
                    // Outside standalone mode, license data is read for the global user on the
                    // default tenant and for the tenant admin on any other tenant. A missing row
                    // stops the page with a message the user can act on.
                    if (!ApplicationContainer.isStandalone()) {
                        SaaSUserInfo sui = LicenseDBUtil.getSaaSUserInfo(t.getId(),
                                UserUtil.getDefaultTenant().equals(t) ? globalUser.getId() : t.getAdminUserId());
                        if (sui == null) {
                            throw new IllegalStateException(
                                    "Tenant admin user not found. The user may not be activated. Click on Manage User to first activate.");
                        }
                        model.put("sui", sui);
                    }
                    model.put("unlimitedMaxForms", LoadTenantFilter.isUnlimitedMaxForms(t));
                    // At most one of "ldap" or "saml" is put in the model, chosen by the runtime
                    // type of the security configuration.
                    if (t.getConfiguration() != null) {
                        if (t.getConfiguration().getSecurity() != null) {
                            if (t.getConfiguration().getSecurity() instanceof LDAPConfiguration) {
                                model.put("ldap", t.getConfiguration().getSecurity());
                            } else if (t.getConfiguration().getSecurity() instanceof SAMLConfiguration) {
                                model.put("saml", t.getConfiguration().getSecurity());
                            }
                        }

                        // Each holiday becomes an xsd:date string through a Calendar in the
                        // default time zone, so the output can carry that zone's offset.
                        final BusinessCalendar cal = t.getConfiguration().getBusinessCalendar();
                        if (cal != null) {
                            List<String> holidays = new ArrayList<String>(cal.getHolidays().size());
                            for (Date holiday : cal.getHolidays()) {
                                final Calendar calendar = Calendar.getInstance();
                                calendar.setTime(holiday);
                                holidays.add(DatatypeConverter.printDate(calendar));
                            }
                            model.put("holidays", holidays);
                        }

                        final List<Credentials> credentials = t.getConfiguration().getCredentials();
                        if (credentials != null) {
                            model.put("credentials", credentials);
                        }
                    }

                    // Both keys always exist in the model, so the template can read them even when
                    // no sender is set.
                    model.put("FromEmailAddress", "");
                    model.put("FromDisplayName", "");
                    // A stored "Support <box>" yields display name "Support" and address "box". A
                    // value without angle brackets matches the third alternative, so the whole
                    // trimmed value stays as the address and the display name stays empty.
                    if (t.getFromEmail() != null && t.getFromEmail().trim().length() > 0) {
                        model.put("FromEmailAddress", t.getFromEmail().trim());
                        final Matcher m = FROM_EMAIL_PATTERN.matcher(t.getFromEmail().trim());
                        if (m.matches()) {
                            if (m.group(1) != null) {
                                model.put("FromDisplayName", m.group(1).trim());
                            }
                            if (m.group(1) != null) {
                                model.put("FromEmailAddress", m.group(2).trim());
                            }
                        }
                    }

                    // AdminEmail is filled only when SecurityUtil.hasBackDoorAdmin is true for the
                    // tenant; otherwise it stays empty.
                    String adminEmail = "";
                    if (SecurityUtil.hasBackDoorAdmin(t)) {
                        UserInfo user = UserDBUtil.getUserInfo(t.getId(), t.getAdminUserId());
                        adminEmail = user.email != null ? user.email.trim() : user.email;
                    }

                    model.put("AdminEmail", adminEmail);

                    request.setAttribute("model-map", model);

                    tenantPage.handle(path, request, response);
                } else {
                    // Reached when neither edit nor docuri is "true".
                    response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                }
            }
        });

        handle("POST", new Handler() {

            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {

                // Only edit=true is handled; any other POST returns without writing a body.
                String edit = request.getParameter("edit");

                if ("true".equals(edit)) {
                    Tenant t = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                    if (t == null) {
                        throw new ServletException("panic: Internal error. Cannot find tenant to edit.");
                    }

                    // Only multipart bodies are processed; other content types end with an empty
                    // response.
                    if (request.getContentType().startsWith("multipart/form-data")) {
                        try {
                            // The first uploaded item must be the XML document. The SAX handler
                            // collects its fields into the map that every later step reads through
                            // c.getParams(). Each request builds a new parser from a shared
                            // factory.
                            List<FileItem> items = Utilities.parseRequest(request, LOG);
                            XMLContentHandler c = new XMLContentHandler();
                            SAXParser saxParser = TenantFactoryResource.SAX_PARSER_FACTORY.newSAXParser();
                            InputSource xmlSource = new InputSource(items.get(0).getInputStream());
                            saxParser.parse(xmlSource, c);

                            // Tenant information
                            final String tn = c.getParams().get("TN");
                            final String td = c.getParams().get("TD");

                            // Going by their later use: TU is max users, TNU max named users, TP
                            // max forms, TS max submissions, TCSU the CF server URL, Anon
                            // anonymous signup, SessionTimeout in units the code does not show,
                            // and TDDS the default deploy state.
                            final String tu = c.getParams().get("TU");
                            final String tnu = c.getParams().get("TNU");
                            final String tp = c.getParams().get("TP");
                            final String ts = c.getParams().get("TS");
                            final String tcsu = c.getParams().get("TCSU");
                            final String an = c.getParams().get("Anon");
                            final String api = c.getParams().get("ApiEnabled");
                            final String fdis = c.getParams().get("DisableFlows");
                            final String stim = c.getParams().get("SessionTimeout");
                            final String tdds = c.getParams().get("TDDS");

                            //User Information
                            final String p = c.getParams().get("P1");

                            //Changed Password
                            final String cpnl = c.getParams().get("CPNL");
                            final String te = c.getParams().get("TE");

                            // TFD " Sales " with TFE " box " becomes "Sales <box>", the reverse of
                            // the split done by the GET handler. The display name is used only
                            // when the address is non-blank.
                            String fromEmailAddress = c.getParams().get("TFE");
                            if (fromEmailAddress != null && fromEmailAddress.trim().length() > 0) {
                                fromEmailAddress = fromEmailAddress.trim();
                                String fromDisplayName = c.getParams().get("TFD");
                                if (fromDisplayName != null && fromDisplayName.trim().length() > 0) {
                                    fromDisplayName = fromDisplayName.trim();
                                    fromEmailAddress = fromDisplayName + " <" + fromEmailAddress + ">";
                                }
                            }
                            // Copied into a final variable so that the transaction callback below
                            // can capture it.
                            final String tfe = fromEmailAddress;

                            // ObjectUtils.notEqual is null-safe. A changed SMC rebuilds the
                            // security configuration from scratch, while an unchanged one edits a
                            // copy of the current configuration.
                            String smc = c.getParams().get("SMC");
                            String oldSmc = t.getSecurityManagerName();
                            if (ObjectUtils.notEqual(oldSmc, smc)) {
                                changeSecurityManager(t, c, smc);
                            } else {
                                if (t.getConfiguration() != null) {
                                    SecurityConfiguration securityConfiguration = t.getConfiguration().getSecurity();
                                    if (securityConfiguration != null) {
                                        // The copy lets the edit be tested without touching the
                                        // live configuration. The copy is installed only when the
                                        // adapter reports a change. If updating the security
                                        // manager fails, the original is put back and the
                                        // exception reaches the outer catch, which answers 421.
                                        SecurityConfiguration cloneConfiguration = EcoreUtil
                                                .<SecurityConfiguration>copy(securityConfiguration);
                                        ContentChangedAdapter cca = new ContentChangedAdapter(cloneConfiguration);
                                        update(cloneConfiguration, c.getParams());
                                        if (cca.isContentChanged()) {
                                            t.getConfiguration().setSecurity(cloneConfiguration);
                                            try {
                                                SecurityManagerFactory.updateSecurityManager(t);
                                            } catch (Exception e) {
                                                t.getConfiguration().setSecurity(securityConfiguration);
                                                throw (e);
                                            }
                                        }
                                    }
                                }
                            }

                            // Each parser receives the current configuration and returns the one
                            // to store. Each step therefore builds on the result of the one
                            // before, including a configuration replaced by changeSecurityManager.
                            t.setConfiguration(TenantFactoryResource.parseDefaultSpace(t.getConfiguration(),
                                    c.getParams()));
                            t.setConfiguration(TenantFactoryResource.parseBusinessCalendarSection(
                                    t.getConfiguration(), c.getParams()));
                            t.setConfiguration(TenantFactoryResource.parseHttpCredentials(t.getConfiguration(),
                                    c.getParams()));
                            // Runs on every save, whether or not the credentials changed.
                            t.setHttpClient(null);

                            // Revision carries both the new configuration and a changed flag. The
                            // cached rest template is evicted only when the SharePoint settings
                            // actually changed.
                            Revision<Configuration> config = TenantFactoryResource
                                    .parseSharePointConfig(t.getConfiguration(), c.getParams());
                            t.setConfiguration(config.value);
                            if (config.changed) {
                                restTemplateFactory.remove(t.getId());
                            }

                            final JSONObject j = new JSONObject();
                            boolean customWizards = fillInWizardsFromParams(c, j);
                            // The admin user and tenant rows are written in one transaction, so an
                            // exception in either one rolls back both. The in-memory tenant
                            // changes made above are not part of this transaction.
                            ApplicationContainer.getTransactionTemplate().execute(new TransactionCallbackWithoutResult() {
                                @Override
                                protected void doInTransactionWithoutResult(TransactionStatus status) {
                                    updateTenantAdmin(t, p, cpnl, te);
                                    updateTenant(t, c, tn, td, tu, tnu, tp, ts, tcsu, an, api,
                                            fdis, stim, tdds, tfe, j, customWizards, null, t.getConfiguration(),
                                            SecurityManagerFactory.getSecurityManager(t).getClass().getName());
                                }
                            });

                            response.setContentType("text/html");
                            response.getWriter().write("Your changes have been saved");
                        } catch (Exception e) {
                            // Any failure is logged and answered with status 421 and the exception
                            // message as the body, or an empty body if there is no message.
                            LOG.error("Tenant update failed", e);
                            response.setStatus(421);
                            response.getWriter().write(StringUtils.defaultString(e.getMessage()));
                        }
                    }
                }
            }

            // Returns early when no new password is given and the email is unchanged. A new
            // password is rated, then salted and hashed with a fresh salt, and it clears the
            // activation id. A non-blank CPNL makes the password expire today. Without a new
            // password, the stored hash, strength and expiry are kept, and the email alone is
            // updated.
            final void updateTenantAdmin(Tenant tenant, String password, String changePasswdOnNextLogin,
                    String adminEmailAddress) {

                final UserInfo adminUser = UserDBUtil.getUserInfo(tenant.getId(), tenant.getAdminUserId());
                if (StringUtil.isBlank(password) && areEquals(adminUser.email, adminEmailAddress)) {
                    return;
                }
                Short passwdStrength = adminUser.passwdStrength;
                LocalDate passwdExpiresOn = adminUser.passwdExpiresOn;
                String activationId = adminUser.activationId;
                if (!StringUtil.isBlank(password)) {
                    // The strength must be read before the next line replaces the plain password
                    // with its hash.
                    passwdStrength = (short) passwordPolicy.validateStrength(password).getValue();
                    password = AuthenticationUtil.saltAndHash(password, AuthenticationUtil.generateSalt());

                    if (!StringUtil.isBlank(changePasswdOnNextLogin)) {
                        // Any non-blank CPNL value counts as a request to change the password at
                        // next login.
                        passwdExpiresOn = LocalDate.now();
                    }
                    activationId = null;
                } else {
                    passwdStrength = adminUser.passwdStrength;
                    password = adminUser.password;
                    passwdExpiresOn = adminUser.passwdExpiresOn;
                }
                // This is reached only when no new password was given and none is stored yet. The
                // exception aborts the whole transaction before updateTenant runs, so the tenant
                // edits are not applied either.
                if (StringUtil.isBlank(password)) {
                    throw new RuntimeException("The password for the tenant admin is not yet set, please set the password");
                }

                // Every column is rewritten; fields the form does not edit are copied from the row
                // loaded above.
                UserDBUtil.updateUser(adminUser.id, adminUser.tenant, adminUser.userId, adminUser.firstName,
                        adminUser.lastName, password, passwdStrength, passwdExpiresOn, adminEmailAddress,
                        adminUser.maxAttachmentSize, String.valueOf(adminUser.enabled), adminUser.taskNotification,
                        adminUser.reportsTo, activationId);
            }

            // Null-safe equality: two nulls are equal, and a single null is not equal to anything.
            private boolean areEquals(String str1, String str2) {
                if (str1 == null && str2 == null) {
                    return true;
                }
                if (str1 == null || str2 == null) {
                    return false;
                }
                return str1.equals(str2);
            }

            // SAML and Azure both get a SAML configuration and LDAP gets an LDAP configuration.
            // Any other value returns with nothing changed, keeping the old configuration and
            // security manager name. The whole configuration is replaced by a new one that holds
            // only the security section, so the later parse calls in the POST handler rebuild the
            // other sections from the form.
            private void changeSecurityManager(Tenant t, XMLContentHandler c, String smc) throws Exception {
                SecurityConfiguration securityConfig = null;

                if (smc.equals("SAML") || smc.equals("Azure")) {
                    securityConfig = new SAMLConfigurationImpl();
                } else if (smc.equals("LDAP")) {
                    securityConfig = new LDAPConfigurationImpl();
                } else {
                    return;
                }
                Configuration old = t.getConfiguration();
                Configuration config = new ConfigurationImpl();
                t.setConfiguration(config);
                update(securityConfig, c.getParams());
                config.setSecurity(securityConfig);
                try {
                    // On failure the previous configuration is restored before the exception is
                    // rethrown.
                    SecurityManagerFactory.changeSecurityManager(t, smc);
                } catch (Exception e) {
                    t.setConfiguration(old);
                    throw e;
                }
                // Set only after the security manager switch succeeds, so a failure leaves the old
                // name in place.
                t.setSecurityManagerName(smc);
            }

            // Checks eight wizard keys. Each key present in the params becomes one entry in j, and
            // the result is true if at least one key was present.
            private boolean fillInWizardsFromParams(XMLContentHandler c, final JSONObject j) throws JSONException {
                boolean customWizards = false;

                if (fillInWizardsJSONString(j, "fa", c.getParams().get("fa"))) {
                    customWizards = true;
                }
                if (fillInWizardsJSONString(j, "ea", c.getParams().get("ea"))) {
                    customWizards = true;
                }
                if (fillInWizardsJSONString(j, "da", c.getParams().get("da"))) {
                    customWizards = true;
                }
                if (fillInWizardsJSONString(j, "ua", c.getParams().get("ua"))) {
                    customWizards = true;
                }
                if (fillInWizardsJSONString(j, "ffa", c.getParams().get("ffa"))) {
                    customWizards = true;
                }
                if (fillInWizardsJSONString(j, "efa", c.getParams().get("efa"))) {
                    customWizards = true;
                }
                if (fillInWizardsJSONString(j, "dfa", c.getParams().get("dfa"))) {
                    customWizards = true;
                }
                if (fillInWizardsJSONString(j, "ufa", c.getParams().get("ufa"))) {
                    customWizards = true;
                }
                return customWizards;
            }

            // Applies the form values to the in-memory tenant, then persists them. The POST
            // handler passes a null saasExpirationDate, which selects the path that updates only
            // the license numbers.
            final void updateTenant(Tenant t, XMLContentHandler c, final String tn, final String td, final String tu,
                    final String tnu, final String tp, final String ts, final String tcsu, final String an,
                    final String api, final String fdis, final String stim, final String tdds, final String tfe,
                    final JSONObject j, boolean customWizards, Date saasExpirationDate, Configuration configuration, String smc) {

                // Existing wizards are cleared first. With no wizard keys in the form, the stored
                // value becomes null.
                FormWizardsResource.clearWizards(t);
                t.setWizards(customWizards ? j.toString() : null);

                if (tn != null && tn.length() > 0) {
                    t.setName(tn);
                }
                if (td != null && td.length() > 0) {
                    t.setDescription(td);
                }
                try {
                    // A positive value sets the limit. Zero, a negative value, a missing value or
                    // a non-number falls back to -1. For example "25" gives 25, "0" gives -1, and
                    // "40000" overflows a short and also gives -1.
                    short nu = Short.parseShort(tu);
                    if (nu > 0) {
                        t.setMaxUsers(nu);
                    } else {
                        t.setMaxUsers((short) -1);
                    }
                } catch (Exception e) { //numberformatexception
                    t.setMaxUsers((short) -1);
                }

                t.setCfServerUrl(tcsu);
                if (tdds != null && tdds.length() > 0) {
                    t.setDefaultDeployState(tdds);
                } else {
                    t.setDefaultDeployState(null);
                }

                boolean anonymousSignup = false;
                // Old roles are cleared before the new ones are added, so no role from a previous
                // save remains. Role is split on commas without trimming, so "a, b" yields "a" and
                // " b".
                if (an != null && "Yes".equals(an)) {
                    t.setAnonymousSignup(true);
                    t.getAnonymousRoles().clear();
                    String r = c.getParams().get("Role");
                    String[] roles = null;
                    if (r != null && r.length() > 0) {
                        roles = r.split(",");
                        for (String s : roles) {
                            t.getAnonymousRoles().add(s);
                        }
                    }
                    anonymousSignup = true;
                } else {
                    t.setAnonymousSignup(false);
                    t.getAnonymousRoles().clear();
                }

                boolean apiEnabled = false;
                // Without "Yes", the API stays enabled anyway in standalone mode or when the
                // tenant uses a delegating security manager.
                if (api != null && "Yes".equals(api)) {
                    t.setApiEnabled(true);
                    apiEnabled = true;
                } else {
                    apiEnabled = ApplicationContainer.isStandalone() || SecurityUtil.isDelegatingSecurityManager(SecurityManagerFactory.getSecurityManager(t));
                    t.setApiEnabled(apiEnabled);
                }

                boolean disableFlows = false;
                if (fdis != null && "Yes".equals(fdis)) {
                    t.setFlowsDisabled(true);
                    disableFlows = true;
                } else {
                    t.setFlowsDisabled(false);
                }

                try {
                    // Only a positive value is kept; anything else, including text that is not a
                    // number, stores 0.
                    short st = Short.parseShort(stim);
                    if (st > 0) {
                        t.setSessionTimeout(st);
                    } else {
                        t.setSessionTimeout((short) 0);
                    }
                } catch (Exception e) { //numberformatexception
                    t.setSessionTimeout((short) 0);
                }

                // An empty sender string is stored as null.
                if (tfe != null && tfe.length() > 0) {
                    t.setFromEmail(tfe);
                } else {
                    t.setFromEmail(null);
                }

                UserDBUtil.updateTenant(t.getId(), tn, td, t.getMaxUsers(), anonymousSignup,
                        t.getWizards(), t.getCfServerUrl(), apiEnabled, disableFlows, t.getSessionTimeout(),
                        t.getDefaultDeployState(), t.getFromEmail(), configuration, smc);

                // Roles are replaced wholesale: every existing row is deleted, then the current
                // list is inserted.
                UserDBUtil.deleteAnonymousRolesForTenant(t.getId());
                if (anonymousSignup) {
                    List<String> anonymousRoles = new ArrayList<String>(1);
                    for (Object o : t.getAnonymousRoles()) {
                        String r = (String) o;
                        anonymousRoles.add(r);
                    }
                    UserDBUtil.insertAnonymousRolesForTenant(t.getId(), anonymousRoles);
                }

                // update SaaS license
                if (!ApplicationContainer.isStandalone()) {
                    // store the new user, form and submission limits for the tenant admin
                    short maxNamedUsers = Short.parseShort(tnu);
                    // These numbers, and tu below, are parsed without any fallback. A missing or
                    // non-numeric value throws here, inside the transaction, which rolls back and
                    // answers 421. tu is parsed again from its raw text, not from the -1 fallback
                    // used above.
                    short maxForms = Short.parseShort(tp);
                    int maxSubmissions = Integer.parseInt(ts);
                    if (saasExpirationDate == null) {
                        // we are only updating the numbers
                        LicenseDBUtil.updateSaaSMaxUsersNamedUsersFormsSubmissions(t.getId(), t.getAdminUserId(),
                                Integer.parseInt(tu), maxNamedUsers, maxForms, maxSubmissions);
                    } else {
                        // With an expiry date, the license is rewritten with the stored start date
                        // and billing data, the fixed plan values and the new limits, and then the
                        // limits are written once more.
                        SaaSUserInfo sui = LicenseDBUtil.getSaaSUserInfo(t.getId(), t.getAdminUserId());
                        LicenseDBUtil.updateSaaSLicense(t.getId(), t.getAdminUserId(), sui.getStartDateAsDate(),
                                saasExpirationDate, "FLOWS", "Department", sui.getBillingData(), Integer.parseInt(tu),
                                maxNamedUsers, maxForms, maxSubmissions, false, false);
                        LicenseDBUtil.updateSaaSMaxUsersNamedUsersFormsSubmissions(t.getId(), t.getAdminUserId(),
                                Integer.parseInt(tu), maxNamedUsers, maxForms, maxSubmissions);
                    }
                    // The in-memory limits change only after the database writes succeed.
                    t.setMaxNamedUsers(maxNamedUsers);
                    t.setMaxForms(maxForms);
                    t.setMaxSubmissions(maxSubmissions);
                }
            }
        });

        handle("DELETE", new TransactedResourceHandler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {

                String edit = request.getParameter("edit");

                if ("true".equals(edit)) {
                    Tenant t = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                    if (t == null) {
                        throw new ServletException("panic: Internal error. Cannot find tenant to delete.");
                    }
                    // After the tenant is removed, its cached rest template is evicted. The
                    // redirect is relative, going back to the tenant list.
                    deleteTenant(t, request);
                    restTemplateFactory.remove(t.getId());
                    response.sendRedirect("../tn");
                }
            }
        });
    }

    /**
     * Submissions are removed unless submission is disabled for this request.
     */
    public static void deleteTenant(final Tenant t, final HttpServletRequest request) throws IOException {
        deleteTenant(t, !ApplicationContainer.isSubmissionDisabled(request));
    }

    /**
     * Optional submission and metadata cleanup runs first. The tenant is then detached from memory
     * and users, its security manager entries are dropped, and finally its rows, spaces and stored
     * data are deleted.
     */
    public static void deleteTenant(final Tenant t, final boolean removeSubmissions) throws IOException {
        if (removeSubmissions) {
            FormSubmissionService service = ApplicationContainer.getFormSubmissionService();
            service.removeSubmissionType(t.getId(), null, null, null); //for tenant
            service.removeFormMetadataType(t.getId(), null, null, null); //for tenant
        }
        // Fetched before removeSecurityManager runs below, because updateUsers still needs this
        // instance after the tenant is removed.
        com.obvefen.security.SecurityManager sm = SecurityManagerFactory.getSecurityManager(t);

        if (ApplicationContainer.isStandalone()) {
            // In standalone, invalidate tenant on all users
            LoadTenantFilter.invalidateTenant(t);
        }
        UserUtil.removeTenant(t);
        sm.updateUsers(t.getId()); // update users

        SecurityManagerFactory.removeSecurityManagerClassName(t.getId());
        SecurityManagerFactory.removeSecurityManager(t.getId());

        UserDBUtil.deleteTenant(t.getId(), ApplicationContainer.isStandalone());
        UserDBUtil.deleteSpaces(null, t.getId());
        PersisterManager.getPersister().removeTenant(t.getId());
    }

    /**
     * For "w1 w2" under key "fa", j gains {"fa":{"w":["w1","w2"]}}. The split is on single spaces,
     * so two spaces in a row add an empty entry, and "" adds [""] and still returns true. A null
     * string leaves j untouched and returns false.
     */
    public static boolean fillInWizardsJSONString(final JSONObject j, final String wType, final String wString) throws JSONException {
        if (wString != null) {
            JSONObject obj = new JSONObject();
            j.put(wType, obj);
            JSONArray ja = new JSONArray();
            obj.put("w", ja);
            String[] fas = wString.split(" ");
            for (String s : fas) {
                ja.put(s);
            }

            return true;
        }
        return false;
    }

    /**
     * Fills the configuration from the form by its runtime type; any type other than LDAP or SAML
     * is left unchanged.
     */
    final void update(SecurityConfiguration old, Map<String, String> changes) {
        if (old instanceof LDAPConfiguration) {
            TenantFactoryResource.parseLDAPFormSection((LDAPConfiguration) old, changes);
        } else if (old instanceof SAMLConfiguration) {
            TenantFactoryResource.parseSAMLFormSection((SAMLConfiguration) old, changes);
        }
    }
}
