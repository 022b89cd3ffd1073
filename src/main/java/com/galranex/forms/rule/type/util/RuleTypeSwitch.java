/*
 * EMF switch over the rule type model: doSwitch dispatches on the classifier ID and calls the case
 * method for the object's own class, then for its supertypes in order, stopping at the first
 * non-null result and falling back to defaultCase. Subclasses override only the case methods they
 * need; every default here returns null, so a chain with no overrides ends in null.
 */
package com.galranex.forms.rule.type.util;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.Type;
import com.galranex.forms.rule.type.RuleDependencyType;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.rule.type.RuleTypePackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the rule type model's inheritance hierarchy: it calls the caseXxx method
 * of the object's class, then of its supertypes, until one returns a non-null result.
 */
public class RuleTypeSwitch<T> extends Switch<T> {

	protected static RuleTypePackage modelPackage;

	public RuleTypeSwitch() {
		// The package instance is kept in a static field shared by all switches and is set by the
		// first constructor call.
		if (modelPackage == null) {
			modelPackage = RuleTypePackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Only objects whose class belongs to this package are dispatched by classifier ID here.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				RuleType ruleType = (RuleType)theEObject;
				T result = caseRuleType(ruleType);
				// A rule type falls back through Type, then NamedNode, then BaseNode, in that
				// order.
				if (result == null) result = caseType(ruleType);
				if (result == null) result = caseNamedNode(ruleType);
				if (result == null) result = caseBaseNode(ruleType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				RuleDependencyType ruleDependencyType = (RuleDependencyType)theEObject;
				T result = caseRuleDependencyType(ruleDependencyType);
				// A rule dependency type falls back only to NamedNode before the default case.
				if (result == null) result = caseNamedNode(ruleDependencyType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseRuleType(RuleType object) {
		return null;
	}

	public T caseRuleDependencyType(RuleDependencyType object) {
		return null;
	}

	public T caseBaseNode(BaseNode object) {
		return null;
	}

	public T caseType(Type object) {
		return null;
	}

	public T caseNamedNode(NamedNode object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //RuleTypeSwitch
