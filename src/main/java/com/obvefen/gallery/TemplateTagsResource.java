/*
 * Answers GET with the distinct tags of templates as JSON shaped {"tags": [...]}, in the order the
 * query sorts them. The constructor flag picks the entity: InstallableTemplate, where the tenant's
 * own templates and every public one count, or ControlTemplate, where only the tenant's count. The
 * query runs through the entity manager of the injected TemplatesService.
 */
package com.obvefen.gallery;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.user.Tenant;

import java.io.IOException;
import java.util.List;

import javax.persistence.Query;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Lists as JSON the tags used by the form and flow templates (or the control templates) of the
 * tenant and by the public form and flow templates.
 */
public class TemplateTagsResource extends ResourceBean {

    @Autowired
    private TemplatesService templatesService;

    public TemplateTagsResource(final boolean formTemplates) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                // The entity name and the public clause come only from the constructor flag and
                // never from the request; the tenant id is passed as a bound parameter.
                Query query = templatesService.getEntityManager().createQuery("select distinct tag from "
                        + (formTemplates ? "InstallableTemplate" : "ControlTemplate")
                        + " t join t.tags tag where t.tenantId = :tenantId" + (formTemplates ? " or t.public = TRUE" : "") + " order by tag");
                query.setParameter("tenantId", tenant.getId());
                // When no template has tags, the answer is {"tags": []}.
                List<?> tags = query.getResultList();
                try {
                    JSONObject json = new JSONObject().put("tags", new JSONArray(tags));
                    response.setContentType("application/json; charset=utf-8");
                    response.getOutputStream().write(json.toString().getBytes("utf-8"));
                } catch (JSONException e) {
                    // Wrapped so the handler can throw it under its declared exception types.
                    throw new ServletException(e);
                }
            }
        });
    }
}
