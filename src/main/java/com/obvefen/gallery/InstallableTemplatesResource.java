/*
 * Lists gallery templates as JSON for REST calls. GET reads paging, search, category and priority
 * parameters and asks the templates service for matching installable templates. It writes an array
 * of objects with id, name, description and a type of "form" or "flow". Requests that are not REST
 * calls get no body from this handler.
 */
package com.obvefen.gallery;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.submission.service.TemplatesService;
import com.galranex.forms.template.instance.FormTemplate;
import com.galranex.forms.template.instance.InstallableTemplate;
import com.galranex.forms.ui.util.UiUtil;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.ecore.EObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;

public class InstallableTemplatesResource extends ResourceBean {

  @Autowired
  private TemplatesService templatesService;

  public InstallableTemplatesResource() {
    handle("GET", new Handler() {
      @Override
      public void handle(String _p, HttpServletRequest request,
                         HttpServletResponse response) throws ServletException, IOException {
        // start falls back to 0 and limit to null; both are passed on to the service as they are.
        Integer start = getInteger(request.getParameter("start"), 0);
        Integer limit = getInteger(request.getParameter("limit"), null);
        if (UiUtil.isRestCall(request)) {
          String search = request.getParameter("search");
          String category = request.getParameter("category");
          // Only "true", in any letter case, restricts the list to priority templates.
          boolean includePriorityOnly = ("true".equalsIgnoreCase(request.getParameter("priority")));
          List<EObject> templates = templatesService.getInstallableTemplatesByCategoryAndSearch(category,
                  search, true, true, includePriorityOnly, start, limit);
          try {
            JSONArray json = new JSONArray();
            for (EObject template : templates) {
              InstallableTemplate installableTemplate = (InstallableTemplate)template;
              JSONObject jObj = new JSONObject();
              // The object is added to the array before its fields are put. The array keeps the
              // same object, so the fields set afterwards still appear in the output.
              json.put(jObj);
              jObj.put("id", installableTemplate.getId());
              jObj.put("name", installableTemplate.getName());
              jObj.put("description", installableTemplate.getDescription());
              // Any template that is not a FormTemplate is labelled "flow".
              jObj.put("type", (installableTemplate instanceof FormTemplate ? "form" : "flow"));
            }
            response.setContentType("application/json; charset=utf-8");
            response.setStatus(HttpServletResponse.SC_OK);
            // The JSON text is encoded as UTF-8 bytes to match the charset in the content type.
            response.getOutputStream().write(json.toString().getBytes("utf-8"));
          } catch (JSONException x) {
            throw new ServletException(x);
          }
        }
      }
    });
  }
}
