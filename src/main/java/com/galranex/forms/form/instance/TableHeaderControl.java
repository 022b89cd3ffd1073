package com.galranex.forms.form.instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Table Header Control</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.galranex.forms.form.instance.FormPackage#getTableHeaderControl()
 * @model
 * @generated
 */
public interface TableHeaderControl extends GroupControl {
} // TableHeaderControl
