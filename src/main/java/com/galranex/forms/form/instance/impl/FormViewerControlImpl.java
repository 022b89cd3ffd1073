package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.FormViewerControl;

import org.eclipse.emf.ecore.EClass;

// @see com.galranex.forms.form.instance.FormViewerControl
/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Form Viewer Control</b></em>'. <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class FormViewerControlImpl extends OutputControlImpl implements
		FormViewerControl {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected FormViewerControlImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.FORM_VIEWER_CONTROL;
	}

} // FormViewerControlImpl
