package com.galranex.forms.form.instance;

import com.galranex.forms.core.Instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Select Item</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.instance.SelectItem#isSelected <em>Selected</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.SelectItem#getSelectControl <em>Select Control</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.SelectItem#getLabel <em>Label</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.SelectItem#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @extends Instance
 *
 * @see com.galranex.forms.form.instance.FormPackage#getSelectItem()
 * @model
 * @generated
 */
public interface SelectItem extends Instance {
	/**
	 * Returns the value of the '<em><b>Selected</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Selected</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Selected</em>' attribute.
	 * @see #setSelected(boolean)
	 * @see com.galranex.forms.form.instance.FormPackage#getSelectItem_Selected()
	 * @model
	 * @generated
	 */
	boolean isSelected();

	/**
	 * Sets the value of the '{@link com.galranex.forms.form.instance.SelectItem#isSelected <em>Selected</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Selected</em>' attribute.
	 * @see #isSelected()
	 * @generated
	 */
	void setSelected(boolean value);

	/**
	 * Returns the value of the '<em><b>Select Control</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.galranex.forms.form.instance.SelectControl#getSelectItems <em>Select Items</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Select Control</em>' container reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Select Control</em>' container reference.
	 * @see #setSelectControl(SelectControl)
	 * @see com.galranex.forms.form.instance.FormPackage#getSelectItem_SelectControl()
	 * @see com.galranex.forms.form.instance.SelectControl#getSelectItems
	 * @model opposite="selectItems" transient="false"
	 * @generated
	 */
	SelectControl getSelectControl();

	/**
	 * Sets the value of the '{@link com.galranex.forms.form.instance.SelectItem#getSelectControl <em>Select Control</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Select Control</em>' container reference.
	 * @see #getSelectControl()
	 * @generated
	 */
	void setSelectControl(SelectControl value);

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Label</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #isSetLabel()
	 * @see #unsetLabel()
	 * @see #setLabel(String)
	 * @see com.galranex.forms.form.instance.FormPackage#getSelectItem_Label()
	 * @model unsettable="true" dataType="com.galranex.forms.form.type.String"
	 * @generated
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link com.galranex.forms.form.instance.SelectItem#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * @see #isSetLabel()
	 * @see #unsetLabel()
	 * @see #getLabel()
	 * @generated
	 */
	void setLabel(String value);

	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.instance.SelectItem#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetLabel()
	 * @see #getLabel()
	 * @see #setLabel(String)
	 * @generated
	 */
	void unsetLabel();

	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.instance.SelectItem#getLabel <em>Label</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Label</em>' attribute is set.
	 * @see #unsetLabel()
	 * @see #getLabel()
	 * @see #setLabel(String)
	 * @generated
	 */
	boolean isSetLabel();

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 * @see com.galranex.forms.form.instance.FormPackage#getSelectItem_Value()
	 * @model dataType="com.galranex.forms.form.type.String"
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.galranex.forms.form.instance.SelectItem#getValue <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 * @generated
	 */
	void setValue(String value);

	String getValue_2();

    /**
     * Returns whether this item is expanded in the outline.
     * @return outlineExpanded
     */
    boolean isOutlineExpanded();

    /**
     * Set outlineExpanded
     * @param outlineExpanded true if expanded
     */
    void setOutlineExpanded(boolean outlineExpanded);
    
    /**
     * Returns whether the properties of this item are expanded in the outline.
     * @return outlinePropertiesExpanded
     */
    boolean isOutlinePropertiesExpanded();

    /**
     * Set outlinePropertiesExpanded
     * @param outlinePropertiesExpanded true if expanded
     */
    void setOutlinePropertiesExpanded(boolean outlinePropertiesExpanded);	
} // SelectItem
