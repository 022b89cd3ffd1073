/*
 * Static helpers for the template gallery. setupTemplate gathers the publish form's values through
 * readParams, which takes plain fields, multipart fields and XML documents uploaded in a multipart
 * request (parsed by parseDocument with one shared SAX factory), and copies them into a template.
 * initializeCustomControlTemplates keeps the templates held on a user in step with the user's
 * palette id list, fetching them in one call and keeping the palette's order.
 */
package com.obvefen.gallery;

import com.obvefen.security.Subject;
import com.galranex.forms.storage.WrappedException;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.template.instance.Template;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.ui.util.XMLContentHandler;
import com.galranex.forms.user.User;
import com.galranex.util.UUIDGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.lang3.StringUtils;
import org.xml.sax.InputSource;

/**
 * Helpers of the template gallery: filling a template from the values of the publish form, and
 * loading the control templates of the palette of a user.
 */
public class TemplatesUtil {

    /**
     * Configured once in the static block; each parse asks it for a new parser, so threads share
     * only the factory.
     */
    private static final SAXParserFactory SAX_PARSER_FACTORY = SAXParserFactory.newInstance();

    static {
        try {
            SAX_PARSER_FACTORY.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            // Any DOCTYPE declaration makes the parse fail, which keeps DTDs and external entities
            // out of uploaded documents.
            SAX_PARSER_FACTORY.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception e) {
            // If the parser cannot take these features, the class fails to load rather than parse
            // without them.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Reads the values of the publish form (the posted document, or the plain form fields) and sets
     * the name, description, tags, categories and features, the creator and the tenant of the
     * template. Returns the values read.
     */
    public static Map<String, String> setupTemplate(HttpServletRequest request, User user, Template template) {
        Map<String, String> params;
        try {
            // Wrapped unchecked because this method declares no checked exceptions.
            params = readParams(request);
        } catch (ServletException | IOException e) {
            throw new WrappedException(e);
        }
        Subject subject = AuthUtil.getCurrentSubject(request);

        // Every call gives the template a fresh id, so calling it twice on one template replaces
        // the id.
        template.setId(UUIDGenerator.generateUUID());
        template.setName(params.get("Name"));
        template.setDescription(params.get("Description"));
        // Values are added to what the template already holds; split trims each part and drops
        // blanks and repeats, e.g. "a, b,,a" gives [a, b].
        template.getTags().addAll(split(params.get("Tags")));
        template.getCategories().addAll(split(params.get("Categories")));
        template.getFeatures().addAll(split(params.get("Features")));
        template.setCreator(user.getId());
        // First and last name are joined by a space and trimmed, so a subject with only a last
        // name gives just that name; with no subject the user id is used.
        template.setCreatorName(subject != null ? StringUtils.trimToEmpty(StringUtils.defaultString(subject.getFirstName())
                + " " + StringUtils.defaultString(subject.getLastName())) : user.getId());
        // An Email value from the form wins over the subject's email; with neither present the
        // email is null.
        template.setCreatorEmail(params.get("Email") != null ? params.get("Email") : (subject != null ? subject.getEmail() : null));
        template.setTenantId(user.getTenant().getId());
        template.setCreateDate(new Date());
        // Only digit strings are parsed, so "-1" or "1.5" leave the priority unset, while a digit
        // string beyond the int range makes parseInt throw.
        if (StringUtils.isNumeric(params.get("Priority")) && params.get("Priority").length() > 0) {
            template.setPriority(Integer.parseInt(params.get("Priority")));
        }
        return params;
    }

    /**
     * Loads the control templates of the palette of the user when they are not loaded yet, in the
     * order of the palette.
     */
    public static void initializeCustomControlTemplates(TemplatesService ts, User user) {
        // The loaded ids and the palette are compared as ordered lists, so a change of order alone
        // also triggers a reload.
        List<String> ids = user.getCustomControlIds();
        List<ControlTemplate> loaded = user.getCustomControlTemplates();
        List<String> loadedIds = new ArrayList<String>();
        for (ControlTemplate t : loaded) {
            loadedIds.add(t.getId());
        }
        if (loadedIds.equals(ids)) {
            return;
        }
        // Cleared before the fetch; palette ids with no matching template are skipped below, so
        // the loaded list can end up shorter than the palette.
        loaded.clear();
        if (ids.isEmpty()) {
            return;
        }
        List<String> quoted = new ArrayList<String>();
        for (String id : ids) {
            // Each id is wrapped in single quotes with inner quotes doubled, e.g. ab'c becomes
            // 'ab''c', and the list is joined with commas for getControlTemplatesByIds.
            quoted.add("'" + id.replace("'", "''") + "'");
        }
        Map<String, ControlTemplate> byId = new HashMap<String, ControlTemplate>();
        for (ControlTemplate t : ts.getControlTemplatesByIds(StringUtils.join(quoted, ","))) {
            byId.put(t.getId(), t);
        }
        // Walks the palette rather than the fetch result, so the order follows the palette
        // whatever order the service returns.
        for (String id : ids) {
            if (byId.containsKey(id)) {
                loaded.add(byId.get(id));
            }
        }
    }

    /**
     * For multipart requests, form fields are read as UTF-8 and every file part is parsed as an
     * XML document whose values are merged in, a later part overwriting an earlier one of the same
     * name; other requests give the first value of each parameter.
     */
    private static Map<String, String> readParams(HttpServletRequest request) throws ServletException, IOException {
        Map<String, String> params = new HashMap<String, String>();
        if (request.getContentType() != null && request.getContentType().startsWith("multipart/form-data")) {
            for (FileItem item : Utilities.parseRequest(request)) {
                if (item.isFormField()) {
                    params.put(item.getFieldName(), item.getString("utf-8"));
                } else {
                    params.putAll(parseDocument(item.getInputStream()));
                }
            }
        } else {
            for (Map.Entry<String, String[]> e : request.getParameterMap().entrySet()) {
                params.put(e.getKey(), e.getValue()[0]);
            }
        }
        return params;
    }

    private static Map<String, String> parseDocument(InputStream is) throws ServletException, IOException {
        XMLContentHandler handler = new XMLContentHandler();
        try {
            SAX_PARSER_FACTORY.newSAXParser().parse(new InputSource(is), handler);
        } catch (Exception e) {
            throw new ServletException("Could not read the template values", e);
        } finally {
            // The stream is closed whether the parse succeeds or fails.
            is.close();
        }
        return handler.getParams();
    }

    private static List<String> split(String value) {
        List<String> result = new ArrayList<String>();
        if (value != null) {
            for (String s : value.split(",")) {
                if (s.trim().length() > 0 && !result.contains(s.trim())) {
                    result.add(s.trim());
                }
            }
        }
        return result;
    }
}
