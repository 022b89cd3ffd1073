/*
 * Holds UI settings that configure reads once from servlet context parameters and static getters
 * expose, then applies them per request: setupUI copies palette, data-source and toolbar settings
 * into request attributes for the views. Error handling runs in two stages. The titled handleError
 * and handleAjaxError overloads fill message attributes whose names depend on whether UserAgents
 * reports a tablet or phone, and the Redirector-taking handleError then forwards to the mobile
 * message view or to the desktop or ajax error view. For mobile devices setupBackUrl first
 * publishes a back link. All state is static and shared by every request, so configure must run
 * before the getters return configured values.
 */
package com.galranex.forms.ui.util;

import com.obvefen.gallery.TemplatesUtil;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.security.Subject;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.ConfigurationAdapter;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.saxon.om.ListIterator;
import net.sf.saxon.value.TextFragmentValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class holding configuration for the Web UI
 */
public class UiUtil {

	/**
	 * Defaults to true. configure turns it off only when the parameter is exactly "false", and
	 * only then does setupUI publish a false flag.
	 */
	private static boolean showAddDataSources = true;
	public static boolean isShowAddDataSources() {
		return showAddDataSources;
	}

	/**
	 * Defaults to false and is turned on only by the exact parameter value "true".
	 */
	private static boolean addDataSourcesTop = false;
	public static boolean isAddDataSourcesTop() {
		return addDataSourcesTop;
	}

	/**
	 * Empty until configure splits the image-types parameter. An empty array means every non-empty
	 * content type passes isValidAssetImageType.
	 */
	private static String[] assetImageTypes = new String[]{};
	public static String[] getAssetImageTypes(){
		return assetImageTypes;
	}

	/**
	 * @param contentType value in the HTTP Header Content-Type (parameters included)
	 * @return true if the given content type is among the valid image types
	 * false otherwise
	 */
	public static boolean isValidAssetImageType(String contentType){
		// A missing or empty content type is rejected even when no types are configured.
		if(contentType == null || contentType.length() == 0) {
			return false;
		}
		if(assetImageTypes.length == 0){
			return true;
		}
		// Drops the header parameters so that "image/png; charset=x" compares as "image/png". The
		// match that follows is exact and case-sensitive.
		contentType = contentType.replaceAll(";.*", "").trim();

		for(String validExt : assetImageTypes){
			if(validExt != null && validExt.equals(contentType)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Follows the same rules as the image list: configure fills it, and while it is empty every
	 * non-empty type is accepted.
	 */
	private static String [] assetVideoTypes = new String[]{};
	public static String[] getAssetVideoTypes(){
		return assetVideoTypes;
	}

	/**
	 * @param contentType value in the HTTP Header Content-Type (parameters included)
	 * @return true if the given content type is among the valid video types
	 * false otherwise
	 */
	public static boolean isValidAssetVideoTypes(String contentType){
		if(contentType == null || contentType.length() == 0) {
			return false;
		}
		if(assetVideoTypes.length == 0){
			return true;
		}
		// Strips parameters the same way as isValidAssetImageType, so "video/mp4;codecs=x"
		// compares as "video/mp4".
		contentType = contentType.replaceAll(";.*", "").trim();

		for(String validExt : assetVideoTypes){
			if(validExt != null && validExt.equals(contentType)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The default is 1 * 1024 * 1024 = 1,048,576. configure replaces it with the maxsize parameter
	 * parsed as a base-10 long.
	 */
	private static long assetMaxSize = 1 * 1024 * 1024;
	public static long getAssetMaxSize(){
		return assetMaxSize;
	}
	
	/**
	 * Three parallel lists for the toolbar buttons. Index i in each list describes the same
	 * button, so configure appends to all three together and setupUI exposes all three together.
	 */
	private static List<TextFragmentValue> btnIds = new ArrayList<TextFragmentValue>();
	private static List<TextFragmentValue> btnCls = new ArrayList<TextFragmentValue>();
	private static List<TextFragmentValue> btnTtl = new ArrayList<TextFragmentValue>();
	
	public final static String PARAMETER_UI_SHOW_ADD_XSD        = "obvefen.data.sources.add";
	public final static String PARAMETER_UI_ADD_XSD_TOP         = "obvefen.data.sources.top";
	public final static String PARAMETER_PALETTE_CONTROLS       = "obvefen.palette.controls";
	public final static String PARAMETER_PALETTE_DATAVIS_CONTROLS = "obvefen.palette.datavis.controls";
	public final static String PARAMETER_ASSET_IMAGE_EXTENSIONS = "obvefen.asset.image-types";
	public final static String PARAMETER_ASSET_VIDEO_EXTENSIONS = "obvefen.asset.video-types";
	public final static String PARAMETER_ASSET_MAX_SIZE         = "obvefen.asset.maxsize";
	public final static String PARAMETER_FORM_TOOLBAR_BTNS      = "obvefen.form.edit.toolbar.buttons";
	public final static String PARAMETER_OBVEFEN_DEFAULT_THEME   = "obvefen.default.theme";

	/**
	 * Stays null unless the default-theme parameter is present. It is written only through
	 * setDEFAULT_THEME.
	 */
	private static String DEFAULT_THEME;

	/**
	 * Each setting keeps its default unless its parameter is present, or for the two booleans
	 * unless the parameter has the exact triggering value.
	 */
	public static void configure(ServletContext context) throws ServletException {
		String value;

		value = ApplicationContainer.getContextParam(context, PARAMETER_UI_SHOW_ADD_XSD);
		if ("false".equals(value)) {
			showAddDataSources = false;
		}

		value = ApplicationContainer.getContextParam(context, PARAMETER_UI_ADD_XSD_TOP);
		if ("true".equals(value)) {
			addDataSourcesTop = true;
		}
		
		value = ApplicationContainer.getContextParam(context, PARAMETER_PALETTE_CONTROLS, null);
		if (value != null) {
			ControlPalette.setPaletteControls(value);
		}
		value = ApplicationContainer.getContextParam(context, PARAMETER_PALETTE_DATAVIS_CONTROLS, null);
		if (value != null) {
			ControlPalette.setDatavisControls(value);
		}

		value = ApplicationContainer.getContextParam(context, PARAMETER_ASSET_IMAGE_EXTENSIONS, null);
		if (value != null) {
			// Collapses whitespace runs to one space before splitting, so "image/png   image/jpeg"
			// yields two entries. The trim stops leading space from producing an empty first
			// entry.
			assetImageTypes = value.trim().replaceAll("\\s+", " ").split("\\s");
		}

		value = ApplicationContainer.getContextParam(context, PARAMETER_ASSET_VIDEO_EXTENSIONS, null);
		if (value != null) {
			assetVideoTypes = value.trim().replaceAll("\\s+", " ").split("\\s");
		}

		value = ApplicationContainer.getContextParam(context, PARAMETER_ASSET_MAX_SIZE, null);
		if (value != null) {
			// A non-numeric value makes NumberFormatException propagate out of configure.
			assetMaxSize = Long.parseLong(value, 10);
		}
		
		value = ApplicationContainer.getContextParam(context, PARAMETER_OBVEFEN_DEFAULT_THEME, null);
		if (value != null) {
			setDEFAULT_THEME(value);
		}

		// Expects a JSON object whose "buttons" array holds objects with a required id and an
		// optional class and title. optString turns a missing class or title into an empty string.
		value = ApplicationContainer.getContextParam(context, PARAMETER_FORM_TOOLBAR_BTNS);
		if (value != null) {
			try {
				JSONObject obj = com.galranex.forms.ui.util.Utilities.toJSONObject(value);
				JSONArray jarr = obj.optJSONArray("buttons");
				for (int i=0;i < jarr.length();i++) {
					JSONObject btn = jarr.getJSONObject(i);
					// getString throws JSONException when id is absent, and the catch below
					// handles it.
					btnIds.add(new TextFragmentValue(btn.getString("id"), null));
					btnCls.add(new TextFragmentValue(btn.optString("class"), null));
					btnTtl.add(new TextFragmentValue(btn.optString("title"), null));
				}
			} catch (JSONException e) {
				// Buttons read before the failure were already appended, so all three lists are
				// emptied before configure fails with ServletException.
				btnIds.clear();
				btnCls.clear();
				btnTtl.clear();
				throw new ServletException(e);
			}
		}

	}


	/**
	 * Palette and data-source attributes depend on the instance's ConfigurationAdapter and are
	 * skipped entirely when it is null. The add-data-sources flag and the toolbar buttons come
	 * from the static configuration regardless.
	 */
	public static void setupUI(HttpServletRequest request, Instance target, TemplatesService ts, User user) {
		ConfigurationAdapter ca = ConfigurationAdapter.get(target);
		if (ca != null) {
			if(ca.isShowPalette()){
				request.setAttribute("palette",ControlPalette.getPalette());
				request.setAttribute("palette2",ControlPalette.getPalette2());
				request.setAttribute("paletteDatavis",ControlPalette.getPaletteDatavis());
				request.setAttribute("paletteDatavis2",ControlPalette.getPaletteDatavis2());
				// Custom control templates are initialized before the user's templates are read
				// below, and only when both the service and the user exist.
				if(ts != null && user != null) {
					TemplatesUtil.initializeCustomControlTemplates(ts, user);
				}
				if (user != null) {
					request.setAttribute("userPalette", user.getCustomControlTemplates());
				}
			}
			if(ca.isShowDS()){
				request.setAttribute("obvefen.ds", Boolean.TRUE);
			}else{
				request.setAttribute("obvefen.ds", Boolean.FALSE);
			}
		}
		// Only the false case is published; when adding is allowed the attribute stays absent.
		if (!isShowAddDataSources()) {
			request.setAttribute("obvefen.data.sources.add", Boolean.FALSE);
		}
		// Each request gets new Saxon ListIterator objects over the shared static lists.
		if (!getBtnIds().isEmpty()) {
			request.setAttribute("toolbarBtnIds", new ListIterator(getBtnIds()));
			request.setAttribute("toolbarBtnCls", new ListIterator(getBtnCls()));
			request.setAttribute("toolbarBtnTtl", new ListIterator(getBtnTtl()));
		}
	}


	/**
	 * @return the btnIds
	 */
	public static List<TextFragmentValue> getBtnIds() {
		return btnIds;
	}


	/**
	 * @param btnIds the btnIds to set
	 */
	public static void setBtnIds(List<TextFragmentValue> btnIds) {
		UiUtil.btnIds = btnIds;
	}


	/**
	 * @return the btnCls
	 */
	public static List<TextFragmentValue> getBtnCls() {
		return btnCls;
	}


	/**
	 * @param btnCls the btnCls to set
	 */
	public static void setBtnCls(List<TextFragmentValue> btnCls) {
		UiUtil.btnCls = btnCls;
	}


	/**
	 * @return the btnTtl
	 */
	public static List<TextFragmentValue> getBtnTtl() {
		return btnTtl;
	}


	/**
	 * @param btnTtl the btnTtl to set
	 */
	public static void setBtnTtl(List<TextFragmentValue> btnTtl) {
		UiUtil.btnTtl = btnTtl;
	}


	/**
	 * @return the DEFAULT_THEME
	 */
	public static String getDEFAULT_THEME() {
		return DEFAULT_THEME;
	}


	/**
	 * @param defaultTheme the DEFAULT_THEME to set
	 */
	public static void setDEFAULT_THEME(String defaultTheme) {
		DEFAULT_THEME = defaultTheme;
	}


	/**
	 * Handle errors with the "Error" title and no detail.
	 */
	public static void handleError(String path, HttpServletRequest request,
			HttpServletResponse response, String errorText, String locale) throws ServletException, IOException {
		handleError(path, request, response, errorText, null, locale);
	}


	/**
	 * Handle errors with the "Error" title.
	 */
	public static void handleError(String path, HttpServletRequest request,
			HttpServletResponse response, String errorText, String errorDetail, String locale) throws ServletException, IOException {
		handleError(path, request, response, errorText, errorDetail, "Error", locale);
	}


	/**
	 * Handle errors using default redirectors.
	 */
	public static void handleError(String path,HttpServletRequest request,
			HttpServletResponse response, String errorText, String errorDetail, String title, String locale) throws ServletException, IOException {

		// No ConfigurationAdapter is passed, so only the _device parameter and the currentDevice
		// attribute decide the form factor.
		boolean isTablet = UserAgents.isTablet(null, request);
		boolean isPhone  = UserAgents.isPhone(null, request);
		// errorArg stays null, so any back URL built later uses the pattern without a selected
		// task.
		String errorArg = null;
		
		// Mobile views read the plain error, title and message keys plus a translated Back label.
		// The desktop view reads the obvefen.app.error.* keys.
		if(isTablet || isPhone){
			request.setAttribute("error", true);
			request.setAttribute("title", ObvefenLocaleResolver.translate(locale, title));
			request.setAttribute("obvefen.back.label", ObvefenLocaleResolver.translate(locale, "Back"));
			request.setAttribute("message", errorText);
			if (errorDetail != null) {
				request.setAttribute("message-detail", errorDetail);
			}
		}else {
			request.setAttribute("obvefen.app.error.title", ObvefenLocaleResolver.translate(locale, title));
			request.setAttribute("obvefen.app.error.message",errorText);
			// The message is also sent as a response header with the same name as the attribute.
			response.setHeader("obvefen.app.error.message", errorText);

			if (errorDetail != null) {
				request.setAttribute("obvefen.app.error.message.detail",errorDetail);
			}
			// A _task=true request parameter marks the error as shown inside the task list.
			if ("true".equals(request.getParameter("_task"))) {
				request.setAttribute("tasklistMsg",true);
			}

		}

		handleError(path, request, response, errorRedirector_d, errorRedirector_m, errorArg, locale);
	}
	
	/**
	 * Sets the same mobile attributes as handleError. For desktop it uses the plain title and
	 * message keys and forwards to the ajax error view instead of the desktop one.
	 */
	public static void handleAjaxError(String path,HttpServletRequest request,
			HttpServletResponse response, String errorText, String errorDetail, String title, String locale) throws ServletException, IOException {

		boolean isTablet = UserAgents.isTablet(null, request);
		boolean isPhone  = UserAgents.isPhone(null, request);
		String errorArg = null;
		
		if(isTablet || isPhone){
			request.setAttribute("error", true);
			request.setAttribute("title", ObvefenLocaleResolver.translate(locale, title));
			request.setAttribute("obvefen.back.label", ObvefenLocaleResolver.translate(locale, "Back"));
			request.setAttribute("message", errorText);
			if (errorDetail != null) {
				request.setAttribute("message-detail", errorDetail);
			}
		}else {
			request.setAttribute("title", ObvefenLocaleResolver.translate(locale, title));
			request.setAttribute("message",errorText);

			if ("true".equals(request.getParameter("_task"))) {
				request.setAttribute("tasklistMsg",true);
			}

		}

		handleError(path, request, response, errorRedirector_a, errorRedirector_m, errorArg, locale);
	}

	/**
	 * The tablet and phone branches both set up a back URL and use the mobile redirector,
	 * differing only in the device label put into that URL. All other requests go to the
	 * redirector passed as errorRedirector_d, which handleAjaxError sets to the ajax view. Tablet
	 * is tested first.
	 */
	public static void handleError(String path, HttpServletRequest request,
			HttpServletResponse response, Redirector errorRedirector_d,
			Redirector errorRedirector_m, String selectedTask, String locale) throws ServletException, IOException {
		if(UserAgents.isTablet(null, request)) {
			// The request's _styleId is passed on as the colour scheme placed in the generated
			// URL.
			setupBackUrl(request, selectedTask, locale, true, request.getParameter("_styleId"));
			errorRedirector_m.handle(path, request, response);
		}else if(UserAgents.isPhone(null, request)) {
			setupBackUrl(request, selectedTask, locale, false, request.getParameter("_styleId"));
			errorRedirector_m.handle(path, request, response);
		}else {
			errorRedirector_d.handle(path, request, response);
		}
	}

	/**
	 * A _backUrl parameter wins over a _backUrl attribute, and either is used only if it passes
	 * isHttpOrRelativeUrl. Otherwise a task-list URL is built for the authenticated subject.
	 * Returns null without setting obvefen.back.url when there is no tenant or the subject is
	 * missing or anonymous.
	 */
	public static String setupBackUrl(HttpServletRequest request, String selectedTask, String locale, boolean tablet, String colorScheme) {
		String backUrl = request.getParameter("_backUrl");
		if (backUrl == null || backUrl.length() == 0)
			backUrl = (String)request.getAttribute("_backUrl");

		if(backUrl != null && backUrl.length() > 0 && isHttpOrRelativeUrl(backUrl)){
			request.setAttribute("obvefen.back.url", backUrl);
			return backUrl;
		}

		Tenant tenant = (Tenant) request.getAttribute(Tenant.class.getName());
		if (tenant == null)return null;

		Subject subject = AuthUtil.getCurrentSubject(request);
		if(subject == null || subject.isAnonymous()){
			return null;
		}

		String tenantId = tenant.getId();
		// request tenant "d" differs from the subject's tenant
		if (!subject.getTenantId().equals(tenantId) && "d".equals(tenantId)) {
			// use subject tenant.
			tenantId = subject.getTenantId();
		}
		// The pattern with selectedTask is chosen only when selectedTask is non-empty. For
		// example, tenant t1, subject s1, locale en, tablet, no style and no task format as
		// /tn/t1/subject/s1/tasks?embed=true&locale=en&_device=tablet&_styleId= before generateUrl
		// is applied.
		backUrl = ApplicationContainer.generateUrl(request, MessageFormat.format(selectedTask != null && selectedTask.length() > 0 ? TASK_LIST_URL_TASK : TASK_LIST_URL_NO_TASK, 
				tenantId,
				subject.getId(),				
				locale != null && locale.length() > 0 ? locale : "",
				tablet ? "tablet" : "phone", 
				(colorScheme != null && colorScheme.length() > 0) ? colorScheme : "", 
				selectedTask));
		request.setAttribute("obvefen.back.url", backUrl);
		return backUrl;
	}

	private static boolean isHttpOrRelativeUrl(String url) {
		StringBuilder sb = new StringBuilder();
		for (char c : url.toCharArray()) {
			if (c > ' ') {
				sb.append(c);
			}
		}
		String s = sb.toString();
		int colon = s.indexOf(':');
		if (colon < 0) {
			return true;
		}
		String prefix = s.substring(0, colon);
		if (prefix.indexOf('/') >= 0 || prefix.indexOf('?') >= 0 || prefix.indexOf('#') >= 0) {
			return true;
		}
		return "http".equalsIgnoreCase(prefix) || "https".equalsIgnoreCase(prefix);
	}

	/**
	 * ajax error redirector.
	 */
	public static final Redirector errorRedirector_a =
		new Redirector(
				"/WEB-INF/xsl/app/ajaxAppError.xsl").forward();

	/**
	 * This desktop error view is the one the titled handleError overloads pass on.
	 */
	public static final Redirector errorRedirector_d =
		new Redirector(
			"/WEB-INF/xsl/app/appError.xsl").forward();

	/**
	 * mobile error redirector.
	 */
	public static final Redirector errorRedirector_m = new Redirector("/WEB-INF/xsl/mobile/message.xsl")
												   				   .forward();
	//if _backUrl param is missing redirect to this url on click of back.
	private final static String TASK_LIST_URL_TASK =
			"/tn/{0}/subject/{1}/tasks?embed=true&locale={2}&_device={3}&_styleId={4}&selectedTask={5}";
	/**
	 * The same pattern without selectedTask; the sixth argument that setupBackUrl supplies then
	 * goes unused.
	 */
	private final static String TASK_LIST_URL_NO_TASK =
			"/tn/{0}/subject/{1}/tasks?embed=true&locale={2}&_device={3}&_styleId={4}";
	
	/**
	 * A request counts as REST when its Accept header contains application/json anywhere,
	 * including inside a longer list of types.
	 */
	public static boolean isRestCall(HttpServletRequest request) {
		String accept = request.getHeader("Accept");
		return accept != null && accept.contains("application/json");
	}
}
