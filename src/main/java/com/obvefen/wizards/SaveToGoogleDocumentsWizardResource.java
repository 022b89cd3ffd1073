/*
 * Serves the Google Docs save wizard. The List action proxies a documents listing request to the
 * connector through WizardUtil, while Upload loads the document action's JSON settings into
 * request attributes and forwards to the XSL page. The static setSettingsAttributes is shared with
 * the spreadsheet and PaperVision wizards, each of which passes its own action type.
 */
package com.obvefen.wizards;

import com.obvefen.connectors.ConnectorsUtil;
import com.galranex.forms.action.type.ActionType;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The wizard of the document action that saves the documents of a form or flow to Google Docs:
 * Upload shows the wizard with the current settings, List answers with the documents of the
 * Google account ("email", "password") as listed by the Google connector.
 */
public class SaveToGoogleDocumentsWizardResource extends Resource {

    public enum Actions {
        Upload, List
    }

    /**
     * The URL of the Google connector, put in place of "getSaveToGoogleDocumentsUrlPrefix()" in
     * the URL of the action the wizard makes.
     */
    public static String getSaveToGoogleDocumentsUrlPrefix() {
        // Returns an empty string when no connector URI is configured, so List then requests the
        // relative path "/documents".
        return ConnectorsUtil.getGOOGLE_CONNECTOR_URI() == null ? "" : ConnectorsUtil.getGOOGLE_CONNECTOR_URI().toString();
    }

    public SaveToGoogleDocumentsWizardResource(final Actions action, final String instanceAttribute) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                if (action == Actions.List) {
                    // List never reads the instance attribute, so it works without a form or flow
                    // on the request.
                    WizardUtil.listDocumentsSpreadsheets(request, response, new HttpGet(getSaveToGoogleDocumentsUrlPrefix() + "/documents"));
                    return;
                }
                Instance instance = (Instance) request.getAttribute(instanceAttribute);
                setSettingsAttributes(request, ((ActionTypeContainer) instance.getType()).getDocumentAction());
                new Redirector("/WEB-INF/xsl/app/wizards/saveToGoogleDocumentsWizard.xsl").forward().handle(path, request, response);
            }
        });
    }

    /**
     * Sets each non-empty value of the settings of the action (its aux1 JSON) as a request
     * attribute of the wizard page.
     */
    static void setSettingsAttributes(HttpServletRequest request, ActionType docAction) throws ServletException, IOException {
        // A null action, a null aux1, or an aux1 that does not start with "{" after trimming
        // leaves the page without settings attributes instead of failing.
        if (docAction == null || docAction.getAux1() == null || !docAction.getAux1().trim().startsWith("{")) {
            return;
        }
        try {
            JSONObject settings = new JSONObject(docAction.getAux1());
            for (Iterator<?> i = settings.keys(); i.hasNext();) {
                // For example, aux1 {"folder":"Reports"} leads to one setAttribute call for the
                // key folder; keys are visited in the JSONObject's iteration order.
                WizardUtil.setAttribute(request, (String) i.next(), settings);
            }
        } catch (JSONException e) {
            // Malformed JSON that still starts with "{" surfaces as a ServletException rather than
            // being skipped.
            throw new ServletException(e);
        }
    }
}
