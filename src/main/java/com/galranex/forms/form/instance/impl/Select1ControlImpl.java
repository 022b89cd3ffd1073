/*
 * Gives single-choice select controls their own EMF class. All behaviour comes from
 * SelectControlImpl.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.Select1Control;

import org.eclipse.emf.ecore.EClass;

public class Select1ControlImpl extends SelectControlImpl implements Select1Control {
	@Override
	protected EClass eStaticClass() {
		// Only the metadata class that eClass() reports differs from the parent select control.
		return FormPackage.Literals.SELECT1_CONTROL;
	}

} //Select1ControlImpl
