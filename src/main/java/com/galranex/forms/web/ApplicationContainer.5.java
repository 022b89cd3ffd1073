package com.galranex.forms.web;

import com.obvefen.forms.ShareFormOrFlowResource;
import com.obvefen.http.HttpClientHolder;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.security.ControlSignResource;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.SubjectUtil;
import com.obvefen.signature.Signature;
import com.obvefen.signature.SignatureFactory;
import com.obvefen.util.MimeUtil;
import com.galranex.forms.core.RequestSanitizingFilter;
import com.galranex.forms.core.ResourceContainer;
import com.galranex.forms.flow.formgen.FormGenerationAdapter;
import com.galranex.forms.rule.executor.RuleExecutor;
import com.galranex.forms.rule.util.ConstantRules;
import com.galranex.forms.rule.util.RuleValidator;
import com.galranex.forms.service.FormsServiceUtil;
import com.galranex.forms.submission.service.QueryParameters;
import com.galranex.forms.submission.util.SubmissionsUtil;
import com.galranex.forms.ui.util.ResourceKey;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.FormThreadPool;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.RuleThreadPool;
import com.galranex.util.FileUtil;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(path = "/web")
public class ApplicationContainer extends ResourceContainer {

    /**
     * The category is the fixed string shown, not derived from this class, so logging
     * configuration has to target that name.
     */
    public static final Logger LOGGER  = LoggerFactory.getLogger("com.obvefen.forms.web.ApplicationContainer");

    /**
     * Replaced only by a non-blank obvefen.message.rte.extra.fonts value; otherwise stays empty.
     */
    public static String extraFonts = "";

    /**
     * Enable Google Gadget
     */
    public static boolean    enableGoogleGadget = false;

    /**
     * Whether the login page shows the tenant
     */
    private static boolean showLoginTenant = false;

    /**
     * Whether the login page offers forgot password
     */
    private static boolean showLoginForgotPassword = true;

    /**
     * Force https
     */
    private static boolean forceHttps = false;

    /**
     * Enable User Reports-to
     */
    private static boolean   enableUserReportsTo = false;

    /**
     * placeholder text for the username text box
     */
    private static String loginUsernamePlaceholder;

    /**
     * General setting for Templates Videos
     */
    private static String templatesVideoId;

    /**
     * What's New version
     */
    private static String obvefenWhatsNewVersion;
    private static String obvefenTestLocales;
    private static int dataSourceElementLabelMaxLength;

    /**
     * Redirect URL for the login page
     */
    private static String loginRedirectUrl;

    /**
     * Custom advertisement link on login page
     */
    private static String loginAdvertismentUrl;

    /**
     * The redirect url for expired users
     */
    private static String userExpiredRedirectUrl;

    /**
     * Flag to enable/disable compression
     **/
    private static boolean httpCompressionEnabled = true;

    private static String appCuesFileName;
    private static String obvefenToursFileName;
    public static String TEMPLATES_USER = null;
    public static String GOOGLE_MAPS_API_KEY = null;

    /**
     * startup configuration
     * 
     * @param context
     *            servlet context
     * @throws ServletException
     *             on any error
     */
    public static void configure(final ServletContext context) throws ServletException {
        // Each setting below changes only when its parameter is present or its check passes;
        // otherwise the field keeps its initializer. A non-numeric value for any numeric parameter
        // throws NumberFormatException out of configure and skips every later setting.
        String s = getContextParam(context, "obvefen.default.login.tenant.id");
        if (s != null) {
            com.galranex.util.Constants.DEFAULT_LOGIN_TENANT_ID = s;
        }

        s = getContextParam(context, "obvefen.login.show.tenant", "false");
        // Flags are matched against the exact lowercase string, so "TRUE" or "yes" leaves the
        // default.
        if ("true".equals(s)) {
            showLoginTenant = true;
        }

        s = getContextParam(context, "obvefen.login.forgot.password.enabled", "true");
        if ("false".equals(s)) {
            showLoginForgotPassword = false;
        }

        s = getContextParam(context, "obvefen.templates.video.id", "true");
        if (s != null) {
            templatesVideoId = s;
        }

        SubjectUtil.setEncodeUserId(getContextParam(context, "obvefen.encode.userid", "false").equals("true"));

        loginUsernamePlaceholder = getContextParam(context, "obvefen.login.username.placeholder", "user@tenant");

        obvefenWhatsNewVersion = getContextParam(context, "obvefen.whatsnew.version");

        obvefenTestLocales = getContextParam(context, "obvefen.test.locales");
        ObvefenLocaleResolver.setTestLocales(obvefenTestLocales);

        // Defaults to 18 when the parameter is absent.
        dataSourceElementLabelMaxLength = Integer.parseInt(getContextParam(context, "obvefen.datasource.elementlabel.maxlength", "18"));

        if (null != getContextParam(context, "obvefen.recaptcha.sitekey")) {
            CaptchaResource.setRecaptchaSiteKey(getContextParam(context, "obvefen.recaptcha.sitekey"));
        }

        if (null != getContextParam(context, "obvefen.recaptcha.secretkey")) {
            CaptchaResource.setRecaptchaSecretKey(getContextParam(context, "obvefen.recaptcha.secretkey"));
        }
        if (null != getContextParam(context, "obvefen.recaptcha.hostcheck", Boolean.class, null)) {
            CaptchaResource.setVerifyHost(getContextParam(context, "obvefen.recaptcha.hostcheck", Boolean.class, null));
        }

        s = getContextParam(context, "obvefen.force.https", "false");
        if ("true".equals(s)) {
            forceHttps = true;
        }

        // pick up the forceReadOnly config parameter
        if (null != getContextParam(context, "obvefen.template.force-readonly")) {
            setForceReadOnly("true".equals(getContextParam(context, "obvefen.template.force-readonly")));
        }

        // pick up the generateTypeId config parameter
        if (null != getContextParam(context, "obvefen.document.generate.typeid")) {
            setGenerateTypeId("true".equals(getContextParam(context, "obvefen.document.generate.typeid")));
        }
        // pick up the generateTypeIdStrategy config parameter
        setGenerateTypeIdStrategy(getContextParam(context, "obvefen.document.generate.typeid.strat", null));

        // The same core size, max size and keep-alive values apply to both the form and the rule
        // thread pools.
        if (null != getContextParam(context, "obvefen.threadpool.coresize")) {
            FormThreadPool.setCorePoolSize(Integer.parseInt(getContextParam(context, "obvefen.threadpool.coresize")));
            RuleThreadPool.setCorePoolSize(Integer.parseInt(getContextParam(context, "obvefen.threadpool.coresize")));
        }

        if (null != getContextParam(context, "obvefen.threadpool.maxsize", null)) {
            FormThreadPool.setMaxPoolSize(Integer.parseInt(getContextParam(context, "obvefen.threadpool.maxsize")));
            RuleThreadPool.setMaxPoolSize(Integer.parseInt(getContextParam(context, "obvefen.threadpool.maxsize")));
        }

        if (null != getContextParam(context, "obvefen.threadpool.keepAliveTime")) {
            FormThreadPool.setKeepAliveTime(Long.parseLong(getContextParam(context, "obvefen.threadpool.keepAliveTime")));
            RuleThreadPool.setKeepAliveTime(Long.parseLong(getContextParam(context, "obvefen.threadpool.keepAliveTime")));
        }

        if (null != getContextParam(context, "obvefen.rule.validation.timeout")) {
            RuleValidator.setValidationTimeout(Long.parseLong(getContextParam(context, "obvefen.rule.validation.timeout")));
        }

        // Without braces, only the next statement depends on this check.
        if(null != getContextParam(context, "obvefen.tenant.reload.time"))
        	UserUtil.setTenantRefreshPeriod(Long.parseLong(getContextParam(context, "obvefen.tenant.reload.time")));
        // Initialize the rule executor
        RuleExecutor.init("includes.js", context.getResourceAsStream("/WEB-INF/rules/includes.js"));

        RuleValidator.initRuleValidator(context);

        // mobile debug
        s = getContextParam(context, "obvefen.mobile.debug", "false");
        if ("true".equals(s)) {
            FormsServiceUtil.setMobileDebug(true);
        }

        s = getContextParam(context, "obvefen.actions.debug", "false");
        if ("true".equals(s)) {
            Utilities.setActionDebug(true);
        }

        s = getContextParam(context, "obvefen.flows.docaction.on.save", "false");
        if ("true".equals(s)) {
            setPerformDocActionOnFlowSave(true);
        }

        s = getContextParam(context, "obvefen.flows.save.on.navigation", "false");
        // set the flow property for navigation event.
        if ("true".equals(s)) {
            setSaveOnNavigation(true);
        }

        s = getContextParam(context, "obvefen.flows.save.new.version", "true");
        // set the flow property for "new version" event.
        if ("true".equals(s)) {
            setSaveNewVersion(true);
        } 

        s = getContextParam(context, "obvefen.flows.enable.random", "false");
        // set the forms engine to allow clients to set a random flow.
        if ("true".equals(s)) {
            setEnableRandomFlows(true);
        } 
        // automatic saving of form before mapping PDF to it.
        s = getContextParam(context, "obvefen.form.save.on.mapping", "true");
        // Both branches set the flag, so any value other than exactly "true" turns saving off.
        if ("true".equals(s)) {
            setSaveFormBeforePDFMapping(true);
        } else {
            setSaveFormBeforePDFMapping(false);
        }

        s = getContextParam(context, "obvefen.unsaved.warning", "false");
        // Any value other than exactly "true" turns the warning off.
        if ("true".equals(s)) {
            setUnsavedChangesWarning(true);
        } else {
            setUnsavedChangesWarning(false);
        }

        // Defaults to 10 when the parameter is absent.
        s = getContextParam(context, "obvefen.pdf.mappping.maxoccurs.limit", "10");
        if (s != null) {
            FormGenerationAdapter.setMaxOccursLimit(Integer.parseInt(s));
        }

        // enable HTTP Wait/Notify features
        s = getContextParam(context, "obvefen.flows.enable.httpwaitnotify", "false");
        if ("true".equals(s)) {
            setEnableHttpWaitNotify(true);
        }
        
        // enable/disable the user id route
        s = getContextParam(context, "obvefen.enable.userid.route", "true");
        // Only the exact value "false" disables the route; anything else keeps it on.
        if ("false".equals(s)) {
            setEnableUserIdRoute(false);
        }

        // google map api key
        s = getContextParam(context, "obvefen.google.maps.apikey");
        // An empty key is treated as absent and leaves GOOGLE_MAPS_API_KEY null.
        if (s != null && s.length() != 0) {
            GOOGLE_MAPS_API_KEY = s;
        }

        // default print view preference
        s = getContextParam(context, "obvefen.print.view.preference", null);
        if (s != null) {
            FormsUtil.setPrintPreference(s); 		
        }

        s = getContextParam(context, "obvefen.attachment.maxsize");
        if (s != null) {
            Utilities.setDefaultMaxAttachmentSize(Integer.parseInt(s));
        }
        s = getContextParam(context, "obvefen.forms.server.external.url");
        if (s != null && s.length() > 0) {
        	try {
        		URI obvefenFormsServerUri = new URI(s);
        		// A value without a scheme or an authority is logged and ignored, and the setter
        		// is not called. A bare host name or host:port (which parses as an opaque URI) is
        		// rejected this way.
        		if ((obvefenFormsServerUri.getScheme() == null || obvefenFormsServerUri.getAuthority() == null)) {
        			LOGGER.warn("Ignoring invalid {} parameter: {}", "obvefen.forms.server.external.url", s);
        		} else {
        			setFormsServerExternalUrl(new URI(obvefenFormsServerUri.getScheme() + "://" + obvefenFormsServerUri.getAuthority()));
        		}
        	} catch (URISyntaxException e) {
    			LOGGER.warn("Ignoring invalid {} parameter: {}", "obvefen.forms.server.external.url", s);
        	}
        }
        // share options
        s = getContextParam(context, "obvefen.share.options");
        if (s != null) {
            ShareFormOrFlowResource.initialize(s);
        }

        /*
         * try to use as many of the defaults as possible! let timeouts be configurable for slower sites.
         */
        HttpClientHolder.initialize(getContextParam(context, "http.connection.timeout", Integer.class, new Integer(30000)).intValue(), // connectionTimeout
                getContextParam(context, "http.socket.timeout", Integer.class, new Integer(30000)).intValue(), // socketTimeout
                getContextParam(context, "http.connection-manager.max-total", Integer.class, new Integer(20)).intValue(), // maxTotalConnections
                getContextParam(context, "http.connection-manager.max-per-host", Integer.class, new Integer(2)).intValue(), // maxHostConnections,
                getContextParam(context, "obvefen.certificate.signature", Boolean.class, new Boolean(false)).booleanValue()// allowsCertificateSignatureAuthority
        );
        // getResourceAsStream returns null when the properties file is absent from WEB-INF.
        HttpClientHolder.setGlobalCredentials(context.getResourceAsStream("/WEB-INF/httpclient-auth.properties"));
        ConstantRules.setXmlCatalogResolver(getCatalogResolver()); 
        /*
         * July 1, 2007, 00:00:00
         */
        Constants.JUL_1_2007.set(2007, 6, 1, 0, 0, 0);
        // Download URLs and the database are set up only outside standalone mode, while connectors
        // are set up in both.
        if(!isStandalone()) initDownloadUrlsAndDb(context);
        initConnectors(context);
        s = getContextParam(context, "obvefen.embed");
        if ("true".equals(s)) {
            Utilities.setEmbed(true);
        }
        // set template user
        s = getContextParam(context, "obvefen.templates.user");
        if (s != null && s.length() > 0) {
            TEMPLATES_USER = s;
        }
        String secretKeyBase64 = getContextParam(context, "obvefen.apikey.secretkey", null);
        if (secretKeyBase64 != null) {
            ResourceKey.setSecretKey(secretKeyBase64);
        }
        s = getContextParam(context, "obvefen.signature.class");
        if (s != null) {
            SignatureFactory.setSignatureClassName(s);
        }
        // The signature class name is set just above, so the instance fetched here is the one that
        // receives the key datasource and location.
        Signature sig = SignatureFactory.getSignature();
        s = getContextParam(context, "obvefen.signature.key.datasource");
        if (s != null) {
            sig.setDataSourceName(s);
        }
        
        s = getContextParam(context, "obvefen.signature.key.location");
        if (s != null) {
            sig.setKeyLocation(s);
        }

        s = getContextParam(context, "obvefen.signature.date.format");
        if (s != null) {
            ControlSignResource.setDateFormat(s);
        } else {
        	// Used when obvefen.signature.date.format is unset.
        	ControlSignResource.setDateFormat("d MMM yyyy, z");
        }
        s = getContextParam(context, "obvefen.login.userid.case");
        if (s != null)LoginResource.setUserIdCase(s);

        s = getContextParam(context, "obvefen.login.redirect.url");
        if (s != null) loginRedirectUrl = s;

        s = getContextParam(context, "obvefen.login.advertisement.url");
        if (s != null) loginAdvertismentUrl = s;

        s = getContextParam(context, "obvefen.user-expired.redirect.url");
        if (s != null) userExpiredRedirectUrl = s;
        
        s = getContextParam(context, "obvefen.enable.google.gadget");
        if ("true".equals(s)) {
            enableGoogleGadget = true;
        }

        s = getContextParam(context, "obvefen.enable.user.reports.to");
        if ("true".equals(s)) {
            enableUserReportsTo = true;
        }

        s = getContextParam(context, "obvefen.link.default.url");
        if (s != null) {
            com.galranex.util.Constants.LINK_DEFAULT_VALUE = s;
        }

        s = getContextParam(context, "obvefen.xss.clean");
        // Only the exact value "false" disables cleaning, and it switches off this container's
        // flag and the FormsUtil flag together.
        if ("false".equals(s)) {
            setCleanXss(false);
            FormsUtil.setCleanXss(false);
        }
        s = getContextParam(context, "obvefen.xss.clean.labels");
        // Only the exact value "false" disables label cleaning, in both this container and
        // FormsUtil.
        if ("false".equals(s)) {
            setCleanXssFromLabels(false);
            FormsUtil.setCleanXssInLabels(false);
        }

        // The "" default means s is never null here. Entries are split on commas without trimming,
        // so "a, b" adds " b" with its leading space.
        s = getContextParam(context, "obvefen.xss.exempt.params",
            "");
        if (s.length() > 0) {
            String[] additionalExemptParameters = s.split(",");
            // A value made only of commas splits to an empty array, so nothing is added.
            if (additionalExemptParameters.length > 0) {
                RequestSanitizingFilter.addExemptParameters(additionalExemptParameters);
            }
        }

        s = getContextParam(context, "obvefen.http.compression");
        if (s != null) {
            // Compared ignoring case. Any present value other than "true" disables compression,
            // while an absent parameter keeps the default of true.
            httpCompressionEnabled = "true".equalsIgnoreCase(s);
        }

        s = getContextParam(context, "http.includecontextheaders");
        if (null != s) {
            FormsUtil.httpIncludeContextHeaders = "true".equalsIgnoreCase(s);
        }
        // extra fonts for the rich text editor, e.g. ['Abel-Regular','Museo-300','Museo-500']
        String _extraFonts = getContextParam(context, "obvefen.message.rte.extra.fonts");
        // A blank or whitespace-only value is ignored; a non-blank value is stored untrimmed.
        if (null != _extraFonts && _extraFonts.trim().length()> 0) {
            extraFonts = _extraFonts;
        }
        UserUtil.setStandalone(isStandalone());
        s = getContextParam(context, "obvefen.security.manager.class");
        if(s!=null && s.length()>0) {
            SecurityManagerFactory.setDEFAULT_SECURITY_MANAGER_CLASS_NAME(s);
        }
 
        String maxResults = getContextParam(context, "obvefen.submission.maxresults", null);
        if(maxResults!=null) QueryParameters.setDefaultMaxResults(Integer.parseInt(maxResults));

        // Verification is turned off unless the parameter is exactly "true"; with the "false"
        // default it is off.
        if(!"true".equals(getContextParam(context, "obvefen.submission.verification", "false"))) {
            SubmissionsUtil.setVerify(false);
        }

        // The submission service is created at startup unless submissions are disabled. The
        // templates service below is always created.
        if(!"true".equals(getContextParam(context, "obvefen.submission.disabled", "false"))) {
            getFormSubmissionService();
        }
 
        getTemplatesService();

        if(!"true".equals(getContextParam(context, "obvefen.submission.edit.link", "false"))) {
            SubmissionsResource.setShowEditLink(true);
            SubmissionsResource2.setShowEditLink(true);
        }
        
        String fileTypes = getContextParam(context, "obvefen.upload.file.types");
        if(fileTypes != null && fileTypes.trim().length()>0) {
        	for(String fileType: fileTypes.trim().split(",")) {
        		fileType = fileType.trim();
        		// The property key is the lower-cased type with each space turned into an
        		// underscore, so "Word Doc" looks up obvefen.upload.file.type.word_doc.mimes. The
        		// name passed to MimeUtil keeps its original case.
        		String fileTypePropName = fileType.toLowerCase().replace(" ", "_");
        		MimeUtil.addFileTypeMimes(fileType, getContextParam(context, 
        			 "obvefen.upload.file.type."+fileTypePropName+".mimes"));
            }
        }
        
        if("true".equals(getContextParam(context, "appcues.enabled", "false"))) {
            setAppCuesEnabled(true);
            // This local hides the static field of the same name, so the value is stored only
            // through setAppCuesFileName.
            String appCuesFileName = getContextParam(context, "appcues.tours.file");
            if(appCuesFileName != null && appCuesFileName.trim().length() > 0) {
                setAppCuesFileName(appCuesFileName);
            }
            // Loaded once, at startup. If the fetch fails the map stays empty and getTourId
            // returns null for every key.
            initializeToursMap();
        }

        String whatsNewTourKey = getContextParam(context, "obvefen.whatsnew.tourkey");
        if(whatsNewTourKey != null && whatsNewTourKey.trim().length() > 0) {
            setWhatsNewTourKey(whatsNewTourKey);
        }


        if("true".equals(getContextParam(context, "obvefen.tours.enabled", "false"))) {
            setObvefenToursEnabled(true);
            // This local hides the static field of the same name, so the value is stored only
            // through setObvefenToursFileName.
            String obvefenToursFileName = getContextParam(context, "obvefen.tours.file");
            if(obvefenToursFileName != null && obvefenToursFileName.trim().length() > 0) {
                setObvefenToursFileName(obvefenToursFileName);
            }
            initializeObvefenToursMap();
        }
    }

    private static boolean appCuesEnabled = false;

    private static String whatsNewTourKey = "whats-new";
    /**
     * Filled by initializeToursMap and read through getTourId. Maps each tour key to its value up
     * to the first comma.
     */
    private static Map<String, String> toursMap = new HashMap<String, String>();

    /**
     * Fetches the tour list with the shared client, so it must run after
     * HttpClientHolder.initialize in configure. Returns true only when the map was rebuilt, and
     * configure ignores the result.
     */
    private static boolean initializeToursMap() {
        HttpGet get = new HttpGet("http://static.vendor.example/templates/"+getAppCuesFileName());
        try(CloseableHttpResponse response = HttpClientHolder.getHttpClient().execute(get) ) {
            int status = response.getStatusLine().getStatusCode();
            if(status == HttpStatus.SC_OK) {

                try(InputStream is = response.getEntity().getContent()) {
                    String s = FileUtil.readStream(is);
                    if(s != null) {
                        JSONObject obj = Utilities.toJSONObject(s);
                        // Cleared only once a 200 response body has been read. A non-200 status or
                        // a null body returns false and leaves the existing entries untouched.
                        toursMap.clear();
                        Iterator<String> i = obj.keys();
                        while (i.hasNext()) {
                            String key = i.next();
                            String value = obj.getString(key);
                            // keep only the part before the first comma
                            int cindex = value.indexOf(',');
                            // Only a comma after the first character truncates. "abc,def" becomes
                            // "abc", while ",def" is kept whole because indexOf returns 0.
                            if(cindex > 0) {
                                value = value.substring(0, cindex);
                            }
                            toursMap.put(key, value);
                        }
                        LOGGER.debug("Succesfully initialized tours map. # of tours: " + toursMap.size());
                        return true;
                    } else {
                        LOGGER.warn("Could not initialize tours map. Read Stream returned a null string");
                    }
                }
            } else {
                LOGGER.warn("Could not initialize tours map. Got Http Status: " + status);
            }
        } catch (Exception e) {
                LOGGER.warn("Could not initialize tours map: ignoring.");
                toursMap.clear();
        }
        return false;
    }

    private static Map<String, String> getToursMap() {
        return toursMap;
    }

    /**
     * Returns null for an unknown key or when the tours map could not be loaded.
     */
    public static String getTourId(String tourKey) {
        String tourId = getToursMap().get(tourKey);
        LOGGER.debug("Tour Key: " + tourKey + " Tour Id: " + tourId);
        return tourId;
    }

    private static boolean obvefenToursEnabled = false;
    private static Map<String, JSONObject> obvefenToursMap = new HashMap<String, JSONObject>();
    private static Map<String, String> obvefenOverrideTours = new HashMap<String, String>();

    public static final String USER_ATTRIBUTE = "com.galranex.forms.user.User";

    public static final String GLOBAL_USER_ATTRIBUTE = "com.galranex.forms.global.user.User";

    public static final String USERS_ATTRIBUTE = "com.galranex.forms.user.Users";

    public static final String ROLE_ATTRIBUTE = "com.galranex.forms.user.Role";

    public static final String ROLES_ATTRIBUTE = "com.galranex.forms.user.Roles";

    public static final String TENANT_ATTRIBUTE = "com.galranex.forms.user.Tenant";

    public static final String TENANTS_ATTRIBUTE = "com.galranex.forms.user.Tenants";

    public static final String TENANT_ADMIN_USER_ATTRIBUTE = "tenantAdminUser";

    public static final String TENANT_ADMIN_FOUND_ATTRIBUTE = "tenantAdminFound";

    public static final String FREVVOUSER_ATTRIBUTE = "obvefenUser";
    public static final String CURRENTUSER_ATTRIBUTE = "currentUser";
    public static final String CURRENTTENANT_ATTRIBUTE = "currentTenant";

    public static final String OBVEFEN_ADMIN_ATTRIBUTE = "obvefenAdmin";
    public static final String TENANT_ADMIN_ATTRIBUTE = "tenantAdmin";
    public static final String OBVEFEN_DESIGNER_ATTRIBUTE = "obvefenDesigner";
    public static final String OBVEFEN_PUBLISHER_ATTRIBUTE = "obvefenPublisher";
    public static final String OBVEFEN_REPORTS_ATTRIBUTE = "obvefenReports";
    public static final String APP_USER_ATTRIBUTE = "appUser";

    public static final String SUBJECT_ATTRIBUTE = "com.obvefen.security.Subject";

    public static final String TEMPLATE_ID = "templateId";
    public static final String CURRENT_SUBJECT_ATTRIBUTE = "currentSubject";
    public static final String CURRENT_SUBJECT_OBJECT_ATTRIBUTE = "currentSubjectObject";
    public static final String CURRENT_SUBJECT_TENANT_ATTRIBUTE = "currentSubjectTenant";
    public static final String CURRENT_SUBJECT_ROLES_ATTRIBUTE = "currentSubjectRoles";
    public static final String CURRENT_SUBJECT_FIRST_NAME = "currentSubjectFirstName";
    public static final String CURRENT_SUBJECT_LAST_NAME = "currentSubjectLastName";
    public static final String CURRENT_SUBJECT_EMAIL = "currentSubjectEmail";
    public static final String CURRENT_TENANT_FLOWS_DISABLED_ATTRIBUTE = "currentTenantFlowsDisabled";
    public static final String USER_SUBJECT_ATTRIBUTE = "userSubject";
    public static final String USER_SUBJECT_UUID_ATTRIBUTE = "userSubjectUuid";
    public static final String USER_SUBJECT_DESIGNER_ATTRIBUTE = "userSubjectDesigner";
}
