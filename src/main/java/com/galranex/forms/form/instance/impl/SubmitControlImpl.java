/*
 * Gives the submit control its own EMF class; it adds no features, so every property and
 * reflective call is handled by ControlImpl.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.SubmitControl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Submit Control</b></em>'.
 */
public class SubmitControlImpl extends ControlImpl implements SubmitControl {
	public SubmitControlImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.SUBMIT_CONTROL;
	}

} //SubmitControlImpl
