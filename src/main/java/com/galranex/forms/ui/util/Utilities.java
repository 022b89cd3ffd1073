/*
 * Shared static helpers for the servlet layer. The configuration setters (upload folder,
 * attachment limit, embed and debug flags) fill static fields that the request helpers read later,
 * so they must run before any request is parsed. The request helpers resolve the tenant and
 * attributes, parse multipart uploads, and parse submitted XML by giving a parser from one shared
 * namespace-aware SAX factory an XMLContentHandler; they also convert JSON or Rison text. URL
 * helpers append or strip query parameters, and a random prefix kept per session builds editing
 * ids. Control-state helpers turn a ControlStateAccumulator into JSON keyed by control id, and the
 * license helpers read the edition from LicenseMonitor.
 */
package com.galranex.forms.ui.util;

import com.obvefen.license.LicenseConstants;
import com.obvefen.license.LicenseHolder;
import com.obvefen.security.Subject;
import com.obvefen.security.service.LicenseMonitor;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.adapter.FormTypeAdapter;
import com.galranex.forms.storage.util.WrapperCreator;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.adapter.ControlStateAccumulator;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.FormTypeFactoryResource;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.UUIDGenerator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.eclipse.emf.ecore.EObject;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Helpers of the web layer: request data, uploads, editing ids, control states, themes and the
 * licensed edition.
 */
public class Utilities {
	/**
	 * Also the default log for parseRequest when the caller gives none.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.ui.util.Utilities");

	/**
	 * Session attribute holding the random prefix of editing ids; copyEditingFormIdPrefix copies
	 * it from a parent session to a child session.
	 */
	private static final String EDITING_FORM_ID_PREFIX_ATTRIBUTE = "obvefen.editing.formid.prefix";

	/**
	 * One factory serves all XML parsing; getXMLContentHandler creates a new parser from it on
	 * each call.
	 */
	private static final SAXParserFactory SAX_PARSER_FACTORY = SAXParserFactory.newInstance();

	static {
		// Namespace awareness makes the parser fill in local names, which XMLContentHandler uses
		// as its parameter keys.
		SAX_PARSER_FACTORY.setNamespaceAware(true);
		try {
			// Asks the parser to reject any document that has a DOCTYPE declaration; a parser that
			// does not know this feature throws, and then only a warning is logged and DTDs stay
			// allowed.
			SAX_PARSER_FACTORY.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (Exception e) {
			LOGGER.warn("Could not disable DTDs: {}", e.toString());
		}
	}

	/**
	 * Repository for upload parts above the size threshold; while this is null,
	 * DiskFileItemFactory keeps its own default location.
	 */
	private static File uploadFolder;

	/**
	 * Bytes a part may hold in memory before it is written to disk; null keeps the library's
	 * default threshold.
	 */
	private static Integer uploadSizeThreshold;

	/**
	 * Bytes; 0 or less for no limit.
	 */
	private static int defaultMaxAttachmentSize = 0;

	private static boolean embed = false;

	private static boolean actionDebug = false;

	/**
	 * Must run before parseRequest for the folder and threshold to take effect. A folder that
	 * cannot be created is only logged, and it is still stored as the repository.
	 */
	public static void setUploadFolder(File folder, Integer sizeThreshold) {
		uploadFolder = folder;
		uploadSizeThreshold = sizeThreshold;
		if (!folder.exists() && !folder.mkdirs()) {
			LOGGER.warn("Could not create upload folder {}", folder);
		}
	}

	public static void setDefaultMaxAttachmentSize(int size) {
		defaultMaxAttachmentSize = size;
	}

	public static boolean isEmbed() {
		return embed;
	}

	public static void setEmbed(boolean e) {
		embed = e;
	}

	public static boolean isActionDebug() {
		return actionDebug;
	}

	public static void setActionDebug(boolean debug) {
		actionDebug = debug;
	}

	/**
	 * Clears the compiled XSL views, so that changed stylesheets are read again.
	 */
	public static void clearCache() {
		SaxonServlet.clearCache();
	}

	// ---- request

	/**
	 * The tenant the request runs in: the loaded tenant, else the tenant of the current subject.
	 */
	public static Tenant getRequestTenant(HttpServletRequest request) {
		// A tenant that the request loaded earlier is stored under this attribute and wins over
		// the subject's tenant.
		Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
		if (tenant == null) {
			// With no stored tenant and no current subject, the result stays null.
			Subject subject = AuthUtil.getCurrentSubject(request);
			if (subject != null) {
				tenant = UserUtil.getTenant(subject.getTenantId());
			}
		}
		return tenant;
	}

	/**
	 * A request attribute, else the session attribute of that name; no name means no attribute.
	 */
	public static Object getRequestAttribute(HttpServletRequest request, String name) {
		if (name == null) {
			return null;
		}
		Object value = request.getAttribute(name);
		// getSession(false) never creates a session just to look up a value; a request attribute
		// shadows a session attribute of the same name.
		if (value == null && request.getSession(false) != null) {
			value = request.getSession(false).getAttribute(name);
		}
		return value;
	}

	public static String getScheme(HttpServletRequest request) {
		return ApplicationContainer.getProtocol(request);
	}

	/**
	 * Parses with this class's logger and applies the attachment size limit.
	 */
	public static List<FileItem> parseRequest(HttpServletRequest request) throws ServletException {
		return parseRequest(request, LOGGER);
	}

	/**
	 * Applies the attachment size limit.
	 */
	public static List<FileItem> parseRequest(HttpServletRequest request, Logger log) throws ServletException {
		return parseRequest(request, log, true);
	}

	/**
	 * The parts of a multipart request; large files are kept in the upload folder. With
	 * limitFileSize a file may not exceed the maximum attachment size.
	 */
	public static List<FileItem> parseRequest(HttpServletRequest request, Logger log, boolean limitFileSize) throws ServletException {
		// A new factory for each request picks up the current static settings every time.
		DiskFileItemFactory factory = new DiskFileItemFactory();
		if (uploadSizeThreshold != null) {
			factory.setSizeThreshold(uploadSizeThreshold);
		}
		if (uploadFolder != null) {
			factory.setRepository(uploadFolder);
		}
		ServletFileUpload upload = new ServletFileUpload(factory);
		// Part headers such as file names are read as UTF-8.
		upload.setHeaderEncoding("utf-8");
		// The limit applies to each file, not to the whole request; when defaultMaxAttachmentSize
		// is 0 or negative, or limitFileSize is false, files of any size are accepted.
		if (limitFileSize && defaultMaxAttachmentSize > 0) {
			upload.setFileSizeMax(defaultMaxAttachmentSize);
		}
		try {
			return upload.parseRequest(request);
		} catch (FileUploadException e) {
			log.error("Could not parse the uploaded content", e);
			throw new ServletException(e.getMessage(), e);
		}
	}

	/**
	 * Parses the whole stream before returning; the handler's getParams then maps each leaf
	 * element's local name to its trimmed text. Malformed XML, or a DOCTYPE the parser rejects,
	 * comes back as an IOException with the message "Invalid XML content".
	 */
	public static XMLContentHandler getXMLContentHandler(InputStream is) throws IOException {
		XMLContentHandler handler = new XMLContentHandler();
		try {
			SAX_PARSER_FACTORY.newSAXParser().parse(new InputSource(is), handler);
		} catch (SAXException e) {
			throw new IOException("Invalid XML content", e);
		} catch (ParserConfigurationException e) {
			throw new IOException(e);
		}
		return handler;
	}

	/**
	 * A JSON object from JSON text or Rison.
	 */
	public static JSONObject toJSONObject(String value) throws JSONException {
		// value must not be null. It is trimmed first, so " {"a":1}" is read as JSON; anything
		// that does not start with a brace, such as "(a:1)", goes through FormsUtil.Rison2JSON
		// before parsing.
		String s = value.trim();
		return new JSONObject(s.startsWith("{") ? s : FormsUtil.Rison2JSON(s));
	}

	public static String toValidQName(String name) {
		return FormsUtil.toValidQName(name);
	}

	public static String decodeBase64(String value) {
		// Returns null both for null input and for text that is not valid Base64, so callers
		// cannot tell the two cases apart; the decoded bytes are read as UTF-8.
		if (value == null) {
			return null;
		}
		try {
			return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	// ---- URLs

	public static void addParam(StringBuilder sb, String name, String value, String separator) throws UnsupportedEncodingException {
		// Only the value is URL-encoded; the name is appended as given. For example, name "q",
		// value "a b" and separator "&" append "&q=a+b".
		sb.append(separator).append(name).append('=').append(URLEncoder.encode(value, "utf-8"));
	}

	/**
	 * Adds the referrer URL and iframe id of an embedded form to a URL, when given.
	 */
	public static String addReferrerUrl_IframeId(String referrerUrl, String iframeId, String url) throws UnsupportedEncodingException {
		if (url == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		// The first added parameter uses "?" unless the URL already has a query.
		String separator = url.contains("?") ? "&" : "?";
		// A parameter the URL already mentions is not added again, and the separator only switches
		// to "&" after something has been appended.
		if (referrerUrl != null && !url.contains("_referrer_url=")) {
			addParam(sb, "_referrer_url", referrerUrl, separator);
			separator = "&";
		}
		if (iframeId != null && !url.contains("_iframe_id=")) {
			addParam(sb, "_iframe_id", iframeId, separator);
		}
		// Example: url "/form", referrer "r" and iframe id "f1" give
		// "/form?_referrer_url=r&_iframe_id=f1"; with both null the url comes back unchanged.
		return url + sb;
	}

	/**
	 * Passes the referrer URL and iframe id the request came with on to a URL.
	 */
	public static String addReferrerUrl_IframeId(HttpServletRequest request, String url) throws UnsupportedEncodingException {
		return addReferrerUrl_IframeId(request.getParameter("_referrer_url"), request.getParameter("_iframe_id"), url);
	}

	/**
	 * Removes every occurrence of a query parameter from a URL.
	 */
	public static String stripURLParameter(String url, String name) {
		// A URL without "?" is returned as it is.
		int q = url.indexOf('?');
		if (q < 0) {
			return url;
		}
		// The fragment is searched for only after the "?"; it is cut off here and appended again
		// unchanged at the end.
		int hash = url.indexOf('#', q);
		String query = hash < 0 ? url.substring(q + 1) : url.substring(q + 1, hash);
		StringBuilder kept = new StringBuilder();
		for (String param : query.split("&")) {
			// Matches the bare name and "name=...", but not names that merely start with it, so
			// stripping "x" keeps "xy=1"; empty segments from "&&" are dropped as well.
			if (param.length() > 0 && !param.equals(name) && !param.startsWith(name + "=")) {
				kept.append(kept.length() > 0 ? "&" : "").append(param);
			}
		}
		// Example: removing "x" from "a?x=1&y=2&x#top" gives "a?y=2#top"; when nothing is kept the
		// "?" goes too, so "a?x=1#top" becomes "a#top".
		return url.substring(0, q) + (kept.length() > 0 ? "?" + kept : "") + (hash < 0 ? "" : url.substring(hash));
	}

	// ---- editing ids

	/**
	 * The id under which the session keeps its editing copy of a form (or flow) type.
	 */
	public static String getEditingFormId(HttpServletRequest request, Tenant tenant, User user, Application app, String typeId) {
		// getSession() creates a session when there is none, so the prefix always has a place to
		// be stored.
		HttpSession session = request.getSession();
		String prefix;
		// Checking and storing under the session lock lets only the first of several concurrent
		// requests create the prefix.
		synchronized (session) {
			prefix = (String) session.getAttribute(EDITING_FORM_ID_PREFIX_ATTRIBUTE);
			if (prefix == null) {
				prefix = UUIDGenerator.generateUUID();
				session.setAttribute(EDITING_FORM_ID_PREFIX_ATTRIBUTE, prefix);
			}
		}
		// Ids have the form "prefix!tenantId!userId!appId!typeId", so the same type edited in
		// another session or by another user gets a different id. tenant, user and app must not be
		// null.
		return prefix + "!" + tenant.getId() + "!" + user.getId() + "!" + app.getId() + "!" + typeId;
	}

	/**
	 * A child (API) session edits the same copies as its parent session.
	 */
	public static void copyEditingFormIdPrefix(HttpSession parent, HttpSession child) {
		// If the parent has no prefix yet, the child is left unchanged and creates its own prefix
		// on its first getEditingFormId call.
		Object prefix = parent.getAttribute(EDITING_FORM_ID_PREFIX_ATTRIBUTE);
		if (prefix != null) {
			child.setAttribute(EDITING_FORM_ID_PREFIX_ATTRIBUTE, prefix);
		}
	}

	// ---- forms

	/**
	 * @throws ServletException when the form may not be changed
	 */
	public static void checkReadOnly(Form form) throws ServletException {
		ConfigurationAdapter ca = ConfigurationAdapter.get(form);
		// A form without a ConfigurationAdapter counts as writable.
		if (ca != null && ca.isReadOnly()) {
			throw new ObvefenServletException("The form is read-only");
		}
	}

	public static FormRuleType findFormRuleType(FormType formType, String ruleId) {
		// eAllContents walks every descendant depth first; the first rule with the id wins, and
		// null is returned when none matches. ruleId must not be null.
		for (Iterator<EObject> i = formType.eAllContents(); i.hasNext();) {
			EObject o = i.next();
			if (o instanceof FormRuleType && ruleId.equals(((FormRuleType) o).getId())) {
				return (FormRuleType) o;
			}
		}
		return null;
	}

	public static FormType makeFormType(User user, Application app, String name) {
		// Short form: a new id, no namespace or external id, and the type is added to the
		// application.
		return makeFormType(user, app, null, name, null, null, true);
	}

	/**
	 * A new blank form type; a null id or name gets a new id or a "Form N" name. With
	 * addToApplication it is added to the application.
	 */
	public static FormType makeFormType(User user, Application app, String id, String name, String namespace, String extId, boolean addToApplication) {
		// The counter is drawn only when name is null; for example, a value of 7 from
		// UserUtil.getUniqueCounter names the type "Form 7".
		FormType formType = FormTypeFactoryResource.makeFormType(user, id != null ? id : UUIDGenerator.generateUUID(),
				name != null ? name : "Form " + UserUtil.getUniqueCounter(user), namespace, extId);
		if (addToApplication) {
			// The type is wrapped, added to the application's list and then registered with
			// FormTypeAdapter; without addToApplication none of this happens.
			FormTypeWrapper wrapper = WrapperCreator.createFormTypeWrapper(user);
			wrapper.setFormType(formType);
			app.getFormTypes().add(wrapper);
			FormTypeAdapter.INSTANCE.register(formType);
		}
		return formType;
	}

	/**
	 * All four setTheme overloads follow one rule. The theme is looked up by id among the
	 * application's or user's themes and assigned only when found. When the owner is null or no
	 * theme has that id, false is returned and the old theme stays.
	 */
	public static boolean setTheme(Application application, FormType formType, String themeId) {
		Theme theme = application != null ? findTheme(application.getThemes(), themeId) : null;
		if (theme != null) {
			formType.setTheme(theme);
		}
		return theme != null;
	}

	public static boolean setTheme(User user, FormType formType, String themeId) {
		Theme theme = user != null ? findTheme(user.getThemes(), themeId) : null;
		if (theme != null) {
			formType.setTheme(theme);
		}
		return theme != null;
	}

	public static boolean setTheme(Application application, FlowType flowType, String themeId) {
		Theme theme = application != null ? findTheme(application.getThemes(), themeId) : null;
		if (theme != null) {
			flowType.setTheme(theme);
		}
		return theme != null;
	}

	public static boolean setTheme(User user, FlowType flowType, String themeId) {
		Theme theme = user != null ? findTheme(user.getThemes(), themeId) : null;
		if (theme != null) {
			flowType.setTheme(theme);
		}
		return theme != null;
	}

	private static Theme findTheme(List<Theme> themes, String themeId) {
		// Linear search by id. themeId must not be null unless the list is empty, and with
		// duplicate ids the first theme wins.
		for (Theme theme : themes) {
			if (themeId.equals(theme.getId())) {
				return theme;
			}
		}
		return null;
	}

	// ---- control states

	/**
	 * The changed states the accumulator collected: the features that changed, and the full
	 * state of controls that changed as a whole; keyed by control id.
	 */
	public static JSONObject getChangedStates(ControlStateAccumulator accumulator) throws JSONException {
		JSONObject states = new JSONObject();
		// A control with only some changed features gets a state made of just those features.
		for (Map.Entry<Control, List<String>> entry : accumulator.get_controlFeatures().entrySet()) {
			states.put(entry.getKey().getId(), ControlStateGenerator.generateState(entry.getKey(), entry.getValue()));
		}
		// This loop runs second, so a control found in both collections ends up with its full
		// state, because the later put replaces the partial one.
		for (Control control : accumulator.getControls()) {
			states.put(control.getId(), ControlStateGenerator.generateState(control, true));
		}
		return states;
	}

	/**
	 * The full states of all controls the accumulator collected, keyed by control id.
	 */
	public static JSONObject getFullChangedStates(ControlStateAccumulator accumulator) throws JSONException {
		// Like getChangedStates, but every collected control gets its full state, including those
		// with only some changed features.
		JSONObject states = new JSONObject();
		for (Control control : accumulator.get_controlFeatures().keySet()) {
			states.put(control.getId(), ControlStateGenerator.generateState(control, true));
		}
		for (Control control : accumulator.getControls()) {
			states.put(control.getId(), ControlStateGenerator.generateState(control, true));
		}
		return states;
	}

	// ---- edition

	public static User getTEMPLATES_USER() {
		return ApplicationContainer.getTemplatesUser();
	}

	private static Integer getLicensedEdition() {
		// Null when there is no monitor or no license; the callers below treat that as having no
		// edition.
		LicenseMonitor monitor = LicenseMonitor.get();
		LicenseHolder license = monitor != null ? monitor.getLicense() : null;
		return license != null ? license.getEdition() : null;
	}

	/**
	 * The request attribute naming the licensed edition, e.g. "e_flows"; null without a license.
	 */
	public static String getEdition() {
		Integer edition = getLicensedEdition();
		if (edition == null) {
			return null;
		}
		// Example: the edition string "Forms + Flows" is lowercased to "forms + flows", and each
		// run of other characters becomes "_", giving "e_forms_flows"; an empty string gives null.
		String editions = LicenseConstants.getEditionString(edition);
		return editions.length() > 0 ? "e_" + editions.toLowerCase().replaceAll("[^a-z0-9]+", "_") : null;
	}

	/**
	 * The licensed version (SAAS, DL or CF).
	 */
	public static String getVersion() {
		Integer edition = getLicensedEdition();
		// Null without a license; otherwise the value LicenseConstants.getVersion maps the edition
		// to.
		return edition != null ? LicenseConstants.getVersion(edition) : null;
	}

	/**
	 * Whether the license includes flows; a permanent license includes every edition.
	 */
	public static boolean isFlowsEdition() {
		// LicenseMonitor.isP_LIC() returns early, before any license is read.
		if (LicenseMonitor.isP_LIC()) {
			return true;
		}
		Integer edition = getLicensedEdition();
		// addEdition(0, "FLOWS") builds the edition value for flows alone, and hasEdition then
		// looks for it in the licensed edition.
		return edition != null && LicenseConstants.hasEdition(edition, LicenseConstants.addEdition(0, "FLOWS"));
	}

	/**
	 * Flows are licensed and not disabled for the subject's tenant.
	 */
	public static boolean isFlowsEdition(Subject subject) {
		if (!isFlowsEdition()) {
			return false;
		}
		// A null subject or an unknown tenant means no block at tenant level, so the licensed
		// answer stands.
		Tenant tenant = subject != null ? UserUtil.getTenant(subject.getTenantId()) : null;
		return tenant == null || !tenant.isFlowsDisabled();
	}
}
