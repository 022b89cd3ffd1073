package com.galranex.forms.web;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceContainer;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.servlet.ObvefenContextListener;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.ui.util.UserAgents;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.util.CacheUtil;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Optional;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The global "application" container for the Web application.
 */
@Controller
@RequestMapping(path = "/web")
public class ApplicationContainer extends ResourceContainer {
	/**
	 * These settings are static fields shared by every request in this class loader. A setter
	 * changes the value for all requests at once.
	 */
	private static boolean performDocActionOnFlowSave = false;
	private static boolean saveOnNavigation           = false;
	private static boolean saveNewVersion             = false;
	private static boolean enableRandomFlows          = false; // randomize flow display ordering
	private static boolean enableHttpWaitNotify       = false; // enable/disable http wait/notify feature
	/**
	 * Unset flags default to false and unset strings to null.
	 */
	private static boolean forceReadOnly;
	private static boolean generateTypeId;
	private static String  generateTypeIdStrat;
	private static boolean enableUserIdRoute            = true; // Enable route for UserId
	private static boolean saveFormBeforePDFMapping     = true; // Enable save of form before PDF doc mapping
	private static boolean unsavedChangesWarning        = true; // Enable unsaved form changes warning

	private static org.apache.xerces.util.XMLCatalogResolver xmlCatalogResolver;
	/**
	 * This is public and writable, so it can change without going through a setter.
	 */
	public static boolean loginDisabled = false;
	private static boolean upgradeInProgress = false; //set true if the system is upgrading

	private static boolean showLoginTenant = false; //show tenant on login page
	private static boolean showLoginForgotPassword = true; //show forgot password link on login page
	private static boolean forceHttps = false;
	private static boolean enableUserReportsTo = false;
	private static String loginUsernamePlaceholder = null;
	/**
	 * Defaults to 0 until assigned.
	 */
	private static int dataSourceElementLabelMaxLength;
	private static String obvefenWhatsNewVersion=null;
	private static String obvefenTestLocales=null;
	private static URI formsServerExternalUrl=null;
	private static String loginRedirectUrl=null;
	private static String loginAdvertismentUrl=null;
	private static String userExpiredRedirectUrl=null;

	/**
	 * Return the XML catalog resolver, loading the catalog into a temp file on first use.
	 */ 
	static public org.apache.xerces.util.XMLCatalogResolver getCatalogResolver() throws ServletException {
		org.apache.xerces.util.XMLCatalogResolver result = xmlCatalogResolver;
		if(result == null) {
			result = xmlCatalogResolver;
			synchronized(ApplicationContainer.class) {
				// The resolver is built from a file path, so the catalog is first written to a
				// temp file. The finally block closes both streams whether loading succeeds or
				// fails.
				if(result == null) {
					try {
						File catalogFile = CacheUtil.getTempFile("/catalog.xml");
						FileOutputStream fos = new FileOutputStream(catalogFile);
						BufferedOutputStream bos = new BufferedOutputStream(fos);
						try {
							PersisterManager.getPersister().loadCatalog(bos);
							xmlCatalogResolver = result = new org.apache.xerces.util.XMLCatalogResolver(new String[] {catalogFile.getAbsolutePath()});
						} finally {
							bos.close();
							fos.close();
						}
					} catch(IOException ie) {
						// An I/O failure leaves the field null, so the next call tries to load the
						// catalog again.
						throw new ServletException("Could not load /catalog.xml", ie);
					}
				}
			}	
		}
		// This returns the field rather than the local, so a resolver stored by another thread is
		// also returned.
		return xmlCatalogResolver;
	}


	/**
	 * Return the Users storage for the global webapp context.
	 * 
     */
	public static Users getUsers() {
		return Users.getInstance();
	}
	
	/**
	 * Return the global user.
	 * 
     */
	public static User getGlobalUser() {
		return Users.getInstance().getGlobalUser();
	}
	
	/**
	 * Return true if the user is the global user.
	 * 
     */
	public static boolean isGlobalUserType(User u) {
		return Users.getInstance().isGlobalUser(u);
	}

    /**
     * Return true if login is disabled.
     *
     */
    public static boolean isLoginDisabled() {
        return loginDisabled;
    }
    
    /**
     * Return true if the tenant is shown on the login page.
     *
     */
    public static boolean isShowLoginTenant() {
        return showLoginTenant;
    }

    public static boolean isShowLoginForgotPassword() {
        return showLoginForgotPassword;
    }
    
    public static String getLoginUsernamePlaceHolder() {
        return loginUsernamePlaceholder;
    }
    
    public static int getDataSourceElementLabelMaxLength() {
        return dataSourceElementLabelMaxLength;
    }
    

	public static String getObvefenWhatsNewVersion() {
		return obvefenWhatsNewVersion;
	}
	
    public static String getObvefenTestLocales() {
        return obvefenTestLocales;
    }

    public static boolean isForceHttps() {
        return forceHttps;
    }

    /**
     * Return true if this is a standalone system.
     */
    public static boolean isStandalone() {
    	return Users.getInstance().isStandalone();
    }
    
    /**
     * Return true if submission is disabled for this request.
     */
	public static boolean isSubmissionDisabled(HttpServletRequest req) {
        // Only the String "true" counts; a Boolean attribute never matches.
        return "true".equals(req.getAttribute("obvefen.submission.disabled"));
	}

	/*
	 * return the FormsService stored in the request
	 */
	public static FormsService getFormsService(HttpServletRequest req, HttpServletResponse resp) {
		// Returns null when the attribute is unset; any other type fails the cast.
		return (FormsService)req.getAttribute("formsDao");
	}

	/*
	 * return the TemplatesService stored in the request
	 */
	public static TemplatesService getTemplatesService(HttpServletRequest req, HttpServletResponse resp) {
		return (TemplatesService)req.getAttribute("templatesDao");
	}
	

	public static javax.mail.Session getMailSession()  {
		return ObvefenContextListener.getMailSession();
	}

	public static void sendEmail(String from, String to, String cc, String bcc, String subject,
			String message, javax.activation.DataSource... attachments)  {
		// This overload sends with no reply-to address.
		sendEmail(from, null, to, cc, bcc, subject, message, attachments);
	}

	public static void sendEmail(String from, String replyTo, String to, String cc, String bcc, String subject,
			String message, javax.activation.DataSource... attachments)  {
		com.obvefen.service.MailService m = ObvefenContextListener.getMailService();
		m.sendEmail(from, replyTo, to, cc, bcc, subject, message, attachments);
	}

	/**
	 * Used to get the data content from templates
	 */
	public String evaluateTemplate(HttpServletRequest req, HttpServletResponse resp, String templateUrl) throws ServletException {
		try {
			java.io.ByteArrayOutputStream baos = new ByteArrayOutputStream();
			com.galranex.forms.core.SaxonServlet.newInstance(getServletContext(), getServletConfig()).apply(templateUrl,
				req, new com.galranex.forms.ui.util.HttpServletResponseBuffer(resp,baos));
			// Template output is captured in memory and decoded as UTF-8.
			return baos.toString("utf-8");
		} catch(IOException ie) {
			throw new ServletException(ie);
		}
	}
	
	/**
	 * Used to get the PDF data from templates. 
	 */
	public void generatePdf(HttpServletRequest req, HttpServletResponse resp, String templateUrl, OutputStream os) throws ServletException {
		try {
			String oldEmbed = (String)req.getAttribute("embed");
			String oldPreview = (String)req.getAttribute("preview");
			String oldPrint = (String)req.getAttribute("print");
			// Wrapping the response sends the rendered PDF to os instead of to the client.
			resp = new com.galranex.forms.ui.util.HttpServletResponseBuffer(resp, os);
			// These attributes are set on the caller's request, so they are undone in the finally
			// block even when rendering fails.
			req.setAttribute("format", "pdf");
			req.setAttribute("embed", "true");
			req.setAttribute("preview", "true");
			req.setAttribute("print", "true");
			try {
				com.galranex.forms.core.SaxonServlet.newInstance(getServletContext(), getServletConfig()).apply(templateUrl, req, resp);
			}
			finally {
				// Setting an attribute to null removes it, so "format" is always cleared, even if
				// the caller had set it. The other three are put back only when they had a value
				// before. A flag that was absent beforehand stays "true" after the call.
				req.setAttribute("format", null);
				if(oldEmbed != null) req.setAttribute("embed", oldEmbed);
				if(oldPreview != null) req.setAttribute("preview", oldPreview);
				if(oldPrint != null) req.setAttribute("print", oldPrint);
			}
		} catch(IOException ie) {
			throw new ServletException(ie);
		}
	}
	
	public byte[] generatePdf(HttpServletRequest req, HttpServletResponse resp, String templateUrl) throws ServletException {
		java.io.ByteArrayOutputStream pdfOS = new java.io.ByteArrayOutputStream();
		// The whole PDF is held in memory before the bytes are returned.
		generatePdf(req, resp, templateUrl, pdfOS);
		return pdfOS.toByteArray();
	}
	
	/*
	 * getters for dynamically choosing host and port information. 
	 */
	public static String getProtocol(HttpServletRequest r){
		URI extUri = getFormsServerExternalUrl();
		// Each part of the external URL overrides the request separately. Scheme and host apply
		// only when non-empty, and the port only when given explicitly, because URI.getPort
		// returns -1 when absent. An external URL with no port is therefore combined with the
		// request's port, e.g. 8080.
		if (extUri!=null && extUri.getScheme()!=null && extUri.getScheme().length()>0)
			return getFormsServerExternalUrl().getScheme();
		return r.getScheme();
	}

	public static String getHost(HttpServletRequest r){
		URI extUri = getFormsServerExternalUrl();
		if (extUri!=null && extUri.getHost()!=null && extUri.getHost().length()>0)
			return getFormsServerExternalUrl().getHost();
		return r.getServerName();
	}

	public static Integer getPort(HttpServletRequest r){
		if (getFormsServerExternalUrl()!=null && getFormsServerExternalUrl().getPort()>0)
			return getFormsServerExternalUrl().getPort(); 
		else
			return r.getServerPort();
	}

	/* The containerPath is the path within the "/web" web application that the caller used.
	 * 
	 */
	public static String generateUrl(HttpServletRequest r, String containerPath) {
		
		if (getFormsServerExternalUrl()!=null){
			// The path is appended as is to the external URL's text, so a trailing slash on the
			// external URL gives a double slash.
			return getFormsServerExternalUrl() + generatePath(r, containerPath);
		}
		
		//need a special template since the host:port doesn't typically have the port
		// if port = 80
		if(("http".equals(getProtocol(r))) && (getPort(r).intValue() == 80))
		{
			return MessageFormat.format("{0}://{1}{3}",
					getProtocol(r), getHost(r), getPort(r), generatePath(r, containerPath));			
		}
		// The "#" pattern keeps grouping separators out of the port. The default number format
		// would render 8080 as "8,080" in many locales.
		return MessageFormat.format("{0}://{1}:{2,number,#}{3}",
				getProtocol(r), getHost(r), getPort(r), generatePath(r, containerPath));
	}

	/* The containerPath is the path within the "/web" web application that the caller used.
	 * 
	 */
	public static String generatePath(HttpServletRequest r, String containerPath) {
		StringBuilder sb = new StringBuilder(r.getContextPath());
		sb.append(r.getServletPath());
		// The prefix is kept only when the path info starts with "/public/"; a path info of just
		// "/public" does not keep it.
		if(r.getPathInfo() != null && r.getPathInfo().startsWith("/public/")) {
			// Keep the public prefix of the request
			sb.append("/public");
		}

		if(containerPath != null) {
			// A slash is inserted only before a non-empty path that lacks one. An empty path adds
			// nothing and null is skipped. E.g. context "/ctx", servlet "/web", path info
			// "/public/f" and containerPath "x" give "/ctx/web/public/x".
			if(containerPath.length() > 0 && !containerPath.startsWith("/")) sb.append('/');
			sb.append(containerPath);
		}
		return sb.toString();
	}

	/**
	 * This matches "/public" anywhere in the path info, with or without a trailing slash, so it is
	 * a looser test than the one in generatePath.
	 */
	public static boolean isPublicUrl(HttpServletRequest r) {
		// It's a public URL if we have a path info that contains "/public"
		return (r.getPathInfo()!=null && r.getPathInfo().indexOf("/public")>-1);
	}

	/* transform a public URL into a URL without 'public' in path
	 */
	public static String toPrivateUrl(HttpServletRequest r) {
		String url = r.getRequestURL().toString();
		if(r.getQueryString()!=null && r.getQueryString().length() > 0) {
			url += '?'+r.getQueryString();
		}
		String s_toReplace =  r.getContextPath() +  r.getServletPath() + "/public";
		String s_replaceWith = r.getContextPath() +  r.getServletPath();
		// String.replace acts on every occurrence, including any inside the re-appended query
		// string. E.g. "/ctx/web/public/f?a=1" becomes "/ctx/web/f?a=1".
		url = url.replace(s_toReplace, s_replaceWith); // just remove the /public
		return url;				
	}

	public static String getBaseUrl(HttpServletRequest r){
		if (getFormsServerExternalUrl()!=null)
			return getFormsServerExternalUrl().toString();
		else{
			// This always includes the port, even 80 for http, unlike generateUrl.
			String templateUrl = "{0}://{1}:{2,number,#}";
			return MessageFormat.format(templateUrl,
					getProtocol(r), getHost(r), getPort(r));
		}
	}
	
	/**
	 * @return Optional.empty() if a base URL is not available
	 */
	public static Optional<URL> getBaseUrl() {
		// Without a current ResourceRequest there is no request to derive host and port from.
		if (ResourceContainer.ResourceRequest.getCurrent() == null) {
			return Optional.empty();
		} else {
			try {
				return Optional.of(new URL(getBaseUrl((HttpServletRequest) ResourceRequest.getCurrent().getRequest())));
			}
			catch (MalformedURLException e) {
				// A malformed base URL surfaces as an unchecked exception, not as an empty result.
				throw new IllegalArgumentException(e);
			}
		}
	}

	public static String getObvefenRevision() {
		return com.obvefen.util.Version.get().getRevision();
	}

	public static String getObvefenVersion() {
		return com.obvefen.util.Version.get().getVersion();
	}
	
	public static boolean isFormsClientRequest(HttpServletRequest req) {
		String userAgent = req.getHeader("User-Agent");
		// This is a case-sensitive substring test. A missing header counts as not a forms client.
		if ((userAgent != null) && (userAgent.contains("formsAPI"))) {
			return true;
		}
		return false;
	}

	public static String appendRevision(String path){
		// A null path is passed through unchanged.
		if (path == null)
			return path;

		// E.g. "js" with revision "r5" gives "js-r5". In development, or when the revision is
		// empty, the path is returned unchanged.
		if (!com.galranex.util.SystemUtil.isDevelopment() &&
				!org.apache.commons.lang3.StringUtils.isEmpty(getObvefenRevision())){
			return path + "-" + getObvefenRevision();
		}
		return path;
	}

	public static String getJsPath(){
		return appendRevision("js");
	}

	public static String getObvefenUiPath() {
		return appendRevision("ui");
	}

	public static String getJsUrl(HttpServletRequest rq){
		return rq.getContextPath() + "/" + getJsPath(); 
	}
	
	public static String getObvefenUiUrl(HttpServletRequest rq){
		return rq.getContextPath() + "/" + getObvefenUiPath();
	}

	public static String getCssPath(){
		return appendRevision("css");
	}        

	public static String getCssUrl(HttpServletRequest rq){
		return rq.getContextPath() + "/" + getCssPath(); 
	}

	public Redirector getLoginPage(HttpServletRequest rq, Tenant tenant) {
        // This is set before the redirect check, so the attribute is present on every path through
        // this method.
        if (loginAdvertismentUrl != null){
            rq.setAttribute("obvefen.login.advertisement.url", loginAdvertismentUrl);
        }
        
        // A configured redirect URL wins over the external and built-in login pages. An empty
        // string counts as unset.
        if (loginRedirectUrl != null && loginRedirectUrl.length() > 0) {
             return new Redirector(loginRedirectUrl).redirect();
        }
        
        // use the external login page if configured, otherwise the desktop or mobile login page
        String loginview = extLoginPage(tenant);
        if(loginview == null) {
            // A null request always gets the mobile page. The desktop page needs a request that is
            // neither a phone nor a tablet.
            loginview = (rq != null && !UserAgents.isPhone(null, rq) && !UserAgents.isTablet(null, rq))
                    ? "/WEB-INF/xsl/webapp/login.xsl" : "/WEB-INF/xsl/mobile/login.xsl";
        }
        return new Redirector(loginview).forward();
	}
	
	private String extLoginPage(Tenant tenant){
        // With no tenant there is no security manager to ask, so the built-in pages are used.
        if(tenant == null) {
            return null;
        }
        com.obvefen.security.SecurityManager sm = com.obvefen.security.SecurityManagerFactory.getSecurityManager(tenant);
        // The external login page is used only when the tenant's security manager reports a login
        // handler URL.
        if(sm.getLoginHandlerUrl(tenant.getId()) == null){
            return null;
        }
        return "/WEB-INF/xsl/webapp/extLogin.xsl";
	}

    public Redirector getExpiredUserPage() {
        // Returns null when no redirect URL is configured, so callers must handle null.
        if (userExpiredRedirectUrl != null && userExpiredRedirectUrl.length() > 0) {
             return new Redirector(userExpiredRedirectUrl).redirect();
        }
        return null;
    }

	/**
	 * These public fields stay null until assigned, so readers must handle null.
	 */
	public static String DOWNLOAD_URL=null;
	public static String TOMCAT_DOWNLOAD_URL=null;
	public static String DOWNLOAD_CF_URL=null;
	public static String TOMCAT_DOWNLOAD_CF_URL=null;
	public static String GOOGLE_CONNECTOR_DOWNLOAD_URL=null;
	public static String DB_CONNECTOR_DOWNLOAD_URL=null;
	public static String CONFLUENCE_PLUGIN_DOWNLOAD_URL=null;
	public static String CLIENT_API_DOWNLOAD_URL=null;
	public static String DEPRECATED_SUBMISSIONS_VIEW_ENABLED="false";
	public static Integer MAX_SEARCHABLE_FIELDS=20;
	
	public static String TEMPLATES_USER=null;

	public static String INSTALL_DOCS_URL = null;
	public static String DBSETUP_DOCS_URL = null;
	public static String INSTALLTASKS_DOCS_URL = null;
	public static String UPGRADE_DOCS_URL = null;
	public static String UPGRADE_TROUBLE_SHOOTING_DOCS_URL = null;
	public static String EVAL_CLOUD_DOCS_URL = null;
	public static String EVAL_INHOUSE_DOCS_URL = null;
	public static String TRANSITION_USERS_DOCS_URL = null;
	public static String DOCS_URL = null;
	public static String GOOGLE_CONNECTOR_DOCS_URL = null;
	public static String DB_CONNECTOR_DOCS_URL = null;
	public static String CONFLUENCE_PLUGIN_DOCS_URL = null;
	public static String CLIENT_API_DOCS_URL = null;
	public static String TEMPLATIZED_STUFF_DOCS_URL = null;
	public static String FORM_ACTIONS_DOCS_URL = null;
	public static String ERROR_ACTIONS_DOCS_URL = null;
	public static String DOC_ACTIONS_DOCS_URL = null;
	public static String EMAIL_ACTIONS_DOCS_URL = null;
	public static String SUBMISSION_DATA_DOCS_URL = null;
	public static String FLOW_FIELDS_DOCS_URL = null;
	public static String FORM_FIELDS_DOCS_URL = null;
	public static String SAVEDFIELDS_DOCS_URL = null;
	public static String DOC_ACTIONS_EMAIL_SUBJECT;
	public static String DOC_ACTIONS_EMAIL_MESSAGE;
	public static String TASK_NOTIFICATION_EMAIL_SUBJECT;
	public static String TASK_NOTIFICATION_EMAIL_MESSAGE;
	public static String TASK_REJECT_NOTIFICATION_EMAIL_SUBJECT;
	public static String TASK_REJECT_NOTIFICATION_EMAIL_MESSAGE;
	public static String URI_ACTIONS_DOCS_URL = null;
	public static String CREATE_UPDATE_CF_WARNING_DOCS_URL = null;
	public static String FORM_SETTINGS_HELP_DOCS_URL = null;
	public static String FORM_STYLES_HELP_DOCS_URL = null;
	public static String FORM_INFO_HELP_DOCS_URL = null;
	public static String CONTROL_SETTINGS_HELP_DOCS_URL = null;
	public static String SUPPORTED_PLATFORMS_HELP_DOCS_URL = null;
	public static String LOGIN_GETTING_STARTED_DOCS_URL = null;
	public static String CONTROL_STYLES_HELP_DOCS_URL = null;
	public static String CONTROL_SECURITY_HELP_DOCS_URL = null;
	public static String SCHEMA_UPDATE_HELP_DOCS_URL = null;
	public static String CONTROL_PATTERN_HELP_DOCS_URL = null;
	public static String DELETE_FORM_FLOW_APP_HELP_DOCS_URL = null;
	public static String FLOW_SETTINGS_HELP_DOCS_URL = null;
	public static String FLOW_STYLE_HELP_DOCS_URL = null;
	public static String FLOW_INFO_HELP_DOCS_URL = null;
	public static String FLOW_SETTINGS_ACT_HELP_DOCS_URL = null;
	public static String FLOW_SETTINGS_SUM_HELP_DOCS_URL = null;
	public static String FLOW_SETTINGS_ANON_HELP_DOCS_URL = null;
	public static String FLOW_SETTINGS_HTTPWAITNOTIFY_HELP_DOCS_URL = null;
	public static String FLOW_QUICKAPPROVE_HELP_DOCS_URL = null;
	public static String SPACE_SETTINGS_HELP_DOCS_URL = null;
	public static String I18N_HELP_DOCS_URL = null;
	public static String RULES_HELP_DOCS_URL = null;
	public static String STYLES_HELP_DOCS_URL = null;
	public static String ACCESS_CONTROL_DOCS_URL = null;
	

	/**
	 * These are fixed paths, unlike the assignable fields above.
	 */
	public final static String PRIVATE_RESOURCE_URL = "/web/login";
	public final static String FIRST_LOGIN_URL = "/firstLogin";
	public final static String UNSUPPORTED_BROWSER_URL = "/WEB-INF/xsl/core/unsupportedbrowser.xsl";
	
	public static String GOOGLE_MAPS_API_KEY = null;
	
	public static String WEB_INF_PATH;

	private static final String DEFAULT_APPCUES_FILE_NAME = "tours.json";
	private static final String DEFAULT_OBVEFEN_TOURS_FILE_NAME = "obvefen-tours.json";

    /**
     * When true, enables randomization of the flow list display ordering.
     */
    public static boolean isEnableRandomFlows() {
        return enableRandomFlows;
    }

    /**
     * Set whether the flow list display ordering is randomized.
     */
    public static void setEnableRandomFlows(boolean f) {
        enableRandomFlows=f;
    }

    /**
     * Return true if the http wait/notify feature is enabled.
     *
     */
    public static boolean isEnableHttpWaitNotify() {
        return enableHttpWaitNotify;
    }

    /**
     * Enable or disable the http wait/notify feature.
     *
     */
    public static void setEnableHttpWaitNotify(boolean f) {
        enableHttpWaitNotify=f;
    }

    public static boolean isEnableUserIdRoute() {
        return enableUserIdRoute;
    }

    public static void setEnableUserIdRoute(boolean f) {
        enableUserIdRoute=f;
    }

    public static void setForceReadOnly(boolean f) {
        forceReadOnly = f;
    }

    public static boolean isForceReadOnly() {
        return forceReadOnly;
    }

    public static void setGenerateTypeId(boolean f) {
        generateTypeId = f;
    }

    public static boolean isGenerateTypeId() {
        return generateTypeId;
    }

    public static void setGenerateTypeIdStrategy(String strategy) {
        generateTypeIdStrat = strategy;
    }

    public static String getGenerateTypeIdStrategy() {
        return generateTypeIdStrat;
    }

    public static boolean isEnableUserReportsTo() {
        return enableUserReportsTo;
    }

    public static void setEnableUserReportsTo(boolean enableUserReportsTo) {
        ApplicationContainer.enableUserReportsTo = enableUserReportsTo;
    }

    public static boolean isSaveOnNavigation() {
        return saveOnNavigation;
    }

    public static void setSaveOnNavigation(boolean saveOnNavigation) {
        ApplicationContainer.saveOnNavigation = saveOnNavigation;
    }

    public static boolean isSaveNewVersion() {
        return saveNewVersion;
    }

    public static void setSaveNewVersion(boolean saveNewVersion) {
        ApplicationContainer.saveNewVersion = saveNewVersion;
    }

	public static boolean isPerformDocActionOnFlowSave() {
		return performDocActionOnFlowSave;
	}

	public static void setPerformDocActionOnFlowSave(
			boolean performDocActionOnFlowSave) {
		ApplicationContainer.performDocActionOnFlowSave = performDocActionOnFlowSave;
	}


	/**
	 * @return true if a server upgrade is in progress
	 */
	public static boolean isUpgradeInProgress() {
		return upgradeInProgress;
	}

	/**
	 * @return the external URL used to generate URLs back to this server, or null if not set
	 */
	public static URI getFormsServerExternalUrl() {
		return formsServerExternalUrl;
	}
	/**
	 * Null turns the override off, and URLs are then derived from each request again.
	 */
	public static void setFormsServerExternalUrl(URI uri){
		formsServerExternalUrl = uri;
	}

	/**
	 * @return true if the form instance is to be saved before PDF doc mapping
	 */
	public static boolean isSaveFormBeforePDFMapping() {
		return saveFormBeforePDFMapping;
	}

	/**
	 * @param saveBeforePDFMapping if true, save the form instance before PDF doc mapping
	 */
	public static void setSaveFormBeforePDFMapping(boolean saveBeforePDFMapping) {
		ApplicationContainer.saveFormBeforePDFMapping = saveBeforePDFMapping;
	}

	/**
	 * @return true if the unsaved form changes warning is enabled
	 */
	public static boolean isUnsavedChangesWarning() {
		return unsavedChangesWarning;
	}

	/**
	 * @param unsavedChangesWarning if true, enable the warning message when the user navigates away from
	 * an unsaved form.
	 */
	public static void setUnsavedChangesWarning(boolean unsavedChangesWarning) {
		ApplicationContainer.unsavedChangesWarning = unsavedChangesWarning;
	}



	@Deprecated
	public static TransactionTemplate getTransactionTemplate() {
		return ObvefenContextListener.getTransactionTemplate();
	}

}
