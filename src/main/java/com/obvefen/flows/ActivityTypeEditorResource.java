/*
 * Opens the form designer for the form of a flow activity. It checks that the request asks for
 * editing and that the activity has a form. It then places the form in request attributes and
 * forwards to the designer URL given to the constructor.
 */
package com.obvefen.flows;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.FormActivity;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.GenericBucketAdapter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the form designer for the form of a form activity (GET with edit=true).
 */
public class ActivityTypeEditorResource extends Resource {

    public ActivityTypeEditorResource(final String editUrl) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Activity activity = (Activity) request.getAttribute("activity");
                // The route is expected to reach this handler only with edit=true; any other value
                // is treated as an internal error, not as a client error.
                if (!"true".equals(request.getParameter("edit"))) {
                    throw new ServletException("Internal Error: "
                            + ".../flow/{flow.id}/activity/{activity.id}/editor GET requires edit=true. "
                            + "We should not get here.");
                }
                // Activities that are not form activities, and form activities without a form,
                // both end in 400 with the activity id in the message.
                Form form = activity instanceof FormActivity ? ((FormActivity) activity).getForm() : null;
                if (form == null) {
                    response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Activity " + activity.getId() + " has no form to edit");
                    return;
                }
                // The form's "current.editing" value is cleared before the designer opens.
                GenericBucketAdapter.get(form).setValue("current.editing", null);
                request.setAttribute("templatized-docs-url", ApplicationContainer.TEMPLATIZED_STUFF_DOCS_URL);
                request.setAttribute("form", form);
                // The form is both the named "form" attribute and the source document of the
                // rendering servlet for the forward.
                request.setAttribute(SaxonServlet.SOURCE_ATTR, form);
                // no-cache keeps the browser from reusing an older designer page after the form
                // changes.
                response.setHeader("Cache-control", "no-cache");
                new Redirector(editUrl).forward().handle(path, request, response);
                // The source attribute is removed after the forward returns, so later processing
                // of the same request does not render this form again.
                request.removeAttribute(SaxonServlet.SOURCE_ATTR);
            }
        });
    }
}
