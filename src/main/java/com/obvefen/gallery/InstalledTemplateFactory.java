/*
 * Starts installing a gallery template for the signed-in user. POST reads the template id from the
 * request parameter named at construction and resolves the current subject's tenant and user. It
 * then redirects to that user's formTemplate resource with _method=post and a JSON state holding
 * the template id.
 */
package com.obvefen.gallery;

import com.obvefen.security.Subject;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.ResourceBean;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.Users;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class InstalledTemplateFactory extends ResourceBean {
  public InstalledTemplateFactory(final String templateIdAttribute) {
    handle("POST", new Handler() {
      @Override
      public void handle(String _p, HttpServletRequest request,
                         HttpServletResponse response)
              throws ServletException, IOException {
        final String templateId = request.getParameter(templateIdAttribute);
        Subject subject = AuthUtil.getCurrentSubject(request);
        String userId = subject.getId();
        String tenantId = subject.getTenantId();
        Tenant tenant = UserUtil.getTenant(tenantId);
        // The user is looked up by the subject's tenant and id, and the user's uuid goes into the
        // redirect path.
        User u = Users.getInstance().getUser(tenant, userId);
        JSONObject state = new JSONObject();
        try {
          // If the parameter is absent, org.json's put with a null value leaves the key out, and
          // the state becomes {}.
          state.put("templateId", templateId);
          // The state is URL-encoded so it travels as one query value. For example,
          // {"templateId":"abc"} becomes %7B%22templateId%22%3A%22abc%22%7D.
          new Redirector(ApplicationContainer.generateUrl(request,
                  "/tn/" + tenantId + "/u/" + u.getUuid() + "/formTemplate?_method=post&state=" +
                          URLEncoder.encode(state.toString(), "utf-8"))).redirect().handle(_p, request, response);
        } catch (JSONException x) {
          throw new ServletException(x);
        }
      }
    });
  }
}
