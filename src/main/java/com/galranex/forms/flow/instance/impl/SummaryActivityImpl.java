package com.galranex.forms.flow.instance.impl;

import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.instance.SummaryActivity;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Summary Activity</b></em>'. <!-- end-user-doc -->
 *
 * @generated
 */
public class SummaryActivityImpl extends ActivityImpl implements SummaryActivity {
    @Override
    protected EClass eStaticClass() {
        return FlowPackage.Literals.SUMMARY_ACTIVITY;
    }

} // SummaryActivityImpl
