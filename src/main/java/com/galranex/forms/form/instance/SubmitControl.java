package com.galranex.forms.form.instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Submit Control</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.galranex.forms.form.instance.FormPackage#getSubmitControl()
 * @model
 * @generated
 */
public interface SubmitControl extends Control {
} // SubmitControl
