package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.LabelControl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Label Control</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class LabelControlImpl extends ControlImpl implements LabelControl {
	/**
	 * The default constructor {@link com.galranex.forms.form.instance.impl.ControlImpl#ControlImpl() <em>ControlImpl</em>}
	 * is sufficient for this kind of object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LabelControlImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.LABEL_CONTROL;
	}

} //LabelControlImpl
