/*
 * Control type that inherits everything from ControlTypeImpl and only reports SECRET_CONTROL_TYPE
 * as its EMF metaclass.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.SecretControlType;

import org.eclipse.emf.ecore.EClass;

public class SecretControlTypeImpl extends ControlTypeImpl implements SecretControlType {

	@Override
	protected EClass eStaticClass() {
        return FormTypePackage.Literals.SECRET_CONTROL_TYPE;
    }

} //SecretControlTypeImpl
