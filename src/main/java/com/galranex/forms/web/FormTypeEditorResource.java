/*
 * Handles a GET that opens a form in the editor. It clears the form's current.editing value, sets
 * the request attributes the editor page reads, disables caching, and forwards to editUrl. After
 * the forward returns it removes the form from the request.
 */
package com.galranex.forms.web;

import com.obvefen.user.role.RoleFactoryResource;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.user.User;
import com.galranex.util.GenericBucketAdapter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class  FormTypeEditorResource extends Resource
{
  public FormTypeEditorResource(
    final String formAttribute,
    final String editUrl)
  {
    handle("GET",    new Handler()
    {
      @Override
        public void handle(String path, HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
      {
        // formAttribute is the request attribute name supplied by the caller that registered this
        // resource.
        Form form = (Form) request.getAttribute(formAttribute);
        String edit = request.getParameter("edit");
        if("true".equals(edit))
        {
          // Reset current.editing for this form.
          //
          GenericBucketAdapter.get(form).setValue("current.editing", null);

          // Before forwarding to editUrl the editor needs:
          //
          // - the templatized-docs-url attribute
          // - the SaxonServlet.SOURCE_ATTR attribute
          // - the roles attribute for the form
          request.setAttribute("templatized-docs-url", ApplicationContainer.TEMPLATIZED_STUFF_DOCS_URL);
          // - the palette and the session's key, which the editor's changes carry in "state"
          UiUtil.setupUI(request, form, ApplicationContainer.getTemplatesService(), (User) request.getAttribute(User.class.getName()));
          // The session's CSRF key is copied onto the request so the forwarded page can read it;
          // getSession creates a session if none exists, and the value is then null.
          request.setAttribute("csrf_secret_key", request.getSession().getAttribute("csrf_secret_key"));
  
          request.setAttribute(SaxonServlet.SOURCE_ATTR, form);
          RoleFactoryResource.setRolesAttribute(request, form);          
          // no-cache makes the browser request the editor again instead of showing a stale page.
          response.setHeader("Cache-control", "no-cache");

          // forward to editUrl
          //
          new Redirector(editUrl).forward().handle(path, request, response);
          // Runs only after the forward returns, so the form stays available to the view while it
          // renders.
          request.removeAttribute(SaxonServlet.SOURCE_ATTR);

        } 
        else
        {
          // A GET without edit=true always fails here.
          throw new ServletException("Internal Error: "
            + ".../app/{app.id}/form/{form.id}/editor GET requires edit=true. "
            + "We should not get here.");
        }
      }
    });
  }
}
