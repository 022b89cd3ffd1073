/*
 * Gives section controls their own EMF class. Their child controls and group state come from
 * GroupControlImpl.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.SectionControl;

import org.eclipse.emf.ecore.EClass;

public class SectionControlImpl extends GroupControlImpl implements SectionControl {
	@Override
	protected EClass eStaticClass() {
		// This is the class that eClass() reports for sections.
		return FormPackage.Literals.SECTION_CONTROL;
	}

} //SectionControlImpl
