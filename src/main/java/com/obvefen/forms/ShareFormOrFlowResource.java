/*
 * Serves the share page of a form or flow type on GET. The handler reads the user, application and
 * type that earlier request handling stored as request attributes, and builds the type's base URL
 * and its embed, raw, popup and script variants. It stores these as request attributes together
 * with the server's share options, then passes the request on to the share page redirector. The
 * option list is static, so every instance shares it, and initialize replaces it as a whole. Until
 * initialize runs, handlers publish an empty list.
 */
package com.obvefen.forms;

import com.obvefen.flows.service.FlowService;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;
import com.galranex.forms.web.ApplicationContainer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The share page of a form or flow type: its links (URL, embedding script, raw and popup forms)
 * limited to the share options configured for the server.
 */
public class ShareFormOrFlowResource extends Resource {

    /**
     * The share options of the server ("obvefen.share.options", comma separated); all when unset.
     */
    private static List<String> shareOptions = Collections.emptyList();

    /**
     * Splits on commas, trims each entry and drops blank ones, so " url, ,embed " yields [url,
     * embed]. A null string throws NullPointerException at the split. The new unmodifiable list is
     * assigned in one step and replaces the previous options entirely.
     */
    public static void initialize(String options) {
        List<String> result = new ArrayList<String>();
        for (String option : options.split(",")) {
            if (option.trim().length() > 0) {
                result.add(option.trim());
            }
        }
        shareOptions = Collections.unmodifiableList(result);
    }

    public ShareFormOrFlowResource(final Redirector sharePage) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                // The attribute names are the fully qualified class names. They must match the
                // keys under which earlier request handling stored these objects, or the casts
                // return null.
                User user = (User) request.getAttribute("com.galranex.forms.user.User");
                Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
                FlowType flowType = (FlowType) request.getAttribute("com.galranex.forms.flow.type.FlowType");
                FormType formType = (FormType) request.getAttribute("com.galranex.forms.form.type.FormType");

                String typeUrl;
                // A flow type takes precedence when both attributes are set. Otherwise the form
                // type, user and application must all be present; a null one throws
                // NullPointerException while the URL is built.
                if (flowType != null) {
                    typeUrl = ApplicationContainer.generateUrl(request, "/tn/" + user.getTenant().getId() + "/u/" + user.getUuid()
                            + "/app/" + app.getId() + "/flowtype/" + flowType.getId());
                    // Only flow types get a notify URL, so the share page must handle
                    // share.notify.url being absent for form types.
                    request.setAttribute("share.notify.url", FlowService.getFlowTypeNotifyUrl(request, user, app, flowType));
                    request.setAttribute("share.type", flowType);
                } else {
                    typeUrl = ApplicationContainer.generateUrl(request, "/tn/" + user.getTenant().getId() + "/u/" + user.getUuid()
                            + "/app/" + app.getId() + "/formtype/" + formType.getId());
                    request.setAttribute("share.type", formType);
                }
                // Every variant derives from the same base URL: the plain and raw links post to it
                // embedded (the raw one also frameless), while the popup and script links add a
                // path segment.
                request.setAttribute("share.url", typeUrl + "?_method=post&embed=true");
                request.setAttribute("share.raw.url", typeUrl + "?_method=post&embed=true&_frameless=true");
                request.setAttribute("share.popup.url", typeUrl + "/popupform");
                request.setAttribute("share.embed.url", typeUrl + "/embed");
                request.setAttribute("share.options", shareOptions);
                // The page carries per-user URLs, so it is marked not to be cached before
                // rendering.
                response.setHeader("Cache-control", "no-cache");
                sharePage.handle(path, request, response);
            }
        });
    }
}
