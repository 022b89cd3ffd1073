/*
 * Group control type that inherits all state from GroupControlTypeImpl and differs only in
 * reporting SECTION_CONTROL_TYPE as its EMF metaclass.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.SectionControlType;

import org.eclipse.emf.ecore.EClass;

public class SectionControlTypeImpl extends GroupControlTypeImpl implements SectionControlType {

    @Override
    protected EClass eStaticClass() {
        return FormTypePackage.Literals.SECTION_CONTROL_TYPE;
    }

} //SectionControlTypeImpl
