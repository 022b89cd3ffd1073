package com.galranex.forms.form.instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Rich Text Area Control</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.galranex.forms.form.instance.FormPackage#getRichTextareaControl()
 * @model
 * @generated
 */
public interface RichTextareaControl extends Control {
} // RichTextareaControl
