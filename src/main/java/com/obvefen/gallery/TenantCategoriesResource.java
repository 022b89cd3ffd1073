/*
 * Shows and replaces a tenant's categories for form templates and for control templates. GET loads
 * both lists from the database through UserDBUtil into request attributes and forwards to the
 * given page. POST splits each posted text into lines, writes the list to the database and then
 * copies it onto the tenant object held in the request, so later reads of that tenant see the new
 * lists; it ends with a redirect back to templateCategories.
 */
package com.obvefen.gallery;

import com.obvefen.forms.database.UserDBUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.user.Tenant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The tenant administrator's page of the template categories of the tenant: GET shows the form
 * and control template categories, POST replaces them (one category per line).
 */
public class TenantCategoriesResource extends Resource {

    /**
     * Kind codes that UserDBUtil stores the categories under; TemplateCategoriesResource selects
     * categories with the same "FT" and "CT" codes.
     */
    private static final String FORM_TEMPLATES = "FT";
    private static final String CONTROL_TEMPLATES = "CT";

    public TenantCategoriesResource(final Redirector page) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                request.setAttribute("formCategories", UserDBUtil.getCategoriesForTenant(tenant.getId(), FORM_TEMPLATES));
                request.setAttribute("controlCategories", UserDBUtil.getCategoriesForTenant(tenant.getId(), CONTROL_TEMPLATES));
                page.handle(path, request, response);
            }
        });
        handle("POST", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                // A missing field leaves that kind untouched, while a present but blank field
                // empties it.
                if (request.getParameter("formCategories") != null) {
                    List<String> categories = split(request.getParameter("formCategories"));
                    UserDBUtil.updateCategoriesForTenant(tenant.getId(), categories, FORM_TEMPLATES);
                    // The database is written before the in-memory tenant, so an update that
                    // throws leaves the tenant's lists unchanged.
                    tenant.getFormTemplateCategories().clear();
                    tenant.getFormTemplateCategories().addAll(categories);
                }
                if (request.getParameter("controlCategories") != null) {
                    List<String> categories = split(request.getParameter("controlCategories"));
                    UserDBUtil.updateCategoriesForTenant(tenant.getId(), categories, CONTROL_TEMPLATES);
                    tenant.getControlTemplateCategories().clear();
                    tenant.getControlTemplateCategories().addAll(categories);
                }
                // Redirect after POST, so reloading the page repeats the GET and not the update.
                response.sendRedirect("templateCategories");
            }
        });
    }

    private static List<String> split(String value) {
        List<String> result = new ArrayList<String>();
        // Splits on any run of CR and LF characters, so Windows and Unix line ends and blank lines
        // all separate; lines are trimmed, blanks and repeats dropped, first order kept, e.g.
        // "A\r\n\r\n B\nA" gives [A, B].
        for (String s : value.split("[\\r\\n]+")) {
            if (s.trim().length() > 0 && !result.contains(s.trim())) {
                result.add(s.trim());
            }
        }
        return result;
    }
}
