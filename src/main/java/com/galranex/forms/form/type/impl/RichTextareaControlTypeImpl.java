/*
 * Control type whose only behaviour of its own is reporting RICH_TEXTAREA_CONTROL_TYPE as its EMF
 * metaclass; all attributes come from ControlTypeImpl.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.RichTextareaControlType;

import org.eclipse.emf.ecore.EClass;

public class RichTextareaControlTypeImpl extends ControlTypeImpl implements RichTextareaControlType {

	@Override
	protected EClass eStaticClass() {
        return FormTypePackage.Literals.RICH_TEXTAREA_CONTROL_TYPE;
    }

} //RichTextareaControlTypeImpl
