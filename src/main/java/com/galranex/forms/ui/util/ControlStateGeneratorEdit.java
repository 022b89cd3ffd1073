/*
 * Builds the designer state of a whole form by flattening the root control's tree and storing each
 * control's full state, with select options, under its id.
 */
package com.galranex.forms.ui.util;

import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;

import org.json.JSONObject;

/**
 * The state of all controls of a form in the designer, keyed by control id under "controls".
 */
public class ControlStateGeneratorEdit extends ControlStateGenerator {

	public static JSONObject generateState(Form form) {
		JSONObject controls = new JSONObject();
		for (Control control : getAllControls(form.getRootControl())) {
			// A later control with the same id replaces the earlier entry.
			put(controls, control.getId(), generateState(control, true));
		}
		JSONObject state = new JSONObject();
		put(state, "controls", controls);
		return state;
	}
}
