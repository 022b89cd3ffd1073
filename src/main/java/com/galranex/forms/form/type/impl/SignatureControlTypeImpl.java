/*
 * Concrete EMF model class for the signature control type; it adds no features of its own and
 * differs from ControlTypeImpl only in the metaclass that eStaticClass reports.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.SignatureControlType;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Signature Control Type</b></em>'.
 */
public class SignatureControlTypeImpl extends ControlTypeImpl implements SignatureControlType {
	public SignatureControlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.SIGNATURE_CONTROL_TYPE;
	}

} //SignatureControlTypeImpl
