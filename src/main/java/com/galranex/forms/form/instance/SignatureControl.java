package com.galranex.forms.form.instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Signature Control</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.galranex.forms.form.instance.FormPackage#getSignatureControl()
 * @model
 * @generated
 */
public interface SignatureControl extends Control {
} // SignatureControl
