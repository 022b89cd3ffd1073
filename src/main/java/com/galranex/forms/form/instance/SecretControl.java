package com.galranex.forms.form.instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Secret Control</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.galranex.forms.form.instance.FormPackage#getSecretControl()
 * @model
 * @generated
 */
public interface SecretControl extends Control {
} // SecretControl
