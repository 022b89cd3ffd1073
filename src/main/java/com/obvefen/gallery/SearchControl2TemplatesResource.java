/*
 * Serves the control template wizard of the designer, with the user and tenant taken from request
 * attributes. GET puts the ids already on the user's palette and the tenant id into the request
 * and lets the wizard page render. POST adds the chosen template ids to the user's custom control
 * ids, saves the user and rebuilds the user's custom control templates from the injected templates
 * service.
 */
package com.obvefen.gallery;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.storage.PersisterManager;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.template.instance.ControlTemplate;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The wizard of the form designer that finds control templates (GET) and adds the chosen ones
 * ("templateIds", comma separated) to the palette of the designer (POST).
 */
public class SearchControl2TemplatesResource extends ResourceBean {

    /**
     * Used on POST to look up each chosen template by id.
     */
    @Autowired
    private TemplatesService templatesService;

    public SearchControl2TemplatesResource(final Redirector wizardPage) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                User user = (User) request.getAttribute("com.galranex.forms.user.User");
                Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                request.setAttribute("palette.ids", user.getCustomControlIds());
                request.setAttribute("tenant.id", tenant.getId());
                wizardPage.handle(path, request, response);
            }
        });
        handle("POST", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                User user = (User) request.getAttribute("com.galranex.forms.user.User");
                Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                // When the parameter is absent, nothing is saved or rebuilt, yet the answer is
                // still 204.
                String ids = request.getParameter("templateIds");
                if (ids != null) {
                    // Each piece is trimmed, and blank pieces are skipped: for " a, ,b" the ids
                    // tried are a and b. An id already on the palette is not added twice,
                    // including one repeated in the same request. The service lookup runs only
                    // after those checks pass.
                    for (String id : ids.split(",")) {
                        ControlTemplate t;
                        // only the tenant's own templates, the ones its search finds
                        if (id.trim().length() > 0 && !user.getCustomControlIds().contains(id.trim())
                                && (t = templatesService.getControlTemplateById(id.trim())) != null
                                && tenant.getId().equals(t.getTenantId())) {
                            user.getCustomControlIds().add(id.trim());
                        }
                    }
                    // Saved and rebuilt once after the loop, even when no id passed the checks.
                    PersisterManager.getPersister().save(user);
                    TemplatesUtil.initializeCustomControlTemplates(templatesService, user);
                }
                response.setStatus(HttpServletResponse.SC_NO_CONTENT);
            }
        });
    }
}
