/*
 * Adds the page list of a phone or tablet layout to a state object built elsewhere; each top-level
 * control of the chosen root becomes one page.
 */
package com.galranex.forms.ui.util;

import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The initial state of a form shown on a phone or tablet: its pages.
 */
public class ControlStateGeneratorInit extends ControlStateGenerator {

	/**
	 * Puts "pages": one entry per top-level control of the phone (or tablet) layout, with the ids
	 * of the controls it shows.
	 */
	public static void generatePhoneTabletState(Form form, JSONObject state, boolean tablet) {
		GroupControl root = tablet ? form.getTabletRootControl() : form.getPhoneRootControl();
		// Without that layout the state is left as it was, with no pages key at all.
		if (root == null) {
			return;
		}
		JSONArray pages = new JSONArray();
		for (Control page : root.getControls()) {
			JSONObject p = new JSONObject();
			put(p, "id", page.getId());
			put(p, "label", page.getLabel());
			put(p, "visible", page.isVisible());
			JSONArray ids = new JSONArray();
			// getAllControls includes the page itself, so the page's own id comes first in its
			// controls list.
			for (Control c : getAllControls(page)) {
				ids.put(c.getId());
			}
			put(p, "controls", ids);
			pages.put(p);
		}
		put(state, "pages", pages);
	}
}
