/*
 * Streams a stored translation file back for the type held in a request attribute. The handler
 * takes the locale from the last URL segment and asks the persister's Downloader for that type's
 * file, choosing the flow or form overload. It buffers the result and answers 404 when nothing is
 * stored.
 */
package com.obvefen.locale;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.Type;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.storage.util.Downloader;
import com.galranex.forms.user.Application;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Downloads the uploaded translation file of a locale of a form (or flow) type. The locale is the
 * last segment of the URL without its extension, e.g. ".../locale/download/fr.properties".
 */
public class FormTypeLocaleDownloadResource extends Resource {

    public FormTypeLocaleDownloadResource(final String typeAttribute) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
                // The attribute name comes from the constructor, so the same class serves both
                // form and flow types.
                Type type = (Type) request.getAttribute(typeAttribute);
                String uri = request.getRequestURI();
                String fileName = uri.substring(uri.lastIndexOf('/') + 1);
                // Only the text before the first dot is kept, e.g. "fr_CA.properties" gives
                // "fr_CA" and "en.v2.properties" gives "en"; a name with no dot, or one that
                // starts with a dot, is used whole.
                String locale = fileName.indexOf('.') > 0 ? fileName.substring(0, fileName.indexOf('.')) : fileName;

                ByteArrayOutputStream content = new ByteArrayOutputStream();
                Downloader downloader = PersisterManager.getPersister().getDownloader();
                // Any type that is not a FlowType must be a FormType, or the cast throws
                // ClassCastException.
                boolean found = type instanceof FlowType
                        ? downloader.downloadLanguage(app, (FlowType) type, locale, content)
                        : downloader.downloadLanguage(app, (FormType) type, locale, content);
                // Nothing has been written to the response yet, so the error can still be sent.
                if (!found) {
                    response.sendError(HttpServletResponse.SC_NOT_FOUND, "No translation for locale " + locale);
                    return;
                }
                response.setContentType("text/plain");
                response.setHeader("Content-Disposition", "attachment; filename=\"" + locale + ".properties\"");
                response.setContentLength(content.size());
                content.writeTo(response.getOutputStream());
            }
        });
    }
}
