/*
 * Marks a group control type as the repeat kind: it adds nothing to GroupControlTypeImpl beyond
 * reporting REPEAT_CONTROL_TYPE as its EMF metaclass.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.RepeatControlType;

import org.eclipse.emf.ecore.EClass;

public class RepeatControlTypeImpl extends GroupControlTypeImpl implements RepeatControlType {

    @Override
    protected EClass eStaticClass() {
        return FormTypePackage.Literals.REPEAT_CONTROL_TYPE;
    }

} //RepeatControlTypeImpl
