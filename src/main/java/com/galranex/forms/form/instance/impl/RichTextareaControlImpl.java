/*
 * Gives rich text area controls their own EMF class. All state and behaviour come from
 * ControlImpl.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.RichTextareaControl;

import org.eclipse.emf.ecore.EClass;

public class RichTextareaControlImpl extends ControlImpl implements RichTextareaControl {
	@Override
	protected EClass eStaticClass() {
		// eClass() reports this literal unless another class has been set.
		return FormPackage.Literals.RICH_TEXTAREA_CONTROL;
	}

} //RichTextareaControlImpl
