/*
 * Marks an output control as an image. It adds no features and only reports its own EClass, so all
 * state and reflective access come from OutputControlTypeImpl.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.ImageControlType;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Image Control Type</b></em>'.
 */
public class ImageControlTypeImpl extends OutputControlTypeImpl implements ImageControlType {
	public ImageControlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.IMAGE_CONTROL_TYPE;
	}

} //ImageControlTypeImpl
