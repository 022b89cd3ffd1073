package com.galranex.forms.web;

import com.obvefen.locale.ObvefenLocaleResolver;
import com.obvefen.locale.LocaleInfo;
import com.galranex.forms.core.Filter;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.InitialState;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.FlowLocaleResolver;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.forms.storage.FormTypeWrapper;
import com.galranex.forms.ui.util.HttpServletResponseBuffer;
import com.galranex.forms.ui.util.UserAgents;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.InitialStateAdapter;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.zip.GZIPOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Renders a form page once into a cache file keyed by form type, embed mode, scheme, theme, color
 * scheme, locale, device, flow step and frameless mode. Later matching GET requests stream that
 * file.
 */
public class XHTMLCacheFilter extends Filter {
    private String applicationAttribute;
    private String formAttribute;

    public XHTMLCacheFilter(String applicationAttribute, String formAttribute) {
        this.applicationAttribute = applicationAttribute;
        this.formAttribute = formAttribute;
    }

    @Override
    protected void handle(String path, HttpServletRequest request,
                          HttpServletResponse response) throws ServletException, IOException {
        Form form = (Form) Utilities.getRequestAttribute(request, formAttribute);

        // Non-GET requests and forms being edited are never cached.
        if (!"GET".equals(request.getMethod()) || FormsUtil.isEditing(form)) {
            super.handle(path, request, response);
            return;
        }

        if (!"true".equals(request.getParameter("print"))) {

            //we intentionally don't use the formatted locale here for the cache path.
            //The page would be cached anyway but would be in two cache blocks. In addition,
            //it would be more likely that a cached page of this form locale exists for the
            //same URL so this should give us more cache hits.
            //If langinfo was given and it was separated by a - or separated and always a language with no country
            //then the formatted version would be xx-YY anyway.
            final String embed = request.getParameter("embed");
            final String frameless = request.getParameter("_frameless");
            Application application = (Application) Utilities.getRequestAttribute(request, applicationAttribute);
            // This is very ugly. When there's a flow the only reason for the form is to store the configuration
            final ConfigurationAdapter ca = ConfigurationAdapter.get(form);
            // A flow's locale takes precedence over the locale request parameter.
            final String locale = ca != null && ca.getFlow() != null && FlowLocaleResolver.get(ca.getFlow()) != null ? FlowLocaleResolver
                    .get(ca.getFlow()).getLocale()
                    : request.getParameter("locale");
            // The current activity's position in the flow, so each flow step caches separately. A
            // plain form uses 0.
            int index = 0;
            if (ca != null && ca.getFlow() != null) {
                final FlowType ft = (FlowType) ca.getFlow().getType();
                final ActivityType at = (ActivityType) ca.getFlow()
                        .getCurrent().getType();
                index = ft.getActivityTypes().indexOf(at);
            }

            String device = null;
            if (ca != null && ca.getFlow() != null) {
                device = getDevice(request,
                        ConfigurationAdapter.get(ca.getFlow()));
            } else {
                device = getDevice(request, ca);
            }

            // to support the view embed experience in studio, the start form of a flow could have a different
            // configuration than the flow itself. Simplest to use the id of the config element's colorScheme,
            // etc instead of passing all the ConfigObj to the cachePath computation.
            final String themeId = ca != null && ca.getTheme() != null ? ca
                    .getTheme().getId() : "null";
            final String styleId = ca != null && ca.getColorScheme() != null ? ca
                    .getColorScheme().getId() : "null";
            final String cachePath = CacheUtil.makeCachedXHTMLPath(application.getOwner(), application, (FormType) form.getType(), "true"
                    .equals(embed), Utilities.getScheme(request), themeId,
                    styleId, locale, device, index, "true".equals(frameless));

            FormType ft = (FormType) form.getType();
            FormTypeWrapper fw = ft.getWrapper();

            // No wrapper, or a back URL parameter, renders without the cache.
            if (fw == null || StringUtils.isNotEmpty(request.getParameter("obvefen.back.url"))) {
        		/*
        		wrapper can be null if embedding a process
        		sync'ed on the formtype. model loading should still be sync'ed but is not at this time..
        		todo: understand this and add sync if necessary.
        		*/
                super.handle(path, request, response);
                return;
            }

            // Locking the form type makes the exists-check, render and write happen in one thread
            // at a time. Other requests for the same type wait, then stream the finished file.
            synchronized (ft) {
                final File cachedFile = CacheUtil.getTempFile(cachePath);

                if (!cachedFile.exists()) {

                    // Parent directories must exist before the FileOutputStream opens.
                    if (cachedFile.getParentFile() != null)
                        cachedFile.getParentFile().mkdirs();

                    request.setAttribute("use", "true"); // hack to get hidded
                    // iframe url right
                    request.setAttribute(formAttribute, ft
                            .getDefaultForm());

                    if (locale != null && locale.length() > 0) {
                        FormLocaleResolver.get(ft.getDefaultForm())
                                .setLocale(locale);
                    } else {
                        FormLocaleResolver.get(ft.getDefaultForm())
                                .setLocale(null);
                    }
                    LocaleInfo localeInfo = (LocaleInfo) request
                            .getAttribute("localeInfo");
                    if (localeInfo == null) {
                        localeInfo = ObvefenLocaleResolver.getLocaleInfo(request
                                .getLocale(), locale);
                        request.setAttribute("localeInfo", localeInfo);
                    }

                    FormLocaleResolver.get(ft.getDefaultForm()).setLocale(
                            localeInfo.getLocalePrefString());
                    FormLocaleResolver.get(ft.getDefaultForm())
                            .setBrowserLocale(localeInfo.getResolvedLocale());

                    /*
                     * we need to set the DCA of the default/start form
                     * so it can use the info from its FC in the JavaScript. (in the cached
                     * cases this is done in InstanceResource)
                     */
                    ConfigurationAdapter dca = null;
                    if (ca != null && ca.getFlow() != null) {
                        dca = ConfigurationAdapter.get(ft.getDefaultForm());
                        dca.setFlow(ca.getFlow());
                    }

                    try {
                        OutputStream os = new FileOutputStream(cachedFile);
                        if (ApplicationContainer.isHttpCompressionEnabled()) {
                            // The file stores gzip bytes when compression is on.
                            // useCachedXHTMLFile adds Content-Encoding under the same flag.
                            os = new GZIPOutputStream(os, 8192);
                        } else {
                            os = new BufferedOutputStream(os);
                        }

                        final HttpServletResponseBuffer hsrb = new HttpServletResponseBuffer(
                                response, os);
                        try {
                            // Rendering goes into the cache file instead of the client. The file
                            // is then served like a cache hit.
                            super.handle(path, request, hsrb);
                        } finally {
                            // The stream is closed before serving, so the file is complete and its
                            // length is final.
                            os.close();
                        }
                        useCachedXHTMLFile(request, response, form, cachedFile);
                    } catch (IOException e) {
                        // A failed render deletes the partial file, so the next request renders
                        // again instead of serving a truncated page.
                        FileUtils.deleteQuietly(cachedFile);
                        throw e;
                    } catch (ServletException e) {
                        FileUtils.deleteQuietly(cachedFile);
                        throw e;
                    } catch (RuntimeException e) {
                        FileUtils.deleteQuietly(cachedFile);
                        throw e;
                    } finally {
                        if (dca != null) {
                            dca.reset();
                        }
                    }
                    // Clears the locales set on the shared default form after a successful render.
                    FormLocaleResolver.get(ft.getDefaultForm()).setLocale(null);
                    FormLocaleResolver.get(ft.getDefaultForm()).setBrowserLocale(
                            null);
                } else {
                    useCachedXHTMLFile(request, response, form, cachedFile);
                }
            }
        } else { // print
            try {
                final Future<InitialState> isf = InitialStateAdapter.get(form)
                        .getInitialState();
                if (isf != null) {
                    isf.get();
                }

                super.handle(path, request, response);
            } catch (InterruptedException e) {
                throw new ServletException(
                        "Form initial state generation was interrupted", e);
            } catch (ExecutionException e) {
                throw new ServletException(
                        "Form initial state generation failed", e);
            }
        }
    }

    /**
     * A configured device wins. Otherwise phone is checked before tablet, with "default" as the
     * fallback.
     */
    private String getDevice(HttpServletRequest request, ConfigurationAdapter cfa) {
        String device;
        if (cfa.getDevice() != null && cfa.getDevice().length() > 0)
            device = cfa.getDevice();
        else {
            boolean phone = UserAgents.isPhone(cfa, request);
            boolean tablet = UserAgents.isTablet(cfa, request);
            if (phone)
                device = "phone";
            else if (tablet)
                device = "tablet";
            else
                device = "default";
        }
        return device;
    }

    /**
     * Sets up the back URL from the request's form (or its flow), then streams the cached bytes.
     */
    private void useCachedXHTMLFile(HttpServletRequest request,
                                    HttpServletResponse response, Form form, File cachedFile)
            throws FileNotFoundException, IOException {
        ConfigurationAdapter fc = ConfigurationAdapter.get(form);
        if (fc.getFlow() != null) {
            final String typeId = fc.getFlow().getType().getId();
            fc = ConfigurationAdapter.get(fc.getFlow());

            // TODO: better backurl if embedded in a neutral page
            FormResource.setupBackUrl(request, typeId, FormLocaleResolver.get(
                    form).getLocale(), fc, UserAgents.isTablet(fc, request));
        } else {
            FormResource.setupBackUrl(request, form.getType().getId(),
                    FormLocaleResolver.get(form).getLocale(), fc, UserAgents
                            .isTablet(fc, request));
        }

        InputStream is = new FileInputStream(cachedFile);
        is = new BufferedInputStream(is);
        try {
            response.setContentType("text/html;charset=utf-8");
            if (ApplicationContainer.isHttpCompressionEnabled()) {
                response.setHeader("Content-Encoding", "gzip");
            }
            // The length is the stored byte count, which is the compressed size when gzip is on.
            response.setContentLength((int) cachedFile.length());
            FileUtil.copy(is, response.getOutputStream());
        } finally {
            is.close();
        }
    }
}
