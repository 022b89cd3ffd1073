/*
 * Abstract model type that adds no fields and only changes the static EClass to
 * CorePackage.Literals.TYPE, inheriting everything else.
 */
package com.galranex.forms.core.impl;

import com.galranex.forms.core.CorePackage;
import com.galranex.forms.core.Type;

import org.eclipse.emf.ecore.EClass;

/**
 * Base of the model types; adds no features to BaseNodeImpl.
 */
public abstract class TypeImpl extends BaseNodeImpl implements Type {

	protected TypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CorePackage.Literals.TYPE;
	}

} //TypeImpl
