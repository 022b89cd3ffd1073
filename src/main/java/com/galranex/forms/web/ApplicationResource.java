/*
 * Serves one application over HTTP. A GET either forwards to an editing template or streams the
 * whole application as a zip download. A DELETE removes the application and sends the browser back
 * to the application list, and a PUT applies edited settings before redirecting to a chosen
 * section. The user, the second user and the GET application are read from request attributes
 * named by the constructor arguments, while DELETE and PUT read the application from a fixed
 * attribute name, so earlier filters must have stored them. Static helpers build a submissions
 * link and clear the form and flow instances of an application.
 */
package com.galranex.forms.web;

import com.obvefen.flows.service.FlowService;
import com.obvefen.security.Subject;
import com.obvefen.user.tenant.LoadTenantFilter;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.TransactedResourceHandler;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.service.FormInstanceService;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.StoragePackage;
import com.galranex.forms.storage.util.Downloader;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Theme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.FormsUtil;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base representation of an Application.
 *
 */
public class ApplicationResource extends Resource {

    public static final Logger LOGGER = LoggerFactory
            .getLogger("com.obvefen.forms.web.FormTypeResource");

    static public final String SUBMISSIONS_URL_TEMPLATE = "/user/{2}/app/{3}/submissions";

    static public final String DESTINATION_PARAMETER = "dest";

    static public final String DESTINATION_FORMS = "forms";

    static public final String DESTINATION_SCHEMAS = "schemas";

    static public final String DESTINATION_FLOWS = "flows";

    static public final String DESTINATION_THEMES = "themes";

    /**
     * Builds an absolute submissions link in three parts: the base from
     * ApplicationContainer.generateUrl with an empty path, then the template with the user id in
     * {2} and the app id in {3}, then optionally the current query. For user u1, app a7 and query
     * page=2 with includeQuery true, the tail is /user/u1/app/a7/submissions?page=2.
     */
    static public String getSubmissionsUrl(HttpServletRequest request, User user,
                                           Application app, FormType ft, boolean includeQuery) {
        String baseurl = ApplicationContainer.generateUrl(request, "");
        String url = MessageFormat.format(SUBMISSIONS_URL_TEMPLATE, request.getContextPath(), request.getServletPath(),
                user.getId(), app.getId(), ft.getId());
        String query = request.getQueryString();
        // The raw query string is appended after a question mark; when includeQuery is false or the request
        // has no query, nothing is added.
        if (query == null || ! includeQuery) {
            query = "";
        } else {
            query = "?" + query;
        }
        return baseurl + url + query;
    }

    /**
     * Registers one handler per HTTP verb. templateUrl is the edit view. injectApplication names
     * the attribute holding the application for GET. userAttribute names the signed-in user for
     * DELETE and PUT. obvefenUserAttribute names a second user whose themes PUT also searches.
     */
    public ApplicationResource(String templateUrl, String appId,
                               String userAttribute, String injectApplication, String obvefenUserAttribute) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request,
                               HttpServletResponse response) throws ServletException,
                    IOException {
                String edit = request.getParameter("edit");
                // Only the exact value true selects the editor; any other value, or no parameter,
                // falls through to the zip download.
                if ("true".equals(edit)) {
                    new Redirector(templateUrl).forward().handle(path, request,
                            response);
                } else {
                    Application application = (Application) request
                            .getAttribute(injectApplication);
                    response.setContentType("application/zip");
                    // The file name is the application's name passed through
                    // FormsUtil.toValidQName with _app.zip appended, sent as an attachment so the
                    // browser saves it instead of displaying it.
                    response.setHeader("Content-Disposition", "attachment; filename=" + FormsUtil.toValidQName(application.getName()) + "_app.zip");
                    response.setHeader("Cache-control", "private, max-age=0, must-revalidate");
                    response.setHeader("Pragma", "");
                    response.setHeader("Expires", null);
                    // The headers must be set before this point, because the downloader writes the
                    // zip straight into the response output stream.
                    Downloader downloader = PersisterManager.getPersister().getDownloader();
                    downloader.downloadApplication(application, response
                            .getOutputStream());
                }
            }
        });
        // Any failure from deleteApplication is wrapped in ServletException, so the handler exits
        // before the tenant invalidation and the redirect.
        handle("DELETE", new TransactedResourceHandler() {
            @Override
            public void handle(String path, HttpServletRequest request,
                               HttpServletResponse response) throws ServletException,
                    IOException {
                final User user = (User) request.getAttribute(userAttribute);
                Application app = (Application) request.getAttribute("com.galranex.forms.user.Application.original");
                // The subject is resolved for the user's own tenant, which the delete service
                // receives together with the request.
                Subject subject = AuthUtil.getSubject(request, user.getTenant().getId());
                FormsService formsService = ApplicationContainer
                        .getFormsService(request, response);
                try {
                    formsService.deleteApplication(subject, app, request);
                } catch (Exception e) {
                    throw new ServletException(e);
                }
                // The tenant is invalidated in LoadTenantFilter only after a successful delete;
                // the redirect to ../app returns to the list one level up.
                LoadTenantFilter.invalidateTenant(user.getTenant());
                response.sendRedirect("../app");
            }
        });
        handle("PUT", new TransactedResourceHandler() {
            @Override
            public void handle(String path, HttpServletRequest request,
                               HttpServletResponse response) throws ServletException,
                    IOException {
                // Only action=Update changes the application; with any other action the code skips
                // to the dest redirect below, which still runs.
                String action = request.getParameter("action");
                Application application = (Application) request
                        .getAttribute("com.galranex.forms.user.Application.original");
                if ("Update".equals(action)) {
                    User user = (User) request.getAttribute(userAttribute);
                    String name = request.getParameter("name");
                    String description = request.getParameter("description");
                    String themeId = request.getParameter("theme");
                    String colorScheme = request.getParameter("colorScheme");
                    String formActionBaseURL = request.getParameter("formActionBaseURL");
                    String docActionBaseURL = request.getParameter("docActionBaseURL");
                    // Missing base URLs become empty strings, so the comparisons below can call
                    // equals on them, and an absent field clears the stored value.
                    formActionBaseURL = formActionBaseURL == null ? "" : formActionBaseURL;
                    docActionBaseURL = docActionBaseURL == null ? "" : docActionBaseURL;

                    /*
                     * make sure we don't null out name, which is a
                     * required field
                     */
                    if (StringUtils.isEmpty(name)) {
                        // For example, a blank name becomes Application 7 when
                        // UserUtil.getUniqueCounter returns 7 for this user.
                        name = "Application " + UserUtil.getUniqueCounter(user);
                    }

                    // Setters are called only when a value differs, so unchanged fields are not
                    // touched.
                    if (!application.getName().equals(name)) {
                        application.setName(name);
                    }

                    if (!application.getDescription().equals(description)) {
                        application.setDescription(description);
                    }
                    if (!formActionBaseURL.equals(application.getFormActionBaseURL())) {
                        application.setFormActionBaseURL(formActionBaseURL);
                    }
                    if (!docActionBaseURL.equals(application.getDocActionBaseURL())) {
                        application.setDocActionBaseURL(docActionBaseURL);
                    }
                    // Unlike the base URLs, a missing colorScheme leaves the current scheme as it
                    // is.
                    if (colorScheme != null && !colorScheme.equals(application.getColorScheme())) {
                        application.setColorScheme(colorScheme);
                    }
                    if (themeId != null) {
                        User obvefenUser = (User) request.getAttribute(obvefenUserAttribute);
                        // The second setTheme call runs only when the first finds nothing; it
                        // searches the application's themes again and then the second user's
                        // themes.
                        if (setTheme(user, application, themeId) || setTheme(obvefenUser, application, themeId)) {
                            // Theme updated, clear form/flow cache
                            String cachePath = CacheUtil.getTempFile(
                                    "/").getAbsolutePath();
                            // Both caches are cleared only when a theme was actually set, so
                            // cached output for this application does not keep the old theme. The
                            // cache root is the absolute path of CacheUtil's temp file for /.
                            CacheUtil.clearFormCache(cachePath, user, application);
                            CacheUtil.clearFlowCache(cachePath, user, application);
                        }
                    }
                }

                String dest = request.getParameter(DESTINATION_PARAMETER);
                // An empty or missing dest goes back to ../app; a non-empty value that matches
                // none of the four constants sends no redirect.
                if (dest != null && dest.length() != 0) {
                    if (DESTINATION_FORMS.equals(dest)) {
                        // For example, dest=schemas on application a7 redirects to
                        // ../app/a7/schema, relative to the current URL.
                        response.sendRedirect("../app/" + application.getId() + "/formtype");
                    } else if (DESTINATION_SCHEMAS.equals(dest)) {
                        response.sendRedirect("../app/" + application.getId() + "/schema");
                    } else if (DESTINATION_FLOWS.equals(dest)) {
                        response.sendRedirect("../app/" + application.getId() + "/flowtype");
                    } else if (DESTINATION_THEMES.equals(dest)) {
                        response.sendRedirect("../app/" + application.getId() + "/theme");
                    }
                } else {
                    response.sendRedirect("../app");
                }
            }
        });
    }

    /**
     * Clears stored instances of each form type and flow type of the application through the
     * service that owns them. eGet with resolve false returns the reference without loading it, so
     * a wrapper whose type is still an unresolved proxy is skipped instead of cleaned up.
     */
    public static void cleanupUsingInstances(Subject subject, Application app, HttpServletRequest request) throws IOException {
        // cleanup form submissions
        for (FormTypeWrapper ftw : app.getFormTypes()) {
            FormType ft = (FormType)ftw.eGet(StoragePackage.eINSTANCE.getFormTypeWrapper_FormType(), false);
            if (ft != null && !ft.eIsProxy() && ftw != null && ftw.getFormType() != null) {
                FormInstanceService.cleanupInstances(subject, app, ftw.getFormType());
            }
        }

        // cleanup flow instances/submissions
        for (FlowTypeWrapper ftw : app.getFlowTypes()) {
            // Here the wrapper and its flow type are checked first, and the proxy test runs on the
            // unresolved reference afterwards.
            if (ftw != null && ftw.getFlowType() != null) {
                final FlowType flt = (FlowType)ftw.eGet(StoragePackage.eINSTANCE.getFlowTypeWrapper_FlowType(), false);
                if (!flt.eIsProxy()) {
                    FlowService.cleanupInstances(subject, app, ftw.getFlowType());
                }
            }
        }
    }

    /**
     * Searches the application's own themes first, then the given user's, matching by id. The
     * first match becomes the application's theme and true is returned. When neither list holds
     * themeId, the method returns false and the theme is unchanged.
     */
    private boolean setTheme(User user, Application application, String themeId) {
        // Set the new theme
        for (Object o : application.getThemes()) {
            Theme theme = (Theme) o;
            if (themeId.equals(theme.getId())) {
                application.setTheme(theme);
                return true;
            }
        }
        for (Theme theme : user.getThemes()) {
            if (themeId.equals(theme.getId())) {
                application.setTheme(theme);
                return true;
            }
        }
        return false;
    }
}
