/*
 * On GET, collects the control ids of every form type in the flow into one TreeMap, whose keys
 * give a sorted list without duplicates, and writes them as JSON. Raw REST calls with rawJson=true
 * get a bare array. Every other caller gets the array under names in an object, prefixed with x=.
 */
package com.galranex.forms.web;

import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.VisitorUtilities;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the control names of all the forms of the flow being edited, sorted and without
 * duplicates.
 */
public class FlowControlsResource extends Resource {

    public FlowControlsResource(final String flowAttribute) {
        handle("GET", new Handler() {
            public void handle(String path, HttpServletRequest request,
                               HttpServletResponse response) throws ServletException, IOException {
                Flow flow = (Flow) request.getAttribute(flowAttribute);
                // A TreeMap keeps its keys in natural string order and holds a name found in two
                // form types once; only the keys are read below.
                Map<String, String> controlExtIds = new TreeMap<>();
                for (FormType formType : ((FlowType) flow.getType()).formTypes()) {
                    // A new lister per form type, all writing into the same map and each starting
                    // at that form type's root control type.
                    new VisitorUtilities().new ControlTypeIdsLister(controlExtIds)
                            .listControlTypeIds(formType.getRootControlType(), false);
                }
                try {
                    JSONArray extIds = new JSONArray();
                    for (String e : controlExtIds.keySet()) {
                        extIds.put(e);
                    }
                    response.setContentType("text/json; charset=utf-8");
                    // Example: ids b and a give ["a","b"] for a raw call, else
                    // x={"names":["a","b"]}.
                    if (UiUtil.isRestCall(request) && "true".equals(request.getParameter("rawJson"))) {
                        response.getOutputStream().write(extIds.toString().getBytes("utf-8"));
                        return;
                    }
                    String json = "x=" + new JSONObject().put("names", extIds).toString();
                    response.getOutputStream().write(json.getBytes("utf-8"));
                } catch (JSONException e) {
                    // JSONException is wrapped to fit the handler's throws clause.
                    throw new ServletException("Could not list the controls of the flow", e);
                }
            }
        });
    }
}
