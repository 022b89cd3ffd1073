/*
 * Gives secret controls their own EMF class. All state and behaviour come from ControlImpl.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.SecretControl;

import org.eclipse.emf.ecore.EClass;

public class SecretControlImpl extends ControlImpl implements SecretControl {
	@Override
	protected EClass eStaticClass() {
		// Model lookups made through eClass() resolve against the secret control metadata.
		return FormPackage.Literals.SECRET_CONTROL;
	}

} //SecretControlImpl
