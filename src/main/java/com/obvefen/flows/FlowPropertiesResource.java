/*
 * Serves a flow type's editable settings over HTTP. A REST GET writes the flow type held in the
 * request's "flow" attribute as JSON, and a PUT with edit=true applies a JSON payload from the
 * "_data" parameter back onto that same flow type. handleRestUpdateFlowType parses the payload
 * once. It then either renames the flow or passes each section to an update helper in a fixed
 * order; the style step creates the style object that the width, colour-scheme and print helpers
 * then write into. Several helpers read request attributes such as the flow, application, users
 * and tenant. The parsed payload, including any values a helper wrote back into it, is echoed as
 * the response.
 */
package com.obvefen.flows;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvefen.connectors.ConnectorsUtil;
import com.obvefen.security.Subject;
import com.obvefen.security.util.SecuredUtil;
import com.obvefen.wizards.SaveToGoogleDocumentsWizardResource;
import com.obvefen.wizards.SaveToGoogleSpreadsheetsWizardResource;
import com.obvefen.wizards.SaveToPaperVisionWizardResource;
import com.galranex.forms.action.type.ActionType;
import com.galranex.forms.action.type.ActionTypeFactory;
import com.galranex.forms.action.type.AttachmentSelection;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.DocumentActions;
import com.galranex.forms.action.type.ErrorActionType;
import com.galranex.forms.action.type.ErrorActions;
import com.galranex.forms.action.type.FormActionType;
import com.galranex.forms.action.type.FormActionWindow;
import com.galranex.forms.action.type.FormActions;
import com.galranex.forms.action.type.SnapshotFormat;
import com.galranex.forms.action.type.URIActionType;
import com.galranex.forms.action.type.UriActions;
import com.galranex.forms.core.DeployState;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.PrivateScope;
import com.galranex.forms.core.PublicScope;
import com.galranex.forms.core.Resource;
import com.galranex.forms.document.instance.Document;
import com.galranex.forms.document.type.DocumentType;
import com.galranex.forms.document.type.DocumentTypeContainer;
import com.galranex.forms.document.type.HttpMethods;
import com.galranex.forms.flow.instance.Flow;
import com.galranex.forms.flow.type.FlowKind;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.flow.type.impl.FlowTypeImpl;
import com.galranex.forms.form.type.FormTypeFactory;
import com.galranex.forms.form.type.FormWidth;
import com.galranex.forms.form.type.PrintOrientations;
import com.galranex.forms.security.Operation;
import com.galranex.forms.security.SecuredOperation;
import com.galranex.forms.ui.util.AuthUtil;
import com.galranex.forms.ui.util.UiUtil;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.ColorScheme;
import com.galranex.forms.user.SharePointConfiguration;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.CacheUtil;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.web.ApplicationContainer;
import com.galranex.forms.web.LoadCurrentThemeFilter;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.StringUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.util.StringUtils;

public class FlowPropertiesResource extends Resource {
    /**
     * Handlers are registered per HTTP method in the constructor; only GET and PUT are handled
     * here.
     */
    public FlowPropertiesResource() {
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
                // Only REST calls get a body; any other GET returns from this handler with nothing
                // written.
                if (UiUtil.isRestCall(request)) {
                    Flow flow = (Flow) request.getAttribute("flow");
                    // A missing "flow" attribute fails here with a NullPointerException, and the
                    // cast assumes the flow's type is a FlowType.
                    FlowType editingFlowType = (FlowType) flow.getType();
                    response.setContentType("application/json; charset=utf-8");
                    response.setStatus(HttpServletResponse.SC_OK);
                    ObjectMapper mapper = new ObjectMapper();
                    // A fresh ObjectMapper is built per request and writes the flow type straight
                    // into the response stream; Jackson closes the target stream after writeValue
                    // by default.
                    mapper.writeValue(response.getOutputStream(), editingFlowType);
                }
            }
        });
        handle("PUT", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
                String edit = request.getParameter("edit");
                // edit must be the exact string "true", and a missing or different value throws.
                // With edit=true but no REST call or no _data, the handler falls through and the
                // response is left empty.
                if ("true".equals(edit)) {
                    if (UiUtil.isRestCall(request) && request.getParameter("_data") != null) {
                        handleRestUpdateFlowType(request, response);
                    }
                } else {
                    throw new ServletException("Service not available.");
                }
            }
        });
    }

    /**
     * Applies the JSON in "_data" to the flow type of the "flow" attribute and writes the same
     * JSON object back. The helpers change the flow type directly, one after another. If one
     * throws, this method does not undo what earlier helpers changed, and the exception is
     * rethrown as a ServletException.
     */
    private void handleRestUpdateFlowType(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        Flow flow = (Flow) request.getAttribute("flow");
        String inputData = request.getParameter("_data");
        FlowType editingFlowType = (FlowType) flow.getType();
        try {
            // A malformed payload throws JSONException here, before any property is touched.
            JSONObject jsonObject = new JSONObject(inputData);
            // In rename-only mode just "name" is read. A missing or null name leaves the flow
            // untouched while the payload is still echoed.
            if ("true".equals(request.getParameter("onlyFlowName"))) {
                if (!jsonObject.isNull("name")) {
                    editingFlowType.setName(jsonObject.getString("name"));
                }
            } else {
                // Full mode requires the keys style, width, operations, formAction, errorAction,
                // documentAction, documentTypeSet (with documentTypes), uriAction and emailAction,
                // because getJSONObject, getString and getJSONArray throw when a key is absent.
                // Only "theme" is optional, through optJSONObject.
                updateProperties(editingFlowType, jsonObject);
                updateMessage(editingFlowType, jsonObject);
                JSONObject styleObject = jsonObject.getJSONObject("style");
                JSONObject themeObject = jsonObject.optJSONObject("theme");
                // The top-level "width" carries the FormWidth name, while style.width carries the
                // custom size that only one width kind uses.
                updateStyleProperties(request, editingFlowType, styleObject, themeObject, jsonObject.getString("width"));
                updateAccessControls(request, editingFlowType, jsonObject.getJSONArray("operations"), jsonObject);
                updateSearchableAndSummaryFields(editingFlowType, jsonObject);
                updateFlowActions(editingFlowType, jsonObject.getJSONObject("formAction"));
                updateErrorActions(editingFlowType, jsonObject.getJSONObject("errorAction"));
                // The tenant is resolved on every full update, even when the document action never
                // needs its connector settings.
                updateDocumentActions(editingFlowType, jsonObject.getJSONObject("documentAction"), getTenant(request));
                JSONObject documentTypeSet = jsonObject.getJSONObject("documentTypeSet");
                JSONArray documentTypes = documentTypeSet.getJSONArray("documentTypes");
                // The payload's document type list is passed along so URI settings can be matched
                // to existing document types by id.
                updateUriActions(editingFlowType, jsonObject.getJSONObject("uriAction"), documentTypes);
                updateAdditionalEmailAction(editingFlowType, jsonObject.getJSONObject("emailAction"));
            }
            // org.json hands out nested objects by reference, so values that
            // updatePrintHeadersAndFooters puts back into "style" appear in this echoed text.
            response.setContentType("text/json; charset=utf-8");
            response.getOutputStream().write(jsonObject.toString().getBytes("utf-8"));
        } catch (Exception e) {
            // Runtime failures are wrapped here too, such as a bad enum name or a non-numeric
            // custom width.
            throw new ServletException(e);
        }
    }

    /**
     * Fields follow three patterns. Name, description and extId are written only when present, so
     * absent keys keep the old values. flowKind falls back to FORWARD_IF_VALID_LITERAL, and
     * deployState and trackingId fall back to null. Each boolean flag becomes true only for an
     * explicit true and is false otherwise. isNull is true both for a missing key and for a JSON
     * null.
     */
    private void updateProperties(FlowType editingFlowType, JSONObject jsonObject) throws JSONException {
        if (!jsonObject.isNull("name")) {
            editingFlowType.setName(jsonObject.getString("name"));
        }
        if (!jsonObject.isNull("description")) {
            editingFlowType.setDescription(jsonObject.getString("description"));
        }
        if (!jsonObject.isNull("extId")) {
            // A changed extId also renames the document structures tied to it, inside updateExtId.
            updateExtId(editingFlowType, jsonObject.getString("extId"));
        }
        if (!jsonObject.isNull("flowKind")) {
            // The string must name a FlowKind constant for valueOf; an unmatched name throws and
            // aborts the rest of the update.
            editingFlowType.setFlowKind(FlowKind.valueOf(jsonObject.getString("flowKind")));
        } else {
            editingFlowType.setFlowKind(FlowKind.FORWARD_IF_VALID_LITERAL);
        }
        if (!jsonObject.isNull("deployState")) {
            editingFlowType.setDeployState(DeployState.get(jsonObject.getString("deployState")));
        } else {
            editingFlowType.setDeployState(null);
        }
        if (!jsonObject.isNull("trackingId")) {
            editingFlowType.setTrackingId(jsonObject.getString("trackingId"));
        } else {
            editingFlowType.setTrackingId(null);
        }
        // A value that getBoolean cannot read as a boolean throws instead of defaulting to false;
        // org.json accepts true and false and the strings "true" and "false".
        if (!jsonObject.isNull("showSaveSwitch") && jsonObject.getBoolean("showSaveSwitch")) {
            editingFlowType.setShowSaveSwitch(true);
        } else {
            editingFlowType.setShowSaveSwitch(false);
        }
        if (!jsonObject.isNull("saveOnNavigation") && jsonObject.getBoolean("saveOnNavigation")) {
            editingFlowType.setSaveOnNavigation(true);
        } else {
            editingFlowType.setSaveOnNavigation(false);
        }
        if (!jsonObject.isNull("printable") && jsonObject.getBoolean("printable")) {
            editingFlowType.setPrintable(true);
        } else {
            editingFlowType.setPrintable(false);
        }
        // Unlike the other flags, savePdf is mandatory: getBoolean throws when the key is missing
        // or null.
        boolean savePdf = jsonObject.getBoolean("savePdf");
        String savePdfName = !jsonObject.isNull("savePdfName") ? jsonObject.getString("savePdfName") : null;
        updateSavePDF(editingFlowType, savePdf, savePdfName);
        if (!jsonObject.isNull("createTaskForFirstActivity") && jsonObject.getBoolean("createTaskForFirstActivity")) {
            editingFlowType.setCreateTaskForFirstActivity(true);
        } else {
            editingFlowType.setCreateTaskForFirstActivity(false);
        }
        if (!jsonObject.isNull("fastForward") && jsonObject.getBoolean("fastForward")) {
            editingFlowType.setFastForward(true);
        } else {
            editingFlowType.setFastForward(false);
        }
        if (!jsonObject.isNull("decorated") && jsonObject.getBoolean("decorated")) {
            editingFlowType.setDecorated(true);
        } else {
            editingFlowType.setDecorated(false);
        }
        if (!jsonObject.isNull("sso_prohibited") && jsonObject.getBoolean("sso_prohibited")) {
            editingFlowType.setSso_prohibited(true);
        } else {
            editingFlowType.setSso_prohibited(false);
        }
        if (!jsonObject.isNull("showInTaskList") && jsonObject.getBoolean("showInTaskList")) {
            editingFlowType.setShowInTaskList(true);
        } else {
            editingFlowType.setShowInTaskList(false);
        }
        if (!jsonObject.isNull("enhancedAccessibility") && jsonObject.getBoolean("enhancedAccessibility")) {
            editingFlowType.setEnhancedAccessibility(true);
        } else {
            editingFlowType.setEnhancedAccessibility(false);
        }
        if (!jsonObject.isNull("showPoweredBy") && jsonObject.getBoolean("showPoweredBy")) {
            editingFlowType.setShowPoweredBy(true);
        } else {
            editingFlowType.setShowPoweredBy(false);
        }
    }

    /**
     * Both message texts are cleared when absent or null, so a client must resend them on every
     * full update to keep them.
     */
    private void updateMessage(FlowType editingFlowType, JSONObject jsonObject) throws JSONException {
        if (!jsonObject.isNull("taskTemplate")) {
            editingFlowType.setTaskTemplate(jsonObject.getString("taskTemplate"));
        } else {
            editingFlowType.setTaskTemplate(null);
        }
        if (!jsonObject.isNull("displayMessage")) {
            editingFlowType.setDisplayMessage(jsonObject.getString("displayMessage"));
        } else {
            editingFlowType.setDisplayMessage(null);
        }
    }

    /**
     * The style is created on demand before any sub-helper runs, because updateWidth,
     * updateColorScheme and the print helpers call getStyle() without a null check. Width is
     * handled first, then theme, colour scheme and print settings.
     */
    private void updateStyleProperties(HttpServletRequest request, FlowType editingFlowType, JSONObject styleObject, JSONObject themeObject, String widthType) throws JSONException, IOException {
        if (styleObject != null) {
            if (editingFlowType.getStyle() == null) {
                editingFlowType.setStyle(FormTypeFactory.eINSTANCE.createStyleType());
            }
            updateWidth(editingFlowType, widthType, styleObject.getString("width"));
            // With no "theme" object the id stays null, which makes updateTheme remove any current
            // theme. A theme object without "id" yields optString's default instead of null.
            String themeId = null;
            if (themeObject != null) {
                themeId = themeObject.optString("id");
            }
            updateTheme(request, editingFlowType, themeId);
            // "colorScheme" is required inside style; getString throws when it is missing.
            updateColorScheme(request, editingFlowType, styleObject.getString("colorScheme"));
            updatePrintStyle(editingFlowType, styleObject);
        }
    }

    /**
     * Nothing happens when the id is unchanged. A new id is passed through FormsUtil.toValidQName.
     * When that gives null or an empty string the old id stays, but the renaming below still runs
     * with whatever id the flow type now holds. The from-scratch document type, its root element
     * type and the root element of its document in the default flow are all set to that id, so the
     * four names stay equal.
     */
    private void updateExtId(FlowType editingFlowType, String extId) {
        if (!editingFlowType.getExtId().equals(extId)) {
            extId = FormsUtil.toValidQName(extId);
            if (extId != null && extId.length() > 0) {
                editingFlowType.setExtId(extId);
            }
            DocumentType dt = FormsUtil.findFromScratchDocumentType(editingFlowType);
            dt.setName(editingFlowType.getExtId());
            dt.getRootElementType().setName(editingFlowType.getExtId());
            Document d = FormsUtil.findDocumentInstance(editingFlowType.getDefaultFlow(), dt);
            d.getRootElement().setName(editingFlowType.getExtId());
        }
    }

    /**
     * The file name is kept only while savePdf is on, and switching it off clears the stored name.
     * For example, savePdf=false with savePdfName "report" stores savePdf false and a null name,
     * so turning it on later needs the name again.
     */
    private void updateSavePDF(FlowType editingFlowType, boolean savePdf, String savePdfName) {
        if (savePdf) {
            editingFlowType.setSavePdfName(savePdfName);
            editingFlowType.setSavePdf(true);
        } else {
            editingFlowType.setSavePdf(false);
            editingFlowType.setSavePdfName(null);
        }
    }

    /**
     * The width kind is looked up with Enum.valueOf, so widthType must match a FormWidth constant
     * name exactly, including case, or an IllegalArgumentException is thrown. Only the kind whose
     * getValue() is 5 takes a custom style width; every other kind leaves the style's width as it
     * was.
     */
    private void updateWidth(FlowType editingFlowType, String widthType, String width) {
        FormWidth fw = FormWidth.valueOf(FormWidth.class, widthType);
        editingFlowType.setWidth(fw);
        if (fw.getValue() == 5) {
            // A null or empty custom width keeps the previous style width.
            if (width != null && width.length() > 0) {
                // parsing only validates that the width is numeric
                if (width.endsWith("px")) {
                    Integer.parseInt(width.substring(0, width.length() - 2));
                } else {
                    Integer.parseInt(width);
                    // Bare numbers gain a "px" suffix, so "800" and "800px" both store "800px".
                    // Values such as "80%" or "800 px" fail Integer.parseInt with a
                    // NumberFormatException.
                    width = width + "px";
                }
                editingFlowType.getStyle().setWidth(width);
            }
        }
    }

    /**
     * Nothing happens when the theme id is unchanged. A new id is offered to the application, then
     * the user, then obvefenUser; the first call returning true stops the chain. The flow cache is
     * cleared and the configuration's theme reset only when one of them returned true; otherwise
     * nothing changes. A null id removes the theme and always clears the cache.
     */
    private void updateTheme(HttpServletRequest request, FlowType editingFlowType, String themeId) throws IOException {
        // A flow type without a theme counts as a null id, so a null themeId then compares as
        // unchanged and returns here.
        String currentTheme = editingFlowType.getTheme() == null ? null : editingFlowType.getTheme().getId();
        if (!StringUtil.areStringsDifferent(currentTheme, themeId)) {
            return;
        }
        Application application = (Application) request.getAttribute("com.galranex.forms.user.Application");
        User obvefenUser = (User) request.getAttribute("obvefenUser");
        Flow flow = (Flow) request.getAttribute("flow");
        User user = (User) request.getAttribute("com.galranex.forms.user.User");
        if (themeId != null) {
            if (Utilities.setTheme(application, editingFlowType, themeId) || Utilities.setTheme(user, editingFlowType, themeId) || Utilities.setTheme(obvefenUser, editingFlowType, themeId)) {
                // The cache is cleared under the absolute path of CacheUtil's temp file for "/",
                // for the editing user, the application and this flow type.
                String cachePath = CacheUtil.getTempFile("/").getAbsolutePath();
                CacheUtil.clearFlowCache(cachePath, user, application, editingFlowType);
                ConfigurationAdapter fc = ConfigurationAdapter.get(flow);
                fc.setTheme(null);
            }
        } else {
            // In this branch the flow type's theme is cleared by this method itself rather than
            // through Utilities.setTheme.
            editingFlowType.setTheme(null);
            String cachePath = CacheUtil.getTempFile("/").getAbsolutePath();
            CacheUtil.clearFlowCache(cachePath, user, application, editingFlowType);
            ConfigurationAdapter fc = ConfigurationAdapter.get(flow);
            fc.setTheme(null);
        }
    }

    /**
     * A scheme found by id is stored on both the style and the flow's ConfigurationAdapter.
     * Otherwise the style's own scheme is cleared, and the adapter gets the application's scheme
     * when the application names one, or else the default scheme. For example, an id that
     * findStyleById cannot resolve is handled like a null id.
     */
    private void updateColorScheme(HttpServletRequest request, FlowType editingFlowType, String colorSchemeId) {
        String ocsid = editingFlowType.getStyle().getColorScheme();
        // An unchanged id returns before the ConfigurationAdapter is touched.
        if (!StringUtil.areStringsDifferent(colorSchemeId, ocsid)) {
            return;
        }
        Application application = (Application) request.getAttribute("com.galranex.forms.user.Application");
        User user = (User) request.getAttribute("com.galranex.forms.user.User");
        User tenantAdminUser = (User) request.getAttribute("tenantAdminUser");
        Flow flow = (Flow) request.getAttribute("flow");
        ConfigurationAdapter ca = ConfigurationAdapter.get(flow);
        ColorScheme cs = null;
        if (colorSchemeId != null) {
            // The lookup receives the editing user, the "tenantAdminUser" attribute and the global
            // user; a null id skips it and goes to the fallbacks.
            cs = LoadCurrentThemeFilter.findStyleById(user, tenantAdminUser, ApplicationContainer.getGlobalUser(), colorSchemeId);
        }
        if (cs != null) {
            editingFlowType.getStyle().setColorScheme(colorSchemeId);
            ca.setColorScheme(cs);
        } else if (application.getColorScheme() != null) {
            ca.setColorScheme(LoadCurrentThemeFilter.findStyleById(user, tenantAdminUser, ApplicationContainer.getGlobalUser(), application.getColorScheme()));
            editingFlowType.getStyle().setColorScheme(null);
        } else {
            ca.setColorScheme(LoadCurrentThemeFilter.getDefaultColorScheme());
            editingFlowType.getStyle().setColorScheme(null);
        }
    }

    /**
     * The three groups all read the same style JSON and write into the flow type's style, which
     * updateStyleProperties has already created.
     */
    private void updatePrintStyle(FlowType editingFlowType, JSONObject styleObject) throws JSONException {
        updatePrintFontAndOrientation(editingFlowType, styleObject);
        updatePrintMargins(editingFlowType, styleObject);
        updatePrintHeadersAndFooters(editingFlowType, styleObject);
    }

    /**
     * Absent or null keys clear the stored value, so omitted print settings are reset rather than
     * kept. Orientation text must name a PrintOrientations constant for valueOf.
     */
    private void updatePrintFontAndOrientation(FlowType editingFlowType, JSONObject styleObject) throws JSONException {
        if (!styleObject.isNull("printFont")) {
            editingFlowType.getStyle().setPrintFont(styleObject.getString("printFont"));
        } else {
            editingFlowType.getStyle().setPrintFont(null);
        }
        if (!styleObject.isNull("printOrientation")) {
            editingFlowType.getStyle().setPrintOrientation(PrintOrientations.valueOf(styleObject.getString("printOrientation")));
        } else {
            editingFlowType.getStyle().setPrintOrientation(null);
        }
    }

    /**
     * Margins are stored as the given strings, with no unit or number check.
     */
    private void updatePrintMargins(FlowType editingFlowType, JSONObject styleObject) throws JSONException {
        if (!styleObject.isNull("printMarginTop")) {
            editingFlowType.getStyle().setPrintMarginTop(styleObject.getString("printMarginTop"));
        } else {
            editingFlowType.getStyle().setPrintMarginTop(null);
        }
        if (!styleObject.isNull("printMarginBottom")) {
            editingFlowType.getStyle().setPrintMarginBottom(styleObject.getString("printMarginBottom"));
        } else {
            editingFlowType.getStyle().setPrintMarginBottom(null);
        }
        if (!styleObject.isNull("printMarginLeft")) {
            editingFlowType.getStyle().setPrintMarginLeft(styleObject.getString("printMarginLeft"));
        } else {
            editingFlowType.getStyle().setPrintMarginLeft(null);
        }
        if (!styleObject.isNull("printMarginRight")) {
            editingFlowType.getStyle().setPrintMarginRight(styleObject.getString("printMarginRight"));
        } else {
            editingFlowType.getStyle().setPrintMarginRight(null);
        }
    }

    /**
     * Each of the six header and footer slots works the same way. A present value is wrapped in a
     * span and passed to FormsUtil.parseString, and it is stored only if that call does not throw.
     * On failure the stored value stays, and the payload key is overwritten with it, or with an
     * empty string when nothing was stored. Absent or null keys clear the slot. Example: an old
     * left header "Draft" and a new value that fails to parse leave "Draft" both in the flow type
     * and in the echoed JSON.
     */
    private void updatePrintHeadersAndFooters(FlowType editingFlowType, JSONObject styleObject) throws JSONException {
        if (!styleObject.isNull("printHeaderLeft")) {
            String oldPropValue = editingFlowType.getStyle().getPrintHeaderLeft();
            try {
                String s = styleObject.getString("printHeaderLeft");
                // The span wrapper gives the fragment one enclosing element, so plain text and
                // several sibling tags are checked as a single unit.
                FormsUtil.parseString("<span>" + s + "</span>");
                editingFlowType.getStyle().setPrintHeaderLeft(s);
            } catch (Exception e) {
                styleObject.put("printHeaderLeft", (oldPropValue != null) ? oldPropValue : "");
            }
        } else {
            editingFlowType.getStyle().setPrintHeaderLeft(null);
        }
        if (!styleObject.isNull("printHeaderCenter")) {
            String oldPropValue = editingFlowType.getStyle().getPrintHeaderCenter();
            try {
                String s = styleObject.getString("printHeaderCenter");
                FormsUtil.parseString("<span>" + s + "</span>");
                editingFlowType.getStyle().setPrintHeaderCenter(s);
            } catch (Exception e) {
                styleObject.put("printHeaderCenter", (oldPropValue != null) ? oldPropValue : "");
            }
        } else {
            editingFlowType.getStyle().setPrintHeaderCenter(null);
        }
        if (!styleObject.isNull("printHeaderRight")) {
            String oldPropValue = editingFlowType.getStyle().getPrintHeaderRight();
            try {
                String s = styleObject.getString("printHeaderRight");
                FormsUtil.parseString("<span>" + s + "</span>");
                editingFlowType.getStyle().setPrintHeaderRight(s);
            } catch (Exception e) {
                styleObject.put("printHeaderRight", (oldPropValue != null) ? oldPropValue : "");
            }
        } else {
            editingFlowType.getStyle().setPrintHeaderRight(null);
        }
        if (!styleObject.isNull("printFooterLeft")) {
            String oldPropValue = editingFlowType.getStyle().getPrintFooterLeft();
            try {
                String s = styleObject.getString("printFooterLeft");
                FormsUtil.parseString("<span>" + s + "</span>");
                editingFlowType.getStyle().setPrintFooterLeft(s);
            } catch (Exception e) {
                styleObject.put("printFooterLeft", (oldPropValue != null) ? oldPropValue : "");
            }
        } else {
            editingFlowType.getStyle().setPrintFooterLeft(null);
        }
        if (!styleObject.isNull("printFooterCenter")) {
            String oldPropValue = editingFlowType.getStyle().getPrintFooterCenter();
            try {
                String s = styleObject.getString("printFooterCenter");
                FormsUtil.parseString("<span>" + s + "</span>");
                editingFlowType.getStyle().setPrintFooterCenter(s);
            } catch (Exception e) {
                styleObject.put("printFooterCenter", (oldPropValue != null) ? oldPropValue : "");
            }
        } else {
            editingFlowType.getStyle().setPrintFooterCenter(null);
        }
        if (!styleObject.isNull("printFooterRight")) {
            String oldPropValue = editingFlowType.getStyle().getPrintFooterRight();
            try {
                String s = styleObject.getString("printFooterRight");
                FormsUtil.parseString("<span>" + s + "</span>");
                editingFlowType.getStyle().setPrintFooterRight(s);
            } catch (Exception e) {
                styleObject.put("printFooterRight", (oldPropValue != null) ? oldPropValue : "");
            }
        } else {
            editingFlowType.getStyle().setPrintFooterRight(null);
        }
    }

    /**
     * The four visibility settings are applied first, so they remain set even when the permission
     * check below throws. Operation changes then take three steps. The method detects any
     * difference, makes sure the current subject would still hold EDIT under the requested EDIT
     * operation, and only then copies the requested users and roles onto each existing operation.
     */
    private void updateAccessControls(HttpServletRequest request, FlowType editingFlowType, JSONArray secOperations, JSONObject flowType) throws IOException, JSONException, ServletException {
        // "public", "scope", "privateScope" and "privateAuditLog" are all required; missing keys
        // throw.
        editingFlowType.setPublic(flowType.getBoolean("public"));
        editingFlowType.setScope(PublicScope.valueOf(flowType.getString("scope")));
        editingFlowType.setPrivateScope(PrivateScope.valueOf(flowType.getString("privateScope")));
        editingFlowType.setPrivateAuditLog(flowType.getBoolean("privateAuditLog"));
        List<SecuredOperation> securedOperationList = SecuredUtil.toSecuredOperations(secOperations);
        // Operations are keyed by operation name; when the input lists a name twice, the later
        // entry wins.
        Map<String, SecuredOperation> inputOperationsMap = new HashMap<String, SecuredOperation>();
        for (SecuredOperation op : securedOperationList) {
            inputOperationsMap.put(op.getOperation().getName(), op);
        }
        boolean hasChanges = false;
        // Only the flow type's existing operations are compared, so input operations with other
        // names never count as changes and are never applied. When every existing operation
        // matches its input, the method returns without the permission check.
        for (SecuredOperation operation : editingFlowType.getOperations()) {
            SecuredOperation opr = inputOperationsMap.get(operation.getOperation().getName());
            if (!SecuredUtil.areSecuredOperationEquals(operation, opr)) {
                hasChanges = true;
                break;
            }
        }
        if (!hasChanges) {
            return;
        }
        SecuredOperation testEditOp = inputOperationsMap.get(Operation.EDIT.getName());
        // A throwaway FlowTypeImpl holding only the requested EDIT operation models the state
        // after the change, so canDoOperation answers whether the caller could still edit
        // afterwards.
        FlowType testChanges = new FlowTypeImpl();
        List<SecuredOperation> testOps = testChanges.getOperations();
        testOps.add(testEditOp);
        Subject subject = AuthUtil.getCurrentSubject(request);
        User subjectUser = (User) request.getAttribute("currentUser");
        User securedResourceOwner = (User) request.getAttribute("com.galranex.forms.user.User");
        // The current subject, the "currentUser" attribute and the user passed as owner decide the
        // answer. A refusal throws before any operation's users or roles change.
        if (!SecuredUtil.canDoOperation(subject, subjectUser, testChanges, securedResourceOwner, Operation.EDIT)) {
            throw new ServletException("You can't revoke privileges from yourself. Only an admin or owner can do that.");
        }
        // Users and roles are applied per existing operation, each paired with the input entry of
        // the same name.
        for (SecuredOperation op : editingFlowType.getOperations()) {
            SecuredUtil.applyRequestedUsersAndRolesToOp(inputOperationsMap.get(op.getOperation().getName()), op);
        }
    }

    /**
     * The key, save and summary id lists are each cleared and refilled in input order, so the
     * payload's arrays replace the stored lists entirely. All three arrays are required, and an
     * empty array empties its list.
     */
    private void updateSearchableAndSummaryFields(FlowType editingFlowType, JSONObject flowType) throws JSONException {
        editingFlowType.getKeyIds().clear();
        JSONArray ids = flowType.getJSONArray("keyIds");
        for (int i = 0; i < ids.length(); i++) {
            editingFlowType.getKeyIds().add(ids.getString(i));
        }
        editingFlowType.getSaveIds().clear();
        ids = flowType.getJSONArray("saveIds");
        for (int i = 0; i < ids.length(); i++) {
            editingFlowType.getSaveIds().add(ids.getString(i));
        }
        editingFlowType.getSummaryIds().clear();
        ids = flowType.getJSONArray("summaryIds");
        for (int i = 0; i < ids.length(); i++) {
            editingFlowType.getSummaryIds().add(ids.getString(i));
        }
    }

    private void updateFlowActions(FlowType editingFlowType, JSONObject flowAction) throws JSONException, UnsupportedEncodingException {
        // Only the six cases below replace the form action. Any other action value leaves the
        // current form action in place, because the switch has no default.
        int action = FormActions.valueOf(flowAction.getString("action")).getValue();
        switch (action) {
            case FormActions.MESSAGE_ACTION: {
                FormActionType formActionType = ActionTypeFactory.eINSTANCE.createFormActionType();
                formActionType.setAction(FormActions.MESSAGE_ACTION_LITERAL);
                // The message is optional through getString, while url, window and aux1 in the
                // other cases are read with getString on the JSON and throw when missing.
                formActionType.setMessage(getString("message", flowAction));
                formActionType.setWindow(FormActionWindow.valueOf(flowAction.getString("window")));
                editingFlowType.setFormAction(formActionType);
                break;
            }
            case FormActions.POST_ACTION: {
                FormActionType formActionType = ActionTypeFactory.eINSTANCE.createFormActionType();
                formActionType.setAction(FormActions.POST_ACTION_LITERAL);
                formActionType.setUrl(flowAction.getString("url"));
                // POST and both Confluence actions always use FRAME and CLOSE always uses TOP,
                // whatever window the payload sends.
                formActionType.setWindow(FormActionWindow.FRAME_LITERAL);
                updateAttachmentOptions(formActionType, flowAction);
                editingFlowType.setFormAction(formActionType);
                break;
            }
            case FormActions.GET_ACTION: {
                FormActionType formActionType = ActionTypeFactory.eINSTANCE.createFormActionType();
                formActionType.setAction(FormActions.GET_ACTION_LITERAL);
                formActionType.setUrl(flowAction.getString("url"));
                formActionType.setWindow(FormActionWindow.valueOf(flowAction.getString("window")));
                editingFlowType.setFormAction(formActionType);
                break;
            }
            case FormActions.CLOSE_ACTION: {
                FormActionType formActionType = ActionTypeFactory.eINSTANCE.createFormActionType();
                formActionType.setAction(FormActions.CLOSE_ACTION_LITERAL);
                formActionType.setWindow(FormActionWindow.TOP_LITERAL);
                editingFlowType.setFormAction(formActionType);
                break;
            }
            case FormActions.CREATE_CONFLUENCE_PAGE_ACTION: {
                FormActionType formActionType = ActionTypeFactory.eINSTANCE.createFormActionType();
                formActionType.setAction(FormActions.CREATE_CONFLUENCE_PAGE_ACTION_LITERAL);
                formActionType.setAux1(flowAction.getString("aux1"));
                formActionType.setWindow(FormActionWindow.FRAME_LITERAL);
                updateAttachmentOptions(formActionType, flowAction);
                editingFlowType.setFormAction(formActionType);
                break;
            }
            case FormActions.MERGE_TO_CONFLUENCE_PAGE_ACTION: {
                FormActionType formActionType = ActionTypeFactory.eINSTANCE.createFormActionType();
                formActionType.setAction(FormActions.MERGE_TO_CONFLUENCE_PAGE_ACTION_LITERAL);
                formActionType.setAux1(flowAction.getString("aux1"));
                formActionType.setWindow(FormActionWindow.FRAME_LITERAL);
                updateAttachmentOptions(formActionType, flowAction);
                editingFlowType.setFormAction(formActionType);
                break;
            }
        }
    }

    /**
     * Every caller here passes a newly created action, and these options all get explicit values.
     * attachPdf is forced off, the snapshot format defaults to NONE, the XML and upload flags
     * default to false, and generated-form selection defaults to "NONE". The list of
     * generated-form ids is rebuilt from the payload, skipping blank entries and keeping the
     * others untrimmed. For example, ["a", " ", "b "] becomes ["a", "b "].
     */
    private void updateAttachmentOptions(ActionType actionType, JSONObject jsonAction) throws JSONException {
        actionType.setAttachPdf(false);
        String attachSnapshot = getString("attachSnapshot", jsonAction);
        if (attachSnapshot == null) {
            attachSnapshot = SnapshotFormat.NONE.getName();
        }
        // The snapshot text must name a SnapshotFormat constant for valueOf, and attachGenForms
        // must likewise name an AttachmentSelection constant.
        actionType.setAttachSnapshot(SnapshotFormat.valueOf(attachSnapshot));
        actionType.setAttachXml(jsonAction.optBoolean("attachXml", false));
        actionType.setAttachUploadFiles(jsonAction.optBoolean("attachUploadFiles", false));
        actionType.setAttachGenForms(AttachmentSelection.valueOf(jsonAction.optString("attachGenForms", "NONE")));
        actionType.getGenFormIdsToAttach().clear();
        JSONArray genFormIdsToAttach = jsonAction.optJSONArray("genFormIdsToAttach");
        if (genFormIdsToAttach != null) {
            for (int i = 0; i < genFormIdsToAttach.length(); i++) {
                String id = genFormIdsToAttach.getString(i);
                if (id != null && id.trim().length() > 0) {
                    actionType.getGenFormIdsToAttach().add(id);
                }
            }
        }
    }

    /**
     * Value 0 builds a GET error action with url and window, and value 1 builds a message error
     * action. Any other value leaves the existing error action unchanged.
     */
    private void updateErrorActions(FlowType editingFlowType, JSONObject errorAction) throws JSONException {
        int action = ErrorActions.valueOf(errorAction.getString("action")).getValue();
        switch (action) {
            case 0: {
                ErrorActionType errorActionType = ActionTypeFactory.eINSTANCE.createErrorActionType();
                errorActionType.setAction(ErrorActions.GET_ACTION_LITERAL);
                errorActionType.setUrl(errorAction.getString("url"));
                errorActionType.setWindow(FormActionWindow.valueOf(errorAction.getString("window")));
                editingFlowType.setErrorAction(errorActionType);
                break;
            }
            case 1: {
                ErrorActionType errorActionType = ActionTypeFactory.eINSTANCE.createErrorActionType();
                errorActionType.setAction(ErrorActions.MESSAGE_ACTION_LITERAL);
                errorActionType.setMessage(getString("message", errorAction));
                errorActionType.setWindow(FormActionWindow.valueOf(errorAction.getString("window")));
                editingFlowType.setErrorAction(errorActionType);
                break;
            }
        }
    }

    /**
     * Each case replaces the document action with a fresh object. saveDocument is carried over
     * from the previous document action only in the email, POST and default cases; the other four
     * start from the factory default. The default case covers every action value not listed and
     * stores a no-action entry with url and email address cleared.
     */
    private void updateDocumentActions(FlowType editingFlowType, JSONObject documentAction, Tenant tenant) throws JSONException {
        int action = DocumentActions.valueOf(documentAction.getString("action")).getValue();
        switch (action) {
            case DocumentActions.EMAIL_ACTION: {
                DocumentActionType documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
                documentActionType.setAction(DocumentActions.EMAIL_ACTION_LITERAL);
                if (editingFlowType.getDocumentAction() != null) {
                    documentActionType.setSaveDocument(editingFlowType.getDocumentAction().isSaveDocument());
                }
                updateEmailAction(documentActionType, documentAction);
                editingFlowType.setDocumentAction(documentActionType);
                break;
            }
            case DocumentActions.POST_ACTION: {
                DocumentActionType documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
                documentActionType.setAction(DocumentActions.POST_ACTION_LITERAL);
                if (editingFlowType.getDocumentAction() != null) {
                    documentActionType.setSaveDocument(editingFlowType.getDocumentAction().isSaveDocument());
                }
                documentActionType.setUrl(documentAction.getString("url"));
                updateAttachmentOptions(documentActionType, documentAction);
                editingFlowType.setDocumentAction(documentActionType);
                break;
            }
            case DocumentActions.SAVE_TO_PAPERVISION_ACTION: {
                DocumentActionType documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
                documentActionType.setAction(DocumentActions.SAVE_TO_PAPERVISION_ACTION_LITERAL);
                documentActionType.setAux1(documentAction.getString("aux1"));
                documentActionType.setAux2(documentAction.getString("aux2"));
                // String.replace swaps every literal occurrence of "getPVEPrefix()" for the prefix
                // from SaveToPaperVisionWizardResource; a URL without that text is stored as sent.
                documentActionType.setUrl(documentAction.getString("url").replace("getPVEPrefix()", SaveToPaperVisionWizardResource.getPVEPrefix()));
                updateAttachmentOptions(documentActionType, documentAction);
                editingFlowType.setDocumentAction(documentActionType);
                break;
            }
            case DocumentActions.SAVE_TO_GOOGLE_DOCUMENTS_ACTION: {
                DocumentActionType documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
                documentActionType.setAction(DocumentActions.SAVE_TO_GOOGLE_DOCUMENTS_ACTION_LITERAL);
                // Google Documents always attaches PDF and XML and skips updateAttachmentOptions,
                // so the payload's attachment options are not read here.
                documentActionType.setAttachPdf(true);
                documentActionType.setAttachXml(true);
                documentActionType.setAux1(documentAction.getString("aux1"));
                documentActionType.setAux2(getString("aux2", documentAction));
                documentActionType.setUrl(documentAction.getString("url").replace("getSaveToGoogleDocumentsUrlPrefix()", SaveToGoogleDocumentsWizardResource.getSaveToGoogleDocumentsUrlPrefix()));
                editingFlowType.setDocumentAction(documentActionType);
                break;
            }
            case DocumentActions.SAVE_TO_FILE_SYSTEM_ACTION: {
                DocumentActionType documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
                documentActionType.setAction(DocumentActions.SAVE_TO_FILE_SYSTEM_ACTION_LITERAL);
                // All three fields are optional for the file-system action and become null when
                // absent.
                documentActionType.setAux1(getString("aux1", documentAction));
                documentActionType.setAux2(getString("aux2", documentAction));
                documentActionType.setUrl(getString("url", documentAction));
                updateAttachmentOptions(documentActionType, documentAction);
                editingFlowType.setDocumentAction(documentActionType);
                break;
            }
            case DocumentActions.SAVE_TO_SHAREPOINT_ACTION: {
                DocumentActionType documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
                documentActionType.setAction(DocumentActions.SAVE_TO_SHAREPOINT_ACTION_LITERAL);
                documentActionType.setAux1(documentAction.getString("aux1"));
                documentActionType.setAttachPdf(false);
                documentActionType.setAttachSignature(false);
                // aux1 is stored as raw text and also parsed as JSON. It must hold a "routes"
                // array, and its "SnapshotFormat" value is looked up with SnapshotFormat.get.
                JSONObject aux1 = new JSONObject(documentAction.getString("aux1"));
                documentActionType.setAttachSnapshot(SnapshotFormat.get(aux1.optString("SnapshotFormat")));
                JSONArray routes = aux1.getJSONArray("routes");
                boolean sendGenForms = false;
                boolean sendFiles = false;
                boolean sendXml = false;
                // A flag that is true in any route enables that attachment for the whole action.
                // Example: routes [{"GenForms":true},{"Data":true}] give generated forms ALL,
                // upload files false and XML true.
                for (int i = 0; i < routes.length(); i++) {
                    if (routes.getJSONObject(i).optBoolean("GenForms")) {
                        sendGenForms = true;
                    }
                    if (routes.getJSONObject(i).optBoolean("Files")) {
                        sendFiles = true;
                    }
                    if (routes.getJSONObject(i).optBoolean("Data")) {
                        sendXml = true;
                    }
                }
                documentActionType.setAttachGenForms(sendGenForms ? AttachmentSelection.ALL : AttachmentSelection.NONE);
                documentActionType.setAttachUploadFiles(sendFiles);
                documentActionType.setAttachXml(sendXml);
                // The URL always points at the tenant's SharePoint connector plus "/submission";
                // any url in the payload is ignored for this action.
                documentActionType.setUrl(connectorURI(tenant).toString() + "/submission");
                editingFlowType.setDocumentAction(documentActionType);
                break;
            }
            default: {
                DocumentActionType documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
                documentActionType.setAction(DocumentActions.NO_ACTION_LITERAL);
                if (editingFlowType.getDocumentAction() != null) {
                    documentActionType.setSaveDocument(editingFlowType.getDocumentAction().isSaveDocument());
                }
                documentActionType.setUrl(null);
                documentActionType.setEmailAddress(null);
                editingFlowType.setDocumentAction(documentActionType);
                break;
            }
        }
    }

    /**
     * NO_ACTION removes read and write resources from every document type. Manual mode reconciles
     * each existing document type with its payload entry. The Google spreadsheet mode configures
     * only the from-scratch document type. Any other value leaves the URI action and document
     * types unchanged.
     */
    private void updateUriActions(FlowType editingFlowType, JSONObject uriAction, JSONArray documentTypes) throws JSONException {
        int action = UriActions.valueOf(uriAction.getString("action")).getValue();
        switch (action) {
            case UriActions.NO_ACTION: {
                URIActionType uriActionType = ActionTypeFactory.eINSTANCE.createURIActionType();
                uriActionType.setAction(UriActions.NO_ACTION_LITERAL);
                editingFlowType.setUriAction(uriActionType);
                // The flow type is cast to DocumentTypeContainer to reach its document types; a
                // flow type that does not implement it throws ClassCastException.
                for (Object o : ((DocumentTypeContainer) editingFlowType).getDocumentTypeSet().getDocumentTypes()) {
                    DocumentType dt = (DocumentType) o;
                    dt.setResourceType(null);
                    dt.setWriteResourceType(null);
                }
                break;
            }
            case UriActions.MANUAL_DOC_URIS_ACTION: {
                URIActionType uriActionType = ActionTypeFactory.eINSTANCE.createURIActionType();
                uriActionType.setAction(UriActions.MANUAL_DOC_URIS_ACTION_LITERAL);
                editingFlowType.setUriAction(uriActionType);
                for (Object o : ((DocumentTypeContainer) editingFlowType).getDocumentTypeSet().getDocumentTypes()) {
                    DocumentType docType = (DocumentType) o;
                    JSONObject inputDocType = findDocumentTypeById(documentTypes, docType.getId());
                    // Document types with no payload entry of the same id keep their current
                    // resources.
                    if (inputDocType != null) {
                        JSONObject writeResourceType = (inputDocType.isNull("writeResourceType")) ? null : inputDocType.getJSONObject("writeResourceType");
                        JSONObject resourceType = (inputDocType.isNull("resourceType")) ? null : inputDocType.getJSONObject("resourceType");
                        // A read resource is kept only with a non-empty uri. Its read method comes
                        // from the payload or falls back to NULL_LITERAL, and its write method is
                        // always NULL_LITERAL. Without a uri the read resource is removed.
                        if (resourceType != null && getString("uri", resourceType) != null && getString("uri", resourceType).length() > 0) {
                            String method;
                            DocumentsUtil.getResourceType(docType).setURI(resourceType.getString("uri"));
                            method = getString("readMethod", resourceType);
                            if (method != null && method.length() > 0) {
                                DocumentsUtil.getResourceType(docType).setReadMethod(HttpMethods.get(method));
                            } else {
                                DocumentsUtil.getResourceType(docType).setReadMethod(HttpMethods.NULL_LITERAL);
                            }
                            DocumentsUtil.getResourceType(docType).setWriteMethod(HttpMethods.NULL_LITERAL);
                        } else {
                            docType.setResourceType(null);
                        }
                        // The write side mirrors the read side. A non-empty uri keeps the write
                        // resource, with the payload's write method or NULL_LITERAL and a read
                        // method forced to NULL_LITERAL; no uri removes it.
                        if (writeResourceType != null && getString("uri", writeResourceType) != null && getString("uri", writeResourceType).length() > 0) {
                            DocumentsUtil.getWriteResourceType(docType).setURI(writeResourceType.getString("uri"));
                            String method = getString("writeMethod", writeResourceType);
                            if (method != null && method.length() > 0) {
                                DocumentsUtil.getWriteResourceType(docType).setWriteMethod(HttpMethods.get(method));
                            } else {
                                DocumentsUtil.getWriteResourceType(docType).setWriteMethod(HttpMethods.NULL_LITERAL);
                            }
                            DocumentsUtil.getWriteResourceType(docType).setReadMethod(HttpMethods.NULL_LITERAL);
                        } else {
                            docType.setWriteResourceType(null);
                        }
                    }
                }
                break;
            }
            case UriActions.SAVE_TO_GOOGLE_SPREADSHEET_ACTION: {
                // Only the first payload document type is read, and it must carry
                // writeResourceType.uri or a JSONException is thrown. The literal text
                // "getGoogleConnectorSpreadsheetsPrefix()" is replaced by the prefix from
                // SaveToGoogleSpreadsheetsWizardResource.
                String uri = documentTypes.getJSONObject(0).getJSONObject("writeResourceType").getString("uri").replace("getGoogleConnectorSpreadsheetsPrefix()", SaveToGoogleSpreadsheetsWizardResource.getGoogleConnectorSpreadsheetsPrefix());
                DocumentType dt = FormsUtil.findFromScratchDocumentType(editingFlowType);
                dt.setResourceType(null);
                DocumentsUtil.getResourceType(dt);
                DocumentsUtil.getWriteResourceType(dt).setURI(uri);
                DocumentsUtil.getWriteResourceType(dt).setReadMethod(HttpMethods.NULL_LITERAL);
                // The write resource of the from-scratch document type POSTs to the spreadsheet
                // URI and has no read method.
                DocumentsUtil.getWriteResourceType(dt).setWriteMethod(HttpMethods.POST_LITERAL);
                URIActionType uriActionType = ActionTypeFactory.eINSTANCE.createURIActionType();
                uriActionType.setAction(UriActions.SAVE_TO_GOOGLE_SPREADSHEET_ACTION_LITERAL);
                uriActionType.setAux1(uriAction.getString("aux1"));
                uriActionType.setAux2(uriAction.getString("aux2"));
                editingFlowType.setUriAction(uriActionType);
                break;
            }
        }
    }

    /**
     * The additional email action is rebuilt on every full update, so nothing from the previous
     * one survives. A missing, null or whitespace-only address gives NO_ACTION and the other email
     * fields are not read; for example, "  " trims to length 0. Any other address gives EMAIL,
     * with all fields and attachment options read from the payload.
     */
    private void updateAdditionalEmailAction(FlowType editingFlowType, JSONObject documentAction) throws JSONException {
        DocumentActionType documentActionType = ActionTypeFactory.eINSTANCE.createDocumentActionType();
        documentActionType.setAttachPdf(false);
        if (getString("emailAddress", documentAction) == null || documentAction.getString("emailAddress").trim().length() < 1) {
            documentActionType.setAction(DocumentActions.NO_ACTION_LITERAL);
        } else {
            documentActionType.setAction(DocumentActions.EMAIL_ACTION_LITERAL);
            updateEmailAction(documentActionType, documentAction);
        }
        editingFlowType.setEmailAction(documentActionType);
    }

    /**
     * Every email field is optional and becomes null when absent. Attachment options are applied
     * last through updateAttachmentOptions, which forces attachPdf off.
     */
    private void updateEmailAction(DocumentActionType documentActionType, JSONObject documentAction) throws JSONException {
        documentActionType.setEmailAddress(getString("emailAddress", documentAction));
        documentActionType.setEmailReplyTo(getString("emailReplyTo", documentAction));
        documentActionType.setEmailCCAddress(getString("emailCCAddress", documentAction));
        documentActionType.setEmailBCCAddress(getString("emailBCCAddress", documentAction));
        documentActionType.setEmailFromAddress(getString("emailFromAddress", documentAction));
        documentActionType.setEmailSubject(getString("emailSubject", documentAction));
        documentActionType.setEmailMessage(getString("emailMessage", documentAction));
        updateAttachmentOptions(documentActionType, documentAction);
    }

    /**
     * A linear scan returns the first entry whose "id" equals the given id, or null when none does
     * or when the id is null. Each entry must be an object with an "id" string, or getJSONObject
     * or getString throws.
     */
    private JSONObject findDocumentTypeById(JSONArray srcList, String id) throws JSONException {
        for (int i = 0; i < srcList.length(); i++) {
            if (srcList.getJSONObject(i).getString("id").equals(id)) {
                return srcList.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * A non-empty connector URL in the tenant's SharePoint configuration wins; otherwise
     * ConnectorsUtil's default connector URI is used. A malformed configured URL makes URI.create
     * throw IllegalArgumentException.
     */
    private URI connectorURI(Tenant tenant) {
        SharePointConfiguration config = tenant.getConfiguration().getSharePointConnector();
        return StringUtils.isEmpty(config.getConnectorURL()) ? ConnectorsUtil.getSharePointConnectorUri() : URI.create(config.getConnectorURL());
    }

    /**
     * Prefers the tenant stored on the request; otherwise the tenant is loaded by the current
     * subject's tenant id.
     */
    private static Tenant getTenant(HttpServletRequest request) {
        Tenant tenant = (Tenant) request.getAttribute("com.galranex.forms.user.Tenant");
        if (tenant != null) {
            return tenant;
        }
        String tenantId = AuthUtil.getCurrentSubject(request).getTenantId();
        return UserUtil.getTenant(tenantId);
    }

    /**
     * Missing keys and JSON nulls both give null. Other values come back through optString as
     * their string form, so {"n": 5} yields "5".
     */
    private String getString(String key, JSONObject json) {
        if (json.isNull(key)) {
            return null;
        } else {
            return json.optString(key, null);
        }
    }
}
