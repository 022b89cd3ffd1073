/*
 * Collects every instance in a form or document tree whose type id matches a given type. The entry
 * method reads the type's id, then a recursive helper walks a form to its root control, group
 * controls to their controls, switch controls to their cases and complex elements to their child
 * elements. Every match is appended to one shared list.
 */
package com.galranex.forms.core;

import com.galranex.forms.document.instance.ComplexElement;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InstanceUtil {

	/**
	 * Finds all Instances in the InstanceTree that conform to type.
	 * Note that the tree is traversed, and matches are added to the result set.
	 * The root is only added to the result set if it conforms to type.
	 */
	public static List<Instance> allInstancesOf(Type type, Instance root) {
		// The id is read reflectively from the attribute that the type's EClass marks as its ID;
		// an unset id gives an empty, immutable list.
		String typeId = (String) type.eGet(type.eClass().getEIDAttribute());
		if (typeId == null)
			return Collections.emptyList();

		List<Instance> instances = new ArrayList<Instance>();
		allInstancesOf(typeId, root, instances);

		return instances;
	}

	public static void allInstancesOf(String typeId, Instance i, List<Instance> instances) {
		// A node is added before its children, so the list is in pre-order. Untyped nodes are
		// skipped but still searched, and a null node ends that branch because instanceof is false
		// for null.
		if (i != null && i.getType() != null && typeId.equals(i.getType().getId()))
			instances.add(i);

		// Only these four kinds recurse; any other Instance is a leaf.
		if (i instanceof Form) {
			allInstancesOf(typeId, ((Form) i).getRootControl(), instances);
		} else if (i instanceof GroupControl) {
			GroupControl gc = (GroupControl) i;
			for (Control child : gc.getControls())
				allInstancesOf(typeId, child, instances);
		} else if (i instanceof SwitchControl) {
			SwitchControl sw = (SwitchControl) i;
			for (SwitchCase child : sw.getSwitchCases())
				allInstancesOf(typeId, child, instances);
		} else if (i instanceof ComplexElement) {
			ComplexElement ce = (ComplexElement) i;
			for (Instance child : ce.getChildElements())
				allInstancesOf(typeId, child, instances);
		}
	}
}
