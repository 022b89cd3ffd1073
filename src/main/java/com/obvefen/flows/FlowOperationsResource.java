/*
 * Tells the flow page which buttons to show for the current task, as no-cache JSON. It combines
 * the flow type's and the current activity type's settings with the read-only state, the
 * submission and task history, and the previous activity visible to the API-key subject. Save and
 * reject are always false while the flow is read-only. Print and previous ignore read-only.
 */
package com.obvefen.flows;

import com.obvefen.flows.util.FlowsUtil;
import com.obvefen.security.Subject;
import com.obvefen.security.TaskResource;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.instance.Activity;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.ActivityType;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.ui.util.AuthUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers with the operations the flow allows on its current task (save, print, reject, go back),
 * as JSON, for the buttons of the flow page.
 */
public class FlowOperationsResource extends Resource {

    public FlowOperationsResource(final String flowAttribute) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                Flow flow = (Flow) request.getAttribute(flowAttribute);
                FlowType flowType = (FlowType) flow.getType();
                Activity current = flow.getCurrent();
                ActivityType at = (ActivityType) current.getType();
                // The subject may be null, in which case the previous-activity check runs with a
                // null subject id.
                Subject subject = AuthUtil.getSubjectApiKey(request, flow.getId(), null);
                boolean readOnly = FlowsUtil.isReadOnly(flow);
                try {
                    JSONObject json = new JSONObject();
                    json.put("flowId", flow.getId());
                    json.put("activityId", current.getId());
                    json.put("activityName", at.getName());
                    json.put("readOnly", readOnly);
                    // Save is offered when either the flow type or the current activity type turns
                    // on the save switch.
                    json.put("save", !readOnly && (flowType.isShowSaveSwitch() || at.isShowSaveSwitch()));
                    json.put("print", flowType.isPrintable() || at.isPrintable());
                    // Reject needs all of these: a writable flow, a submission, a rejectable form
                    // activity and a previous task of that submission.
                    json.put("reject", !readOnly && flow.getSubmissionId() != null && at instanceof FormActivityType
                            && ((FormActivityType) at).isRejectable() && TaskResource.hasPreviousTask(flow.getSubmissionId()));
                    json.put("previous", FlowsUtil.previousActivity(flow, subject == null ? null : subject.getId()) != null);
                    json.put("unsavedChanges", FlowsUtil.hasUnsavedChanges(flow));
                    response.setContentType("application/json; charset=utf-8");
                    // no-cache makes the buttons follow the flow's current state instead of a
                    // cached answer.
                    response.setHeader("Cache-control", "no-cache");
                    response.getOutputStream().write(json.toString().getBytes("utf-8"));
                } catch (JSONException e) {
                    throw new ServletException(e);
                }
            }
        });
    }
}
