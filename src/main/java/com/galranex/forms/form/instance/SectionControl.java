package com.galranex.forms.form.instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Section Control</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.galranex.forms.form.instance.FormPackage#getSectionControl()
 * @model
 * @generated
 */
public interface SectionControl extends GroupControl {
} // SectionControl
