/*
 * Handles HTTP requests aimed at one form control, which an earlier stage stores in the request
 * under the attribute name given to the constructor. Each body it writes is JSON with an "x="
 * prefix. GET renders a repeat item as XHTML through control.xsl. POST adds or removes a repeat
 * item. PUT applies a client state object to the control's value and widget flags, revalidates the
 * form and returns the control states that changed. POST and PUT register a
 * ControlStateAccumulator on the form's adapter before they change the model, read the recorded
 * changes through buildState or Utilities, and unregister it in a finally block. Static helpers
 * build the PNG attachment for a drawn signature.
 */
package com.galranex.forms.web;

import com.obvefen.flows.util.FlowsUtil;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.Resource;
import com.galranex.forms.core.SaxonServlet;
import com.galranex.forms.document.instance.Attachment;
import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.document.instance.DocumentFactory;
import com.galranex.forms.form.datavis.instance.ChartControl;
import com.galranex.forms.form.datavis.instance.DataTableControl;
import com.galranex.forms.form.datavis.instance.DataVisComponent;
import com.galranex.forms.form.instance.ComboBoxControl;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.PasswordControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SectionControl;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SignatureControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.form.instance.TriggerControl;
import com.galranex.forms.form.instance.UploadControl;
import com.galranex.forms.form.instance.util.FormValidAnalyzer;
import com.galranex.forms.form.instance.util.MobileFormValidAnalyzer;
import com.galranex.forms.form.instance.util.ValueParser;
import com.galranex.forms.form.type.ComboBoxControlType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.SelectDisplayTypes;
import com.galranex.forms.submission.instance.ContentData;
import com.galranex.forms.submission.instance.DocumentSubmissionSource;
import com.galranex.forms.submission.instance.SubmissionFactory;
import com.galranex.forms.ui.util.ControlStateGeneratorInit;
import com.galranex.forms.ui.util.ControlStateRepeatItems;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.user.util.UserUtil;
import com.galranex.forms.util.DocumentsUtil;
import com.galranex.forms.util.FormRepeatsUtil;
import com.galranex.forms.util.FormRuleListener;
import com.galranex.forms.util.FormsUtil;
import com.galranex.forms.util.adapter.ControlStateAccumulator;
import com.galranex.util.AdapterUtil;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.UUIDGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.eclipse.emf.common.util.BasicEList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Resource subclass whose behaviour is entirely in the three handlers registered by the
 * constructor, plus the signature helpers and buildState below.
 */
public class ControlResource extends Resource {

    /**
     * The logger is looked up by a fixed string rather than by the class, so logging configuration
     * has to target that exact name.
     */
    private static final Logger LOGGER = LoggerFactory
            .getLogger("com.obvefen.forms.web.ControlResource");

    /**
     * Of the six attribute names, the shown handlers read only controlAttribute, which names the
     * request attribute holding the target Control, and outputAttribute, which names the parameter
     * that selects the GET output format.
     */
    public ControlResource(final String userAttribute, final String currentUserAttribute,
            final String appUserAttribute, final String applicationAttribute,
            final String controlAttribute, final String outputAttribute) {
        // GET supports only the "html" output type. Any other value, including a missing
        // parameter, ends in a ServletException.
        handle("GET", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {

                // The control must already be set in the request. A null here fails when its form
                // is read on the next branch.
                Control control = (Control) request.getAttribute(controlAttribute);
                String outputType = request.getParameter(outputAttribute);
                if ("html".equals(outputType)) {
                    try {
                        // The edit flag and the other request attributes set below are inputs to
                        // the stylesheet evaluated further down.
                        request.setAttribute("edit", FormsUtil.isEditing(control.getForm()));
                        // For a repeat item, itemIndex is its 1-based position among the repeat's
                        // children; the third child gives 3.
                        if (control.getParentControl() != null
                                && control.getParentControl() instanceof RepeatControl) {
                            request.setAttribute("itemIndex", control.getParentControl()
                                    .getControls().indexOf(control) + 1);
                            // When the repeat sits inside a table, rcId carries the table's id
                            // instead of the repeat's id.
                            if (control.getParentControl().getParentControl() instanceof TableControl) {
                                request.setAttribute("rcId", control.getParentControl()
                                        .getParentControl().getId());
                            }
                            else
                                request.setAttribute("rcId", control.getParentControl().getId());
                        }
                        // The template source is the parent control, not the requested control
                        // itself.
                        request.setAttribute(SaxonServlet.SOURCE_ATTR, control.getParentControl());
                        JSONObject obj = new JSONObject();
                        // The cast assumes the container is an ApplicationContainer.
                        // evaluateTemplate returns the rendered XHTML as a string.
                        obj.put("controlXhtml",
                                ((ApplicationContainer) getContainer()).evaluateTemplate(request,
                                        response, "/WEB-INF/xsl/app/core/control.xsl"));
                        // The "controls" entry carries the generated states for the controls of
                        // the repeat item.
                        obj.put("controls", ControlStateRepeatItems.generateState(control));

                        // The "x=" prefix means the body is not bare JSON, so the client has to
                        // strip it before parsing.
                        String json = "x=" + obj.toString();
                        response.setContentType("text/json; charset=utf-8");
                        // The body is encoded as UTF-8 to match the declared charset.
                        response.getOutputStream().write(json.getBytes("utf-8"));
                    } catch (Exception e) {
                        // Template, JSON and I/O failures are all wrapped in a ServletException.
                        throw new ServletException(e);
                    }
                } else {
                    // Reached for every output type other than "html".
                    throw new ServletException("Method not implemented");
                }
            }
        });

        // POST picks its work from the "action" parameter. Any value other than the two action
        // constants, including a missing one, writes no body.
        handle("POST", new Handler() {
            // Add the new item right after the posted item, or at the end when the limit parameter
            // asks for it.
            public final static String ADD_ITEM_ACTION = "addItem";
            // Remove the posted repeat item.
            public final static String REMOVE_ITEM_ACTION = "removeItem";
            // Value of the "limit" parameter. It adds an item only while the repeat holds fewer
            // children than the item binding's minOccurs, and appends it at the end.
            public static final String ADD_TO_MIN_LIMIT = "addToMinLimit";

            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {

                Control control = (Control) request.getAttribute(controlAttribute);
                Form form = control.getForm();
                // Passed to the templates as the strings "true" or "false".
                request.setAttribute("enhancedAccessibility",
                        FormsUtil.isAccessible(form) ? "true" : "false");
                ControlStateAccumulator accumulator = null;
                String action = request.getParameter("action");
                String limit = request.getParameter("limit");

                // For an add, the posted control is an existing repeat item, and its parent must
                // be the repeat.
                if (ADD_ITEM_ACTION.equals(action)) {
                    // The assert is checked only when assertions are enabled. Otherwise a wrong
                    // parent fails at the cast on the next line, which runs outside the try, so
                    // the ClassCastException is not wrapped.
                    assert (control.getParentControl() instanceof RepeatControl);
                    RepeatControl rc = (RepeatControl) (control.getParentControl());

                    // Do not add controls if the RC is disabled

                    if (!rc.isEnabled()) {
                        // With a disabled repeat nothing is added and no body is written.
                        return;
                    }
                    else {
                        try {

                            // A fresh accumulator is registered before addRepeatItem, so it
                            // records the notifications raised while the new item is built.
                            accumulator = new ControlStateAccumulator();
                            AdapterUtil.getEObjectAdapter(form).register(accumulator,
                                    ControlStateAccumulator.getNotificationStrategy());
                            JSONObject obj = new JSONObject();
                            // Insertion point just after the posted item. An item at zero-based
                            // position 1 gives index 2, so the new item becomes the third child.
                            int index = control.getParentControl().getControls().indexOf(control) + 1;
                            // With the min limit, once the repeat already holds minOccurs items
                            // nothing is added. For example, minOccurs 2 with 2 items replies
                            // controlAdded false.
                            if (limit != null && limit.equals(ADD_TO_MIN_LIMIT)
                                    && control.getParentControl().getControls().size() >= control
                                            .getBinding().getMinOccurs()) {
                                obj.put("controlAdded", false);
                            }
                            else {
                                if (limit != null && limit.equals(ADD_TO_MIN_LIMIT)){
                                    // With the min limit the item is appended. With 1 existing
                                    // item the index becomes 1.
                                    index = rc.getControls().size();
                                }
                                Control repeatItem = rc.addRepeatItem(index);
                                // ControlAdder puts the new item's controls into the accumulator,
                                // so their states appear in the reply.
                                ControlStateAccumulator.ControlAdder adder = accumulator.new ControlAdder();
                                adder.addControls(repeatItem);

                                // itemIndex is taken from the new item's real position, not from
                                // the requested index, and is 1-based.
                                request.setAttribute("itemIndex", repeatItem.getParentControl()
                                        .getControls().indexOf(repeatItem) + 1);
                                request.setAttribute("rcId", repeatItem.getParentControl()
                                        .getId());
                                // The template renders from the repeat, unlike the GET path, which
                                // renders from the item's parent.
                                request.setAttribute(SaxonServlet.SOURCE_ATTR, repeatItem.getParentControl());
                                String xhtml = ((ApplicationContainer) getContainer())
                                        .evaluateTemplate(request, response,
                                                "/WEB-INF/xsl/app/core/control.xsl");
                                obj.put("controlXhtml", xhtml);
                                obj.put("controlAdded", true);
                            }

                            // An editing form gets the full states of changed controls; otherwise
                            // only the changed parts are sent. An empty state object is left out.
                            if (FormsUtil.isEditing(form)) {
                                JSONObject state = Utilities.getFullChangedStates(accumulator);
                                if (state.length() > 0)
                                    obj.put("accumulatedStates", state);
                            } else {
                                JSONObject state = Utilities.getChangedStates(accumulator);
                                if (state.length() > 0)
                                    obj.put("accumulatedStates", state);
                            }

                            // Reports in the response whether the form now has unsaved changes.
                            UnsavedChangesStateFilter.setUnsavedChangesResponseState(response,
                                    FormsUtil.hasUnsavedChanges(form));

                            request.setAttribute("edit", FormsUtil.isEditing(form));
                            // Pending rule trace output is flushed from the form and added only
                            // when there is some.
                            String trace = FormRuleListener.flush(form);
                            if (trace != null) {
                                obj.put("ruleTrace", trace);
                            }

                            // Logs the form's documents after the add.
                            DocumentsUtil.trace(form.getDocumentSet().getDocuments(),
                                    "Form documents after item added");

                            // Same "x=" framing as the other handlers.
                            String json = "x=" + obj.toString();
                            response.setContentType("text/json; charset=utf-8");
                            response.getOutputStream().write(json.getBytes("utf-8"));
                        } catch (Exception e) {
                            throw new ServletException(e);
                        } finally {
                            // Cleanup runs in finally so the request attributes and the
                            // accumulator listener are removed even when rendering fails.
                            request.removeAttribute("itemIndex");
                            request.removeAttribute(SaxonServlet.SOURCE_ATTR);
                            AdapterUtil.getEObjectAdapter(form).unregister(accumulator);
                        }
                    }
                } else if (REMOVE_ITEM_ACTION.equals(action)) {

                    // Make sure control is deletable
                    if (!control.isDeletable()) {
                        // A control that is not deletable is left alone, and no body is written.
                        return;
                    }

                    assert (control.getParentControl() instanceof RepeatControl);
                    // Same parent requirement as the add path. This cast also runs outside the
                    // try.
                    RepeatControl rc = (RepeatControl) (control.getParentControl());

                    // Do not remove controls if the RC is disabled

                    if (!rc.isEnabled()) {
                        // With a disabled repeat nothing is removed, and no body is written.
                        return;
                    } else {
                        try {
                            int index;

                            // Unlike the add path, the accumulator is obtained from the form
                            // through adapt rather than created new, then registered for
                            // notifications.
                            accumulator = ControlStateAccumulator.adapt(form);
                            AdapterUtil.getEObjectAdapter(form).register(accumulator,
                                    ControlStateAccumulator.getNotificationStrategy());

                            // Zero-based index here, with no +1, because it names the item being
                            // removed.
                            index = control.getParentControl().getControls().indexOf(control);
                            // removeRepeatItem returns the removed item, and its id tells the
                            // client which element to drop.
                            Control repeatItem = ((RepeatControl) control.getParentControl())
                                    .removeRepeatItem(index);

                            JSONObject obj = new JSONObject().put("itemId", repeatItem.getId());

                            // buildState also adds flow state when the form is not being edited.
                            JSONObject state = buildState(form, accumulator);
                            if (state.length() > 0)
                                obj.put("accumulatedStates", state);

                            String trace = FormRuleListener.flush(form);
                            if (trace != null) {
                                obj.put("ruleTrace", trace);
                            }

                            DocumentsUtil.trace(form.getDocumentSet().getDocuments(),
                                    "Form documents after item removed");

                            String json = "x=" + obj.toString();
                            response.setContentType("text/json; charset=utf-8");
                            response.getOutputStream().write(json.getBytes("utf-8"));
                        } catch (Exception e) {
                            throw new ServletException(e);
                        } finally {
                            // Unregistered in finally so a failed removal leaves no listener on
                            // the form.
                            AdapterUtil.getEObjectAdapter(form).unregister(accumulator);
                        }
                    }

                }
            }
        });

        // PUT applies a JSON "state" parameter to the control and replies with the resulting state
        // changes.
        handle("PUT", new Handler() {
            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response)
                    throws ServletException, IOException {

                Control control = (Control) request.getAttribute(controlAttribute);
                // The control's type drives the display-type, combo-box and signature branches
                // below.
                ControlType ct = (ControlType) control.getType();
                Form form = control.getForm();
                ControlStateAccumulator accumulator = null;
                // Only the value "true" makes the handler write the submitted value; other keys in
                // the state are applied either way.
                String valueUpdate = request.getParameter("_valueUpdate");

                // Logs the form's documents before any change; the finally block logs them again
                // afterwards.
                DocumentsUtil.trace(form.getDocumentSet().getDocuments(), "BEFORE control update");

                try {
                    String stateParameter = request.getParameter("state");
                    // A missing or empty state only logs a warning and writes no body. The
                    // accumulator is still null, so the finally block only traces.
                    if (stateParameter == null || stateParameter.length() == 0) {
                        LOGGER.warn("WARNING: null state parameter for request : "
                                + request.getRequestURI());
                        return;
                    }
                    // Obtained before any change so that every following model update is recorded.
                    accumulator = ControlStateAccumulator.adapt(form);

                    // The form's configuration. When it has a flow, attachments and device flags
                    // come from the flow.
                    ConfigurationAdapter ca = ConfigurationAdapter.get(form);
                    // Changes are applied only when the control is enabled, not transiently
                    // disabled and has no disabled ancestor. Upload controls, switch cases and
                    // sections are always updated. Any other control falls to the else branch,
                    // which just returns its current state.
                    if ((control.isEnabled() && !(control.isTransientDisabled()) && !(FormsUtil
                            .hasDisabledAscendentParents(control)))
                            || (control instanceof UploadControl || control instanceof SwitchCase || control instanceof SectionControl)) {
                        // Malformed JSON throws JSONException, which ends up as a
                        // ServletException.
                        JSONObject state = new JSONObject(stateParameter);

                        // get value for comment widget if it exists
                        if (control instanceof SelectControl) {
                            SelectControl select = (SelectControl) control;
                            if (state.has("commentValue")) {
                                String commentValue = state.optString("commentValue");
                                if (commentValue == null || commentValue.length() == 0) {
                                    select.setCommentValue(null);
                                } else {
                                    select.setCommentValue(commentValue);
                                }
                            } else {
                                select.setCommentValue(null);
                            }
                        }
                        // Kept for the unchanged-value check further down. optString gives "" for
                        // a missing key and the JSON text for an array.
                        String value = state.optString("value");
                        List<String> list = new ArrayList<String>(1);

                        // Value writing happens only when the client flagged a value update.
                        if ("true".equals(valueUpdate)) {

                            // A JSON null value clears the control in the else branch. Any other
                            // value is written after the read-only check.
                            if (!(state.isNull("value"))) {
                                Utilities.checkReadOnly(form);
                                // An array value sets several values, each with invalid HTML
                                // characters removed.
                                JSONArray values = state.optJSONArray("value");
                                if (values != null) {
                                    if (values.length() > 0) {
                                        for (int i = 0; i < values.length(); i++) {
                                            list.add(FormsUtil.removeInvalidHTMLChars(values
                                                    .getString(i)));
                                        }
                                    } else if (control instanceof SelectControl
                                            && ct.getDisplayType() != null
                                            && ct.getDisplayType().equals(
                                                    SelectDisplayTypes.BOOLEAN_CHECKBOX_LITERAL
                                                            .toString())) {
                                        // An empty array on a boolean-checkbox select lets
                                        // setBooleanCheckboxValue fill the list. An empty array on
                                        // any other control stores an empty list.
                                        FormsUtil.setBooleanCheckboxValue(control, ct, list);
                                    }
                                } else {
                                    // A scalar value is stored as one entry after the combo-box
                                    // filtering below.
                                    String newValue = state.optString("value");
                                    // For a combo box limited to option values, the
                                    // comma-separated input keeps only the names that exist as
                                    // users or roles in the request's tenant, depending on the
                                    // option source. With any other source every name is dropped.
                                    if (control instanceof ComboBoxControl
                                            && ((ComboBoxControlType) ct).isOptionsValueOnly()) {
                                        ComboBoxControlType type = (ComboBoxControlType) ct;
                                        if (type.isOptionsValueOnly() && newValue != null && !newValue.isEmpty()) {
                                            String[] newValues = newValue.split(",");
                                            StringBuilder validValues = new StringBuilder();
                                            for (String strValue: newValues) {
                                                if ((type.getOptionsSrcType().equals("obvefenUsers") && UserUtil.userExists(Utilities.getRequestTenant(request), strValue) ||
                                                        type.getOptionsSrcType().equals("obvefenRoles") && UserUtil.roleExists(Utilities.getRequestTenant(request), strValue))) {
                                                    validValues.append(strValue).append(",");
                                                }
                                            }
                                            // Worked example: "a,b,c" where b does not exist
                                            // becomes "a,c,", including the trailing comma.
                                            newValue = validValues.toString();
                                            if (type.isSingleValueOnly()) {
                                                // For a single-value combo box only the first token
                                                // survives: "a,c," becomes "a". When nothing was
                                                // valid, "" splits to one empty token, so the value
                                                // is "".
                                                newValue = newValue.split(",")[0];
                                            }
                                        }
                                    }
                                    list.add(newValue);
                                }

                                // Replaces all values with the list built above.
                                control.setValues(list);
                                if (control instanceof PasswordControl) {
                                    // A password control also gets the raw submitted text through
                                    // setValue, bypassing the HTML-character filtering.
                                    control.setValue(state.optString("value"));
                                }
                            } else {
                                if (control instanceof PasswordControl
                                        && StringUtils.isEmpty(control.getValue())) {
                                    // A password control whose current value is empty is set to
                                    // null.
                                    control.setValue(null);
                                } else if (control instanceof SelectControl
                                        && ct.getDisplayType() != null
                                        && ct.getDisplayType().equals(
                                                SelectDisplayTypes.BOOLEAN_CHECKBOX_LITERAL
                                                        .toString())) {
                                    // A required boolean checkbox is never left empty. With at
                                    // least two allowed values it takes the second entry;
                                    // otherwise it is set to Boolean.FALSE.
                                    if (control.isRequired()) {
                                        List<String> av = control.getBinding().getAllowedValues();
                                        if (av.size() > 1) {
                                            control.setValue(av.get(1));
                                        } else {
                                            control.setValue(Boolean.FALSE);
                                        }
                                    } else {
                                        // An optional boolean checkbox is simply cleared.
                                        control.setValues(null);
                                    }
                                } else if (control.getBinding() != null
                                        && !(control instanceof UploadControl)
                                        && !(control instanceof GroupControl)
                                        && !(control instanceof SignatureControl)) {
                                    // Other bound controls are cleared. Upload, group and
                                    // signature controls keep their values, since their data is
                                    // managed through the attachment and signature keys.
                                    control.setValues(null);
                                }
                            }
                        }

                        // The "expanded" key is expected only for group controls. For any other
                        // control the cast fails and the request ends in a ServletException.
                        if (!state.isNull("expanded")) {
                            String expanded = state.getString("expanded");
                            if (Boolean.parseBoolean(expanded)) {
                                ((GroupControl) control).setExpanded(true);
                            } else {
                                ((GroupControl) control).setExpanded(false);
                            }
                        }

                        // Likewise "selected" applies only to switch cases.
                        if (!state.isNull("selected")) {
                            String selected = state.getString("selected");
                            if (Boolean.parseBoolean(selected)) {
                                ((SwitchCase) control).setSelected(true);
                            } else {
                                ((SwitchCase) control).setSelected(false);
                            }
                        }

                        // The click is set and then unset straight away, so the flag is raised for
                        // the notifications of that change and does not stay on the control.
                        if (!state.isNull("clicked")) {
                            Utilities.checkReadOnly(form);
                            ((TriggerControl) control).setClicked(true);
                            ((TriggerControl) control).unsetClicked();
                        }

                        // The read-only check runs for any control sending matchText, but only
                        // combo boxes act on it.
                        if (!state.isNull("matchText")) {
                            Utilities.checkReadOnly(form);
                            if (control instanceof ComboBoxControl) {
                                ComboBoxControl cbControl = (ComboBoxControl) control;
                                String matchText = state.optString("matchText");
                                ComboBoxControlType cbct = (ComboBoxControlType) cbControl
                                        .getType();
                                // Avoid setting matching options unnecessarily.
                                if ("WEB_SERVICE".equals(cbct.getOptionsSrcType())
                                        || !matchText.equals(cbControl.getMatchText())) {
                                    // A web-service option source always refreshes. Other sources
                                    // refresh only when the match text differs from the stored
                                    // one.
                                    cbControl.setMatchText(matchText);
                                    // Writes back the matching options read from the control after
                                    // the new match text is set.
                                    cbControl.setMatchingOptions(cbControl.getMatchingOptions());
                                }
                            }
                        }

                        // Data-table selection and data keys are handled only for
                        // DataTableControl.
                        if (control instanceof DataTableControl) {
                            if (!(state.isNull("rowData"))) {
                                // Row data is first read as a JSON object into a map. On
                                // JSONException it is read as an array into a list. Text that is
                                // neither throws again, and that reaches the outer catch. An empty
                                // string unsets the row data.
                                String val = state.optString("rowData");

                                if (val != null && val.length() != 0) {
                                    try {
                                        JSONObject rowDataJson = new JSONObject(val);
                                        Map<String, Object> rowData = new HashMap<String, Object>();
                                        Iterator<String> iter = rowDataJson.keys();
                                        while (iter.hasNext()) {
                                            String key = iter.next();
                                            rowData.put(key, rowDataJson.get(key));
                                        }
                                        ((DataTableControl) control).setRowData(rowData);
                                    } catch (JSONException e) {
                                        // try treating as an array
                                        JSONArray rowDataJson = new JSONArray(val);
                                        List<Object> rowData = new ArrayList<Object>(
                                                rowDataJson.length());
                                        for (int idx = 0; idx < rowDataJson.length(); idx++) {
                                            rowData.add(rowDataJson.get(idx));
                                        }
                                        ((DataTableControl) control).setRowData(rowData);
                                    }
                                } else {
                                    ((DataTableControl) control).unsetRowData();
                                }
                            }

                            // Cell data is kept as the raw string. An empty string unsets it.
                            if (!(state.isNull("cellData"))) {
                                String val = state.optString("cellData");
                                if (val != null && val.length() != 0) {
                                    ((DataTableControl) control).setCellData(val);
                                } else {
                                    ((DataTableControl) control).unsetCellData();
                                }
                            }

                            // Each selected row keeps its shape: an array becomes a list, an
                            // object a map, and anything else is stored as is. So
                            // [[1,"a"],{"k":2},5] gives a list, a map and 5. A parse failure is
                            // only logged, and the previous selection stays.
                            if (!(state.isNull("selectedRows"))) {
                                String val = state.optString("selectedRows");
                                if (val != null && val.length() != 0) {
                                    try {
                                        JSONArray rowsJson = new JSONArray(val);
                                        List<Object> rows = new ArrayList<Object>(rowsJson.length());
                                        for (int idx = 0; idx < rowsJson.length(); idx++) {
                                            if (rowsJson.get(idx) instanceof JSONArray) {
                                                // list selection
                                                JSONArray rowDataJson = (JSONArray) rowsJson
                                                        .get(idx);
                                                List<Object> rowData = new ArrayList<Object>(
                                                        rowDataJson.length());
                                                for (int j = 0; j < rowDataJson.length(); j++) {
                                                    rowData.add(rowDataJson.get(j));
                                                }
                                                rows.add(rowData);
                                            } else if (rowsJson.get(idx) instanceof JSONObject) {
                                                // map-based selection
                                                JSONObject rowDataJson = (JSONObject) rowsJson
                                                        .get(idx);
                                                Map<String, Object> rowData = new HashMap<String, Object>();
                                                Iterator<String> iter = rowDataJson.keys();
                                                while (iter.hasNext()) {
                                                    String key = iter.next();
                                                    rowData.put(key, rowDataJson.get(key));
                                                }
                                                rows.add(rowData);
                                            } else {
                                                rows.add(rowsJson.get(idx));
                                            }
                                        }
                                        ((DataTableControl) control).setSelectedRows(rows);
                                    } catch (JSONException e) {
                                        LOGGER.error("Expected JSONArray", e);
                                    }
                                } else {
                                    ((DataTableControl) control).unsetSelectedRows();
                                }
                            }
                        }

                        // Charts copy four selection fields, and an empty string clears each
                        // field. Any control sending itemSelected is then cast to DataVisComponent
                        // and gets the flag set and unset as a single event.
                        if (!state.isNull("itemSelected")) {
                            if (control instanceof ChartControl) {
                                if (!(state.isNull("selectedCategory"))) {
                                    String val = state.optString("selectedCategory");
                                    if (val != null && val.length() != 0) {
                                        ((ChartControl) control).setSelectedCategory(val
                                                );
                                    } else {
                                        ((ChartControl) control).unsetSelectedCategory();
                                    }
                                }
                                if (!(state.isNull("selectedCategoryName"))) {
                                    String val = state.optString("selectedCategoryName");
                                    if (val != null && val.length() != 0) {
                                        ((ChartControl) control).setSelectedCategoryName(val
                                                );
                                    } else {
                                        ((ChartControl) control).unsetSelectedCategoryName();
                                    }
                                }
                                if (!(state.isNull("selectedValue"))) {
                                    String val = state.optString("selectedValue");
                                    if (val != null && val.length() != 0) {
                                        ((ChartControl) control).setSelectedValue(val
                                                );
                                    } else {
                                        ((ChartControl) control).unsetSelectedValue();
                                    }
                                }
                                if (!(state.isNull("selectedXValue"))) {
                                    String val = state.optString("selectedXValue");
                                    if (val != null && val.length() != 0) {
                                        ((ChartControl) control).setSelectedXValue(val
                                                );
                                    } else {
                                        ((ChartControl) control).unsetSelectedXValue();
                                    }
                                }
                            }
                            ((DataVisComponent) control).setItemSelected(true);
                            ((DataVisComponent) control).unsetItemSelected();
                        }

                        // Double-click is honoured only for data tables. "true" sets it and
                        // anything else unsets it; it is not reset afterwards.
                        if (!state.isNull("itemDblClicked")) {
                            String dblClicked = state.getString("itemDblClicked");
                            if (control instanceof DataTableControl) {
                                if (Boolean.parseBoolean(dblClicked)) {
                                    ((DataTableControl) control).setItemDblClicked(true);
                                } else {
                                    ((DataTableControl) control).unsetItemDblClicked();
                                }
                            }
                        }

                        // The "attachments" array lists the attachment ids the client keeps. Every
                        // current value missing from it is removed from the document set, which is
                        // the flow's set when a flow exists.
                        if (!(state.isNull("attachments"))) {
                            Utilities.checkReadOnly(form);
                            // delete attachments marked for removal from document set
                            JSONArray values = state.optJSONArray("attachments");
                            // list now holds the control's current values, which are the
                            // attachment ids before this update.
                            list = control.getValues();
                            for (Object o : list) {
                                if (!containsAttachment((String) o, values)) {
                                    Attachment a = null;
                                    DocumentContainer dc = (DocumentContainer) form;
                                    if (ca.getFlow() != null) {
                                        dc = (DocumentContainer) ca.getFlow();
                                    }
                                    for (Object o2 : dc.getDocumentSet().getAttachments()) {
                                        Attachment a2 = (Attachment) o2;
                                        if (a2.getId().equals(o)) {
                                            a = a2;
                                            break;
                                        }
                                    }
                                    // If no attachment matches the id, the variable a is still
                                    // null when it is passed to remove.
                                    dc.getDocumentSet().getAttachments().remove(a);
                                }
                            }
                            // The new values are the client's ids that were already values. With
                            // current [a,b] and client [b,c], attachment a is removed and the
                            // values become [b]. An unknown id like c is ignored.
                            List<String> newList = new BasicEList();
                            for (int i = 0; i < values.length(); i++) {
                                String file = (String) values.get(i);
                                if (file != null && file.length() > 0 && list.contains(file)) {
                                    newList.add(file);
                                }
                            }
                            control.setValues(newList);
                            // The cast assumes only upload controls send "attachments". The
                            // max-reached state is recomputed from the trimmed values.
                            FormValidAnalyzer.setMaxReached((UploadControl) control,
                                    control.getValues());
                            // Revalidates after the value change and stores the result as the
                            // valid flag.
                            control.setValid(control.isValid());
                        }

                        // capture signature data if present
                        if (!(state.isNull("signatureData"))) {
                            // Signatures are stored as attachments in the flow's document set when
                            // a flow exists, and in the form's set otherwise.
                            Utilities.checkReadOnly(form);
                            List<Attachment> attachments = null;
                            if (ca.getFlow() != null) {
                                attachments = ((DocumentContainer) ca.getFlow()).getDocumentSet()
                                        .getAttachments();
                            } else {
                                attachments = ((DocumentContainer) form).getDocumentSet()
                                        .getAttachments();
                            }

                            // first remove the old attachment with the matching id from the
                            // attachments list
                            int indexToRemove = 0;
                            // The old signature is the attachment whose id equals the first value.
                            // If three attachments exist and the second matches, indexToRemove is
                            // 1. When none matches, the counter equals the list size and nothing
                            // is removed.
                            if (control.getValues() != null && control.getValues().size() > 0) {
                                String existingSignatureAttId = control.getValues().get(0);
                                for (Attachment a : attachments) {
                                    if (a.getId().equals(existingSignatureAttId)) {
                                        break;
                                    } else
                                        indexToRemove++;
                                }
                                // make sure we're not overrunning the boundary
                                if (indexToRemove < attachments.size())
                                    attachments.remove(indexToRemove);
                            }
                            // then add signature attachment if present
                            control.setValues(null);
                            // An empty or missing signatureData leaves the control with no value,
                            // which clears the signature.
                            String signatureImgData = state.optString("signatureData");
                            // The data is Base64 text of the PNG image and is decoded to bytes
                            // before the attachment is created.
                            if (signatureImgData != null && signatureImgData.length() > 0) {
                                // Create a name from the binding
                                String fileName = getWetSignatureFilename(control.getBinding()
                                        .getName());
                                // Base64 text is decoded into the raw image bytes.
                                byte[] decodedData = Base64.decodeBase64(signatureImgData);
                                try {
                                    // The new attachment is tagged with the control type id, added
                                    // to the list, and its id becomes the control's only value.
                                    Attachment attachment = createWetSignatureAttachment(ct.getId(),
                                            fileName, decodedData);
                                    attachments.add(attachment);
                                    List<String> vals = new ArrayList<String>(1);
                                    vals.add(attachment.getId());
                                    control.setValues(vals);
                                } catch (Exception e) {
                                    LOGGER.error(
                                            "Exception thrown while creating content data for the e-signature attachment.  Unable to create blob.",
                                            e);
                                    // Logged here, then wrapped again by the outer catch.
                                    throw new ServletException(e);
                                }
                            }
                            // Revalidates after the signature change and stores the result as the
                            // valid flag.
                            control.setValid(control.isValid());
                        }

                        // Reruns the repeat-in-group analysis from the control's highest non-root
                        // ancestor, when the control has one.
                        Control highest = FormsUtil.getHighestNonRootAscendent(control);
                        if (highest != null) {
                            (new FormRepeatsUtil().new RepeatsInGroupAnalyzer())
                                    .analyzeGroupControl(highest);
                        }

                        // The whole form is revalidated after every applied change.
                        FormValidAnalyzer.validateForm(form, true);

                        // Device flags come from the flow's configuration when the form runs
                        // inside a flow.
                        ConfigurationAdapter fc = ca; // may be the flow's configuration
                        if (ca.getFlow() != null) {
                            fc = ConfigurationAdapter.get(ca.getFlow());
                        }

                        // Phone and tablet layouts get an extra validation pass, told whether the
                        // device is a tablet.
                        if (fc.isPhone() || fc.isTablet()) {
                            MobileFormValidAnalyzer.validateForm(form, fc.isTablet());
                        }

                        // Check whether the value has changed; an unchanged value is
                        // removed from the accumulator.
                        if ("true".equals(valueUpdate)) {

                            // date, time, date/time, money and number controls are skipped
                            if (!(ValueParser.isDateControl(control))
                                    && control.getValues().contains(value)) {
                                // Date, time, date-time, money and number controls always keep
                                // their value feature, so their state is returned even when the
                                // submitted text matches.
                                if (!(ValueParser.isTimeControl(control))
                                        && !(ValueParser.isDateTimeControl(control))
                                        && !(ValueParser.isMoneyControl(control))
                                        && !(ValueParser.isNumberControl(control))) {
                                    // Drops the value feature from the accumulator so the reply
                                    // does not echo back a value the client already shows.
                                    accumulator.removeControlValueFeature(control);
                                }
                            }
                        }

                        // Removed control ids are added with org.json accumulate: one id gives a
                        // string, and two or more give an array.
                        JSONObject obj = buildState(form, accumulator);
                        for (Object o : accumulator.get_removedIds()) {
                            obj.accumulate("removedControls", o.toString());
                        }
                        // Cleared so the same ids are not reported again while this accumulator
                        // stays in use.
                        accumulator.get_removedIds().clear();

                        // Pending rule trace output is flushed and added only when there is some.
                        String trace = FormRuleListener.flush(form);
                        if (trace != null) {
                            obj.put("ruleTrace", trace);
                        }

                        // Use the flow configuration, if any, to build responsive views
                        if (fc.isPhone() || fc.isTablet()) {
                            // Phone and tablet page state is added only when buildState produced
                            // no "pages" entry of its own.
                            JSONObject jobj = new JSONObject();
                            ControlStateGeneratorInit.generatePhoneTabletState(form, jobj,
                                    fc.isTablet());
                            if (!obj.has("pages") && jobj.has("pages"))
                                obj.put("pages", jobj.get("pages"));
                        }

                        // Logs the form's documents after the update.
                        DocumentsUtil.trace(form.getDocumentSet().getDocuments(),
                                "Form documents after control update");

                        String json = "x=" + obj.toString();
                        response.setContentType("text/json; charset=utf-8");
                        response.getOutputStream().write(json.getBytes("utf-8"));
                        // Returns after writing the reply.
                        return;
                    } else {
                        // Nothing is changed. The control is recorded in the accumulator so that
                        // its full current state is returned to the client.
                        accumulator.addControl(control);

                        // Full states are sent here whatever the editing mode. Flow state is added
                        // only when the form is not being edited, with no read-only flag, unlike
                        // buildState.
                        JSONObject obj = Utilities.getFullChangedStates(accumulator);
                        if (FormsUtil.isEditing(form)) {
                            // don't add any extra state
                        } else {
                            JSONObject flowState = FlowsUtil.getFlowState(form);
                            if (flowState != null) {
                                obj.put("flow-state", flowState);
                            }
                        }

                        String json = "x=" + obj.toString();
                        response.setContentType("text/json; charset=utf-8");
                        response.getOutputStream().write(json.getBytes("utf-8"));
                        return;
                    }
                } catch (Exception e) {
                    // Logged only at debug level before the failure is wrapped and rethrown.
                    LOGGER.debug("Error updating control", e);
                    throw new ServletException(e);
                } finally {
                    DocumentsUtil.trace(form.getDocumentSet().getDocuments(),
                            "AFTER control update");
                    // The accumulator is cleared and unregistered so no change records or listener
                    // remain on the form. It is null when the request left early for a missing
                    // state.
                    if (accumulator != null) {
                        accumulator.clear();
                        AdapterUtil.getEObjectAdapter(form).unregister(accumulator);
                    }
                }

            }

        });

    }

    /**
     * Create a file name based off the control binding name.
     */
    public static String getWetSignatureFilename(String controlName) {
        // A binding named "sig1" gives "sig1_signature.png".
        return controlName + "_signature.png";
    }

    /**
     * A signature control/widget and its ui control use image/png for the value.
     */
    public static String getWetSignatureContentType(String controlTypeId) {
        String contentType = "image/png";
        // The PNG type passes through DocumentSubmissionSource, which can add its signature image
        // parameter.
        contentType = DocumentSubmissionSource.setSignatureImageParameter(contentType);

        // add controlTypeId to content type
        contentType = contentType + ";controlTypeId=" + controlTypeId;
        // The result ends with ";controlTypeId=" followed by the given id.
        return contentType;
    }

    /**
     * Create an attachment with the signature png data.
     */
    public static Attachment createWetSignatureAttachment(String controlTypeId, String fileName,
            byte[] data) throws ServletException {
        // The attachment's id is a new UUID and is reused as its name, as its URL suffix and as
        // the content data id.
        Attachment attachment = DocumentFactory.eINSTANCE.createAttachment();
        attachment.setId(UUIDGenerator.generateUUID());
        attachment.setName(attachment.getId());
        String contentType = getWetSignatureContentType(controlTypeId);
        // The attachment's content type adds a filename parameter. The content data below stores
        // the type without it.
        attachment.setContentType(contentType + ";filename=\"" + fileName + "\"");
        attachment.setUrl("attachment/" + attachment.getId());
        // Marked transient, and holds its bytes through ContentData rather than an external
        // source.
        attachment.setTransient(true);

        ContentData contentData = SubmissionFactory.eINSTANCE.createContentData();
        contentData.setId(attachment.getId());
        contentData.setName(fileName);
        contentData.setType(contentType);
        contentData.setData(data);
        // Null data gives size 0 instead of failing.
        contentData.setSize(data != null ? data.length : 0);
        attachment.setContentData(contentData);
        return attachment;
    }

    private boolean containsAttachment(String id, JSONArray arr) throws JSONException {
        // Linear scan comparing the id with each element as a string. An empty array returns
        // false.
        for (int i = 0; i < arr.length(); ++i) {
            if (id.equals(arr.getString(i)))
                return true;
        }
        return false;
    }

    // if not in edit mode, add the flow-state (and the flow's read-only flag) to the changed states
    final JSONObject buildState(Form form, ControlStateAccumulator accumulator)
            throws ServletException, JSONException {

        // An editing form gets full changed states and nothing else. Otherwise only changed states
        // are sent, plus flow state when available and the flow's read-only flag only when a flow
        // exists.
        JSONObject obj = null;
        ConfigurationAdapter ca = ConfigurationAdapter.get(form);
        if (FormsUtil.isEditing(form)) {
            obj = Utilities.getFullChangedStates(accumulator);
        } else {
            obj = Utilities.getChangedStates(accumulator);
            JSONObject flowState = FlowsUtil.getFlowState(form);
            if (flowState != null) {
                obj.put("flow-state", flowState);
            }
            if (ca.getFlow() != null) {
                obj.put("readOnly", FlowsUtil.isReadOnly(ca.getFlow()));
            }
        }
        return obj;
    }

}
