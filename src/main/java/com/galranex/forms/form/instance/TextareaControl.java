package com.galranex.forms.form.instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Textarea Control</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.galranex.forms.form.instance.FormPackage#getTextareaControl()
 * @model
 * @generated
 */
public interface TextareaControl extends Control {
} // TextareaControl
