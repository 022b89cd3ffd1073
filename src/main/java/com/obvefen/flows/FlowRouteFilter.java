/*
 * Sends a flow request to one of two routes, chosen by the flow's current activity. A form
 * activity with a form goes to the form route, with that form set as "form" and "original.form".
 * Any other activity goes to the summary route. attach wraps each target in a fresh
 * FlowRouteFilter, and setContainer passes the container down to both wrappers. A filter with no
 * routes, such as the wrappers, just does the default Filter handling.
 */
package com.obvefen.flows;

import com.galranex.forms.core.Baselet;
import com.galranex.forms.core.Filter;
import com.galranex.forms.core.ResourceContainer;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.instance.FormActivity;
import com.galranex.forms.form.instance.Form;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Routes a request for the current activity of the flow: to the form route with the form of the
 * current form activity as "form", else (summary and other activities) to the summary route.
 */
public class FlowRouteFilter extends Filter {

    /**
     * Set together by attach, so both are null or both are set; the checks below test only
     * formRoute.
     */
    private FlowRouteFilter formRoute;
    private FlowRouteFilter summaryRoute;

    public FlowRouteFilter attach(Baselet formRoute, Baselet summaryRoute) {
        // The fresh wrapper has no routes of its own, so its handle falls through to the default
        // Filter behaviour for the attached target.
        this.formRoute = (FlowRouteFilter) new FlowRouteFilter().attach(formRoute);
        this.summaryRoute = (FlowRouteFilter) new FlowRouteFilter().attach(summaryRoute);
        // When attach runs after a container is already set, the container is passed on to the new
        // wrappers at once.
        if (getContainer() != null) {
            setContainer(getContainer());
        }
        return this;
    }

    @Override
    public Baselet setContainer(ResourceContainer container) {
        super.setContainer(container);
        if (formRoute != null) {
            formRoute.setContainer(container);
            summaryRoute.setContainer(container);
        }
        return this;
    }

    @Override
    protected void handle(String path, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // Unrouted filters, the wrappers among them, skip the flow logic entirely.
        if (formRoute == null) {
            super.handle(path, request, response);
            return;
        }
        // The flow must already be in the request under "flow"; the current activity is read from
        // it on every request.
        Flow flow = (Flow) request.getAttribute("flow");
        Activity current = flow.getCurrent();
        Form form = current instanceof FormActivity ? ((FormActivity) current).getForm() : null;
        if (form != null) {
            request.setAttribute("form", form);
            request.setAttribute("original.form", form);
            formRoute.handle(path, request, response);
        } else {
            summaryRoute.handle(path, request, response);
        }
    }
}
