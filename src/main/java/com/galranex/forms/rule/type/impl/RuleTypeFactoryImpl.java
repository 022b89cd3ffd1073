package com.galranex.forms.rule.type.impl;

import com.galranex.forms.rule.type.RuleDependencyType;
import com.galranex.forms.rule.type.RuleType;
import com.galranex.forms.rule.type.RuleTypeFactory;
import com.galranex.forms.rule.type.RuleTypePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class RuleTypeFactoryImpl extends EFactoryImpl implements RuleTypeFactory {
    /**
     * Creates the default factory implementation.
     * @generated
     */
    public static RuleTypeFactory init() {
        try
        {
            RuleTypeFactory theRuleTypeFactory = (RuleTypeFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.galranex.com/forms/rule/type"); 
            if (theRuleTypeFactory != null)
            {
                return theRuleTypeFactory;
            }
        }
        catch (Exception exception)
        {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new RuleTypeFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     * @generated
     */
    public RuleTypeFactoryImpl() {
        super();
    }

    /**
     * @generated
     */
    @Override
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
        case RuleTypePackage.RULE_TYPE: return createRuleType();
        case RuleTypePackage.RULE_DEPENDENCY_TYPE: return createRuleDependencyType();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * @generated
     */
    @Override
    public RuleType createRuleType() {
        RuleTypeImpl ruleType = new RuleTypeImpl();
        return ruleType;
    }

    /**
     * @generated
     */
    @Override
    public RuleDependencyType createRuleDependencyType() {
        RuleDependencyTypeImpl ruleDependencyType = new RuleDependencyTypeImpl();
        return ruleDependencyType;
    }

    /**
     * @generated
     */
    @Override
    public RuleTypePackage getRuleTypePackage() {
        return (RuleTypePackage)getEPackage();
    }

    /**
     * @deprecated
     * @generated
     */
    @Deprecated
    public static RuleTypePackage getPackage() {
        return RuleTypePackage.eINSTANCE;
    }

} //RuleTypeFactoryImpl
