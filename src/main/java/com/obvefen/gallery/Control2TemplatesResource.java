/*
 * Serves one tenant's control templates as JSON, with the tenant and the optional template id read
 * from request attributes. Reads, updates and deletes all go through find, which answers 404 both
 * for a missing id and for a template owned by another tenant. Updates and deletions run in
 * TransactedHandler instances, while GET uses a plain Handler. Every template is written out
 * through toJson, so the list and single reads share one shape.
 */
package com.obvefen.gallery;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.core.TransactedHandler;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.user.Tenant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.math.NumberUtils;
import org.eclipse.emf.ecore.EObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The control templates of the tenant as JSON. Without a template id, GET searches them ("tags":
 * comma separated terms, "start", "limit"); with one, GET reads, PUT/POST change and DELETE
 * removes that template.
 */
public class Control2TemplatesResource extends ResourceBean {

    @Autowired
    private TemplatesService templatesService;

    public Control2TemplatesResource() {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                try {
                    String templateId = (String) request.getAttribute("template.id");
                    // With an id, find has already sent 404 when it returns null, so the handler
                    // only returns.
                    if (templateId != null) {
                        ControlTemplate t = find(request, response);
                        if (t != null) {
                            write(response, toJson(t));
                        }
                        return;
                    }
                    Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                    String tags = request.getParameter("tags");
                    // Example: tags=" red , blue " trims to "red , blue" and splits, with the
                    // spaces around commas, into [red, blue]. An absent or blank value gives no
                    // terms. Unlike split below, an empty entry between two commas is kept as an
                    // empty term.
                    String[] terms = tags == null || tags.trim().length() == 0 ? new String[0] : tags.trim().split("\\s*,\\s*");
                    Integer start = NumberUtils.toInt(request.getParameter("start"), 0);
                    // A missing limit is passed as null, and a present but non-numeric one becomes
                    // 0. start falls back to 0 when it is absent or not a number.
                    Integer limit = request.getParameter("limit") == null ? null : NumberUtils.toInt(request.getParameter("limit"), 0);
                    JSONArray templates = new JSONArray();
                    for (EObject o : templatesService.getControlTemplatesByTag(terms, tenant.getId(), true, start, limit)) {
                        templates.put(toJson((ControlTemplate) o));
                    }
                    // The count is requested without start and limit, so it is the total number of
                    // matches, not the size of this page.
                    long count = templatesService.getControlTemplatesByTagCount(terms, tenant.getId(), true, null, null);
                    write(response, new JSONObject().put("count", count).put("templates", templates));
                } catch (JSONException e) {
                    throw new ServletException(e);
                }
            }
        });

        // Only the parameters present in the request are applied, so a partial update leaves the
        // other fields as they are. An empty tags or categories value clears that list.
        Handler update = new TransactedHandler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                ControlTemplate t = find(request, response);
                if (t == null) {
                    return;
                }
                if (request.getParameter("name") != null) {
                    t.setName(request.getParameter("name"));
                }
                if (request.getParameter("description") != null) {
                    t.setDescription(request.getParameter("description"));
                }
                if (request.getParameter("tags") != null) {
                    t.getTags().clear();
                    t.getTags().addAll(split(request.getParameter("tags")));
                }
                if (request.getParameter("categories") != null) {
                    t.getCategories().clear();
                    t.getCategories().addAll(split(request.getParameter("categories")));
                }
                // priority is applied only when it is all digits, so a negative number or a blank
                // value leaves the priority unchanged.
                if (NumberUtils.isDigits(request.getParameter("priority"))) {
                    t.setPriority(Integer.parseInt(request.getParameter("priority")));
                }
                templatesService.update(t);
                response.setStatus(HttpServletResponse.SC_NO_CONTENT);
            }
        };
        // PUT and POST share one handler and behave identically.
        handle("PUT", update);
        handle("POST", update);

        handle("DELETE", new TransactedHandler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                ControlTemplate t = find(request, response);
                // A successful delete answers 204 with no body; a missing or foreign template has
                // already been answered with 404 by find.
                if (t != null) {
                    templatesService.remove(t);
                    response.setStatus(HttpServletResponse.SC_NO_CONTENT);
                }
            }
        });
    }

    private ControlTemplate find(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String templateId = (String) request.getAttribute("template.id");
        ControlTemplate t = templateId == null ? null : templatesService.getControlTemplateById(templateId);
        // A missing tenant attribute also fails the ownership check and leads to 404.
        if (t == null || !belongsToTenant(request, t)) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return null;
        }
        return t;
    }

    private boolean belongsToTenant(HttpServletRequest request, ControlTemplate t) {
        Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
        return tenant != null && tenant.getId().equals(t.getTenantId());
    }

    /**
     * Splits on commas, trims each entry and drops blank ones; for example "a, ,b " gives [a, b].
     */
    private static List<String> split(String value) {
        List<String> result = new ArrayList<String>();
        for (String s : value.split(",")) {
            if (s.trim().length() > 0) {
                result.add(s.trim());
            }
        }
        return result;
    }

    private static JSONObject toJson(ControlTemplate t) throws JSONException {
        return new JSONObject()
                .put("id", t.getId())
                .put("name", t.getName())
                .put("description", t.getDescription())
                .put("displayType", t.getDisplayType())
                .put("tags", new JSONArray(t.getTags()))
                .put("categories", new JSONArray(t.getCategories()))
                .put("creatorName", t.getCreatorName())
                .put("priority", t.getPriority());
    }

    /**
     * The JSON text is encoded as UTF-8 to match the declared charset, and it is written to the
     * output stream rather than the writer.
     */
    private static void write(HttpServletResponse response, JSONObject json) throws IOException {
        response.setContentType("application/json; charset=utf-8");
        response.getOutputStream().write(json.toString().getBytes("utf-8"));
    }
}
