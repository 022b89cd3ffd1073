/*
 * Turns form controls into org.json objects. generateState(Control, Collection) writes the id, the
 * type ids and the EMF attributes through putAttributes and toJSON, and the public overload adds
 * select options on top. getAllControls flattens a control tree so that subclasses can build one
 * state per control. Every value goes in through put, which keeps nulls as explicit JSON nulls and
 * turns JSONException into IllegalArgumentException.
 */
package com.galranex.forms.ui.util;

import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.SelectControl;
import com.galranex.forms.form.instance.SelectItem;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.instance.TableControl;
import com.galranex.forms.form.type.ControlType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON state of controls that the form view is updated from: a control's attributes
 * by name, with its type and, for select controls on request, its options.
 */
public class ControlStateGenerator {

	/**
	 * The full state of a control.
	 */
	public static JSONObject generateState(Control control, boolean withOptions) {
		JSONObject state = generateState(control, (Collection<String>) null);
		// withOptions matters only for select controls; other controls get the same state either
		// way.
		if (withOptions && control instanceof SelectControl) {
			JSONArray options = new JSONArray();
			for (SelectItem item : ((SelectControl) control).getSelectItems()) {
				JSONObject option = new JSONObject();
				put(option, "value", item.getValue_2());
				put(option, "label", item.getLabel());
				options.put(option);
			}
			put(state, "options", options);
		}
		return state;
	}

	/**
	 * The state of a control limited to the given features (all when null).
	 */
	protected static JSONObject generateState(Control control, Collection<String> features) {
		JSONObject state = new JSONObject();
		put(state, "id", control.getId());
		if (control.getType() != null) {
			put(state, "typeId", control.getType().getId());
			// The type must be a ControlType, or this cast throws ClassCastException; a control
			// without a type gets no typeId or extId keys.
			put(state, "extId", ((ControlType) control.getType()).getExtId());
		}
		// Attributes are written after id, so an attribute that is also named id replaces the
		// value put above.
		putAttributes(state, control, features);
		return state;
	}

	/**
	 * Puts the values of the object's attributes, lists as arrays.
	 */
	protected static void putAttributes(JSONObject json, EObject object, Collection<String> features) {
		for (EAttribute attribute : object.eClass().getEAllAttributes()) {
			if (features != null && !features.contains(attribute.getName())) {
				continue;
			}
			Object value = object.eGet(attribute);
			put(json, attribute.getName(), toJSON(value));
		}
		// Named features that are references are written too, but a single EObject value becomes
		// null and a list of them becomes an array of nulls through toJSON; names the class lacks
		// are skipped.
		if (features != null) {
			for (String name : features) {
				EStructuralFeature feature = object.eClass().getEStructuralFeature(name);
				if (feature != null && !(feature instanceof EAttribute)) {
					Object value = object.eGet(feature);
					put(json, name, value instanceof EObject ? null : toJSON(value));
				}
			}
		}
	}

	private static Object toJSON(Object value) {
		// Collections become arrays of strings: a list holding "a" and 2 gives ["a","2"], and
		// EObject or null elements stay null.
		if (value instanceof Collection<?>) {
			JSONArray array = new JSONArray();
			for (Object o : (Collection<?>) value) {
				array.put(o instanceof EObject ? null : o != null ? o.toString() : null);
			}
			return array;
		}
		// Booleans, numbers and null pass through so they keep their JSON types; anything else,
		// such as an enum literal, is written as its toString.
		if (value instanceof Boolean || value instanceof Number || value == null) {
			return value;
		}
		return value.toString();
	}

	/**
	 * The control and all controls within it (switch cases and table headers included).
	 */
	protected static List<Control> getAllControls(Control control) {
		List<Control> controls = new ArrayList<Control>();
		collect(control, controls);
		return controls;
	}

	/**
	 * Pre-order and depth first, with a table's header after its children: a group G holding A and
	 * table T (child C, header H) gives G, A, T, C, H; null entries are skipped.
	 */
	private static void collect(Control control, List<Control> controls) {
		if (control == null) {
			return;
		}
		controls.add(control);
		if (control instanceof GroupControl) {
			for (Control child : ((GroupControl) control).getControls()) {
				collect(child, controls);
			}
			if (control instanceof TableControl) {
				collect(((TableControl) control).getTableHeader(), controls);
			}
		} else if (control instanceof SwitchControl) {
			for (Control child : ((SwitchControl) control).getSwitchCases()) {
				collect(child, controls);
			}
		}
	}

	protected static void put(JSONObject json, String name, Object value) {
		try {
			// org.json removes a key when it is given null, so null is mapped to JSONObject.NULL
			// to keep the key present in the state.
			json.put(name, value != null ? value : JSONObject.NULL);
		} catch (JSONException e) {
			throw new IllegalArgumentException("Cannot put " + name + " into the control state", e);
		}
	}
}
