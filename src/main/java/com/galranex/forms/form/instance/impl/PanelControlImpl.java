package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.PanelControl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Panel Control</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PanelControlImpl extends GroupControlImpl implements PanelControl {
	/**
	 * The default constructor {@link com.galranex.forms.form.instance.impl.GroupControlImpl#GroupControlImpl() <em>GroupControlImpl</em>}
	 * is sufficient for this kind of object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PanelControlImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.PANEL_CONTROL;
	}

} //PanelControlImpl
