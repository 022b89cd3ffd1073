/*
 * Builds the states of one repeat item's control tree, the item itself included, each with select
 * options, in one flat object keyed by control id.
 */
package com.galranex.forms.ui.util;

import com.galranex.forms.form.instance.Control;

import org.json.JSONObject;

/**
 * The state of a repeat item and the controls within it, keyed by control id.
 */
public class ControlStateRepeatItems extends ControlStateGenerator {

	public static JSONObject generateState(Control item) {
		JSONObject states = new JSONObject();
		for (Control control : getAllControls(item)) {
			put(states, control.getId(), generateState(control, true));
		}
		return states;
	}
}
