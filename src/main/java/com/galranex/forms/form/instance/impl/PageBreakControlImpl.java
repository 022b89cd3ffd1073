package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.PageBreakControl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Page Break Control</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PageBreakControlImpl extends ControlImpl implements PageBreakControl {
	/**
	 * The default constructor {@link com.galranex.forms.form.instance.impl.ControlImpl#ControlImpl() <em>ControlImpl</em>}
	 * is sufficient for this kind of object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PageBreakControlImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.PAGE_BREAK_CONTROL;
	}

} //PageBreakControlImpl
