package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.RangeControl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Range Control</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class RangeControlImpl extends ControlImpl implements RangeControl {
	/**
	 * The default constructor {@link com.galranex.forms.form.instance.impl.ControlImpl#ControlImpl() <em>ControlImpl</em>}
	 * is sufficient for this kind of object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RangeControlImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.RANGE_CONTROL;
	}

} //RangeControlImpl
