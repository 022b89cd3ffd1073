package com.galranex.forms.form.type.util;

import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.SectionControlType;
import com.galranex.forms.form.type.SwitchCaseType;
import com.galranex.forms.form.type.SwitchControlType;
import com.galranex.forms.form.type.TableControlType;
import com.galranex.forms.rule.util.ScopedCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * For every section and table create a new scope... with a special case for
 * custom controls.
 * 
 * Populate each scope with bindings
 * 
 * Then check for any scope (checking the root one last) which has duplicates
 * and fix those.
 *
 */
@SuppressWarnings("nls")
public class FixDuplicateControlNames {
	
	/**
	 * Groups controls by effective name within one section, table or the root, so duplicates are
	 * found per scope.
	 */
	private class Scope {

		private final Map<String, List<ControlType>> nameBindings = new HashMap<String, List<ControlType>>();

		private final Set<String> assignedNames = new HashSet<String>();

		private boolean hasDuplicates;

		public void bind(ControlType ct) {
			List<ControlType> cts = nameBindings.get(getName(ct));
			if (null == cts) {
				cts = new ArrayList<ControlType>(1);
				nameBindings.put(getName(ct), cts);
			}
			// The same control bound twice is counted once.
			if (!cts.contains(ct)) {
				cts.add(ct);
			}

			// Once set, the flag stays true for the life of the scope.
			hasDuplicates |= cts.size() > 1;
		}		
		
		public boolean hasDuplicates() {
			return hasDuplicates;
		}
		
		public void fixDuplicates() {
			if (hasDuplicates()) {
				for (Map.Entry<String, List<ControlType>> nameEntry : nameBindings.entrySet()) {
					if (nameEntry.getValue().size() > 1) {
						fixDuplicates(nameEntry.getValue());
					}
				}
			}
		}

		/**
		 * The first control keeps its id, and later ones get their list index appended, or the
		 * next free number if that name is already taken in the scope. For example, three
		 * controls named "name" become name, name_1 and name_2, in tree order.
		 */
		protected void fixDuplicates(List<ControlType> duplicates) {
			for (int i = 0; i < duplicates.size(); i++) {
				if (0 == i) {
					continue;
				}
				final ControlType ct = duplicates.get(i);
				final String extId = ct.getExtId();
				int suffix = i;
				String name;
				do {
					ct.setExtId(extId + "_" + suffix++);
					name = getName(ct);
				} while (nameBindings.containsKey(name) || !assignedNames.add(name));
			}
		}		

		/**
		 * The key is prefix_extId when a prefix exists, so prefix "a" with id "b" collides with id
		 * "a_b".
		 */
		private String getName(ControlType ct) {
			if (null != ct.getNamePrefix() && ct.getNamePrefix().length() > 0) {
				return ct.getNamePrefix() + '_' + ct.getExtId();
			} else {
				return ct.getExtId();
			}
		}
	}	

	/**
	 * The whole form is checked on construction, and the root scope is fixed last.
	 */
	public FixDuplicateControlNames(FormType ft) {
		final Scope rootScope = newScope();
		fix(ft.getRootControlType(), rootScope);
		rootScope.fixDuplicates();
	}
	
	private void fix(GroupControlType current, Scope scope) {
		for (ControlType ct : current.getControlTypes()) {
			fix(ct, scope);
		}
	}
	
	private void fix(SwitchControlType current, Scope scope) {
		for (SwitchCaseType ct : current.getSwitchCaseTypes()) {
			fix(ct, scope);
		}
	}
	
	private void fix(ControlType current, Scope scope) {
		// The container is bound in the outer scope before its children get their own scope.
		scope.bind(current);
		// A custom control is bound by its own name, but its children are never visited.
		if (ScopedCache.isCustomControl(current)) {
			// leave unchanged
			return;
		}
		// Sections and tables open a new scope that is fixed as soon as its subtree is done. Plain
		// groups and switches share their parent's scope.
		if (current instanceof SectionControlType
				|| current instanceof TableControlType) {
			final Scope nestedScope = newScope();
			fix((GroupControlType) current, nestedScope);
			nestedScope.fixDuplicates();				
		} else if (current instanceof GroupControlType) {
			fix((GroupControlType) current, scope);
		} else if (current instanceof SwitchControlType) {
			fix((SwitchControlType) current, scope);
		}
	}

	private Scope newScope() {
		return new Scope();
	}	
}
