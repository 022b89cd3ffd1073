/*
 * Renders a flow's summary through an XSLT page. The handler reads the flow already on the request
 * and exposes it and its type's settings as request attributes. It then picks the mobile or
 * desktop Redirector by device and clears the source attribute afterwards.
 */
package com.obvefen.flows;

import com.obvefen.flows.util.FlowsUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.ui.util.UserAgents;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Renders the summary of a flow (its activities and their forms, read only), on the desktop or
 * the mobile page depending on the device.
 */
public class FlowSummaryResource extends Resource {

    public FlowSummaryResource(final Redirector summaryPage, final Redirector mobileSummaryPage) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                // Expects an earlier filter to have put the Flow under "flow"; the cast assumes
                // the flow's type is a FlowType.
                Flow flow = (Flow) request.getAttribute("flow");
                FlowType flowType = (FlowType) flow.getType();
                request.setAttribute(SaxonServlet.SOURCE_ATTR, flow);
                // Passed as the strings "true" or "false" for the page to test.
                request.setAttribute("enhancedAccessibility", flowType.isEnhancedAccessibility() ? "true" : "false");
                request.setAttribute("locale", FlowsUtil.getLocale(flow));
                response.setHeader("Cache-control", "no-cache");
                // Phones and tablets both get the mobile page; every other device gets the desktop
                // one.
                if (UserAgents.isPhone(null, request) || UserAgents.isTablet(null, request)) {
                    mobileSummaryPage.handle(path, request, response);
                } else {
                    summaryPage.handle(path, request, response);
                }
                // Removed after rendering so the flow is not left as the source for later handlers
                // of this request.
                request.removeAttribute(SaxonServlet.SOURCE_ATTR);
            }
        });
    }
}
