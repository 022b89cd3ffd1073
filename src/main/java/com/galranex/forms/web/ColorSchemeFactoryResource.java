/*
 * Handles GET and POST requests for color schemes. GET either forwards to the list or upload page,
 * or, for REST calls, writes a JSON array of schemes gathered from request attributes. POST with
 * edit=true either uploads a scheme file from multipart form data or creates a new scheme with
 * default colors and fonts, each inside a persister transaction, and then redirects. The static
 * factories build the new scheme: makeEmptyColorScheme sets its identity and metadata, and
 * makeColorSchemeWithDefaults adds the default property JSON. Failures inside a transaction arrive
 * as WrappedException and are unwrapped to choose a redirect or an exception.
 */
package com.galranex.forms.web;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvefen.jackson.mixin.ThemePropertiesMixin;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.service.FormsService;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.WrappedException;
import com.galranex.forms.storage.adapter.ColorSchemeAdapter;
import com.galranex.forms.ui.util.ObvefenServletException;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.User;
import com.galranex.forms.user.UserFactory;
import com.galranex.forms.user.impl.ColorSchemeImpl;
import com.galranex.util.StringUtil;
import com.galranex.util.UUIDGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates and lists all color schemes for an application.
 *
 */
public class ColorSchemeFactoryResource extends Resource
{
    /**
     * Uses a literal logger name rather than the class, so log levels for this class are
     * configured under that name.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.web.ColorSchemeFactoryResource");

    /**
     * @param listUrl the resource for listing all themes.
     * @param uploadUrl the resource for uploading themes.
     */
    public ColorSchemeFactoryResource(final String listUrl, final String uploadUrl) {

        // listUrl and uploadUrl are captured by both handlers and used as forward targets on each
        // request.
        handle("GET", new Handler() {
            /**
             * @param path the path to the resource.
             * @param request the request context.
             * @param response the response context.
             * @throws ServletException when there is a service servlet error.
             * @throws IOException when there is an I/O error.
             */
            public void handle(final String path, final HttpServletRequest request,
                    final HttpServletResponse response) throws ServletException, IOException {
                String edit = request.getParameter("edit");
                // Only the exact value "true" selects the upload page; any other value, or no
                // parameter, falls through to listing.
                if ("true".equals(edit)) {

                    new Redirector(uploadUrl).forward().handle(path, request, response);

                } else {

                    // Requests that are not REST calls skip the JSON branch and are forwarded to
                    // listUrl below.
                    if (UiUtil.isRestCall(request)) {
                        Application application = (Application) request.getAttribute(Application.class
                                .getCanonicalName());
                        List<ColorScheme> colorSchemes = new ArrayList<ColorScheme>();
                        Form form = (Form) request.getAttribute("form");
                        Flow flow = (Flow) request.getAttribute("flow");
                        // Application schemes are used only when there is an application and
                        // neither a form nor a flow on the request; for example, an application
                        // request without a form gets only the application's schemes, with no user
                        // schemes added.
                        if (form == null && flow == null && application != null) {
                            colorSchemes = application.getColorSchemes();
                        }
                        else {
                            // Otherwise the list is built from the user's schemes, then the tenant
                            // admin's for non-admin callers when a tenant admin was found, then
                            // obvefenUser's. This order is the order of the JSON array.
                            User user = (User)request.getAttribute(User.class.getCanonicalName());
                            colorSchemes.addAll(user.getColorSchemes());
                            // These casts unbox the attributes, so obvefenAdmin and
                            // tenantAdminFound must be set on the request, or a
                            // NullPointerException is thrown. The user, the tenantAdminUser when
                            // it is used, and obvefenUser must be non-null for the same reason.
                            boolean obvefenAdmin = (boolean)request.getAttribute("obvefenAdmin");
                            boolean tenantAdminFound =  (boolean)request.getAttribute("tenantAdminFound");
                            if (!obvefenAdmin && tenantAdminFound) {
                                User tenantAdminUser = (User)request.getAttribute("tenantAdminUser");
                                colorSchemes.addAll(tenantAdminUser.getColorSchemes());
                            }

                            User obvefenUser = (User) request.getAttribute("obvefenUser");
                            colorSchemes.addAll(obvefenUser.getColorSchemes());
                        }

                        response.setContentType("application/json; charset=utf-8");
                        response.setStatus(HttpServletResponse.SC_OK);
                        ObjectMapper mapper = new ObjectMapper();
                        // The mix-in lets Jackson apply ThemePropertiesMixin's annotations to
                        // ColorSchemeImpl without changing that class.
                        mapper.addMixIn(ColorSchemeImpl.class, ThemePropertiesMixin.class);
                        mapper.writeValue(response.getOutputStream(), colorSchemes);
                        // Returning here keeps the forward below from running after the JSON body
                        // has been written.
                        return;
                    }
                    new Redirector(listUrl).forward().handle(path, request, response);
                }
            }
        });

        handle("POST", new Handler() {
            /**
             * @param path the path to the resource.
             * @param request the request context.
             * @param response the response context.
             * @throws ServletException when there is a service servlet error.
             * @throws IOException when there is an I/O error.
             */
            public void handle(final String path, final HttpServletRequest request,
                    final HttpServletResponse response) throws ServletException, IOException {

                String edit = request.getParameter("edit");
                // Any POST without edit=true ends in the ServletException at the bottom.
                if ("true".equals(edit)) {

                    final User user = (User)request.getAttribute(User.class.getCanonicalName());
                    final Application app = (Application)request.getAttribute(Application.class.getCanonicalName());

                    // Multipart bodies are uploads; any other content type creates a new default
                    // scheme.
                    if (request.getContentType() != null && request.getContentType().startsWith("multipart/form-data")) {

                        // Stays null unless a color-scheme-file field is present; fileName is what
                        // gets checked below.
                        InputStream is = null;
                        boolean override = false;
                        String fileName = null;

                        // process multipart form data
                        List<FileItem> fileItems = Utilities.parseRequest(request, LOGGER);

                        // Fields are read in request order. A later color-scheme-file replaces an
                        // earlier one. Override becomes true when that field is present, whatever
                        // its value. An action other than Upload redirects to the list at once,
                        // before any upload.
                        for (FileItem item : fileItems) {
                            if ("color-scheme-file".equals(item.getFieldName()))
                            {
                                fileName = item.getName();
                                is = item.getInputStream();
                            } else if ("override".equals(item.getFieldName())) {
                                override = true;
                            } else if ("action".equals(item.getFieldName())) {
                                String action = item.getString("utf-8");
                                if (!"Upload".equals(action)) {
                                    response.sendRedirect("colorScheme");
                                    return;
                                }
                            }
                        }

                        // Covers both a missing file field and a file field sent with an empty
                        // name.
                        if (StringUtils.isEmpty(fileName)) {
                            response.sendRedirect("colorScheme?edit=true&message-error=No file is chosen");
                            return;
                        }

                        try {
                            final FormsService formsService = ApplicationContainer.getFormsService(request, response);
                            // Copies into final locals because the anonymous Callable can only
                            // capture final or effectively final variables, and is, override and
                            // fileName are reassigned above.
                            final InputStream iStream = is;
                            final boolean overridden = override;
                            final String fName = fileName;
                            PersisterManager.getPersister().doInTransaction(new Callable<Object>()
                            {
                                @Override
                                public Object call() throws Exception
                                {
                                    formsService.uploadColorScheme(user, iStream, overridden);

                                    LOGGER.info("Uploaded color scheme {} (replace={}) ...override", fName, overridden);

                                    return null;
                                }
                            });
                            // Reached only after the transaction returns without throwing.
                            response.sendRedirect("colorScheme");

                        } catch (IllegalArgumentException e) {
                            // An IllegalArgumentException thrown directly is shown on the upload
                            // page through the message-error parameter.
                            response.sendRedirect("colorScheme?edit=true&message-error=" + e.getMessage());
                        } catch (WrappedException we) {
                            // Errors thrown inside the transaction arrive wrapped; only an
                            // IllegalArgumentException cause is shown to the user, and every other
                            // cause becomes a ServletException.
                            Throwable t = we.unwrap();
                            if (t instanceof IllegalArgumentException) {
                                String message = t.getMessage();
                                // Any message that starts with "Invalid Style" is cut to that
                                // prefix, so "Invalid Style: bad value" redirects with
                                // message-error=Invalid Style.
                                if (message.startsWith("Invalid Style")) {
                                    message = "Invalid Style";
                                }
                                response.sendRedirect("colorScheme?edit=true&message-error=" + message);
                            } else {
                                throw new ServletException(t);
                            }
                        }

                    } else {

                        try {
                            // The transaction returns the created scheme so that its id can be
                            // used for the redirect once the transaction has finished.
                            ColorScheme cs = PersisterManager.getPersister().doInTransaction(new Callable<ColorScheme>() {
                                /**
                                 *  {@inheritDoc}
                                 */
                                @Override
                                public ColorScheme call() throws Exception
                                {
                                    ColorScheme colorScheme = makeColorSchemeWithDefaults();

                                    LOGGER.info("Creating colorScheme {} ...", colorScheme.getName());

                                    // The new scheme belongs to the application when one is on the
                                    // request, and otherwise to the user. It is registered with
                                    // ColorSchemeAdapter in the same transaction.
                                    if (app != null) {
                                        app.getColorSchemes().add(colorScheme);
                                    } else {
                                        user.getColorSchemes().add(colorScheme);
                                    }
                                    ColorSchemeAdapter.INSTANCE.register(colorScheme);

                                    return colorScheme;
                                }
                            });
                            // Redirects to the new scheme's own page in edit mode, using the id
                            // set in makeEmptyColorScheme, with newcs=true.
                            response.sendRedirect("colorScheme/" + cs.getId() + "?edit=true&newcs=true");

                        } catch (WrappedException we) {
                            Throwable t = we.unwrap();
                            if (t instanceof ObvefenServletException) {
                                // Rethrows ObvefenServletException, such as the one from
                                // makeColorSchemeWithDefaults on a JSON failure, to the caller.
                                throw (ObvefenServletException)t;
                            } else {
                                // Any other cause is wrapped in a plain ServletException.
                                throw new ServletException(t);
                            }
                        }
                    }
                } else {
                    throw new ServletException("Internal Error: .../colorScheme POST requires edit=true. We should not get here.");
                }
            }
        });
    }

    /**
     * Puts a fixed set of color and font properties into one JSON object and stores it on the
     * scheme as a single string through setPropsJSON. Each put can throw JSONException, which
     * makeColorSchemeWithDefaults converts.
     */
    private static void setDefaultColors(ColorScheme cs) throws JSONException
    {
        JSONObject j = new JSONObject();

        j.put("color-base", "#84baee");
        j.put("color-bg", "#ffffff");
        j.put("color-borders","#badeff");
        j.put("color-borders-other", "#d9edff");
        j.put("color-collapsed-invalid", "#ff5b4f");
        j.put("color-darker-one", "#1578d4");
        j.put("color-darker-two", "#136bbd");
        j.put("color-darker-three", "#0f5699");
        j.put("color-header-top", "#f2f9ff");
        j.put("color-header-section-bottom", "#f2f9ff");
        j.put("color-disabled-top", "#f2f2f2");
        j.put("color-invalid-bot", "#fffed9");
        j.put("color-invalid-top", "#fffbf7");
        j.put("color-lighter-one", "#a3d3ff");
        j.put("color-lighter-two", "#d9edff");
        j.put("color-lighter-three", "#f2f9ff");
        j.put("color-lighter-four", "#f7fbff");
        j.put("color-minus-icon", "#d03232");
        j.put("color-plus-icon", "#3ca959");
        j.put("color-primary-action", "#1578d4");
        j.put("color-gradient-start-primary-action", "#84baee");
        j.put("color-border-primary-action", "#136bbd");
        j.put("color-secondary-action", "#f7fbff");
        j.put("color-gradient-start-secondary-action", "#ffffff");
        j.put("color-border-secondary-action", "#136bbd");
        j.put("color-focus", "#fffcdf");
        // font
        j.put("font-name", "Lucida Grande");
        j.put("font-size", "14px");
        j.put("color-font-labels", "#333333");
        j.put("color-font-controls", "#111111");

        cs.setPropsJSON(j.toString());
    }

    /**
     * @return ColorScheme populated with default values for all properties
     * @throws ObvefenServletException
     */
    public static ColorScheme makeColorSchemeWithDefaults() throws ObvefenServletException
    {
        // JSONException is turned into ObvefenServletException so callers deal with one exception
        // type.
        try
        {
            // Defaults are applied to a freshly made scheme, so each call yields a new id and
            // timestamp.
            ColorScheme colorScheme = makeEmptyColorScheme();
            setDefaultColors(colorScheme);
            return colorScheme;
        }
        catch (JSONException e)
        {
            LOGGER.error("Could not create color scheme", e);
            // Only a generic message reaches the caller; the JSONException itself is logged just
            // above.
            throw new ObvefenServletException("Could not create color scheme");
        }
    }

    /**
     * @return ColorScheme without any properties
     * @throws ObvefenServletException
     */
    public static ColorScheme makeEmptyColorScheme() throws ObvefenServletException
    {
        // Each call makes a new scheme with a freshly generated UUID, the current time as its
        // updated date and public set to true, but with no properties; its name is passed through
        // spacesToCamelCase.
        ColorScheme colorScheme = UserFactory.eINSTANCE.createColorScheme();
        colorScheme.setId(UUIDGenerator.generateUUID());
        colorScheme.setName(StringUtil.spacesToCamelCase("My Style"));
        colorScheme.setDescription("My customized colors and fonts");
        colorScheme.setUpdated(new Date());
        colorScheme.setPublic(true);
        return colorScheme;
    }
}
