/*
 * Decides whether a form rule can move with a control: ExtIdFinder collects the extIds of a
 * control type's subtree, and analyzeRule checks the rule's dependencies against that list.
 */
package com.galranex.forms.ui.util;

import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.rule.type.RuleDependencyType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Finds the rules of a form that belong with a control, so they can go with it into a template.
 */
public class RuleTypeAnalyzer {

	/**
	 * A rule belongs with the control when it depends on at least one control within it and on
	 * none outside.
	 */
	public static boolean analyzeRule(FormRuleType rule, ControlType controlType, List<String> extIds) {
		// A rule without dependencies never belongs. With extIds [a, b], dependencies on a and b
		// give true, while dependencies on a and c give false, as does any null dependsId.
		if (rule.getDependencies().isEmpty()) {
			return false;
		}
		for (RuleDependencyType dependency : rule.getDependencies()) {
			String dependsId = dependency.getDependsId();
			if (dependsId == null || !extIds.contains(dependsId)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Lists the names (extIds) of a control type and the control types within it.
	 */
	public static class ExtIdFinder {
		public static List<String> findExtIds(ControlType controlType) {
			List<String> extIds = new ArrayList<String>();
			add(controlType, extIds);
			for (Iterator<EObject> i = controlType.eAllContents(); i.hasNext();) {
				EObject o = i.next();
				if (o instanceof ControlType) {
					add((ControlType) o, extIds);
				}
			}
			return extIds;
		}

		private static void add(ControlType ct, List<String> extIds) {
			// Null and empty extIds are skipped and duplicates are kept once; the root's extId
			// comes first and the rest follow in eAllContents order.
			if (ct.getExtId() != null && ct.getExtId().length() > 0 && !extIds.contains(ct.getExtId())) {
				extIds.add(ct.getExtId());
			}
		}
	}
}
