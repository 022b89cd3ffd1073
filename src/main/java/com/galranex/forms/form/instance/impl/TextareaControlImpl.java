/*
 * Control model object adding no features of its own; it inherits everything from ControlImpl and
 * only reports its EClass.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.TextareaControl;

import org.eclipse.emf.ecore.EClass;

public class TextareaControlImpl extends ControlImpl implements TextareaControl {

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.TEXTAREA_CONTROL;
	}
}
