package com.galranex.forms.flow.instance.impl;

import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.instance.FormGenerationActivity;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Form Generation Activity</b></em>'. <!-- end-user-doc -->
 *
 * @generated
 */
public class FormGenerationActivityImpl extends ActivityImpl implements FormGenerationActivity {
    @Override
    protected EClass eStaticClass() {
        return FlowPackage.Literals.FORM_GENERATION_ACTIVITY;
    }

} // FormGenerationActivityImpl
