/*
 * Resolves an activity of the already loaded flow and hands it to the rest of the chain. The id is
 * tried first as an activity id, then as an activity type id, and the filter stops with 404 when
 * neither matches.
 */
package com.obvefen.flows;

import com.obvefen.flows.util.FlowsUtil;
import com.galranex.forms.core.Filter;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Finds the activity of the flow named by the activity id attribute (an activity id or the id of
 * its activity type) and sets it in the activity attribute for the next handlers.
 */
public class LoadActivityFilter extends Filter {

    private final String flowAttribute;
    private final String activityIdAttribute;
    private final String activityAttribute;

    public LoadActivityFilter(String flowAttribute, String activityIdAttribute, String activityAttribute) {
        this.flowAttribute = flowAttribute;
        this.activityIdAttribute = activityIdAttribute;
        this.activityAttribute = activityAttribute;
    }

    @Override
    protected void handle(String path, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // Relies on a flow loading filter, such as LoadFlowFilter, having run earlier in the
        // chain.
        Flow flow = (Flow) request.getAttribute(flowAttribute);
        String activityId = (String) request.getAttribute(activityIdAttribute);
        Activity activity = FlowsUtil.getActivityById(flow, activityId);
        if (activity == null) {
            activity = FlowsUtil.getActivityForTypeId(flow, activityId);
        }
        if (activity == null) {
            // For id x the message reads "Activity x not found", and the chain is not continued.
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "Activity " + activityId + " not found");
            return;
        }
        // Set before calling the chain so that handlers after this filter can read it.
        request.setAttribute(activityAttribute, activity);
        super.handle(path, request, response);
    }
}
