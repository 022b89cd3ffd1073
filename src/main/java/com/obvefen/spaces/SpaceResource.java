/*
 * Serves the GET, POST and DELETE requests for one user's space. GET builds a menu tree from the
 * space's menu text and filters it per request by the caller's access. It then picks a target URL
 * from the "mi" or "mis" parameter or from the constructor's action, and either forwards to an XSL
 * view (desktop content is passed as an encoded "space.main.content.url" attribute) or redirects.
 * With "edit=true", GET instead works on a per-subject copy of the space held in
 * CollectionManager. POST drops that copy, writes a committed copy back to the user's matching
 * space and the database, and clears the menu trees cached on the SpaceAdapter so the next GET
 * rebuilds them. DELETE removes the space unless it is the tenant's default space.
 */
package com.obvefen.spaces;

import com.obvefen.forms.database.UserDBUtil;
import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.LocaleInfo;
import com.obvefen.security.SecurityManagerFactory;
import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.obvefen.space.util.SpaceUtil;
import com.galranex.cache.SpaceHolder;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.Public;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.misc.MiscFactory;
import com.galranex.forms.misc.TreeNode;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.Secured;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.space.Space;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.cache.CollectionManager;
import com.galranex.forms.submission.service.FormSubmissionService;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.UserAgents;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.LoadCurrentThemeFilter;
import com.galranex.forms.web.NotPublicGuardFilter;
import com.galranex.forms.web.PublicGuardFilter;
import com.galranex.forms.web.ResolveGuardFilter;
import com.galranex.util.FileUtil;
import com.galranex.util.SpaceAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpaceResource extends Resource {

  private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.SpaceResource");

  /**
   * MessageFormat placeholders, in the order every caller passes them: {0} space tenant, {1} user
   * UUID, {2} space id, {3} locale preference (empty string when none) and, in the device variant,
   * {4} "phone" or "tablet".
   */
  private static final String SPACE_URL_TEMPLATE_WITH_DEVICE = "/tn/{0}/u/{1}/space/{2}?locale={3}&_device={4}";
  private static final String SPACE_URL_TEMPLATE_WITHOUT_DEVICE = "/tn/{0}/u/{1}/space/{2}?locale={3}";
  private static final String SPACE_HOME_TEMPLATE = "/tn/{0}/u/{1}/space/{2}/home?embed=true&browserok=true";
  private static final String SPACE_HOME_CHECK_TEMPLATE = "/tn/{0}/u/{1}/space/{2}/home";

  /**
   * Each redirector forwards on the server to its stylesheet. Phone and tablet use the same scroll
   * stylesheet through separate instances.
   */
  private final Redirector spaceListPageRedirectorForDesktop = new Redirector("/WEB-INF/xsl/app/space/space.xsl").forward();
  private final Redirector spaceListPageRedirectorForPhone = new Redirector("/WEB-INF/xsl/mobile/space-scroll.xsl").forward();
  private final Redirector spaceListPageRedirectorForTablet = new Redirector("/WEB-INF/xsl/mobile/space-scroll.xsl").forward();
  private final Redirector spaceListEditPageRedirector = new Redirector("/WEB-INF/xsl/app/space/space-edit.xsl").forward();
  private final Redirector spaceReloadPageRedirector = new Redirector("/WEB-INF/xsl/app/space/space-reload.xsl").forward();

  /**
   * Menu links that start with "login" or "logout" are pseudo-links, not URLs. They are matched
   * with startsWith, while "tasks" is matched with contains, so any link containing "tasks" counts
   * as a task-list item.
   */
  private static final String LOGOUT_MENU_ITEM = "logout";
  private static final String LOGIN_MENU_ITEM = "login";
  private static final String TASKLIST_MENU_ITEM = "tasks";

  /**
   * A menu line containing this marker is expanded into one menu entry per form type of the
   * reports application, instead of being parsed as a single link.
   */
  private final static String OBVEFEN_REPORTS = "<OBVEFEN_REPORTS>";
  /**
   * Used both to fetch the reports application from the tenant "d" admin user and to recognise
   * that application in the access check.
   */
  private final static String OBVEFEN_REPORTS_APPID = "_emDIAMOTEeW7L7vv0s3PXA"; // reports application id

  /**
   * The action is fixed per resource instance and captured by the GET handler. A null action means
   * a plain space view that falls back to the space home.
   */
  public enum Actions {
    TaskList, Logout, ReloadSpace
  }

  /**
   * Registers anonymous handlers for GET, POST and DELETE. The handlers read tenant, user and
   * space from request attributes and dereference them without null checks, so those attributes
   * must already be set.
   */
  public SpaceResource(final Actions action) {
    handle("GET", new Handler() {
      @Override
      public void handle(String path, HttpServletRequest request,
              HttpServletResponse response) throws ServletException, IOException {
        // tenantAdminUser feeds the style lookup. currentUser is compared with the space owner in
        // the access check, so that owners see all of their own items.
        Tenant tenant = (Tenant) request
                .getAttribute("com.galranex.forms.user.Tenant");
        User user = (User) request
                .getAttribute("com.galranex.forms.user.User");
        User tenantAdminUser = (User) request
                .getAttribute("tenantAdminUser");
        User currentUser = (User) request.getAttribute("currentUser");
        Space editingSpace = null;
        Space space = (Space) request
                .getAttribute("com.galranex.forms.space.Space");
        Subject subject = AuthUtil.getCurrentSubject(request);
        String locale = request.getParameter("locale");
        // isParentLocale becomes true only when no LocaleInfo was stored on the request yet and a
        // non-empty "locale" parameter came in. Downstream it makes setLocaleParam strip an
        // existing locale parameter before appending the resolved one.
        boolean isParentLocale = false;
        LocaleInfo localeInfo = (LocaleInfo) request.getAttribute("localeInfo");
        if (localeInfo == null) {
          isParentLocale = locale != null && !locale.isEmpty();
          // The resolved LocaleInfo is stored on the request so that later resolution in the same
          // request reuses it and leaves isParentLocale false.
          localeInfo = ObvefenLocaleResolver.getLocaleInfo(request.getLocale(), locale);
          request.setAttribute("localeInfo", localeInfo);
        }
        // From here locale holds the resolved preference string, so every branch can add a locale
        // even when none was passed in the URL.
        locale = localeInfo.getLocalePrefString();
        String edit = request.getParameter("edit");
        if ("true".equals(edit)) {
          // The editing copy is keyed by subject, holder class, tenant id and space id, so each
          // subject edits its own copy until a POST commits or discards it.
          SpaceHolder spaceEntryHolder = CollectionManager
                  .get()
                  .get(
                          subject,
                          SpaceHolder.class,
                          tenant.getId(),
                          space.getId()
                  );
          if (spaceEntryHolder != null) {
            editingSpace = spaceEntryHolder.getValue(user);
          }
          // With no stored copy, a deep EcoreUtil copy is made and stored, so edits never touch
          // the live space until the POST handler copies fields back.
          if (editingSpace == null) {
            editingSpace = EcoreUtil.copy(space);
            CollectionManager
                    .get()
                    .put(
                            new SpaceHolder(
                                    editingSpace,
                                    subject,
                                    tenant,
                                    user
                            )
                    );
          }
          // The block flags come from the live space, not the editing copy. The menu is built from
          // the editing copy in editing mode: no referrer or iframe rewriting, no access filtering
          // and no caching on the adapter.
          request.setAttribute("space.left.block", SpaceUtil.isShowLeftBlock(space.getBlocks()));
          request.setAttribute("space.bottom.block", SpaceUtil.isShowBottomBlock(space.getBlocks()));
          request.setAttribute("space.menu", menu(tenant, user, editingSpace, null, null, true, false, subject, currentUser, request));
          // A new random value on each request is exposed to the edit view next to the logo.
          request.setAttribute("space.logo.random.number", Math.random());
          spaceListEditPageRedirector.handle(path, request, response);
        } else {
          // The adapter supplies the iframe id and holds the cached desktop and mobile menu trees
          // for this space.
          SpaceAdapter spaceAdapter = SpaceAdapter.get(space);
          boolean isPhone = UserAgents.isPhone(null, request);
          boolean isTablet = UserAgents.isTablet(null, request);

          // Desktop branch: menu links are rewritten with a referrer URL and the iframe id, and
          // selected content is shown inside the space page.
          if (!(isPhone || isTablet)) {
            request.setAttribute("space.iframe.id", spaceAdapter.getIframeID());
            request.setAttribute("space.left.block", SpaceUtil.isShowLeftBlock(space.getBlocks()));
            request.setAttribute("space.bottom.block", SpaceUtil.isShowBottomBlock(space.getBlocks()));
            // Example: space tenant t1, user UUID abc, space s9 and locale en give
            // "/tn/t1/u/abc/space/s9?locale=en" before generateUrl. menu() then appends "&mi=<id>"
            // for each item.
            String referrerUrl = ApplicationContainer.generateUrl(request, MessageFormat.format(SPACE_URL_TEMPLATE_WITHOUT_DEVICE, space.getTenant(), user.getUuid(), space.getId(), (locale != null && locale.length() > 0) ? locale : ""));
            TreeNode<EObject> menu = menu(tenant, user, space, referrerUrl, spaceAdapter.getIframeID(), false, false, subject, currentUser, request);
            request.setAttribute("space.menu", menu);

            // ReloadSpace only renders the reload view, and only after the menu attributes are in
            // place. The "mi" and "mis" parameters are not consulted.
            if (action == Actions.ReloadSpace) {
              spaceReloadPageRedirector.handle(path, request, response);
            } else {
              // "mi" is a menu item id from the counter in menu(). "mis" is a raw URL that must
              // pass localUrlOrNull. When both are present, "mi" wins.
              String menuItem = request.getParameter("mi");
              String taskSubmissionUrl = request.getParameter("mis");
              if ((menuItem != null && menuItem.length() > 0) || (taskSubmissionUrl != null && taskSubmissionUrl.length() > 0)) {
                String menuItemUrl = null;
                if (menuItem != null && menuItem.length() > 0) {
                  menuItemUrl = findMenu(menu, menuItem);
                } else {
                  menuItemUrl = localUrlOrNull(taskSubmissionUrl, request);
                }
                if (menuItemUrl != null) {
                  // Logout invalidates the session before the menu is rebuilt with a null current
                  // user, so the same-owner shortcut in hasAccessToMenuItem no longer grants
                  // private items.
                  if (menuItemUrl.startsWith(LOGOUT_MENU_ITEM)) {
                    logout(request);
                    menu = menu(tenant, user, space, referrerUrl, spaceAdapter.getIframeID(), false, false, subject, null, request);
                    request.setAttribute("space.menu", menu);
                    redirectToSpaceHome(space, path, request, response, user);
                  } else if (menuItemUrl.startsWith(LOGIN_MENU_ITEM)) {
                    // Login gets the current space URL, URL-encoded, as the return target.
                    // computeLoginUrl appends it to the login link.
                    String unEncodedUrl = ApplicationContainer.generateUrl(request, MessageFormat.format(SPACE_URL_TEMPLATE_WITHOUT_DEVICE, space.getTenant(), user.getUuid(), space.getId(), (locale != null && locale.length() > 0) ? locale : ""));
                    String loginUrl = URLEncoder.encode(unEncodedUrl, "utf-8");
                    redirectToSpaceMenuItem(user, tenantAdminUser, space, menuItemUrl, path, loginUrl, request, response, locale, isParentLocale);
                  } else {
                    redirectToSpaceMenuItem(user, tenantAdminUser, space, menuItemUrl, path, null, request, response, locale, isParentLocale);
                  }
                } else {
                  // An unknown menu id, or a "mis" URL rejected by localUrlOrNull, falls back to
                  // the action-based routing, the same as when neither parameter is given.
                  redirectWithoutMenuItem(action, path, request, response, user, tenantAdminUser, space, locale, menu, isParentLocale);
                }
              } else {
                redirectWithoutMenuItem(action, path, request, response, user, tenantAdminUser, space, locale, menu, isParentLocale);
              }
            }
          } else {
            // Mobile branch: the menu is built with no referrer or iframe id, so links stay as
            // written but get thumbnails. Items are always reached by a plain redirect carrying a
            // device back URL.
            TreeNode<EObject> menu = menu(tenant, user, space, null, null, false, true, subject, currentUser, request);
            request.setAttribute("space.menu", menu);
            String menuItem = request.getParameter("mi");
            String taskSubmissionUrl = request.getParameter("mis");
            if ((menuItem != null && menuItem.length() > 0) || (taskSubmissionUrl != null && taskSubmissionUrl.length() > 0)) {
              String menuItemUrl = null;
              if (menuItem != null && menuItem.length() > 0) {
                menuItemUrl = findMenu(menu, menuItem);
              } else {
                menuItemUrl = localUrlOrNull(taskSubmissionUrl, request);
              }
              if (menuItemUrl != null) {
                if (menuItemUrl.startsWith(LOGOUT_MENU_ITEM)) {
                  logout(request);
                  // On mobile the menu is rebuilt after logout with the same arguments as before,
                  // including currentUser.
                  menu = menu(tenant, user, space, null, null, false, true, subject, currentUser, request);
                  request.setAttribute("space.menu", menu);
                  redirectToSpaceHome(space, path, request, response, user);
                } else if (isRedirectToSpaceHome(space, menuItemUrl, user)) {
                  redirectToSpaceHome(space, path, request, response, user);
                } else {
                  // The back URL names the device ("phone" or "tablet") and is URL-encoded once,
                  // because appendBackUrl adds it to the target URL without encoding it again.
                  String backUrl = URLEncoder.encode(ApplicationContainer.generateUrl(request, MessageFormat.format(SPACE_URL_TEMPLATE_WITH_DEVICE, space.getTenant(), user.getUuid(), space.getId(), (locale != null && locale.length() > 0) ? locale : "", (isPhone) ? "phone" : "tablet")), "utf-8");
                  redirectToSpaceMenuItem(user, tenantAdminUser, space, menuItemUrl, path, backUrl, request, response, locale, isParentLocale);
                }
              } else {
                redirectWithoutMenuItem(action, path, request, response, user, tenantAdminUser, space, locale, menu, isParentLocale);
              }
            } else {
              redirectWithoutMenuItem(action, path, request, response, user, tenantAdminUser, space, locale, menu, isParentLocale);
            }
          }
        }
      }

      // A null action shows the space home. TaskList opens the first visible task item or steers
      // to login. Logout ends the session and shows the home. Any other action writes no response
      // in this method.
      private void redirectWithoutMenuItem(Actions action, String path, HttpServletRequest request, HttpServletResponse response, User user, User tenantAdminUser, Space space, String locale, TreeNode<EObject> menu, boolean isLocalePassedInUrl) throws ServletException, IOException {
        if (action == null) {
          redirectToSpaceHome(space, path, request, response, user);
        } else if (action == Actions.TaskList) {
          boolean phone = UserAgents.isPhone(null, request);
          boolean tablet = UserAgents.isTablet(null, request);
          // The search runs over the secured menu. Task items require an authenticated subject, so
          // an anonymous caller gets null here and goes down the login path.
          String menuItemUrl = findTaskListMenu(menu);
          if (menuItemUrl != null) {
            String backButtonUrlForDevice = null;
            if (phone || tablet) {
              backButtonUrlForDevice = URLEncoder.encode(ApplicationContainer.generateUrl(request, MessageFormat.format(SPACE_URL_TEMPLATE_WITH_DEVICE, space.getTenant(), user.getUuid(), space.getId(), (locale != null && locale.length() > 0) ? locale : "", (phone) ? "phone" : "tablet")), "utf-8");
              redirectToSpaceMenuItem(user, tenantAdminUser, space, menuItemUrl, path, backButtonUrlForDevice, request, response, locale, isLocalePassedInUrl);
            } else {
              String menuItem = findTaskListMenuItem(menu);
              if (menuItem != null) {
                // On desktop the browser is sent back to the space URL with the item id, so the
                // next GET takes the "mi" branch. Example: space s9 and task item id 4 give
                // "../s9?mi=4".
                response.sendRedirect("../" + space.getId() + "?mi=" + menuItem);
              } else {
                redirectToSpaceHome(space, path, request, response, user);
              }
            }
          } else {
            // Mobile callers without a visible task item go straight to the standard login page
            // with a message.
            if ((phone || tablet)) {
              PublicGuardFilter.redirectLogin(path, request, response, "Please login to access your task list");
            } else {
              menuItemUrl = findLoginMenu(menu);
              if (menuItemUrl != null) {
                // The full current request URI plus query string is encoded as the return URL. It
                // is passed with isTopUri true, so computeLoginUrl uses "target-top-uri" and
                // stores nothing in the session.
                String reloadUrl = URLEncoder.encode(request.getRequestURI() + ((request.getQueryString() != null && request.getQueryString().length() > 0) ? ("?" + request.getQueryString()) : ""), "utf-8");
                redirectToSpaceMenuItem(user, tenantAdminUser, space, menuItemUrl, path, reloadUrl, request, response, locale, isLocalePassedInUrl, true);
              } else {
                PublicGuardFilter.redirectLogin(path, request, response, "Please login to access your task list");
              }
            }
          }
        } else if (action == Actions.Logout) {
          logout(request);
          redirectToSpaceHome(space, path, request, response, user);
        }
      }

      // The subject is removed before the session is invalidated. The request attribute then
      // signals that the session no longer exists to later processing in the same request.
      public void logout(HttpServletRequest request) {
        NotPublicGuardFilter.killCurrentUserSubject(request);
        request.getSession().invalidate();
        request.setAttribute("SESSION_DESTROYED", true);
      }

      // Convenience overload with isTopUri false, which makes computeLoginUrl use "target-uri" and
      // store the return URL in the session.
      public void redirectToSpaceMenuItem(User user, User tenantAdminUser, Space space,
              String menuItemUrl, String path, String backUrl,
              HttpServletRequest request, HttpServletResponse response, String locale, boolean isLocalePassedInUrl) throws ServletException, IOException {
        redirectToSpaceMenuItem(user, tenantAdminUser, space, menuItemUrl, path, backUrl, request, response, locale, isLocalePassedInUrl, false);
      }

      // Builds the final target URL in a fixed order: tenant template, browserok, space, device,
      // form time zone, style id, locale, then either the login wrapping or the back URL. Desktop
      // non-login targets are embedded in the space page and everything else is redirected.
      public void redirectToSpaceMenuItem(User user, User tenantAdminUser, Space space,
              String menuItemUrl, String path, String backButtonUrlForDevice,
              HttpServletRequest request, HttpServletResponse response, String locale, boolean locPassed, boolean isTopUri) throws ServletException, IOException {
        boolean isPhone = UserAgents.isPhone(null, request);
        boolean isTablet = UserAgents.isTablet(null, request);
        // Login is detected on the raw menu link, before any parameter is appended or the tenant
        // template is resolved.
        boolean isLoggingIn = menuItemUrl.startsWith(LOGIN_MENU_ITEM);
        Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
        if (tenant != null) {
          menuItemUrl = ResolveGuardFilter.resolveTenantTemplate(menuItemUrl, tenant.getId());
        }
        // Each "IfMissing" step appends only when the parameter name does not occur anywhere in
        // the URL. The first step adds "?" and later steps add "&".
        menuItemUrl = setBrowserOkParamIfMissing(menuItemUrl);
        menuItemUrl = setSpaceParamIfMissing(menuItemUrl);
        menuItemUrl = setDeviceUrlParam(menuItemUrl, isPhone, isTablet);
        menuItemUrl = setFormTimeZoneParamIfMissing(menuItemUrl, request);
        menuItemUrl = setStyleIdParamIfMissing(user, tenantAdminUser, space, menuItemUrl);
        menuItemUrl = setLocaleParam(menuItemUrl, locale, locPassed);
        // Login targets also get "space.main.content.center" set to "false" and are always
        // redirected, even on desktop.
        if (isLoggingIn) {
          menuItemUrl = computeLoginUrl(menuItemUrl, backButtonUrlForDevice, request, isTopUri, isPhone, isTablet, tenant);
          request.setAttribute("space.main.content.center", "false");
        } else {
          menuItemUrl = appendBackUrl(menuItemUrl, backButtonUrlForDevice);
        }
        // desktop content is shown inside the space page; everything else is a plain redirect
        if (!isPhone && !isTablet && !isLoggingIn) {
          // Any target URL containing "tasks" raises the task-list flag for the desktop view.
          if (menuItemUrl.contains(TASKLIST_MENU_ITEM))
            request.setAttribute("space.task.list", true);
          // The target is encoded so the view can carry it as a single value for the embedded
          // content.
          request.setAttribute("space.main.content.url", URLEncoder.encode(menuItemUrl, "utf-8"));
          spaceListPageRedirectorForDesktop.handle(path, request, response);
        } else {
          response.sendRedirect(menuItemUrl);
        }
      }

      // backUrl is appended as given, so callers pass it already encoded. A null or empty backUrl
      // leaves the URL unchanged.
      private String appendBackUrl(String urlString, String backUrl) {
        if (backUrl != null && backUrl.length() > 0) {
          urlString += ((urlString.indexOf('?') > 0) ? "&" : "?") + "_backUrl" + "=" + backUrl;
        }
        return urlString;
      }

      // Prefixes the login pseudo-link with base URL, context path and "/web/tn/<tenant>/".
      // Example: "login?browserok=true&space=true" for tenant t1 becomes
      // "<base><ctx>/web/tn/t1/login?browserok=true&space=true". The tenant must be non-null here.
      private String computeLoginUrl(String urlString, String backUrl, HttpServletRequest request, boolean isTopUri, boolean phone, boolean tablet, Tenant tenant) throws UnsupportedEncodingException {
        urlString = ApplicationContainer.getBaseUrl(request) + request.getContextPath() + "/web/tn/" + tenant.getId() + "/" + urlString;
        if (!(phone || tablet)) {
          urlString = setQueryParam(urlString, "embed", "true");
        }
        urlString = setQueryParam(urlString, "browserok", "true");
        // The URL already has a query from the earlier setters, so "&" is correct. backUrl is
        // appended raw, both as the target parameter and as "_backUrl".
        urlString += "&" + ((isTopUri) ? "target-top-uri" : "target-uri") + "=" + backUrl;
        urlString += "&" + "_backUrl" + "=" + backUrl;
        if (!isTopUri) {
          // For a non-top target the decoded return URL is kept in the session under "target-uri",
          // and "target=true" is added to the login URL.
          request.getSession().setAttribute("target-uri", URLDecoder.decode(backUrl, "utf-8"));
          urlString = setQueryParam(urlString, "target", "true");
        }
        return urlString;
      }

      // Unlike the other setters, this one appends the locale even when a locale parameter exists.
      // It strips the old one first only when the locale came from the request parameter. An empty
      // locale leaves the URL unchanged.
      private String setLocaleParam(String urlString, String locale, boolean isLocalePassedInUrl) throws UnsupportedEncodingException {
        if (locale != null && locale.length() > 0) {
          if (isLocalePassedInUrl) {
            urlString = Utilities.stripURLParameter(urlString, "locale");
          }
          urlString = setQueryParam(urlString, "locale", locale);
        }
        return urlString;
      }

      // The space's color scheme is looked up among the user's, the tenant admin's and the global
      // user's styles, with the default scheme used when the space names none. space.getStyle()
      // must be non-null.
      private String setStyleIdParamIfMissing(User user, User tenantAdminUser, Space space, String urlString) throws UnsupportedEncodingException {
        String styleId = null;
        if (space.getStyle().getColorScheme() != null) {
          ColorScheme cs = LoadCurrentThemeFilter.findStyleById(user, tenantAdminUser, ApplicationContainer.getGlobalUser(), space.getStyle().getColorScheme());
          styleId = LoadCurrentThemeFilter.getStyleId(cs);
        } else {
          styleId = LoadCurrentThemeFilter.getStyleId(LoadCurrentThemeFilter.getDefaultColorScheme());
        }
        return setQueryParamIfMissing(urlString, "_styleId", styleId);
      }

      // Passes the caller's "_formTz" parameter on to the target, unless the URL already mentions
      // it.
      private String setFormTimeZoneParamIfMissing(String urlString, HttpServletRequest request) throws UnsupportedEncodingException {
        String tz = request.getParameter("_formTz");
        if (tz != null && tz.length() > 0) {
          return setQueryParamIfMissing(urlString, "_formTz", tz);
        }
        return urlString;
      }

      // Only phone or tablet callers get "_device", with phone taking precedence. Desktop URLs are
      // left unchanged.
      private String setDeviceUrlParam(String urlString, boolean phone, boolean tablet) throws UnsupportedEncodingException {
        if ((phone || tablet) && urlString.indexOf("_device") < 0) {
          urlString = setQueryParam(urlString, "_device", (phone) ? "phone" : "tablet");
        }
        return urlString;
      }

      private String setSpaceParamIfMissing(String urlString) throws UnsupportedEncodingException {
        urlString = setQueryParamIfMissing(urlString, "space", "true");
        return urlString;
      }

      private String setBrowserOkParamIfMissing(String urlString) throws UnsupportedEncodingException {
        urlString = setQueryParamIfMissing(urlString, "browserok", "true");
        return urlString;
      }

      // The check is a plain substring search over the whole URL, including the path. Example: a
      // link ".../space/s9/home" already contains "space", so "space=true" is not added.
      private String setQueryParamIfMissing(String urlString, String paramName, String paramValue) throws UnsupportedEncodingException {
        if (urlString.indexOf(paramName) <= -1) {
          urlString = setQueryParam(urlString, paramName, paramValue);
        }
        return urlString;
      }

      // Only the value is URL-encoded, and the name is appended as given. The separator is "&"
      // when the URL already has a "?" and "?" otherwise.
      private String setQueryParam(String urlString, String paramName, String paramValue) throws UnsupportedEncodingException {
        urlString += ((urlString.indexOf('?') > -1) ? "&" : "?")
                + paramName + "=" + URLEncoder.encode(paramValue, "utf-8");
        return urlString;
      }

      // The home content URL always carries embed=true and browserok=true. It is encoded into the
      // request before the device-specific list view is forwarded to.
      public void redirectToSpaceHome(Space space, String path, HttpServletRequest request,
              HttpServletResponse response, User user) throws ServletException, IOException {

        String contentUrl = URLEncoder.encode(ApplicationContainer.generateUrl(request, MessageFormat.format(SPACE_HOME_TEMPLATE, space.getTenant(), user.getUuid(), space.getId())), "utf-8");
        request.setAttribute("space.main.content.url", contentUrl);

        if (UserAgents.isPhone(null, request)) {
          spaceListPageRedirectorForPhone.handle(path, request, response);
        } else if (UserAgents.isTablet(null, request)) {
          spaceListPageRedirectorForTablet.handle(path, request, response);
        } else {
          spaceListPageRedirectorForDesktop.handle(path, request, response);
        }
      }

      // A plain substring test for "/tn/<tenant>/u/<uuid>/space/<id>/home" anywhere in the given
      // string.
      public boolean isRedirectToSpaceHome(Space space, String path, User user) {
        return path.contains(MessageFormat.format(SPACE_HOME_CHECK_TEMPLATE, space.getTenant(), user.getUuid(), space.getId()));
      }
    });

    // Ends an edit session. The redirect back to the space list happens whatever the actionType
    // is.
    handle("POST", new Handler() {
      @Override
      public void handle(String path, HttpServletRequest request,
              HttpServletResponse response) throws ServletException, IOException {
        Tenant tenant = (Tenant) request
                .getAttribute("com.galranex.forms.user.Tenant");
        User user = (User) request
                .getAttribute("com.galranex.forms.user.User");
        Space editingSpace = (Space) request
                .getAttribute("com.galranex.forms.space.Space");
        // The editing copy is removed first, so any POST, committed or not, discards the subject's
        // uncommitted edits.
        CollectionManager.get().remove(AuthUtil.getCurrentSubject(request), SpaceHolder.class,
                tenant.getId(), editingSpace.getId());
        String actionType = request.getParameter("actionType");
        // Only the literal "Commit Changes" writes back. The user's space with the same id
        // receives the copied fields and the loop stops at the first match.
        if ("Commit Changes".equals(actionType)) {
          for (Space space : user.getSpaces()) {
            if (space.getId().equals(editingSpace.getId())) {
              space.setName(editingSpace.getName());
              // Each commit raises the stored version by one, and the new version is persisted
              // with the other fields.
              space.setVersion(space.getVersion() + 1);
              space.setTheme(editingSpace.getTheme());
              space.setWidth(editingSpace.getWidth());
              space.setStyle(editingSpace.getStyle());
              space.setMenu(editingSpace.getMenu());
              space.setShowLogin(editingSpace.isShowLogin());
              space.setLeftcontent(editingSpace.getLeftcontent());
              space.setBottomcontent(editingSpace.getBottomcontent());
              space.setHomecontent(editingSpace.getHomecontent());
              space.setMainwidth(editingSpace.getMainwidth());
              space.setLeftwidth(editingSpace.getLeftwidth());
              space.setBlocks(editingSpace.getBlocks());
              // Persists the merged space. The theme id is null when no theme is set, and width
              // and style are dereferenced, so both must be non-null.
              UserDBUtil.updateSpace(space.getId(), space.getOwner(),
                      space.getTenant(), space.getName(), space
                      .getWidth().getLiteral(), space
                      .getStyle().getHeight(),
                      ((space.getTheme() != null) ? space
                      .getTheme().getId() : null),
                      ((space.getStyle().getColorScheme() != null) ? space
                      .getStyle().getColorScheme() : null),
                      space.getVersion(), space.getMenu(),
                      space.getLeftcontent(), space
                      .getBottomcontent(), space
                      .getHomecontent(), space.getStyle()
                      .getWidth(), space.getMainwidth(),
                      space.getLeftwidth(), space.getBlocks());
              // A non-empty temporary logo path whose file exists replaces the stored logo. A path
              // whose file is gone changes nothing, and an empty or null path deletes the logo.
              if (editingSpace.getLogoTmpUrl() != null
                      && editingSpace.getLogoTmpUrl().length() > 0) {
                File logoFile = new File(
                        editingSpace.getLogoTmpUrl());
                if (logoFile.exists()) {
                  String logofilename = editingSpace
                          .getLogoTmpUrl();
                  // Keeps only the file name after the last separator. A name without a separator,
                  // or with one at position 0, stays whole.
                  int index = logofilename
                          .lastIndexOf(File.separator);
                  if (index > 0) {
                    logofilename = logofilename
                            .substring(index + 1);
                  }
                  // The whole logo file is read into memory before storage, and the stream is
                  // closed by the try-with-resources block.
                  ByteArrayOutputStream baos = new ByteArrayOutputStream();
                  try (FileInputStream fis = new FileInputStream(logoFile)) {
                    FileUtil.copy(fis, baos);
                  }
                  // The stored name is cut to at most 50 characters. Example: a 60-character file
                  // name is saved as its first 50 characters.
                  UserDBUtil.updateSpaceLogo(
                          space.getId(),
                          space.getOwner(),
                          space.getTenant(),
                          ((logofilename.length() <= 50) ? logofilename
                          : logofilename.substring(0, 50)), baos.toByteArray());
                  // set the new filename
                  space.setLogoTmpUrl(logofilename);
                  // create cached logo file
                  SpaceLogoResource
                          .makeCachedLogoFile(
                                  CacheUtil
                                  .getTempFile(CacheUtil
                                          .makeCachedSpaceLogoPath(space)),
                                  space);
                }
              } else {
                // The stored logo is removed and the in-memory path cleared, so the space has no
                // logo after this commit.
                UserDBUtil.deleteSpaceLogo(space.getId(),
                        space.getOwner(), space.getTenant());
                space.setLogoTmpUrl(null);
              }
              // Both cached menu trees are dropped, so the next GET rebuilds them from the
              // committed menu text.
              SpaceAdapter spaceAdapter = SpaceAdapter.get(space);
              spaceAdapter.setDesktopMenu(null);
              spaceAdapter.setMobileMenu(null);
              break;
            }
          }
        }
        // Relative redirect from the space's URL back to the space list.
        response.sendRedirect("../../space");
      }

    });

    // Deletes the requested space of the current user, unless the tenant configuration names it as
    // the default space.
    handle("DELETE", new Handler() {
      @Override
      public void handle(String path, HttpServletRequest request,
              HttpServletResponse response) throws ServletException, IOException {
        User user = (User) request
                .getAttribute("com.galranex.forms.user.User");
        Space space = (Space) request
                .getAttribute("com.galranex.forms.space.Space");
        Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
        // The tenant configuration must be present. A matching default space id stops the delete
        // and re-renders the space list with an error message.
        String tenantDefaultSpace = tenant.getConfiguration().getDefaultSpace();
        if (tenantDefaultSpace != null
                && tenantDefaultSpace.length() > 0
                && tenantDefaultSpace.equals(space.getId())) {
          request
                  .setAttribute(
                          "message-error",
                          "This space can't be deleted as it is configured as default tenant space, "
                          + "please contact tenant administrator for further assistance.");
          new Redirector("/WEB-INF/xsl/app/space/spaces.xsl").forward()
                  .handle(path, request, response);
          return;
        }
        // The database row is deleted before the in-memory list is updated. Both use the current
        // user's id and tenant.
        UserDBUtil.deleteSpace(space.getId(), user.getId(), user.getTenant().getId());
        user.getSpaces().remove(space);
        response.sendRedirect("../space");
      }

    });
  }

  /**
   * Matches a URL scheme at the very start: one letter, then letters, digits, "+", "." or "-",
   * then ":".
   */
  private static final Pattern URL_SCHEME_PATTERN = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*:");

  /**
   * Returns the given URL unchanged when it is relative or starts with the application base URL
   * followed by "/", and null otherwise. Checks run on a copy with all characters up to space
   * removed and backslashes turned into slashes. Example: "\\\\host\\page" normalises to
   * "//host/page" and is rejected unless the base URL matches.
   */
  private static String localUrlOrNull(String url, HttpServletRequest request) {
    StringBuilder sb = new StringBuilder();
    for (char c : url.toCharArray()) {
      if (c > ' ') {
        sb.append(c == '\\' ? '/' : c);
      }
    }
    String normalized = sb.toString();
    // No leading "//" and no scheme means a path on this server, so the original string is
    // returned as given.
    if (!normalized.startsWith("//") && !URL_SCHEME_PATTERN.matcher(normalized).find()) {
      return url;
    }
    String baseUrl = ApplicationContainer.getBaseUrl(request);
    // The comparison ignores case and requires "/" right after the base URL, so a host whose name
    // merely starts with the same text does not match.
    if (baseUrl != null && baseUrl.length() > 0
            && normalized.regionMatches(true, 0, baseUrl + "/", 0, baseUrl.length() + 1)) {
      return url;
    }
    return null;
  }

  /**
   * Greedy match from the start of the link up to "/web/tn/<tenant>". Thumbnail URLs for tasks,
   * shared, home and profile links are built on it.
   */
  private static final Pattern tenantNamePattern = Pattern.compile("(.)*/web/tn/[^/]*");

  /**
   * Regex fragments for link paths. The application match accepts both "/user/<id>/app/" and
   * "/u/<uuid>/app/".
   */
  private static final String TENANT_MATCH_EXPRESSION = "web/tn/";
  private static final String USER_MATCH_EXPRESSION = "web/tn/[^/]*/user/";
  private static final String USER_UUID_MATCH_EXPRESSION = "web/tn/[^/]*/u/";
  private static final String APP_MATCH_EXPRESSION = "web/tn/[^/]*/((user)|(u))/[^/]*/app/";

  private static TreeNode<EObject> menu(Tenant tenant, User user, Space space, String referrerUrl, String iframeId, boolean editing, boolean mobile, Subject subject, User currentUser,
            HttpServletRequest request)
            throws UnsupportedEncodingException {
    // menu items are built only from the space menu, so they are cached on the space;
    // access control is applied on every call unless editing.
    SpaceAdapter spaceAdapter = SpaceAdapter.get(space);
    // A cached tree is reused as is. Only the access filtering below runs again, so access changes
    // apply without a rebuild.
    TreeNode<EObject> root = null;
    if (mobile) {
      root = spaceAdapter.getMobileMenu();
    } else {
      root = spaceAdapter.getDesktopMenu();
    }
    if (root != null) {
      if (editing) {
        return root;
      }
      return createSecuredMenu(tenant, user, root, subject, currentUser);
    }
    // Ids are assigned in menu-text order across the whole tree, starting at 1, with the appended
    // login and logout items last. These ids are the "mi" values matched by findMenu.
    int counter = 1;
    root = MiscFactory.eINSTANCE.createTreeNode();
    TreeNode<EObject> currentNode = null;
    // One item per line: "* " starts a top-level item, "** " adds a child to the last top-level
    // item, and "|" separates the label from the link.
    String[] spaceMenuItems = space.getMenu().split("\n");
    for (String menuItem : spaceMenuItems) {
      // Example: "** A|B|<OBVEFEN_REPORTS>" leaves "A|B|" after the marker is cut and splits into
      // the labels A and B. The first two dashboards get these labels and the rest keep their form
      // type names.
      if (menuItem.contains(OBVEFEN_REPORTS)) {
        // include the reports dashboards
        String menuItemDescriptor = menuItem;
        // A top-level marker line opens a new group. Its label is the text between "* " and the
        // last "|", and only the part from that "|" on is kept for the dashboard names.
        if (menuItem.trim().startsWith("* ")) {
          currentNode = MiscFactory.eINSTANCE.createTreeNode();
          String menuItemLabel = menuItem;
          if (menuItem.contains("|")) {
            // get Label
            menuItemLabel = menuItem.substring(2, menuItem.lastIndexOf("|")).trim();
          }
          setupNameAndLink(0, menuItemLabel, currentNode);
          root.getChildren().add(currentNode);
          // construct the menuItemDescriptor
          menuItemDescriptor = menuItem.contains("|") ? menuItemDescriptor.substring(menuItem.lastIndexOf("|")) : "|" + OBVEFEN_REPORTS;
        } else if (menuItem.trim().startsWith("** ")) {
          // The "** " prefix is cut by position, so this assumes no leading whitespace. A marker
          // line before any group adds nothing.
          menuItemDescriptor = menuItemDescriptor.substring(3);
        }

        // Example: "* Reports|<OBVEFEN_REPORTS>" leaves "|", which splits into no names, so every
        // dashboard is labelled with its form type name.
        if (currentNode != null) {
          if (menuItemDescriptor.contains("|")) {
            menuItemDescriptor = menuItemDescriptor.substring(0, menuItemDescriptor.lastIndexOf(OBVEFEN_REPORTS));
          }
          String[] dashboardNames = menuItemDescriptor.split("\\|");

          // Dashboards come from the reports application of the admin user of tenant "d". Each
          // link carries the current tenant's id in the "_data" parameter.
          Tenant superUserTenant = UserUtil.getTenant("d");
          User superUser = ApplicationContainer.getUsers().getUser(superUserTenant, superUserTenant.getAdminUserId());
          Application dashBoardApp = superUser.getApplication(OBVEFEN_REPORTS_APPID);
          int i = 0;
          for (FormTypeWrapper formTypeWrapper : dashBoardApp.getFormTypes()) {
            // Each dashboard link opens the form type embedded, with "_method=post". The link
            // passes through completeMenuItem like any other child item.
            String url = ApplicationContainer.generatePath(request,
                    "/tn/d/u/"
                    + superUser.getUuid() + "/app/" + dashBoardApp.getId() + "/formtype/"
                    + formTypeWrapper.getFormType().getId() + "?_method=post&embed=true&_data=(tenantId:'" + tenant.getId() + "')");
            String label = formTypeWrapper.getFormType().getName();
            // Custom names are used by position. Surplus names are ignored, and form types beyond
            // the names keep their own names.
            if (i < dashboardNames.length) {
              label = dashboardNames[i];
            }

            TreeNode<EObject> menuItemNode = MiscFactory.eINSTANCE.createTreeNode();
            setupNameAndLink(0, label + "|" + url, menuItemNode);

            counter = completeMenuItem(menuItemNode, mobile, referrerUrl, iframeId, counter);
            currentNode.getChildren().add(menuItemNode);
            i++;
          }
        }
      } else if (menuItem.trim().startsWith("* ")) {
        currentNode = MiscFactory.eINSTANCE.createTreeNode();
        setupNameAndLink(2, menuItem, currentNode);
        // skip login/logout links written in the space menu; they are added below
        if (currentNode.getDescription() == null
                || !(currentNode.getDescription().startsWith(LOGIN_MENU_ITEM) || currentNode.getDescription().startsWith(LOGOUT_MENU_ITEM))) {
          // Items without a link get no id and no rewriting. They act as group headers and cannot
          // be selected with "mi".
          if (currentNode.getDescription() != null && currentNode.getDescription().length() > 0) {
            currentNode.setId("" + (counter++));
            if (!mobile) {
              currentNode.setDescription(Utilities.addReferrerUrl_IframeId(referrerUrl + "&mi=" + currentNode.getId(), iframeId, currentNode.getDescription()));
            }
          }
          root.getChildren().add(currentNode);
        }
      } else if (menuItem.trim().startsWith("** ") && currentNode != null) {
        TreeNode<EObject> menuItemNode = MiscFactory.eINSTANCE.createTreeNode();
        setupNameAndLink(3, menuItem, menuItemNode);
        if (menuItemNode.getDescription() == null || !(menuItemNode.getDescription().startsWith(LOGIN_MENU_ITEM) || menuItemNode.getDescription().startsWith(LOGOUT_MENU_ITEM))) {
          counter = completeMenuItem(menuItemNode, mobile, referrerUrl, iframeId, counter);
          currentNode.getChildren().add(menuItemNode);
        }
      } else {
        LOGGER.warn("Ignoring menu item: " + menuItem + " in space: " + space.getId()
                + " with owner: " + space.getOwner() + " in tenant: " + space.getTenant());
      }
    }
    // Login is added only when the tenant's security is not container-managed and the space shows
    // login. Logout is added alongside it only when the manager supports logout.
    com.obvefen.security.SecurityManager secManager = SecurityManagerFactory.getSecurityManager(tenant);
    if (!secManager.isContainerManaged() && space.isShowLogin()) {
      TreeNode<EObject> login = MiscFactory.eINSTANCE.createTreeNode();
      setupNameAndLink(2, "* Login|" + LOGIN_MENU_ITEM, login);
      login.setId("" + (counter++));
      root.getChildren().add(login);
      if (secManager.isLogoutSupported()) {
        TreeNode<EObject> logout = MiscFactory.eINSTANCE.createTreeNode();
        setupNameAndLink(2, "* Logout|" + LOGOUT_MENU_ITEM, logout);
        logout.setId("" + (counter++));
        root.getChildren().add(logout);
      }
    }
    // Only non-editing trees are cached on the adapter. The editing tree is rebuilt on every
    // request and returned unfiltered.
    if (!editing) {
      if (mobile) {
        spaceAdapter.setMobileMenu(root);
      } else {
        spaceAdapter.setDesktopMenu(root);
      }
    }
    if (editing) {
      return root;
    } else {
      return createSecuredMenu(tenant, user, root, subject, currentUser);
    }
  }

  /**
   * Assigns the next id only when the item has a link and returns the advanced counter. Desktop
   * links get the referrer and iframe rewriting, and mobile links of known kinds get a thumbnail
   * URL.
   */
  private static int completeMenuItem(TreeNode<EObject> menuItemNode, boolean isMobile, String referrerUrl, String iframeId, int counter) throws UnsupportedEncodingException {
    if (menuItemNode.getDescription() != null && menuItemNode.getDescription().length() > 0) {
      menuItemNode.setId("" + (counter++));
      if (!isMobile) {
        menuItemNode.setDescription(Utilities.addReferrerUrl_IframeId(referrerUrl + "&mi=" + menuItemNode.getId(), iframeId, menuItemNode.getDescription()));
      } else if (menuItemNode.getDescription().contains("formtype")
              || menuItemNode.getDescription().contains("flowtype")
              || menuItemNode.getDescription().contains("tasks")
              || menuItemNode.getDescription().contains("shared")
              || menuItemNode.getDescription().contains("home")
              || menuItemNode.getDescription().contains("profile")) {
        // Form and flow thumbnails use the link without its query. Example:
        // ".../formtype/f1?embed=true" becomes ".../formtype/f1/thumbnail/download".
        String thumbnailUrl = menuItemNode.getDescription();
        int index = menuItemNode.getDescription().indexOf('?');
        if (index > 0) {
          thumbnailUrl = thumbnailUrl.substring(0, index);
        }
        if (menuItemNode.getDescription().contains("tasks")
                || menuItemNode.getDescription().contains("shared")
                || menuItemNode.getDescription().contains("home")
                || menuItemNode.getDescription().contains("profile")) {
          // Tenant-level pages map to "<prefix>/web/tn/<tenant>/<kind>". "tasks" is tested first,
          // so a link containing both "tasks" and "home" gets "tasks", and "profile" maps to
          // "myaccount".
          Matcher matcher = tenantNamePattern.matcher(menuItemNode.getDescription());
          if (matcher.find()) {
            String lastPart;
            if (menuItemNode.getDescription().contains("tasks")) {
              lastPart = "tasks";
            } else if (menuItemNode.getDescription().contains("shared")) {
              lastPart = "shared";
            } else if (menuItemNode.getDescription().contains("home")) {
              lastPart = "home";
            } else { //profile
              lastPart = "myaccount";
            }
            thumbnailUrl = matcher.group() + "/" + lastPart;
          }
        }
        // If the tenant prefix is not found, the thumbnail is built from the link without its
        // query.
        menuItemNode.setThumbnail(thumbnailUrl + "/thumbnail/download");
      }
    }
    return counter;
  }

  /**
   * Trims, drops prefixLength characters, then splits at the first "|". Example: "*
   * Forms|/web/tn/t1/..." gives name "Forms" and the link as description. A "|" at position 0
   * leaves the whole text as the name with no link.
   */
  private static void setupNameAndLink(int prefixLength, String labelWithPrefix, TreeNode<EObject> menuItemNode) {
    String label = labelWithPrefix.trim().substring(prefixLength).trim();
    int index = label.indexOf('|');
    if (index > 0) {
      menuItemNode.setName(label.substring(0, index).trim());
      menuItemNode.setDescription(label.substring(index + 1).trim());
    } else {
      menuItemNode.setName(label);
    }
  }

  /**
   * Depth-first search in child order for the given id, returning that item's link. Ids are
   * unique, so the first hit is the only one.
   */
  private static String findMenu(TreeNode<EObject> menu, String menuItemId) {
    for (TreeNode<EObject> childMenuItem : menu.getChildren()) {
      if (menuItemId.equals(childMenuItem.getId())) {
        return childMenuItem.getDescription();
      }
      String menuItem = findMenu(childMenuItem, menuItemId);
      if (menuItem != null && menuItem.length() > 0) {
        return menuItem;
      }
    }
    return null;
  }

  /**
   * Returns the link of the first item, depth-first, whose link contains "/tasks", or null when
   * none is visible.
   */
  private static String findTaskListMenu(TreeNode<EObject> menu) {
    for (TreeNode<EObject> childMenuItem : menu.getChildren()) {
      if (childMenuItem.getDescription() != null && childMenuItem.getDescription().contains("/" + TASKLIST_MENU_ITEM)) {
        return childMenuItem.getDescription();
      }
      String taskListMenu = findTaskListMenu(childMenuItem);
      if (taskListMenu != null && taskListMenu.length() > 0) {
        return taskListMenu;
      }
    }
    return null;
  }

  /**
   * The same search as findTaskListMenu, but returning the item id, which desktop callers use to
   * build a "?mi=" redirect.
   */
  private static String findTaskListMenuItem(TreeNode<EObject> menu) {
    for (TreeNode<EObject> childMenuItem : menu.getChildren()) {
      if (childMenuItem.getDescription() != null && childMenuItem.getDescription().contains("/" + TASKLIST_MENU_ITEM)) {
        return childMenuItem.getId();
      }
      String taskListMenuItem = findTaskListMenuItem(childMenuItem);
      if (taskListMenuItem != null && taskListMenuItem.length() > 0) {
        return taskListMenuItem;
      }
    }
    return null;
  }

  /**
   * Matches "login" anywhere in a link, not only at its start, and returns the first such link
   * depth-first.
   */
  private static String findLoginMenu(TreeNode<EObject> menu) {
    for (TreeNode<EObject> childMenuItem : menu.getChildren()) {
      if (childMenuItem.getDescription() != null && childMenuItem.getDescription().contains(LOGIN_MENU_ITEM)) {
        return childMenuItem.getDescription();
      }
      String loginMenu = findLoginMenu(childMenuItem);
      if (loginMenu != null && loginMenu.length() > 0) {
        return loginMenu;
      }
    }
    return null;
  }

  /**
   * Builds a filtered copy, so the cached tree itself is never changed by access checks. A null
   * root gives null.
   */
  private static TreeNode<EObject> createSecuredMenu(Tenant tenant, User user, TreeNode<EObject> root, Subject subject,
          User currentUser) {
    TreeNode<EObject> securedMenu = null;
    // will remove all items if anonymous and configure some app as private
    if (root != null) {
      securedMenu = MiscFactory.eINSTANCE.createTreeNode();
      checkMenuItem(tenant, user, root, securedMenu, subject, currentUser);
      // remove empty application menu items created in previous step if needed
      removeEmptyAppMenuItems(securedMenu);
    }
    return securedMenu;
  }

  /**
   * Accessible items are copied with id, name, link and thumbnail, and their children are checked
   * under the copy. Children of a denied item are checked under the current parent. Example: a
   * denied item with allowed children leaves those children one level higher.
   */
  private static void checkMenuItem(Tenant tenant, User user, final TreeNode<EObject> currentNode, final TreeNode<EObject> securedMenu, Subject subject, User currentUser) {
    for (TreeNode<EObject> childNode : currentNode.getChildren()) {
      if (hasAccessToMenuItem(tenant, user, childNode, subject, currentUser)) {
        TreeNode<EObject> newItem = MiscFactory.eINSTANCE.createTreeNode();
        newItem.setId(childNode.getId());
        newItem.setName(childNode.getName());
        newItem.setDescription(childNode.getDescription());
        newItem.setThumbnail(childNode.getThumbnail());
        securedMenu.getChildren().add(newItem);
        checkMenuItem(tenant, user, childNode, newItem, subject, currentUser);
      } else {
        checkMenuItem(tenant, user, childNode, securedMenu, subject, currentUser);
      }
    }
  }

  /**
   * Checks run in order: logout, task and shared links need an authenticated subject, and login
   * links need an unauthenticated one. Then the reports application is for admins only, and form
   * and flow links get the type checks. Links that match no application are always visible.
   */
  private static boolean hasAccessToMenuItem(Tenant tenant, User user, TreeNode<EObject> menuItem, Subject subject, User currentUser) {
    if (isLogoutMenu(menuItem.getDescription()) || isTaskMenu(menuItem.getDescription()) || isSharedMenu(menuItem.getDescription())) {
      return (subject != null && subject.isAuthenticated());
    } else if (menuItem.getDescription() != null && menuItem.getDescription().startsWith(LOGIN_MENU_ITEM)) {
      return (subject == null || !subject.isAuthenticated());
    }

    // The application is looked up first on the space owner and then on the user named in the
    // link.
    Application application = getAppForMenuItem(menuItem, user);
    if (application != null) {
      // the reports app owned by the global user is only for instance or tenant admins
      User superUser = ApplicationContainer.getGlobalUser();
      // The reports application counts only when owned by the global user in tenant "d". Its items
      // are shown to instance or tenant admins and to no one else.
      if (OBVEFEN_REPORTS_APPID.equals(application.getId())
              && "d".equals(application.getOwner().getTenant().getId())
              && superUser.getId().equals(application.getOwner().getId())) {
        return (SecuredUtil.isInstanceAdmin(subject) || SecuredUtil.isTenantAdmin(subject, tenant));
      }

      String securedId = getSecuredIdForMenuItem(menuItem);
      Public publicScope = null;
      Secured securedType = null;
      FlowType flowType = null;
      // publicScope stays null when the form or flow type is not found, and the method then
      // returns true.
      if (isFormMenuItem(menuItem)) {
        FormType formType = FormsService.getFormType(application, securedId);
        if (formType != null) {
          publicScope = formType;
          securedType = formType;
        }
      } else if (isFlowMenuItem(menuItem)) {
        flowType = FormsService.getFlowType(application, securedId);
        if (flowType != null) {
          publicScope = flowType;
          securedType = flowType;
        }
      }

      if (publicScope != null) {
        /**
         * check first activity user and role
         */
        if (flowType != null) {
          List<ActivityType> activities = flowType.getActivityTypes();
          if (activities != null && activities.size() > 0) {
            ActivityType activityType = activities.get(0);
            // A fixed first-activity user, one not starting with "{", must be the subject. Values
            // starting with "{" skip this check, and the same holds for the dynamic role.
            if (activityType.getUser() != null && activityType.getUser().length() > 0 && !activityType.getUser().startsWith("{")) {
              if (subject == null || !subject.isIdEquivalent(activityType.getUser())) {
                return false;
              }
            }
            if (activityType.getDynamicRole() != null && activityType.getDynamicRole().length() > 0 && !activityType.getDynamicRole().startsWith("{")) {
              if (subject == null || subject.getRoles() == null || !subject.getRoles().contains(activityType.getDynamicRole())) {
                return false;
              }
            }
            // Having any one of the first activity's roles is enough, and with no subject every
            // role check fails.
            if (activityType.getRole() != null && activityType.getRole().size() > 0) {
              // check roles
              boolean foundMatch = false;
              for (String role : activityType.getRole()) {
                if (subject != null && subject.getRoles() != null && subject.getRoles().contains(role)) {
                  foundMatch = true;
                  break;
                }
              }
              if (!foundMatch) {
                return false;
              }
            }
          }
        }

        // A public type with tenant scope needs a non-anonymous subject of this tenant. Other
        // public types are visible to everyone.
        if (publicScope.isPublic()) {
          // can see all forms that are marked for the tenant in the application
          if (publicScope.getScope().equals(PublicScope.TENANT_LITERAL)
                  && (subject == null || subject.isAnonymous() || !tenant.getId().equals(subject.getTenantId()))) {
            return false;
          }
        } else {
          // For a private type, the space owner viewing their own space passes at once. Anyone
          // else must be a subject of the same tenant.
          if (AuthUtil.isSame(currentUser, user)) {
            // same user: nothing more to check
          } else if (subject == null) {
            return false;
          } else {
            if (!tenant.getId().equals(subject.getTenantId())) {
              return false;
            }
            // Owner-scoped private types additionally require the subject to be the space owner.
            if (PrivateScope.OWNER.equals(publicScope.getPrivateScope())) {
              if (subject.getId() == null || !subject.getId().equals(user.getId())) {
                return false;
              }
            }
            // first check use permission
            String resourceId = SecuredUtil.makeResourceId(tenant, user, application, securedType);
            FormSubmissionService formSubmissionService = ApplicationContainer.getFormSubmissionService();
            Set<Operation> operations = formSubmissionService.getOperationsForSubjectRolesAndResource(tenant.getId(), subject.getId(), subject.getRoles(), resourceId);
            if (operations != null && SecuredUtil.hasPermission(subject, user, operations, Operation.USE)) {
              return true;
            }
            return false;
          }
        }
      }
    }

    // Reached for links with no matching application, types that were not found, public types and
    // the same-owner case.
    return true;
  }
  /**
   * Compiled from the shared fragments and used by the application, tenant and user lookups below.
   */
  private static Pattern tenantPattern = Pattern.compile(TENANT_MATCH_EXPRESSION);
  private static Pattern userPattern = Pattern.compile(USER_MATCH_EXPRESSION);
  private static Pattern userUuidPattern = Pattern.compile(USER_UUID_MATCH_EXPRESSION);
  private static Pattern appPattern = Pattern.compile(APP_MATCH_EXPRESSION);

  /**
   * Example: ".../web/tn/t1/u/abc/app/a7/formtype/f" gives application id a7. If the space owner
   * has no a7, it is looked up on the user with UUID abc in tenant t1. The "/user/<id>/" form is
   * tried before "/u/<uuid>/".
   */
  public static Application getAppForMenuItem(TreeNode<EObject> menuItem, User user) {
    Application application = null;
    if (menuItem.getDescription() != null) {
      Matcher appMatcher = appPattern.matcher(menuItem.getDescription());
      if (appMatcher.find()) {
        int nextSlashIndex = menuItem.getDescription().indexOf("/", appMatcher.end());
        String appId = menuItem.getDescription().substring(appMatcher.end(), nextSlashIndex);
        application = user.getApplication(appId);
        // The tenant id is taken between "web/tn/" and the next "/".
        if (application == null) {
          Matcher tenantMatcher = tenantPattern.matcher(menuItem.getDescription());
          if (tenantMatcher.find()) {
            nextSlashIndex = menuItem.getDescription().indexOf("/", tenantMatcher.end());
            String tenantId = menuItem.getDescription().substring(tenantMatcher.end(), nextSlashIndex);
            Tenant tenant = UserUtil.getTenant(tenantId);
            Matcher userMatcher = userPattern.matcher(menuItem.getDescription());
            // The owner id or UUID is read up to the next "/". An unknown user leaves the
            // application null.
            if (userMatcher.find()) {
              nextSlashIndex = menuItem.getDescription().indexOf("/", userMatcher.end());
              String userId = menuItem.getDescription().substring(userMatcher.end(), nextSlashIndex);
              User appUser = ApplicationContainer.getUsers().getUser(tenant, userId);
              if (appUser != null) {
                application = appUser.getApplication(appId);
              }
            } else {
              userMatcher = userUuidPattern.matcher(menuItem.getDescription());
              if (userMatcher.find()) {
                nextSlashIndex = menuItem.getDescription().indexOf("/", userMatcher.end());
                String uuid = menuItem.getDescription().substring(userMatcher.end(), nextSlashIndex);
                User appUser = ApplicationContainer.getUsers().getUserByUuid(tenant, uuid);
                if (appUser != null) {
                  application = appUser.getApplication(appId);
                }
              }
            }
          }
        }
      }
    }

    return application;
  }
  /**
   * Matches up to the "formtype/" or "flowtype/" segment after the application id. The secured id
   * starts where this match ends.
   */
  private static Pattern aclTypeIdPattern = Pattern.compile(APP_MATCH_EXPRESSION
          + "[^/]*/(formtype|flowtype)/");
  private static Pattern requestParmBeginPattern = Pattern.compile("\\?");

  /**
   * Returns the text between "formtype/" or "flowtype/" and the first "?". Example:
   * ".../formtype/f12?embed=true" gives "f12". A link without "?" gives null, so the type lookups
   * find nothing.
   */
  public static String getSecuredIdForMenuItem(TreeNode<EObject> menuItem) {
    String secureId = null;
    if (menuItem.getDescription() != null) {
      Matcher matcher = aclTypeIdPattern.matcher(menuItem.getDescription());
      if (matcher.find()) {
        // The first "?" in the whole link marks the end of the id.
        Matcher queryStartMatcher = requestParmBeginPattern.matcher(menuItem.getDescription());
        if (queryStartMatcher.find()) {
          // -1 is for '?'
          secureId = menuItem.getDescription().substring(matcher.end(),
                  queryStartMatcher.end() - 1);
        }
      }
    }
    return secureId;
  }
  /**
   * True when the link names a form type under an application path.
   */
  private static Pattern formPattern = Pattern.compile(APP_MATCH_EXPRESSION + "[^/]*/formtype/");

  public static boolean isFormMenuItem(TreeNode<EObject> menuItem) {
    boolean isForm = false;
    if (menuItem.getDescription() != null) {
      Matcher formMatcher = formPattern.matcher(menuItem.getDescription());
      isForm = formMatcher.find();
    }
    return isForm;
  }
  /**
   * True when the link names a flow type under an application path.
   */
  private static Pattern flowPattern = Pattern.compile(APP_MATCH_EXPRESSION + "[^/]*/flowtype/");

  public static boolean isFlowMenuItem(TreeNode<EObject> menuItem) {
    boolean isFlow = false;
    if (menuItem.getDescription() != null) {
      Matcher flowMatcher = flowPattern.matcher(menuItem.getDescription());
      isFlow = flowMatcher.find();
    }
    return isFlow;
  }

  /**
   * Only direct children of the root are examined. Those with no link and no children are removed,
   * such as group headers whose items were all filtered out. Login and logout items have links and
   * stay.
   */
  private static void removeEmptyAppMenuItems(TreeNode<EObject> rootMenuNode) {
    List<TreeNode<EObject>> emptyNodes = new ArrayList<TreeNode<EObject>>();
    for (TreeNode<EObject> node : rootMenuNode.getChildren()) {
      if ((node.getDescription() == null || (!node.getDescription().startsWith(LOGOUT_MENU_ITEM) && !node.getDescription().startsWith(LOGIN_MENU_ITEM)))
              && (node.getDescription() == null && (node.getChildren() == null || node.getChildren().size() == 0))) {
        emptyNodes.add(node);
      }
    }
    for (TreeNode<EObject> emptyNode : emptyNodes) {
      rootMenuNode.getChildren().remove(emptyNode);
    }
  }

  /**
   * Logout is recognised by prefix, and the task test below uses contains.
   */
  private static boolean isLogoutMenu(String menuLink) {
    return menuLink != null && menuLink.startsWith(LOGOUT_MENU_ITEM);
  }

  /**
   * Any link containing "tasks" counts, so such items always require an authenticated subject.
   */
  private static boolean isTaskMenu(String menuLink) {
    return menuLink != null && menuLink.contains(TASKLIST_MENU_ITEM);
  }

  /**
   * Matches subject-level "shared" or "profile" pages under "/web/tn/<tenant>/subject/<id>/",
   * which are shown only to authenticated subjects.
   */
  private static Pattern sharedPattern = Pattern.compile("/web/tn/[^/]*/subject/[^/]*/((shared)|(profile))");

  private static boolean isSharedMenu(String menuLink) {
    return menuLink != null && sharedPattern.matcher(menuLink).find();
  }
}
