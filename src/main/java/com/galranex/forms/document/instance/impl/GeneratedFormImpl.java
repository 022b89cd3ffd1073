/*
 * Concrete model class for a generated form, which is a kind of attachment. It adds no features of
 * its own and only reports the GENERATED_FORM class to EMF.
 */
package com.galranex.forms.document.instance.impl;

import com.galranex.forms.document.instance.DocumentPackage;
import com.galranex.forms.document.instance.GeneratedForm;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Generated Form</b></em>'.
 */
public class GeneratedFormImpl extends AttachmentImpl implements GeneratedForm {
	protected GeneratedFormImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentPackage.Literals.GENERATED_FORM;
	}

} //GeneratedFormImpl
