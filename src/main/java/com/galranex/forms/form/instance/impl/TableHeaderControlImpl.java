/*
 * Table-header model object: a group control that adds no features and only reports its own
 * EClass.
 */
package com.galranex.forms.form.instance.impl;

import com.galranex.forms.form.instance.FormPackage;
import com.galranex.forms.form.instance.TableHeaderControl;

import org.eclipse.emf.ecore.EClass;

public class TableHeaderControlImpl extends GroupControlImpl implements
		TableHeaderControl {

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.TABLE_HEADER_CONTROL;
	}
}
