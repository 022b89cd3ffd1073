/*
 * EMF factory for the rule instance model, creating RuleImpl objects for classifier ID 0. init
 * returns the factory already registered for the package's namespace URI in the global EPackage
 * registry; only when none is registered or the lookup throws does it build a new one, logging any
 * exception to the Ecore plugin first.
 */
package com.galranex.forms.rule.instance.impl;

import com.galranex.forms.rule.instance.Rule;
import com.galranex.forms.rule.instance.RuleFactory;
import com.galranex.forms.rule.instance.RulePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the rule instance model <b>Factory</b>.
 */
public class RuleFactoryImpl extends EFactoryImpl implements RuleFactory {

	public static RuleFactory init() {
		try {
			RuleFactory theRuleFactory = (RuleFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/rule/instance");
			if (theRuleFactory != null) {
				return theRuleFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new RuleFactoryImpl();
	}

	public RuleFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Every classifier ID other than 0 throws IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case 0: return createRule();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Rule createRule() {
		RuleImpl rule = new RuleImpl();
		return rule;
	}

	public RulePackage getRulePackage() {
		return (RulePackage)getEPackage();
	}

} //RuleFactoryImpl
