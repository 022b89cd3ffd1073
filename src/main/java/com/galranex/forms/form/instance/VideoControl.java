package com.galranex.forms.form.instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Video Control</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.galranex.forms.form.instance.FormPackage#getVideoControl()
 * @model
 * @generated
 */
public interface VideoControl extends OutputControl {
} // VideoControl
