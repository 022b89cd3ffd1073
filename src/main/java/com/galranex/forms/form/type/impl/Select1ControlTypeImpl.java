/*
 * Select control type that keeps every attribute and behaviour of SelectControlTypeImpl, differing
 * only in reporting SELECT1_CONTROL_TYPE as its EMF metaclass.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.Select1ControlType;

import org.eclipse.emf.ecore.EClass;

public class Select1ControlTypeImpl extends SelectControlTypeImpl implements Select1ControlType {

	@Override
	protected EClass eStaticClass() {
        return FormTypePackage.Literals.SELECT1_CONTROL_TYPE;
    }

} //Select1ControlTypeImpl
