/*
 * Handles a POST by building a new flow of the requested flow type, filling it from the request
 * parameters and storing it as a saved submission, without running the flow. The tenant, user,
 * application and flow type come from request attributes that must be set before this handler
 * runs. On success it answers 201 with JSON holding the flow id, submission id and flow URL; a
 * null submission gives 409.
 */
package com.obvefen.flows;

import com.obvefen.flows.service.FlowInstanceService;
import com.obvefen.flows.service.FlowService;
import com.obvefen.flows.util.FlowsUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.instance.FormSubmissionAction;
import com.galranex.forms.submission.instance.FormSubmissionState;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves a new flow of the flow type from the posted data without running it: the flow is stored
 * as a saved submission and its ids and URL are returned as JSON.
 */
public class FlowTypeSaveResource extends Resource {

    /**
     * Both arguments are request attribute names, not values; the anonymous handler reads the
     * application and flow type under them on each request.
     */
    public FlowTypeSaveResource(final String applicationAttribute, final String flowTypeAttribute) {
        handle("POST", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
                User user = (User) request.getAttribute("com.galranex.forms.user.User");
                Application app = (Application) request.getAttribute(applicationAttribute);
                FlowType flowType = (FlowType) request.getAttribute(flowTypeAttribute);

                // The flow must exist before parameter data is copied into it, and it is
                // initialized only after that, with the "locale" parameter, which is null when the
                // request has none.
                Flow flow = FlowService.createFlow(flowType);
                FlowsUtil.initializeFlowFromParameterData(flow, request.getParameterMap());
                FlowInstanceService.initializeFlow(request, flow, request.getParameter("locale"));
                FlowSubmission fs = FlowService.saveNewSubmission(request, response, app, flow, FormSubmissionState.SAVED_LITERAL,
                        FormSubmissionAction.SAVE, tenant, ApplicationContainer.isSaveNewVersion(), null, null, true);
                // A null submission means nothing was stored, so the handler sends 409 and writes
                // no JSON body.
                if (fs == null) {
                    response.sendError(HttpServletResponse.SC_CONFLICT, "Submissions are disabled");
                    return;
                }
                try {
                    JSONObject json = new JSONObject();
                    json.put("flowId", flow.getId());
                    json.put("submissionId", fs.getId());
                    json.put("url", FlowService.getFlowUrl(request, user, app, flow.getId(), flowType.getId()));
                    // Status and content type are set before the body is written, because headers
                    // cannot change once the output is committed.
                    response.setStatus(HttpServletResponse.SC_CREATED);
                    response.setContentType("application/json; charset=utf-8");
                    response.getOutputStream().write(json.toString().getBytes("utf-8"));
                } catch (JSONException e) {
                    // The JSONException is wrapped so it leaves through the exceptions that handle
                    // declares.
                    throw new ServletException(e);
                }
            }
        });
    }
}
