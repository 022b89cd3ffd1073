package com.galranex.forms.flow.type.impl;

import com.galranex.forms.flow.type.FlowTypePackage;
import com.galranex.forms.flow.type.SummaryActivityType;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Summary Activity Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class SummaryActivityTypeImpl extends ActivityTypeImpl implements SummaryActivityType {
	@Override
	protected EClass eStaticClass() {
		return FlowTypePackage.Literals.SUMMARY_ACTIVITY_TYPE;
	}

	@Override
	public boolean isViewable() {
		return true;
	}

} //SummaryActivityTypeImpl
