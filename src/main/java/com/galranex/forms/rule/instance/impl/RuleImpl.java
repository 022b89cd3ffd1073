package com.galranex.forms.rule.instance.impl;

import com.galranex.forms.core.impl.InstanceImpl;
import com.galranex.forms.rule.instance.Rule;
import com.galranex.forms.rule.instance.RulePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Rule</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class RuleImpl extends InstanceImpl implements Rule {
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return RulePackage.Literals.RULE;
    }

} //RuleImpl
