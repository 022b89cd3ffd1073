package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.InputControl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Input Control</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class InputControlImpl extends ControlImpl implements InputControl {
	/**
	 * The default constructor {@link com.galranex.forms.form.instance.impl.ControlImpl#ControlImpl() <em>ControlImpl</em>}
	 * is sufficient for this kind of object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public InputControlImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.INPUT_CONTROL;
	}

} //InputControlImpl
