/*
 * Describes a control type for the designer: its id, its EMF class name as kind, and all of its
 * attributes, recursing into a group's child types when deep is set.
 */
package com.galranex.forms.ui.util;

import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.GroupControlType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The content of a control type (its properties) as JSON for the designer; deep adds the types
 * within a group.
 */
public class ControlTypeContentGenerator extends ControlStateGenerator {

	public static JSONObject generateContent(ControlType controlType, boolean deep) {
		JSONObject content = new JSONObject();
		put(content, "id", controlType.getId());
		put(content, "kind", controlType.eClass().getName());
		putAttributes(content, controlType, null);
		if (deep && controlType instanceof GroupControlType) {
			JSONArray children = new JSONArray();
			for (ControlType child : ((GroupControlType) controlType).getControlTypes()) {
				// Children are always built deep, so a deep call returns the whole subtree under
				// controlTypes, in the group's order.
				children.put(generateContent(child, true));
			}
			put(content, "controlTypes", children);
		}
		return content;
	}
}
