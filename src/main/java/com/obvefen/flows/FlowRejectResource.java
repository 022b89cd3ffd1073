/*
 * Starts the rejection of a flow's current task. It first checks that the flow has a submission
 * and that its current activity is a rejectable form activity. It then redirects to the reject
 * form URL built by FlowsUtil, passing a back URL. The back URL is the caller's _backUrl or, when
 * that is absent or empty, the flow page. GET and POST share one handler.
 */
package com.obvefen.flows;

import com.obvefen.flows.util.FlowsUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FormActivityType;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Rejects the current task of a flow: the user is sent to the reject form of the submission of
 * the flow, which comes back to the flow (or the given back URL) when done.
 */
public class FlowRejectResource extends Resource {

    public FlowRejectResource(final String userAttribute, final String applicationAttribute, final String flowAttribute) {
        Handler reject = new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                User user = (User) request.getAttribute(userAttribute);
                Application app = (Application) request.getAttribute(applicationAttribute);
                Flow flow = (Flow) request.getAttribute(flowAttribute);
                // The check happens before any redirect, so a flow that cannot be rejected gets
                // 400 and nothing else happens.
                if (flow.getSubmissionId() == null || !(flow.getCurrent().getType() instanceof FormActivityType)
                        || !((FormActivityType) flow.getCurrent().getType()).isRejectable()) {
                    response.sendError(HttpServletResponse.SC_BAD_REQUEST, "The current task of flow " + flow.getId() + " cannot be rejected");
                    return;
                }
                String backUrl = request.getParameter("_backUrl");
                if (backUrl == null || backUrl.length() == 0) {
                    // For tenant "t1", user uuid "u1", app "a1", flow "f1" and type "ft", the path
                    // is /tn/t1/u/u1/app/a1/flow/f1?typeId=ft.
                    backUrl = ApplicationContainer.generateUrl(request, "/tn/" + user.getTenant().getId() + "/u/" + user.getUuid()
                            + "/app/" + app.getId() + "/flow/" + flow.getId() + "?typeId=" + flow.getType().getId());
                }
                // The reject URL gets the user's id, while the back URL above uses the user's
                // uuid.
                response.sendRedirect(FlowsUtil.buildRejectFormUrl(request, backUrl, user.getTenant().getId(), user.getId(),
                        flow.getSubmissionId(), flow.getId(), true, true));
            }
        };
        handle("GET", reject);
        handle("POST", reject);
    }
}
