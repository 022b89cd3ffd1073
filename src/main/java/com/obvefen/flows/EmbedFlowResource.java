/*
 * Produces the embed script for a flow. A flow already on the route is embedded as is; otherwise a
 * new flow of the route's flow type is embedded. Frame width and height parameters missing from
 * the request default to the flow type's style, with fixed widths for phones and tablets. Links
 * point to the original application when the request carries one.
 */
package com.obvefen.flows;

import com.obvefen.flows.service.FlowService;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.StyleType;
import com.galranex.forms.ui.util.UserAgents;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.web.EmbedResource;

import javax.servlet.http.HttpServletRequest;

/**
 * Answers with the script embedding a flow: a new flow of the flow type, or the flow itself when
 * the route is under a flow. The frame size defaults to the style of the flow type.
 */
public class EmbedFlowResource extends EmbedResource {

    @Override
    public String getParameter(HttpServletRequest rq, String name, String defaultValue, boolean emptyIsNull) {
        // The superclass is asked with a null default so an absent parameter can be told apart
        // from one equal to the default.
        String value = super.getParameter(rq, name, null, emptyIsNull);
        if (value != null) {
            return value;
        }
        FlowType ft = getFlowType(rq);
        StyleType style = ft == null ? null : ft.getStyle();
        if (style != null) {
            // The phone and tablet widths take effect only when the flow type has a style: a phone
            // gets 360px and a tablet 750px, whatever width the style sets.
            if ("width".equals(name)) {
                if (UserAgents.isPhone(null, rq))
                    return "360px";
                if (UserAgents.isTablet(null, rq))
                    return "750px";
                // Other devices use the style width, or the caller's default when the style has
                // none.
                return style.getWidth() != null ? style.getWidth() : defaultValue;
            }
            if ("height".equals(name) && style.getHeight() != null) {
                return style.getHeight();
            }
        }
        return defaultValue;
    }

    @Override
    protected String getResourceUrl(HttpServletRequest rq) throws Exception {
        User user = (User) rq.getAttribute("com.galranex.forms.user.User");
        Application app = (Application) rq.getAttribute("com.galranex.forms.user.Application");
        // The original application, when present, takes precedence over the current one when links
        // are built.
        Application oapp = (Application) rq.getAttribute(Application.class.getName() + ".original");
        Flow flow = (Flow) rq.getAttribute("flow");
        if (flow != null) {
            // An existing flow is embedded through its own URL, with embed=true added as an extra
            // query parameter.
            return FlowService.getFlowUrl(rq, user, oapp == null ? app : oapp, flow.getId(), flow.getType().getId()) + "&embed=true";
        }
        return FlowService.getFlowTypeUrl(rq, user, oapp == null ? app : oapp, getFlowType(rq), true);
    }

    private static FlowType getFlowType(HttpServletRequest rq) {
        Flow flow = (Flow) rq.getAttribute("flow");
        // The type comes from the flow on the route, or else from the request attribute named
        // after the FlowType class.
        return flow != null ? (FlowType) flow.getType() : (FlowType) rq.getAttribute(FlowType.class.getName());
    }
}
