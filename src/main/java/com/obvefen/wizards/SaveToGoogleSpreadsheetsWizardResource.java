/*
 * Serves the Google spreadsheet wizard through one GET handler switched on the action. The two
 * list actions build a connector URL and hand the request to WizardUtil. Show loads the URI
 * action's JSON settings through the documents wizard's shared setSettingsAttributes before
 * forwarding to the XSL page.
 */
package com.obvefen.wizards;

import com.obvefen.connectors.ConnectorsUtil;
import com.galranex.forms.action.type.ActionTypeContainer;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Instance;
import com.galranex.forms.core.Redirector;
import com.galranex.forms.core.Resource;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.client.methods.HttpGet;

/**
 * The wizard that writes the data of a form or flow to a Google spreadsheet: Show shows the
 * wizard with the current settings (the URI action's), ListSpreadsheets and ListWorksheets
 * answer with the spreadsheets of the Google account ("email", "password") and the worksheets
 * of one ("spreadsheet"), as listed by the Google connector.
 */
public class SaveToGoogleSpreadsheetsWizardResource extends Resource {

    public enum Actions {
        Show, ListSpreadsheets, ListWorksheets
    }

    /**
     * The spreadsheets URL of the Google connector, put in place of
     * "getGoogleConnectorSpreadsheetsPrefix()" in the URI the wizard makes.
     */
    public static String getGoogleConnectorSpreadsheetsPrefix() {
        // Concatenating the URI uses its toString; with no connector configured the prefix is
        // empty and the list URLs become relative paths such as "/worksheets?spreadsheet=x".
        return ConnectorsUtil.getGOOGLE_CONNECTOR_URI() == null ? "" : ConnectorsUtil.getGOOGLE_CONNECTOR_URI() + "/spreadsheets";
    }

    public SaveToGoogleSpreadsheetsWizardResource(final Actions action, final String instanceAttribute) {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {
                switch (action) {
                    case ListSpreadsheets:
                        WizardUtil.listDocumentsSpreadsheets(request, response, new HttpGet(getGoogleConnectorSpreadsheetsPrefix()));
                        return;
                    case ListWorksheets:
                        String spreadsheet = request.getParameter("spreadsheet");
                        // The spreadsheet id is URL-encoded so that spaces or ampersands cannot
                        // break the query, and a missing parameter is sent as an empty value,
                        // "?spreadsheet=", rather than as "null".
                        WizardUtil.listDocumentsSpreadsheets(request, response, new HttpGet(getGoogleConnectorSpreadsheetsPrefix()
                                + "/worksheets?spreadsheet=" + URLEncoder.encode(spreadsheet == null ? "" : spreadsheet, "utf-8")));
                        return;
                    // Show is the only action left for the default branch.
                    default:
                        Instance instance = (Instance) request.getAttribute(instanceAttribute);
                        // Unlike the documents and PaperVision wizards, this one takes its
                        // settings from the URI action, not from the document action.
                        SaveToGoogleDocumentsWizardResource.setSettingsAttributes(request,
                                ((ActionTypeContainer) instance.getType()).getUriAction());
                        new Redirector("/WEB-INF/xsl/app/wizards/saveToGoogleSpreadsheetWizard.xsl").forward().handle(path, request, response);
                }
            }
        });
    }
}
