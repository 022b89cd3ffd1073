/*
 * Gives the signature control its own EMF class while all state and reflective handling come
 * unchanged from ControlImpl; it declares no features of its own.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.SignatureControl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Signature Control</b></em>'.
 */
public class SignatureControlImpl extends ControlImpl implements SignatureControl {
	public SignatureControlImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.SIGNATURE_CONTROL;
	}

} //SignatureControlImpl
