package com.galranex.forms.flow.instance.impl;

import com.galranex.forms.flow.instance.FlowPackage;
import com.galranex.forms.flow.instance.WaitNotifyActivity;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Wait Notify Activity</b></em>'. <!-- end-user-doc -->
 *
 * @generated
 */
public class WaitNotifyActivityImpl extends ActivityImpl implements WaitNotifyActivity {
    @Override
    protected EClass eStaticClass() {
        return FlowPackage.Literals.WAIT_NOTIFY_ACTIVITY;
    }

} // WaitNotifyActivityImpl
