package com.galranex.forms.rule.type;

import com.galranex.forms.rule.type.impl.RuleTypeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see com.galranex.forms.rule.type.RuleTypePackage
 * @generated
 */
public interface RuleTypeFactory extends EFactory
{
    /**
     * The singleton instance of the factory.
     * @generated
     */
    RuleTypeFactory eINSTANCE = RuleTypeFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Rule Type</em>'.
     * @return a new object of class '<em>Rule Type</em>'.
     * @generated
     */
    RuleType createRuleType();

    /**
     * Returns a new object of class '<em>Rule Dependency Type</em>'.
     * @return a new object of class '<em>Rule Dependency Type</em>'.
     * @generated
     */
    RuleDependencyType createRuleDependencyType();

    /**
     * Returns the package supported by this factory.
     * @return the package supported by this factory.
     * @generated
     */
    RuleTypePackage getRuleTypePackage();
    
} //RuleTypeFactory
