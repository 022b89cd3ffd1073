package com.galranex.forms.util;

import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.RepeatControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;
import com.galranex.forms.form.type.ControlType;
import com.galranex.util.ValueResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * To resolve compute and rule expressions based on the form definition.
 */
public class FormValueResolverImpl implements ValueResolver {
	
	private Form form;
	private Control context;
	private Set<String> names;
	private Map<String, List<Control>> controlsByName;

	/**
	 * 
	 * @param form The form
	 * @param ctx The evaluation context, if null then the root control of the form
	 * @param names Includes the names of controls to resolve. It includes prefixed 
	 *    names where group controls contain prefix which must be inherited by children.
	 */
	public FormValueResolverImpl(Form form, Control ctx, Set<String> names) {
		this.form = form;
		this.context = ctx == null ? form.getRootControl() : ctx;
		// Only names in this set are indexed; any other name falls through to the form parameters.
		this.names = names;
	}

	/**
	 * @param name the field name
	 * @return the controls with the given name.
	 */
	public List<Control> getControls(String name) {
		List<Control> controls = getControlsByName().get(name);
		// The empty list returned for an unknown name is immutable.
		return controls == null ? Collections.EMPTY_LIST : controls;
	}

	/**
	 * @param name the field name
	 * @return the first controls with the given name.
	 */
	public Control getControl(String name) {
		List<Control> controls = getControlsByName().get(name);
		// The first found in traversal order: the context and its subtree come before siblings and
		// ancestors.
		return controls == null || controls.size() == 0 ? null : controls.get(0);
	}

	protected String getControlValue(Control c) {
		String value = "";
		List<String> values = c.getValues();
		if (values != null && !values.isEmpty())
			value = values.get(0);
		return value;
	}

	/* (non-Javadoc)
	 * @see com.galranex.util.ValueResolver#resolve(java.lang.String)
	 */
	@Override
	public String resolve(String name) {
		return resolve(name, null);
	}

	/* (non-Javadoc)
	 * @see com.galranex.util.ValueResolver#resolve(java.lang.String, java.lang.String)
	 */
	@Override
	public String resolve(String name, String separator) {
		// With a separator all matching controls are joined, e.g. values "a" and "b" with "," give
		// "a,b"; each control adds only its first value, or "" when it has none.
		List<Control> controls = getControlsByName().get(name);
		if (controls != null && controls.size() > 0) {
			if (separator != null) {
				StringBuffer sb = new StringBuffer();
				for (Control c : controls) {
					if (sb.length() > 0) {
						sb.append(separator);
					}
					sb.append(getControlValue(c));
				}
				return sb.toString();
			}
			// Return the first value
			return getControlValue(controls.get(0));
		}
		// Resolve against parameters
		return FormParameterResolver.get(form).getParameterAsString(name);
	}

	/* (non-Javadoc)
	 * @see com.galranex.util.ValueResolver#canResolve(java.lang.String)
	 */
	@Override
	public boolean canResolve(String name) {
		List<Control> controls = getControlsByName().get(name);
		return (controls != null && !controls.isEmpty()) || 
			FormParameterResolver.get(form).canResolve(name);
	}

	private Map<String, List<Control>> getControlsByName() {
		// Built on the first lookup and reused for the life of this resolver.
		if (controlsByName == null) {
			// Retrieve all preceding controls by name for this source control. 
			// Preceding also means ancestors and preceding overall ancestors.
			// A traversal must not reenter a control!!! To do this it keeps the
			// path to the root and avoids reentering.
			controlsByName = new HashMap<String, List<Control>>();
			// path holds only the ancestors of the context; the context itself is left out so that
			// its own children are still searched.
			List<Control> path = new ArrayList<Control>();
			Control current = context.getParentControl();
			while (current != null) {
				path.add(current);
				current = current.getParentControl();
			}
			traverse(context, path, names, controlsByName);
		}
		return controlsByName;
	}
	
	private static String getCurrentPrefix(ControlType type, Control c) {
		if (type.getNamePrefix() != null && type.getNamePrefix().length() > 0) {
			return type.getNamePrefix();
		}
		else {
			Control current = c.getParentControl();
			while (current != null) {
				ControlType currentType = (ControlType) current.getType();
				if (currentType.getNamePrefix() != null && currentType.getNamePrefix().length() > 0) {
					return currentType.getNamePrefix();
				}
				current = current.getParentControl();
			}
		}
		return null;
	}
	
	private static void traverse(Control c, List<Control> path, 
			Set<String> names, Map<String, List<Control>> controlsByName) {
		if (c == null) {
			return;
		}
		ControlType ct = (ControlType) c.getType();

		/*
		 * Add the control by its plain name, no prefix available here. 
		 */
		String extId = ct.getExtId();
		if (names.contains(extId)) {
			List<Control> controls = controlsByName.get(extId);
			if (controls == null) {
				controls = new ArrayList<Control>();
				controlsByName.put(extId, controls);
			}
			// Each control is listed at most once per name.
			if (!controls.contains(c)) {
				controls.add(c);
			}
		}
		/*
		 * Prefixes are applied when traversing children only
		 */
		if (!path.contains(c)) {
			traverseChildren(c, names, controlsByName, /*prefix*/null);
		}

		GroupControl parent = c.getParentControl();
		// A custom control ends the search: neither its siblings nor its ancestors are collected.
		if (!ControlsCache.isCustomControl(c)) {
			// Children of a RepeatControl parent are not searched as siblings, but the walk still
			// moves up past it.
			if (parent != null && 
				!(parent instanceof RepeatControl)) {
				for (Control child : parent.getControls()) {
					if (child != c) {
						if (!path.contains(child)) {
							traverseChildren(child, names, controlsByName, /*prefix*/null);
						}
					}
				}
			}
			// Recursion ends at the root, whose parent is null.
			traverse(parent, path, names, controlsByName);
		}
	}

	// traverse children to populate candidates; children do not include siblings
	private static void traverseChildren(Control c, 
			Set<String> names, Map<String, List<Control>> controlsByName, 
			String namePrefix) {
		ControlType ct = (ControlType) c.getType();

		// A control starts a prefixed group for all its children
		// Prefix is inherited from the closest namePrefix attribute of subgroups. 
		String extId = ct.getExtId();
		if (ct.getNamePrefix() != null && ct.getNamePrefix().length() > 0) {
			namePrefix = ct.getNamePrefix();
		}

		// Only the qualified name is matched: prefix "addr_" with extId "city" is looked up as
		// "addr_city".
		if (namePrefix != null) {
			extId = namePrefix + extId;
		}

		if (names.contains(extId)) {
			List<Control> controls = controlsByName.get(extId);
			if (controls == null) {
				controls = new ArrayList<Control>();
				controlsByName.put(extId, controls);
			}
			if (!controls.contains(c)) {
				controls.add(c);
			}
		}
		if (c instanceof GroupControl) {
			for (Control child : ((GroupControl) c).getControls()) {
				String childPrefix = namePrefix;
				ControlType childType = (ControlType) child.getType();
				// New sub group with optional namePrefix
				if (childType.getNamePrefix() != null &&
					childType.getNamePrefix().length() > 0) {
					childPrefix = childType.getNamePrefix();
				}
				traverseChildren(child, names, controlsByName, childPrefix);
			}
		}
		else if (c instanceof SwitchControl) {
			// Children of every switch case are collected, not only one case.
			for (SwitchCase scase : ((SwitchControl) c).getSwitchCases()) {
				for (Control child : scase.getControls()) {
					traverseChildren(child, names, controlsByName, namePrefix);
				}
			}
		}
	}

}
