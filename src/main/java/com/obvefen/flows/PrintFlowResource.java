/*
 * Answers GET by forwarding to printUrl with the flow from the request as the transform source and
 * a "print" flag set, so the page there renders the flow for printing.
 */
package com.obvefen.flows;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.flow.instance.Flow;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Renders the printable overview of a flow (its activities and their settings).
 */
public class PrintFlowResource extends Resource {

    public PrintFlowResource(final String flowAttribute, final String printUrl) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Flow flow = (Flow) request.getAttribute(flowAttribute);
                request.setAttribute(SaxonServlet.SOURCE_ATTR, flow);
                request.setAttribute("print", "true");
                // Set before forwarding, so the header is in place before the print page writes
                // the response.
                response.setHeader("Cache-control", "no-cache");
                new Redirector(printUrl).forward().handle(path, request, response);
                // Removed once the forward returns, so handlers running later on the same request
                // no longer find the flow as source; the "print" attribute stays set.
                request.removeAttribute(SaxonServlet.SOURCE_ATTR);
            }
        });
    }
}
