/*
 * Answers GET with the request tenant's template categories as UTF-8 JSON, built by
 * RulesUtilHelper.makeCategories. The constructor flag fixes the kind once per resource: "FT" for
 * form and flow templates, "CT" for control templates.
 */
package com.obvefen.gallery;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.rule.util.RulesUtilHelper;
import com.galranex.forms.user.Tenant;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Lists as JSON the template categories of the tenant, for form and flow templates or for control
 * templates.
 */
public class TemplateCategoriesResource extends Resource {

    public TemplateCategoriesResource(final boolean formTemplates) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                try {
                    String json = RulesUtilHelper.makeCategories(tenant, formTemplates ? "FT" : "CT", true);
                    response.setContentType("application/json; charset=utf-8");
                    // The text is encoded as UTF-8 bytes to match the charset declared in the
                    // content type.
                    response.getOutputStream().write(json.getBytes("utf-8"));
                } catch (JSONException e) {
                    // A failure while building the JSON is rethrown before anything is written to
                    // the response.
                    throw new ServletException(e);
                }
            }
        });
    }
}
