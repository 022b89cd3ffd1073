/*
 * Builds a Java properties file from every non-blank text of the requested form's type and sends
 * it as an attachment. The handler walks the type's whole EMF containment tree and gathers each
 * ControlType's texts into a sorted map keyed by LocaleResolver.getKeyString. It then serialises
 * the map through Properties into memory, so the length is known before anything is written.
 */
package com.obvefen.locale;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.locale.LocaleResolver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EObject;

/**
 * Downloads the base translation file of the form being designed: every text of its controls
 * (label, hint, help, validation message, placeholder, alternate text, delete prompt) and its
 * name, keyed the way the translations are looked up, for translators to fill in.
 */
public class FormLocaleDownloadResource extends Resource {

    public FormLocaleDownloadResource() {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                // Relies on the "form" request attribute being set; a missing form makes the
                // getType call throw a NullPointerException.
                Form form = (Form) request.getAttribute("form");
                FormType formType = (FormType) form.getType();

                // A TreeMap keeps the keys sorted in the file; texts that map to the same key
                // collapse into one entry, and the last put wins.
                Map<String, String> strings = new TreeMap<String, String>();
                add(strings, formType.getName());
                // eAllContents visits every nested object, not just direct children, so controls
                // inside groups and sections are included too.
                for (Iterator<EObject> i = formType.eAllContents(); i.hasNext();) {
                    EObject o = i.next();
                    if (o instanceof ControlType) {
                        ControlType ct = (ControlType) o;
                        add(strings, ct.getLabel());
                        add(strings, ct.getHint());
                        add(strings, ct.getHelp());
                        add(strings, ct.getValidationMsg());
                        add(strings, ct.getPlaceholder());
                        add(strings, ct.getAlternateText());
                        add(strings, ct.getDeletePrompt());
                    }
                }
                Properties properties = new Properties();
                properties.putAll(strings);
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                properties.store(content, formType.getName());

                // The charset matches the ISO-8859-1 output of Properties.store; the download is
                // named after the form type id, not its name.
                response.setContentType("text/plain; charset=ISO-8859-1");
                response.setHeader("Content-Disposition", "attachment; filename=\"" + formType.getId() + ".properties\"");
                // Buffering in memory lets the exact byte length be set before the body is
                // written.
                response.setContentLength(content.size());
                content.writeTo(response.getOutputStream());
            }
        });
    }

    private static void add(Map<String, String> strings, String value) {
        // Null and whitespace-only texts are skipped, so empty fields produce no keys.
        if (value != null && value.trim().length() > 0) {
            strings.put(LocaleResolver.getKeyString(value), value);
        }
    }
}
