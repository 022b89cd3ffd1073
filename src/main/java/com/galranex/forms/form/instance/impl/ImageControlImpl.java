package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.ImageControl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Image Control</b></em>'. <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class ImageControlImpl extends OutputControlImpl implements
		ImageControl {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ImageControlImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.IMAGE_CONTROL;
	}

} // ImageControlImpl
