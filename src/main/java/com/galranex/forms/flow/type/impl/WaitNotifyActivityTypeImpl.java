package com.galranex.forms.flow.type.impl;

import com.galranex.forms.flow.type.FlowTypePackage;
import com.galranex.forms.flow.type.WaitNotifyActivityType;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Wait Notify Activity Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class WaitNotifyActivityTypeImpl extends ActivityTypeImpl implements WaitNotifyActivityType {
	@Override
	protected EClass eStaticClass() {
		return FlowTypePackage.Literals.WAIT_NOTIFY_ACTIVITY_TYPE;
	}

	@Override
	public boolean isPrintable() {
		return false;
	}

} //WaitNotifyActivityTypeImpl
