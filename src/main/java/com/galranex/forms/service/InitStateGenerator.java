/*
 * Builds, as a Callable, the JSON state of all controls of one form and stores it on the form's
 * InitialState, creating one if the form has none. Removed control ids, the flow state, the
 * read-only flag and phone or tablet pages are added to that state. Any exception marks the
 * InitialState as an error instead, and both outcomes leave it flagged as generated.
 */
package com.galranex.forms.service;

import com.obvefen.flows.util.FlowsUtil;
import com.galranex.forms.action.type.ErrorActionType;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.FormFactory;
import com.galranex.forms.form.instance.InitialState;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.ui.util.ControlStateGeneratorInit;
import com.galranex.forms.ui.util.Utilities;
import com.galranex.forms.util.adapter.ControlStateAccumulator;
import com.galranex.util.ConfigurationAdapter;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generates the initial state of a form instance: the JSON state of all its controls, sent to
 * the browser when the form is first shown. A failure is kept in the state as an error with the
 * form type's error action url.
 */
public class InitStateGenerator implements Callable<InitialState> {

    private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.service.InitStateGenerator");

    private final Form form;

    public InitStateGenerator(Form form) {
        this.form = form;
    }

    @Override
    public InitialState call() {
        InitialState is = form.getInitialState();
        // An existing InitialState is reused, so its removed ids carry into the new state.
        if (is == null) {
            is = FormFactory.eINSTANCE.createInitialState();
            form.setInitialState(is);
        }
        try {
            ControlStateAccumulator accumulator = new ControlStateAccumulator();
            // Collects the state of every control under the root into the accumulator.
            accumulator.new ControlAdder().addControls(form.getRootControl());
            JSONObject state = Utilities.getChangedStates(accumulator);
            for (String id : is.getRemovedIds()) {
                // accumulate stores a single id as a plain value and turns removedControls into an
                // array from the second id on.
                state.accumulate("removedControls", id);
            }
            ConfigurationAdapter ca = ConfigurationAdapter.get(form);
            JSONObject flowState = FlowsUtil.getFlowState(form);
            if (flowState != null) {
                state.put("flow-state", flowState);
            }
            if (ca.getFlow() != null) {
                state.put("readOnly", FlowsUtil.isReadOnly(ca.getFlow()));
                // The device checks below read the flow's configuration, not the form's.
                ca = ConfigurationAdapter.get(ca.getFlow());
            }
            if (ca.isPhone() || ca.isTablet()) {
                JSONObject pages = new JSONObject();
                ControlStateGeneratorInit.generatePhoneTabletState(form, pages, ca.isTablet());
                // Only the pages entry is copied from the scratch object.
                if (pages.has("pages")) {
                    state.put("pages", pages.get("pages"));
                }
            }
            is.setState(state.toString());
            is.setError(false);
        } catch (Exception e) {
            LOG.warn("Could not generate the initial state of form " + form.getId(), e);
            is.setError(true);
            // The exception's toString stands in when it has no message.
            is.setErrorDescription(e.getMessage() != null ? e.getMessage() : e.toString());
            // A type that is not a FormType, or one without an error action, leaves the error url
            // null.
            ErrorActionType eat = form.getType() instanceof FormType ? ((FormType) form.getType()).getErrorAction() : null;
            is.setErrorUrl(eat != null ? eat.getUrl() : null);
        }
        is.setGenerated(true);
        return is;
    }
}
