/*
 * Lists and accepts the translation files of the form or flow type held in a request attribute
 * whose name is set by the constructor. Both handlers end the same way: they put the current
 * locale names and the type into request attributes and delegate to the locales page, so the page
 * always shows the refreshed list. POST reads a multipart body and uploads the file through the
 * flow service or the persister's uploader. It then drops the resolver's bundle for that type and
 * locale.
 */
package com.obvefen.locale;

import com.obvefen.flows.service.FlowService;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.Type;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.TypeLocaleResolver;
import com.galranex.forms.storage.LocaleIterator;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;

/**
 * The translations of a form (or flow) type: GET lists its uploaded locales, POST uploads the properties
 * file of a locale ("locale", "unicode" when the file is UTF-8 rather than ISO-8859-1 escaped).
 */
public class FormTypeLocaleResource extends Resource {

    public FormTypeLocaleResource(final String typeAttribute, final Redirector localesPage) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
                Type type = (Type) request.getAttribute(typeAttribute);
                request.setAttribute("locales", getLocales(app, type));
                request.setAttribute("locale.type", type);
                localesPage.handle(path, request, response);
            }
        });
        handle("POST", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
                Type type = (Type) request.getAttribute(typeAttribute);
                String locale = null;
                boolean unicode = false;
                FileItem file = null;
                // Fields may arrive in any order; if a field or a file is repeated, only the last
                // one read is kept.
                for (FileItem item : Utilities.parseRequest(request)) {
                    if ("locale".equals(item.getFieldName())) {
                        // The locale is decoded as UTF-8 and trimmed, so "  fr " becomes "fr".
                        locale = item.getString("utf-8").trim();
                    } else if ("unicode".equals(item.getFieldName())) {
                        // Only the exact string "true" turns unicode on; a missing or different
                        // value leaves the file treated as ISO-8859-1 escaped.
                        unicode = "true".equals(item.getString("utf-8"));
                    } else if (!item.isFormField()) {
                        file = item;
                    }
                }
                // The pattern takes two or three letters followed by optional "_" or "-" parts,
                // e.g. "pt_BR" or "zh-Hant", and rejects "f" or "en/x". A missing file gets the
                // same error.
                if (locale == null || !locale.matches("[a-zA-Z]{2,3}([_-][a-zA-Z0-9]+)*") || file == null) {
                    // The message is translated for the request's "locale" parameter, not for the
                    // field parsed from the multipart body.
                    request.setAttribute("message-error", ObvefenLocaleResolver.translate(request.getParameter("locale"),
                            "Please choose a locale and a translation file."));
                } else {
                    // try-with-resources closes the upload stream even when the upload throws.
                    try (InputStream is = file.getInputStream()) {
                        upload(app, type, locale, is, unicode);
                    }
                    // This runs only after upload returns normally; an upload that throws skips it
                    // and skips the page render below.
                    TypeLocaleResolver.removeResourceBundle(app, type, locale);
                }
                request.setAttribute("locales", getLocales(app, type));
                request.setAttribute("locale.type", type);
                localesPage.handle(path, request, response);
            }
        });
    }

    /**
     * The locales of the form or flow type, with "(unicode)" after those stored as UTF-8.
     */
    static List<String> getLocales(Application app, Type type) throws IOException {
        // Locale names are read for the application's owner; flow and form types use separate
        // persister overloads.
        LocaleIterator i = type instanceof FlowType
                ? PersisterManager.getPersister().getLocaleNames(app.getOwner(), app, (FlowType) type)
                : PersisterManager.getPersister().getLocaleNames(app.getOwner(), app, (FormType) type);
        List<String> locales = new ArrayList<String>();
        // A null iterator gives an empty list rather than an error.
        while (i != null && i.hasNext()) {
            String locale = i.next();
            // Each entry is display text, e.g. "de (unicode)", not a bare locale name.
            locales.add(i.isUnicode() ? locale + " (unicode)" : locale);
        }
        return locales;
    }

    static void upload(Application app, Type type, String locale, InputStream is, boolean unicode) throws IOException {
        // Flow types go through FlowService, and every other type goes to the persister's uploader
        // as a FormType.
        if (type instanceof FlowType) {
            FlowService.uploadLanguage(app, (FlowType) type, locale, is, unicode);
        } else {
            PersisterManager.getPersister().getUploader().uploadLanguage(app, (FormType) type, locale, is, unicode);
        }
    }
}
