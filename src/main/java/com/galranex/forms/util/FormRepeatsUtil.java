/*
 * Sets each repeat item's deletable flag from its repeat's minOccurs, for one repeat, for every
 * repeat above a control, or for every repeat below one.
 */
package com.galranex.forms.util;

import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.RepeatControl;

/**
 * Keeps the repeat items in line with the occurrence limits of their repeat.
 */
public class FormRepeatsUtil {

	/**
	 * An item can be removed only while the repeat holds more items than its minOccurs.
	 */
	public static void analyzeRepeat(RepeatControl rc) {
		// A negative minOccurs counts as 0: with minOccurs 2, three items are deletable and two
		// are not.
		boolean deletable = rc.getControls().size() > Math.max(rc.getMinOccurs(), 0);
		for (Control item : rc.getControls()) {
			if (item.isDeletable() != deletable) {
				item.setDeletable(deletable);
			}
		}
	}

	/**
	 * Analyzes every repeat the control is nested in, the innermost first.
	 */
	public static void analyzeRepeatingAncestors(Control control) {
		// Starts at the parent, so the control itself is not analyzed even when it is a repeat.
		for (GroupControl parent = control.getParentControl(); parent != null; parent = parent.getParentControl()) {
			if (parent instanceof RepeatControl) {
				analyzeRepeat((RepeatControl) parent);
			}
		}
	}

	/**
	 * Analyzes every repeat within a group and its nested groups.
	 */
	public class RepeatsInGroupAnalyzer {

		/**
		 * The inner class is not static, so it is created through a FormRepeatsUtil instance.
		 */
		public void analyzeGroupControl(Control control) {
			if (control instanceof RepeatControl) {
				analyzeRepeat((RepeatControl) control);
			}
			if (control instanceof GroupControl) {
				for (Control child : ((GroupControl) control).getControls()) {
					analyzeGroupControl(child);
				}
			}
		}
	}
}
