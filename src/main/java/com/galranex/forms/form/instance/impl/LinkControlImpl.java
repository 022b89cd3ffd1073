package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.LinkControl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Link Control</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class LinkControlImpl extends OutputControlImpl implements LinkControl {
	/**
	 * The default constructor {@link com.galranex.forms.form.instance.impl.OutputControlImpl#OutputControlImpl() <em>OutputControlImpl</em>}
	 * is sufficient for this kind of object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LinkControlImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.LINK_CONTROL;
	}

} //LinkControlImpl
