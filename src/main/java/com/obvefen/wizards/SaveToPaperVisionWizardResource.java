/*
 * Serves the PaperVision save wizard. List calls the connector's projects endpoint directly, with
 * the account details as request headers, and returns the JSON wrapped in an assignment. Show
 * loads the document action's JSON settings and the default snapshot format into request
 * attributes for the XSL page.
 */
package com.obvefen.wizards;

import com.obvefen.connectors.ConnectorsUtil;
import com.obvefen.http.HttpClientHolder;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.client.methods.HttpGet;

/**
 * The wizard of the document action that saves to PaperVision: Show shows the wizard with the
 * current settings and the default snapshot format, List answers with the projects of the
 * PaperVision account ("user", "password", "entity") as listed by the PaperVision connector.
 */
public class SaveToPaperVisionWizardResource extends Resource {

    public enum Actions {
        Show, List
    }

    /**
     * The URL of the PaperVision connector, put in place of "getPVEPrefix()" in the URL of the
     * action the wizard makes.
     */
    public static String getPVEPrefix() {
        return ConnectorsUtil.getPVE_URI() == null ? "" : ConnectorsUtil.getPVE_URI().toString();
    }

    public SaveToPaperVisionWizardResource(final Actions action, final String instanceAttribute) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                if (action == Actions.List) {
                    HttpGet get = new HttpGet(getPVEPrefix() + "/projects");
                    // The user, password and entity parameters are forwarded as HTTP headers on
                    // the connector request, not as query parameters; the header names for user
                    // and password come from WizardUtil.
                    get.setHeader(WizardUtil.USER_NAME_FIELD, request.getParameter("user"));
                    get.setHeader(WizardUtil.PASSWORD_FIELD, request.getParameter("password"));
                    get.setHeader("entity", request.getParameter("entity"));
                    // The body is "x=" followed by the connector's JSON, so the client receives an
                    // assignment statement rather than bare JSON.
                    String json = "x=" + WizardUtil.getJson(HttpClientHolder.getHttpClient(), get);
                    response.setContentType("text/json; charset=utf-8");
                    // The bytes are encoded as UTF-8 to match the charset declared in the content
                    // type.
                    response.getOutputStream().write(json.getBytes("utf-8"));
                    return;
                }
                Instance instance = (Instance) request.getAttribute(instanceAttribute);
                SaveToGoogleDocumentsWizardResource.setSettingsAttributes(request,
                        ((ActionTypeContainer) instance.getType()).getDocumentAction());
                // Of the wizards here, only this one receives the default snapshot format as an
                // attribute.
                request.setAttribute("snapshot.default.format", ConnectorsUtil.getDefaultSnapshotFormat());
                new Redirector("/WEB-INF/xsl/app/wizards/saveToPaperVisionWizard.xsl").forward().handle(path, request, response);
            }
        });
    }
}
