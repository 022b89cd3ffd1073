/*
 * Holds the generated-form URI of a form viewer output control as an EMF attribute with feature ID
 * 45, which follows the inherited features 43 and 44 of OutputControlTypeImpl. The typed getter
 * and setter and the reflective eGet, eSet, eUnset and eIsSet all route through one field. Every
 * other feature ID is passed up to the superclass.
 */
package com.galranex.forms.form.type.impl;

import com.galranex.forms.form.type.FormTypePackage;
import com.galranex.forms.form.type.FormViewerControlType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Form Viewer Control Type</b></em>'.
 */
public class FormViewerControlTypeImpl extends OutputControlTypeImpl implements FormViewerControlType {
	protected static final String GENERATED_FORM_URI_EDEFAULT = null;

	protected String generatedFormUri = GENERATED_FORM_URI_EDEFAULT;

	public FormViewerControlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormTypePackage.Literals.FORM_VIEWER_CONTROL_TYPE;
	}

	public String getGeneratedFormUri() {
		return generatedFormUri;
	}

	public void setGeneratedFormUri(String newGeneratedFormUri) {
		String oldGeneratedFormUri = generatedFormUri;
		// Listeners get a SET notification carrying both the previous and the new URI, even when
		// the two are equal.
		generatedFormUri = newGeneratedFormUri;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 45, oldGeneratedFormUri, generatedFormUri));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 45:
				return getGeneratedFormUri();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 45:
				// The value must be a String or null; any other type fails the cast.
				setGeneratedFormUri((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 45:
				setGeneratedFormUri(GENERATED_FORM_URI_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 45:
				// With a null default, any non-null URI counts as set.
				return GENERATED_FORM_URI_EDEFAULT == null ? generatedFormUri != null : !GENERATED_FORM_URI_EDEFAULT.equals(generatedFormUri);
		}
		return super.eIsSet(featureID);
	}

} //FormViewerControlTypeImpl
