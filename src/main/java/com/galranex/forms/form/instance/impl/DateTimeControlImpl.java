package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.DateTimeControl;
import com.galranex.forms.form.instance.FormPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Date Time Control</b></em>'. <!-- end-user-doc
 * -->
 * 
 * @generated
 */
public class DateTimeControlImpl extends InputControlImpl implements DateTimeControl {
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.DATE_TIME_CONTROL;
    }

} // DateTimeControlImpl
