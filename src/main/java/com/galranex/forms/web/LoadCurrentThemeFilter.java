/*
 * Picks a theme and a color scheme for the request by walking a fixed fallback order for each. It
 * then publishes both, with their resource URLs, as request attributes before running the rest of
 * the chain. The instance, its configuration adapter and its type come from attributes set by
 * earlier filters, and the chosen scheme is written back into that adapter.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Filter;
import com.galranex.forms.core.Instance;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.service.FormsServiceUtil;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.SystemUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Resolves the theme and the style (color scheme) the pages of the request are shown with and
 * sets them, with the base URLs of their resources, as request attributes: "theme",
 * "themeBaseUrl", "formStyle", "formStyleId" and "formStyleBaseUrl".
 * <p>
 * The _themeId and _styleId parameters win; then the loaded form or flow, its type, the
 * application and last the defaults of the global user.
 */
public class LoadCurrentThemeFilter extends Filter {

	/**
	 * Name that getDefaultColorScheme prefers among the global user's styles.
	 */
	public static final String DEFAULT_COLOR_SCHEME_NAME = "Default";

	/**
	 * Arguments are context path, servlet path, tenant id, owner uuid, theme id, update time and
	 * revision suffix; e.g. "/ctx", "/s", "t1", "u1", "th", "1000", "-r5" give
	 * "/ctx/s/tn/t1/u/u1/theme-r5/th/1000".
	 */
	public static final String THEME_BASE_URL_TEMPLATE = "{0}{1}/tn/{2}/u/{3}/theme{6}/{4}/{5}";
	/**
	 * Same shape for themes held by an application: "/app/{4}" carries the application id, so
	 * theme id, time and revision move to {5}, {6} and {7}.
	 */
	public static final String APP_THEME_BASE_URL_TEMPLATE = "{0}{1}/tn/{2}/u/{3}/app/{4}/theme{7}/{5}/{6}";

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		User user = (User) request.getAttribute("com.galranex.forms.user.User");
		User tenantAdminUser = (User) request.getAttribute("tenantAdminUser");
		User globalUser = ApplicationContainer.getGlobalUser();
		Application application = (Application) request.getAttribute("com.galranex.forms.user.Application");

		// A form attribute wins over a flow attribute, and a value in either that is not an
		// Instance counts as absent.
		Object instance = request.getAttribute("form");
		if (!(instance instanceof Instance)) {
			instance = request.getAttribute("flow");
		}
		ConfigurationAdapter ca = instance instanceof Instance ? ConfigurationAdapter.get((Instance) instance) : null;
		Object type = instance instanceof Instance ? ((Instance) instance).getType() : null;
		// Without an instance, a bare form type attribute, else a flow type attribute, can still
		// supply theme and style defaults.
		if (type == null) {
			type = request.getAttribute("com.galranex.forms.form.type.FormType");
		}
		if (type == null) {
			type = request.getAttribute("com.galranex.forms.flow.type.FlowType");
		}

		// _themeId is matched by id or name in the application's themes, then the user's, then the
		// global user's; the tenant admin's themes are not searched, unlike styles.
		Theme theme = findTheme(request.getParameter("_themeId"), application, user, globalUser);
		if (theme == null && ca != null) {
			theme = ca.getTheme();
		}
		// The else-if picks by the type's class, so a form type without a theme falls straight
		// through to the application.
		if (theme == null && type instanceof FormType) {
			theme = ((FormType) type).getTheme();
		} else if (theme == null && type instanceof FlowType) {
			theme = ((FlowType) type).getTheme();
		}
		if (theme == null && application != null) {
			theme = application.getTheme();
		}
		// If the global user has no theme with UiUtil's default name, theme stays null and no
		// theme attributes are set.
		if (theme == null) {
			theme = findThemeByName(globalUser, UiUtil.getDEFAULT_THEME());
		}

		ColorScheme colorScheme = null;
		String styleId = request.getParameter("_styleId");
		if (styleId != null && styleId.length() > 0) {
			colorScheme = findStyleById(user, tenantAdminUser, globalUser, styleId);
		}
		if (colorScheme == null && ca != null) {
			colorScheme = ca.getColorScheme();
		}
		// The type's StyleType holds a style reference string, resolved with the same lookup as
		// the _styleId parameter.
		if (colorScheme == null) {
			StyleType style = type instanceof FormType ? ((FormType) type).getStyle()
					: type instanceof FlowType ? ((FlowType) type).getStyle() : null;
			if (style != null && style.getColorScheme() != null) {
				colorScheme = findStyleById(user, tenantAdminUser, globalUser, style.getColorScheme());
			}
		}
		if (colorScheme == null && application != null && application.getColorScheme() != null) {
			colorScheme = findStyleById(user, tenantAdminUser, globalUser, application.getColorScheme());
		}
		// This is null only when there is no global user or it has no styles, and then no style
		// attributes are set below.
		if (colorScheme == null) {
			colorScheme = getDefaultColorScheme();
		}

		if (theme != null) {
			request.setAttribute("theme", theme);
			request.setAttribute("themeBaseUrl", getThemeBaseUrl(request, theme));
		}
		if (colorScheme != null) {
			String colorSchemeBaseUrl = ColorSchemeResource.getColorSchemeBaseUrl(request, colorScheme);
			request.setAttribute("formStyle", colorScheme);
			request.setAttribute("formStyleId", getStyleId(colorScheme));
			request.setAttribute("formStyleBaseUrl", colorSchemeBaseUrl);
			// The resolved scheme and its URL go into the instance's configuration adapter, so
			// code reading the adapter later in the request sees the same choice as the
			// attributes.
			if (ca != null) {
				ca.setColorScheme(colorScheme);
				ca.setColorSchemeBaseUrl(colorSchemeBaseUrl);
			}
		}
		super.handle(path, request, response);
	}

	/**
	 * The base URL of the theme's resources; the update time in it makes browsers load them again
	 * once the theme changes.
	 */
	public static String getThemeBaseUrl(HttpServletRequest rq, Theme theme) {
		// A null update time yields "0" in the URL.
		String timestamp = theme.getUpdated() != null ? "" + theme.getUpdated().getTime() : "0";
		String servletPath = rq.getServletPath();
		if (ApplicationContainer.isPublicUrl(rq)) {
			servletPath += "/public";
		}
		// In development mode the revision part is always empty; otherwise a non-empty revision
		// becomes a "-" prefixed suffix on the "theme" segment.
		String revision = SystemUtil.isDevelopment() ? null : ApplicationContainer.getObvefenRevision();
		revision = revision != null && revision.length() > 0 ? "-" + revision : "";
		User owner = theme.getOwner();
		if (owner != null) {
			// An owner without a tenant gets the short "/theme/{id}" form, which has no time or
			// revision in it.
			if (owner.getTenant() == null) {
				return rq.getContextPath() + servletPath + "/theme/" + theme.getId();
			}
			return MessageFormat.format(THEME_BASE_URL_TEMPLATE, rq.getContextPath(), servletPath,
					owner.getTenant().getId(), owner.getUuid(), theme.getId(), timestamp, revision);
		}
		// An ownerless theme contained in an application is addressed through the application
		// owner's tenant and uuid.
		if (theme.eContainer() instanceof Application) {
			Application app = (Application) theme.eContainer();
			return MessageFormat.format(APP_THEME_BASE_URL_TEMPLATE, rq.getContextPath(), servletPath,
					app.getOwner().getTenant().getId(), app.getOwner().getUuid(), app.getId(), theme.getId(), timestamp, revision);
		}
		// Any other theme has no URL; passing null to setAttribute then removes "themeBaseUrl", as
		// the Servlet API defines.
		return null;
	}

	private static Theme findTheme(String themeId, Application application, User user, User globalUser) {
		if (themeId == null || themeId.length() == 0) {
			return null;
		}
		Theme theme = application != null ? findTheme(application.getThemes(), themeId) : null;
		if (theme == null && user != null) {
			theme = findTheme(user.getThemes(), themeId);
		}
		if (theme == null && globalUser != null) {
			theme = findTheme(globalUser.getThemes(), themeId);
		}
		return theme;
	}

	private static Theme findTheme(List<Theme> themes, String themeId) {
		for (Theme t : themes) {
			if (themeId.equals(t.getId()) || themeId.equals(t.getName())) {
				return t;
			}
		}
		return null;
	}

	private static Theme findThemeByName(User user, String name) {
		if (user == null || name == null || name.length() == 0) {
			return null;
		}
		for (Theme t : user.getThemes()) {
			if (name.equals(t.getName())) {
				return t;
			}
		}
		return null;
	}

	/**
	 * Looks the style up by its id, its composite style id or its name: among the styles of the
	 * user and of the user's applications, then those of the tenant admin, then those of the
	 * global user.
	 */
	public static ColorScheme findStyleById(User user, User tenantAdminUser, User globalUser, String styleId) {
		if (styleId == null || styleId.length() == 0) {
			return null;
		}
		// First match wins and null users are skipped; e.g. an id present for both the user and
		// the global user resolves to the user's style.
		for (User u : new User[] { user, tenantAdminUser, globalUser }) {
			if (u == null) {
				continue;
			}
			ColorScheme cs = findStyle(u.getColorSchemes(), styleId);
			if (cs != null) {
				return cs;
			}
			for (Application app : u.getApplications()) {
				cs = findStyle(app.getColorSchemes(), styleId);
				if (cs != null) {
					return cs;
				}
			}
		}
		return null;
	}

	private static ColorScheme findStyle(List<ColorScheme> colorSchemes, String styleId) {
		// A string containing the composite separator is compared only with the full composite id
		// from FormsServiceUtil.getStyleId; a plain string is compared with the id and the name.
		boolean composite = styleId.contains(FormsServiceUtil.COMPOSITE_ID_SEPARATOR);
		for (ColorScheme cs : colorSchemes) {
			if (composite ? styleId.equals(getStyleId(cs)) : (styleId.equals(cs.getId()) || styleId.equals(cs.getName()))) {
				return cs;
			}
		}
		return null;
	}

	/**
	 * The style named "Default" of the global user, or its first style.
	 */
	public static ColorScheme getDefaultColorScheme() {
		User globalUser = ApplicationContainer.getGlobalUser();
		if (globalUser == null || globalUser.getColorSchemes().isEmpty()) {
			return null;
		}
		for (ColorScheme cs : globalUser.getColorSchemes()) {
			if (DEFAULT_COLOR_SCHEME_NAME.equals(cs.getName())) {
				return cs;
			}
		}
		return globalUser.getColorSchemes().get(0);
	}

	public static String getStyleId(ColorScheme colorScheme) {
		return colorScheme != null ? FormsServiceUtil.getStyleId(colorScheme) : null;
	}
}
