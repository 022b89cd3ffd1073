/*
 * Opens a flow in the designer. On GET with edit=true the handler clears the flow's current
 * editing value and exposes the flow and the documentation URL to the XSLT page. It then forwards
 * to the configured editor URL. Without edit=true it throws.
 */
package com.obvefen.flows;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.util.GenericBucketAdapter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the flow designer for GET with edit=true; any other value is rejected.
 */
public class FlowTypeEditorResource extends Resource {

    public FlowTypeEditorResource(final String flowAttribute, final String editUrl) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                // flowAttribute names the request attribute where a loading filter put the flow.
                Flow flow = (Flow) request.getAttribute(flowAttribute);
                if ("true".equals(request.getParameter("edit"))) {
                    // Clears any "current.editing" value held on the flow before the designer
                    // renders it.
                    GenericBucketAdapter.get(flow).setValue("current.editing", null);
                    request.setAttribute("templatized-docs-url", ApplicationContainer.TEMPLATIZED_STUFF_DOCS_URL);
                    request.setAttribute(SaxonServlet.SOURCE_ATTR, flow);
                    response.setHeader("Cache-control", "no-cache");
                    // A new forward Redirector is built per request from editUrl. The source
                    // attribute is removed after it returns so it does not stay on the request.
                    new Redirector(editUrl).forward().handle(path, request, response);
                    request.removeAttribute(SaxonServlet.SOURCE_ATTR);
                } else {
                    throw new ServletException("Internal Error: "
                            + ".../app/{app.id}/flow/{flow.id}/editor GET requires edit=true. "
                            + "We should not get here.");
                }
            }
        });
    }
}
