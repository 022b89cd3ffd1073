/*
 * Serves a tiny HTML page whose script reads the browser's IANA time zone. The script then
 * replaces the location with the flow type's notify URL plus a _formTz parameter, so the following
 * request carries the user's zone.
 */
package com.obvefen.flows;

import com.obvefen.flows.service.FlowService;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.User;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

/**
 * The notify link of an anonymous (email) task: answers with a page that finds the time zone of
 * the browser and continues to the notify URL of the flow type with it as "_formTz".
 */
public class FlowTypeNotifyResource extends Resource {

    public FlowTypeNotifyResource() {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                User user = (User) request.getAttribute("com.galranex.forms.user.User");
                Application app = (Application) request.getAttribute("com.galranex.forms.user.Application");
                FlowType flowType = (FlowType) request.getAttribute(FlowType.class.getName());
                String notifyUrl = FlowService.getFlowTypeNotifyUrl(request, user, app, flowType);
                StringBuilder page = new StringBuilder();
                page.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><script>");
                // If Intl is missing or throws, tz stays empty and the browser still moves on with
                // an empty _formTz.
                page.append("var tz = ''; try { tz = Intl.DateTimeFormat().resolvedOptions().timeZone || ''; } catch (e) {}");
                // JSONObject.quote emits an escaped, double-quoted string that is also valid
                // JavaScript, so quotes in the URL cannot end the literal early.
                page.append("location.replace(").append(JSONObject.quote(notifyUrl));
                // The zone is joined with '&' as an extra query parameter and URL-encoded; for
                // example, Europe/Paris becomes Europe%2FParis.
                page.append(" + '&_formTz=' + encodeURIComponent(tz));");
                page.append("</script></head><body></body></html>");
                response.setContentType("text/html; charset=utf-8");
                response.setHeader("Cache-control", "no-cache");
                // Bytes are written as UTF-8 to match the declared charset.
                response.getOutputStream().write(page.toString().getBytes("utf-8"));
            }
        });
    }
}
