package com.galranex.forms.form.instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Select1 Control</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.galranex.forms.form.instance.FormPackage#getSelect1Control()
 * @model
 * @generated
 */
public interface Select1Control extends SelectControl {
} // Select1Control
