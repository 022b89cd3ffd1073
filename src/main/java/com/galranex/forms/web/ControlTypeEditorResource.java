/*
 * Renders the editor for the control in the named request attribute by setting request attributes
 * for the view and then forwarding to editUrl. The edit flag, fixed at construction, chooses
 * between editing and selecting mode. The session's CSRF secret and the roles of the control's
 * form are passed to the view along with the control.
 */
package com.galranex.forms.web;

import com.obvefen.user.role.RoleFactoryResource;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.form.instance.Control;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the editor for one control of the form being edited: for editing its properties, or
 * (edit false) for selecting it.
 */
public class ControlTypeEditorResource extends Resource {

  public ControlTypeEditorResource(final String controlAttribute, final String editUrl, final boolean edit) {
    handle("GET", new Handler() {
      @Override
      public void handle(String path, HttpServletRequest request, HttpServletResponse response)
          throws ServletException, IOException {
        Control control = (Control) request.getAttribute(controlAttribute);
        request.setAttribute("templatized-docs-url", ApplicationContainer.TEMPLATIZED_STUFF_DOCS_URL);
        request.setAttribute("edit", edit);
        request.setAttribute("select", !edit);
        request.setAttribute("csrf_secret_key", request.getSession().getAttribute("csrf_secret_key"));
        // The forwarded view reads SOURCE_ATTR, so it is set before the forward and removed once
        // the forward returns.
        request.setAttribute(SaxonServlet.SOURCE_ATTR, control);
        RoleFactoryResource.setRolesAttribute(request, control.getForm());
        // no-cache makes the browser fetch the editor again on each request, so it reflects the
        // control's current state.
        response.setHeader("Cache-control", "no-cache");
        new Redirector(editUrl).forward().handle(path, request, response);
        request.removeAttribute(SaxonServlet.SOURCE_ATTR);
      }
    });
  }
}
