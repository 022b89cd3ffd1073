package com.galranex.forms.form.instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Table Control</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.galranex.forms.form.instance.FormPackage#getTableControl()
 * @model
 * @generated
 */
public interface TableControl extends GroupControl {

    /**
     * Returns the value of the '<em><b>Table Header</b></em>' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Table Header</em>' reference.
     * @see #setTableHeader(TableHeaderControl)
     * @see com.galranex.forms.form.instance.FormPackage#getTableControl_TableHeader()
     * @model resolveProxies="false" required="true"
     * @generated
     */
    TableHeaderControl getTableHeader();

    /**
     * Sets the value of the '{@link com.galranex.forms.form.instance.TableControl#getTableHeader <em>Table Header</em>}'
     * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Table Header</em>' reference.
     * @see #getTableHeader()
     * @generated
     */
    void setTableHeader(TableHeaderControl value);
} // TableControl
