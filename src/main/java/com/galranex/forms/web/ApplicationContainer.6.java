package com.galranex.forms.web;
import com.obvefen.connectors.ConnectorsUtil;
import com.obvefen.forms.pdf.PdfGenerator;
import com.obvefen.http.HttpClientHolder;
import com.galranex.forms.core.ResourceContainer;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.servlet.ObvefenContextListener;
import com.galranex.forms.submission.service.FormServicesFactory;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.util.FileUtil;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.xhtmlrenderer.pdf.TrueTypeUtil;

/**
 * Controller under /web that also holds the session attribute names, page locations and the static
 * tour, font and download URL state shared across the application.
 */
@Controller
@RequestMapping(path = "/web")
public class ApplicationContainer extends ResourceContainer 
{
    /**
     * The logger name uses the com.obvefen package, not this class's package, so logging
     * configuration must refer to that name.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.ApplicationContainer");
    
	// a place to store paths to print fonts. allows for quick access instead of looking up all the time.
	private static Map<String, PrintFontInfo> printFonts = new HashMap<String, PrintFontInfo>();
	
	// map that holds feature tours
	private static Map<String, JSONObject> obvefenToursMap = new HashMap<String, JSONObject>();
	
	// map that holds the contents of feature tour files that are overridden. The contents of the file themselves
	// are stored in the map, keyed by their identifier in the obvefenToursMap. So if a tour called "getting-started"
	// in the map has override: true and a file of "my-great-tour.js" the getting-started module references the contents
	// of the file "my-great-tour.js". 
	private static Map<String, String> obvefenOverrideTours = new HashMap<String, String>();
	
	/**
	 * These are null until initDownloadUrlsAndDb has run, after which none of them is null.
	 */
	public static String    DOWNLOAD_URL = null;
	public static String    TOMCAT_DOWNLOAD_URL = null;
	public static String    DOWNLOAD_CF_URL = null;
	public static String    TOMCAT_DOWNLOAD_CF_URL = null;
	public static String   GOOGLE_CONNECTOR_DOWNLOAD_URL= null;
    public static String   DB_CONNECTOR_DOWNLOAD_URL = null;
    public static String   CONFLUENCE_PLUGIN_DOWNLOAD_URL = null;
	public static String   CLIENT_API_DOWNLOAD_URL = null;
	public static String   DOCS_URL = null;
	public static String   WEB_INF_PATH;

	//name-space info.
    public static final String USER_SUBJECT_PUBLISHER_ATTRIBUTE  = "userSubjectPublisher";

    public static final String USER_SUBJECT_TENANT_ATTRIBUTE  = "userSubjectTenant";
	
	public static final String ANONYMOUS_SUBJECT_ATTRIBUTE = "anonymousSubject";
	
	public static final String OBVEFEN_SUBJECT_ATTRIBUTE = "obvefenSubject";
	
	public static final String SHOW_LOGOUT_ATTRIBUTE      = "showLogout";
	
    // the current template version used by this publisher.
    public static final String LAST_USED_VERSION_ATTRIBUTE  = "lastUsedVersion";

    // grouped form
	public static final String VIRTUAL_APP_ATTRIBUTE = "virtual";
	
	// redirects to this url after saving the grouped form.
	public static final String BACK_URL_ATTRIBUTE = "obvefen.back.url";	
	
	// if grouped form is changed to a regular form, the cloned grouped form
	// is attached to the regular form so that we can remember the original attributes
	public static final String ORIGINAL_APPLICATION_ATTRIBUTE = "com.galranex.forms.user.Application.original";
	
     // the currently selected application.
    public static final String APPLICATION_ATTRIBUTE = "com.galranex.forms.user.Application";
	
    // the currently selected space
    public static final String SPACE_ATTRIBUTE     = "com.galranex.forms.space.Space";
    
   // the currently selected submission.
    public static final String SUBMISSION_ATTRIBUTE  = "FormSubmission";
    
    // the currently selected theme
    public static final String THEME_ATTRIBUTE  = "com.galranex.forms.user.Theme";

    // the currently selected color scheme
    public static final String COLOR_SCHEME_ATTRIBUTE  = "com.galranex.forms.user.ColorScheme";

    // the currently selected document type
    public static final String DOCTYPE_ATTRIBUTE	= "com.galranex.forms.document.type.DocumentType";

	// the currently selected form type
    public static final String FORMTYPE_ATTRIBUTE 	= "com.galranex.forms.form.type.FormType";

	// the currently selected flow type
    public static final String FLOWTYPE_ATTRIBUTE 	= "com.galranex.forms.flow.type.FlowType";

    // used when navigated to flow summary page using a form OR flow type
    public static final String FORM_OR_FLOWTYPE_ATTRIBUTE = "com.galranex.forms.form.or.flow.type";
    
    // the currently selected action type
	public static final String ACTIONTYPE_ATTRIBUTE = "com.galranex.forms.action.type.ActionType";

    // the currently selected activity type
    public static final String ACTIVITYTYPE_ATTRIBUTE = "com.galranex.forms.flow.type.ActivityType";

    // KeyedType either a DocumentType or a DefaultType. Used when this ambiguity is not easily resolved
    public static final String KEYEDTYPE_ATTRIBUTE 	= "com.galranex.forms.core.KeyedType";

    // the currently selected template type
    public static final String NODETYPE_ATTRIBUTE 	= "com.galranex.forms.document.type";

    // the currently selected control (a definition).
    public static final String CONTROL_ATTRIBUTE = "control";

    // the currently selected instance document.
    public static final String DOCUMENT_ATTRIBUTE  	= "com.galranex.forms.document.instance.Document";

    // used to store output type for controls when widgets can represent multiple output types
    public static final String  OUTPUT_ATTRIBUTE       = "output.type";

    // the previously edited form definition.  Used to run generator dialog
    // between editors.
    public static final String ORIGINAL_FORM_ATTRIBUTE = "original.form";
    
    // the currently selected form type/form. Set after editing a form or flow
    public static final String FORM_ATTRIBUTE        = "form";
    
    public static final String FLOW_ATTRIBUTE        = "flow";
    
    // new activity element that can be added to flow.
    public static final String ACTIVITY_ATTRIBUTE = "activity";
    
    // temporary storage location for a gen form.
    public static final String GEN_FORM_ATTRIBUTE   = "generated_form";    

    public static final String ENABLE_GOOGLE_GADGET_ATTRIBUTE   = "obvefen.enable.google.gadget";

    public static final String CONFLUENCE_CLIENT_ATTRIBUTE   = "obvefen.confluence.client";

    // If set to true, submission disabled page is returned when you try to launch app
    public static final String SUBMISSION_DISABLED_ATTRIBUTE   = "obvefen.submission.disabled";

    public static final String CSS_URL_ATTRIBUTE   = "css-url";

    public static final String JS_URL_ATTRIBUTE   = "js-url";

    public static final String OBVEFEN_UI_URL_ATTRIBUTE   = "obvefen-ui-url";

    public static final String IMAGES_URL_ATTRIBUTE   = "images-url";
    
    // the currently selected schema.
    public static final String SCHEMA_ATTRIBUTE  	= "com.galranex.forms.document.type.xsdtype.XSDSchemaType";

    // the currently selected element.
    public static final String ELEMENT_ATTRIBUTE  	= "com.galranex.forms.document.instance.Element";    
    
    // the services defined to deal with forms
    public static final String  FORMS_SERVICE_ATTRIBUTE     = "formsDao";

    // the services defined to deal with templates
    public static final String  TEMPLATES_SERVICE_ATTRIBUTE = "templatesDao";
    
    // the schema wrapper
    public static final String  SCHEMA_WRAPPER_ATTRIBUTE = "com.galranex.forms.storage.SchemaWrapper";
    
    // the set of documents defined for these forms
    public static final String  DOCUMENTSET_ATTRIBUTE = "com.galranex.forms.form.instance.DocumentSet";    
    
    public static final String PRINT_FONTS_ATTRIBUTE = "printFonts";
    
    public static final String NEW_FORM_RESOURCE_URL = "/WEB-INF/xsl/app/newform.xsl";
    
    public static final String AJAX_APP_ERROR_URL = "/WEB-INF/xsl/app/ajaxAppError.xsl";
    public static final String APP_ERROR_URL = "/WEB-INF/xsl/app/appError.xsl";
    
    public static final String MOBILE_MESSAGE_URL = "/WEB-INF/xsl/mobile/message.xsl";

	public static final String MESSAGE_ERROR_URL = "/WEB-INF/xsl/core/messageerror.xsl";    
	
	public static final String INFO_URL = "/WEB-INF/xsl/webapp/info.xsl";
	public static final String DOWNLOAD_PAGE = "/WEB-INF/xsl/webapp/downloadPage.xsl";
	public static final String PREDOWNLOAD_PAGE = "/WEB-INF/xsl/webapp/preDownload.xsl";	
	public static final String UPGRADE_USERS_PAGE = "/WEB-INF/xsl/webapp/upgradeUsers.xsl";
	public static final String CONFIG_ERROR_PAGE = "/WEB-INF/xsl/webapp/configError.xsl";
	public static final String UPGRADE_COMPLETE_PAGE = "/WEB-INF/xsl/webapp/upgradeComplete.xsl";
	public static final String UPGRADE_INPROGRESS_PAGE = "/WEB-INF/xsl/webapp/upgradeInProgress.xsl";

	public static final String FLOW_SUMMARY_PAGE = "/WEB-INF/xsl/app/flows/flow-summary.xsl";   
	public static final String M_FLOW_SUMMARY_PAGE = "/WEB-INF/xsl/mobile/flow-summary.xsl";    
	
	
	/**
	 * Load the tour descriptors and the contents of overridden tour files from the tours server.
	 */
	private static boolean initializeObvefenToursMap() {
		
		JSONObject obj = httpGetJson("https://static.formsvendor.example/tours/" + getObvefenToursFileName());
				
		if (obj != null) {
			
			// Old descriptors are dropped only once a new document has arrived.
			obvefenToursMap.clear();
			
			try {
			
				// Every value in the downloaded object must itself be a JSON object. A single
				// entry of another type makes getJSONObject throw, which abandons the whole load
				// and leaves the tours map empty.
				Iterator<String> i = obj.keys();
				while (i.hasNext()) {
					String key = i.next();
					JSONObject tourDescriptor = obj.getJSONObject(key);
					obvefenToursMap.put(key, tourDescriptor);
				}
			
				LOGGER.debug("Succesfully initialized OBVEFEN tours map. # of tours: " + obvefenToursMap.size());
				
				// parse down all the overridden tours
				obvefenOverrideTours.clear();
				Iterator<String> ti = obvefenToursMap.keySet().iterator();
				while (ti.hasNext()) {
					
					String key = ti.next();
					JSONObject tourDescriptor = obvefenToursMap.get(key);
					
					// optBoolean yields false when "override" is absent or not a boolean, so such
					// tours are treated as not overridden.
					boolean override = tourDescriptor.optBoolean("override");
					if (override) {
						
						String fileName = tourDescriptor.optString("file");
						if (fileName != null) {
						
							// A failed download of one override file skips only that tour; the
							// loop carries on with the rest.
							String tourJs = httpGetFile("https://static.formsvendor.example/tours/" + fileName);
							if (tourJs != null) {
								obvefenOverrideTours.put(key, tourJs);
							} else {
								LOGGER.warn("Could not get overridden tour file for key: " + key + " File: " + fileName);
							}
						
						} else {
							LOGGER.warn("No overridden tour file for specified for key: " + key + " Skipping.");
						}
					} 
				}
				
				// Success only means the descriptor list was parsed. Override files that failed to
				// download are logged and left out, not treated as an error.
				return true;
			} catch (JSONException je) {
				LOGGER.warn("Could not initialize OBVEFEN tours map. JSONException. Ignoring.", je);
			}
		
		} else {
			LOGGER.warn("Could not initialize OBVEFEN tours map"); 			
		}
		
		// Every failure path ends here with the descriptor map emptied. This happens whether the
		// download failed or the JSON could not be walked. obvefenOverrideTours is only touched on
		// the success path above.
		obvefenToursMap.clear();
		return false;
    }

	private static Map<String, JSONObject> getObvefenToursMap() {
		return obvefenToursMap;
	}

	/*
	 * Returns the tours map as a JSON string.
	 */
	public static String getObvefenToursMapAsJsonString() throws JSONException {
		
		// Copies the descriptors into a fresh JSON object each call; the descriptor objects
		// themselves are shared, not copied.
		JSONObject ftm = new JSONObject();
		Iterator<String> ti = obvefenToursMap.keySet().iterator();
		while (ti.hasNext()) {			
			String key = ti.next();
			JSONObject tourDescriptor = obvefenToursMap.get(key);
			ftm.put(key, tourDescriptor);
		}
		
		return ftm.toString();
		
	}
	
	
	/*
	 * Get all the obvefen overriding tours. The format of the map is:
	 * Key: name of the feature
	 * Value: contents of obvefen tour, ready to be inserted as an inline javascript.
	 */
	public static Map<String, String> getObvefenOverrideTours() {
		// Returns the static map itself, not a copy. Callers see the contents from the latest
		// load, and any change they make alters the shared map.
		return obvefenOverrideTours;
	}
	
	public static JSONObject getObvefenTourDescriptor(String tourKey) {
		
		JSONObject tourDescriptor =  getObvefenToursMap().get(tourKey);
		if (tourDescriptor != null) {
			// Runs on every lookup, so each of the single-field getters below also logs at debug
			// level.
			LOGGER.debug("Tour Key: " + tourKey + " tourName: " + tourDescriptor.optString("tourName") + " file: " + tourDescriptor.optString("file") + 
					" version: " + tourDescriptor.optString("version") + " override: " + tourDescriptor.optString("override"));
		}

		return tourDescriptor;
	}
	
	
	public static String getObvefenTourName(String tourKey) {
		
		JSONObject tourDescriptor = getObvefenTourDescriptor(tourKey);		
		return tourDescriptor != null ? tourDescriptor.optString("tourName") : null;
	}
	
	public static String getObvefenTourFile(String tourKey) {
		
		JSONObject tourDescriptor = getObvefenTourDescriptor(tourKey);
		return tourDescriptor != null ? tourDescriptor.optString("file") : null;
	}

	public static boolean getObvefenTourOverride(String tourKey) {
		
		JSONObject tourDescriptor = getObvefenTourDescriptor(tourKey);
		// An unknown key reads as not overridden rather than null.
		return tourDescriptor != null ? tourDescriptor.optBoolean("override") : false;
	}
	
	public static String getObvefenTourVersion(String tourKey) {
		
		JSONObject tourDescriptor = getObvefenTourDescriptor(tourKey);
		return tourDescriptor != null ? tourDescriptor.optString("version") : null;
	}
	
	
	/**
	 * Builds the script URL for a tour, or returns null for an unknown key. With override true,
	 * key "getting-started" and version "2", the result is overrideBase + "/getting-started/2". An
	 * empty version drops the last segment. Otherwise the result is jsBase + "/" + file, e.g.
	 * jsBase + "/my-great-tour.js". Neither base should end in "/", or the URL gets a double
	 * slash.
	 */
	public static String getObvefenTourUrl(String tourKey, String obvefenTourJsBase, String obvefenTourOverrideBase) {
		
		JSONObject tourDescriptor = getObvefenTourDescriptor(tourKey);
		if (tourDescriptor == null) {
			return null;
		}
		
		String tourFile = tourDescriptor.optString("file"); 
		StringBuilder sb = new StringBuilder();
		if (tourDescriptor.optBoolean("override")) {
			sb.append(obvefenTourOverrideBase);
			sb.append("/" + tourKey);
			String version = tourDescriptor.optString("version");
			if (! StringUtils.isEmpty(version)) {
				sb.append("/" + version);
			}

		} else {
			sb.append(obvefenTourJsBase);
			sb.append("/" + tourFile);
		}
		
		return sb.toString();
	}

	
	/**
	 * Never throws. Non-200 status, a null body, a transport error and an unparseable body all end
	 * in a logged warning and null. The response and stream are closed by try-with-resources on
	 * every path.
	 */
	private static JSONObject httpGetJson(String url) {
		
		HttpGet get = new HttpGet(url);
		try (CloseableHttpResponse response = HttpClientHolder.getHttpClient().execute(get)) {
			
			int status = response.getStatusLine().getStatusCode();
			if (status == 200) {
				try (InputStream is = response.getEntity().getContent()) {
					final String s = FileUtil.readStream(is);
					if (s != null) {
						return Utilities.toJSONObject(s);		
					} else {
						LOGGER.warn("httpGetJson could not get JSON. Read Stream returned a null string");
					}
				}
			} else {
				LOGGER.warn("httpGetJson could not get JSON. Got Http Status: " + status);
			}
		} catch (Exception e) {
			LOGGER.warn("httpGetJson could not get JSON. Exception. Ignoring.", e);
		}
		
		return null;
	}
	
	/**
	 * Returns the body as read, or null on a non-200 status or any exception; never throws.
	 */
	private static String httpGetFile(String url) {
		
		HttpGet get = new HttpGet(url);
		try (CloseableHttpResponse response = HttpClientHolder.getHttpClient().execute(get)) {
			
			int status = response.getStatusLine().getStatusCode();
			// Only 200 counts as success; any other status, including other 2xx codes, returns
			// null.
			if (status == 200) {
				try (InputStream is = response.getEntity().getContent()) {
					return FileUtil.readStream(is);
				}
			} else {
				LOGGER.warn("httpGetFile could not get file. Got Http Status: " + status);
			}
		} catch (Exception e) {
			LOGGER.warn("httpGetFile could not get JSON. Exception. Ignoring.", e);
		}

		return null;
	}
	
	/**
	 * A missing or empty obvefen.home.path parameter falls back to defPath.
	 */
	public String getHomePath(String defPath)
	{
		String initialPath = getContextParam("obvefen.home.path");
		if(initialPath == null || initialPath.length() == 0)
		{
		    initialPath = defPath;
		}
		return initialPath;
	}
		
	@Deprecated
	public FormsService getFormsService()
	{
	    return ObvefenContextListener.getFormsService();
	}
	
	@Deprecated
	public static FormServicesFactory getServicesFactory()
	{
	    return ObvefenContextListener.getServicesFactory();
	}
	

	/**
	 * Copies optional connector settings from context parameters into ConnectorsUtil. Missing or
	 * empty parameters leave the ConnectorsUtil value untouched. Only the four URL setters in try
	 * blocks have their failures wrapped in a ServletException naming the parameter.
	 */
	private static void initConnectors(ServletContext ctx) throws ServletException {
		String p = getContextParam(ctx, "obvefen.google.connector.url");
		try {
			if (p != null && p.length() > 0)
				ConnectorsUtil.setGOOGLE_CONNECTOR_URL(p);
		} catch (Exception e) {
			throw new ServletException("Invalid context parameter obvefen.google.connector.url: " + p, e);
		}
		p = getContextParam(ctx, "obvefen.pve.connector.url");
		try {
			if (p != null && p.length() > 0)
				ConnectorsUtil.setPVE_URL(p);
		} catch (Exception e) {
			throw new ServletException("Invalid context parameter obvefen.pve.connector.url: " + p, e);
		}		
		p = getContextParam(ctx, "obvefen.pve.snapshot.default.format");
		if (p != null && p.length() > 0)
			ConnectorsUtil.setDefaultSnapshotFormat(p);
		p = getContextParam(ctx, "obvefen.box.connector.url");
		try {
			if (p != null && p.length() > 0)
				ConnectorsUtil.setBOX_CONNECTOR_URL(p);
		} catch (Exception e) {
			throw new ServletException("Invalid context parameter obvefen.box.connector.url: " + p, e);
		}
		p = getContextParam(ctx, "obvefen.confluence.server.url");
		if (p != null && p.length() > 0)
			ConnectorsUtil.setConfluenceServerUrl(p);

		p = getContextParam(ctx, "obvefen.filesystem.connector.url");
		try {
			if (p != null && p.length() > 0)
				ConnectorsUtil.setFileSystemConnectorUrl(p);
		} catch (Exception e) {
			throw new ServletException("Invalid context parameter: obvefen.filesystem.connector.url: " + p, e);
		}
		
		p = getContextParam(ctx, "obvefen.filesystem.connector.metadata.prefix");
		if (p != null && p.length() > 0)
			ConnectorsUtil.setFileSystemConnectorMetadataPrefix(p);
		
		p = getContextParam(ctx, "obvefen.sharepoint.connector.url");
		if (p != null && p.length() > 0)
			ConnectorsUtil.setSharePointConnectorUri(p);
		
		p = getContextParam(ctx, "obvefen.freshbooks.service.url");
        if (p != null && p.length() > 0)
            ConnectorsUtil.setFreshbooksServiceUri(p);		
	}
	

	private static void initDownloadUrlsAndDb(ServletContext ctx) throws ServletException {

		String p;

		try
		{
		    // WEB_INF_PATH has to be set first, because every download URL below falls back to
		    // WEB_INF_PATH + "/xsl/webapp/login.xsl".
		    WEB_INF_PATH = ctx.getResource("/WEB-INF").toString();
		}
		catch (MalformedURLException e1)
		{
		    throw new ServletException("Could not find where /WEB-INF is located", e1);
		}

		// Download
		p = getContextParam(ctx, "obvefen.download.url");
		// A parameter that is present but empty is treated the same as an absent one and gets the
		// fallback.
		if (p != null &&  p.length() != 0)
		    DOWNLOAD_URL = p;
		else
		    DOWNLOAD_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// Tomcat Download
		p = getContextParam(ctx, "obvefen.tomcat.download.url");
		if (p != null &&  p.length() != 0)
		    TOMCAT_DOWNLOAD_URL = p;
		else
		    TOMCAT_DOWNLOAD_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// CF Download
		p = getContextParam(ctx, "obvefen.download.cf.url");
		if (p != null &&  p.length() != 0)
		    DOWNLOAD_CF_URL = p;
		else
		    DOWNLOAD_CF_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// Tomcat CF Download
		p = getContextParam(ctx, "obvefen.tomcat.download.cf.url");
		if (p != null &&  p.length() != 0)
		    TOMCAT_DOWNLOAD_CF_URL = p;
		else
		    TOMCAT_DOWNLOAD_CF_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// Google Connector Download
		p = getContextParam(ctx, "obvefen.google.connector.download.url");
		if (p != null &&  p.length() != 0)
	        GOOGLE_CONNECTOR_DOWNLOAD_URL = p;
		else
		    GOOGLE_CONNECTOR_DOWNLOAD_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// Confluence plugin Download
		p = getContextParam(ctx, "obvefen.confluence.plugin.download.url");
		if (p != null &&  p.length() != 0)
		    CONFLUENCE_PLUGIN_DOWNLOAD_URL = p;
		else
		    CONFLUENCE_PLUGIN_DOWNLOAD_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// Database Connector Download
		p = getContextParam(ctx, "obvefen.db.connector.download.url");
		if (p != null &&  p.length() != 0)
		    DB_CONNECTOR_DOWNLOAD_URL = p;
		else
		    DB_CONNECTOR_DOWNLOAD_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// Client API Download
		p = getContextParam(ctx, "obvefen.client.api.download.url");
		if (p != null &&  p.length() != 0)
		    CLIENT_API_DOWNLOAD_URL = p;
		else
		    CLIENT_API_DOWNLOAD_URL = WEB_INF_PATH + "/xsl/webapp/login.xsl";

		// Unlike the download URLs, the docs fallback is an absolute external URL rather than a
		// path under WEB-INF.
		p = getContextParam(ctx, "obvefen.docs.url");
		if (p != null &&  p.length() != 0)
		    DOCS_URL = p;
		else
		    DOCS_URL = "http://docs.formsvendor.example/docs/index.php/V3_Main_Page";

	}
	
	/**
	 * Returns a sorted copy of the family names, so callers may modify the list without touching
	 * printFonts.
	 */
	public static List<String> getPrintFonts() {
		List<String> fontsList = new ArrayList<String>(printFonts.size());
		fontsList.addAll(printFonts.keySet());
		Collections.sort(fontsList);
		return fontsList;
	}
	
	/**
	 * An unknown font name gives null here, while getPrintFontFileName gives "" for the same case.
	 */
	public static String getPrintFontFamily(String printFontName) {
		PrintFontInfo fontInfo = printFonts.get(printFontName);
		if (fontInfo == null)
			return null;
		
		return fontInfo.familyName;
	}
	
	public static String getPrintFontFileName(String printFontName) {
		PrintFontInfo fontInfo = printFonts.get(printFontName);
		if (fontInfo == null)
			return "";
		
		return fontInfo.fontFileName;
	}
	
	/**
	 * One entry of printFonts: the family name as the PDF library reports it, and the bare file
	 * name without directory.
	 */
	private static class PrintFontInfo {
		String familyName;
		String fontFileName;
		
		public PrintFontInfo(String familyName, String fontFileName) {
			this.familyName = familyName;
			this.fontFileName = fontFileName;
		}
	}

	// Loads an asset as a whole or as a byte range
	private interface AssetLoader {

		/**
		 * Dump contents of the asset to specified output stream.
		 * @param os The output stream
		 * @return true if successful, false if not found
		 * @throws IOException Signals that an I/O exception has occurred.
		 */
		boolean loadAsset(OutputStream os) throws IOException;

		/**
		 * Dump a byte range from contents of the asset to specified output stream.
		 * @param start The inclusive start of the byte range to dump
		 * @param end The inclusive end of the byte range to dump
		 * @param os The output stream
		 * @return true if successful, false if not found
		 * @throws IOException Signals that an I/O exception has occurred.
		 */
		boolean loadAssetRange(long start, long end, OutputStream os) throws IOException;

		/**
		 * Gets the size of the asset.
		 *
		 * @return the size
		 * @throws IOException 
		 */
		long getAssetSize() throws IOException;

	}

	/**
	 * Initialize the print fonts from the .ttf files under /WEB-INF/fonts.
	 *
	 * @param context The servlet Context
	 * @throws ServletException 
	 */
	public synchronized static void initPrintFonts(final ServletContext context)
			throws ServletException 
	{
		// Only names ending in .ttf are used, compared case-insensitively; other files under
		// /WEB-INF/fonts are skipped.
		Set<String> printFontPaths = context.getResourcePaths("/WEB-INF/fonts");
		try {
			for (String path:printFontPaths) {
				if(!path.toLowerCase().endsWith(".ttf")) continue;
				final File fontFile = new File(PdfGenerator.getFontTile(context,path));
				// The AWT parse is used only to obtain the family name that keys the map.
				Font font = Font.createFont(Font.TRUETYPE_FONT, fontFile);
				
				// The family name handed out to callers comes from the PDF library's reading of
				// the file, not from AWT. The key and the stored family may therefore differ for
				// the same file.
				BaseFont printFont = BaseFont.createFont(fontFile.getAbsolutePath(), BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
				String fontFamily = TrueTypeUtil.getFamilyName(printFont);
				// Fonts are keyed by their AWT family, and the first file seen for a family wins,
				// so later files of the same family are not recorded. The resource path set has no
				// fixed order, so which of several same-family files is kept can differ between
				// runs.
				if (!printFonts.containsKey(font.getFamily())) {
					printFonts.put(font.getFamily(), new PrintFontInfo(fontFamily, fontFile.getName()));
				}
			}
		} catch (IOException ioe) {
			// Any unreadable or malformed .ttf aborts the whole initialisation. Fonts put into the
			// map before that file stay there.
			throw new ServletException(ioe);
		} catch (FontFormatException ffe) {
			throw new ServletException(ffe);
		} catch (DocumentException de) {
			throw new ServletException(de);
		}
	}

}
