package com.galranex.forms.form.instance;

import java.util.List;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Select Control</b></em>'.
 * <!-- end-user-doc -->
 * 
 * @extends DynamicPropertyHolder
 * 
 * @see com.galranex.forms.form.instance.FormPackage#getSelectControl()
 * @model
 * @generated
 */
public interface SelectControl extends Control, DynamicPropertyHolder {

    /**
     * Returns the value of the '<em><b>Select Items</b></em>' reference list.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> <!-- end-model-doc -->
     * 
     * @return the value of the '<em>Select Items</em>' reference list.
     * @see com.galranex.forms.form.instance.FormPackage#getSelectControl_SelectItems()
     * @model resolveProxies="false" required="true"
     * @generated
     */
    List<SelectItem> getSelectItems();
    
    /**
     * Returns the value of the '<em><b>Options</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Options</em>' attribute.
     * @see #setOptions
     * @generated
     */
    Object getOptions();

    /**
     * Sets the value of the '{@link com.galranex.forms.form.instance.SelectControl#getOptions <em>Options</em>}' attribute
     * list. If the meaning of the '<em>Options</em>' attribute list isn't clear, there really should be more of a
     * description here...
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Options</em>' attribute list.
     * @see #getOptions
     * @see com.galranex.forms.form.instance.FormPackage#getSelectControl_Options()
     * @model unique="false" transient="true" volatile="true" derived="true"
     * @generated
     */
    void setOptions(Object value);

    /**
     * Returns the value of the '<em><b>Comment Value</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Comment Value</em>' attribute.
     * @see #isSetCommentValue()
     * @see #unsetCommentValue()
     * @see #setCommentValue(String)
     * @see com.galranex.forms.form.instance.FormPackage#getSelectControl_CommentValue()
     * @model unsettable="true" dataType="com.galranex.forms.form.type.String"
     * @generated
     */
    String getCommentValue();

    /**
     * Sets the value of the '{@link com.galranex.forms.form.instance.SelectControl#getCommentValue <em>Comment Value</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Comment Value</em>' attribute.
     * @see #isSetCommentValue()
     * @see #unsetCommentValue()
     * @see #getCommentValue()
     * @generated
     */
    void setCommentValue(String value);

    /**
     * Unsets the value of the '{@link com.galranex.forms.form.instance.SelectControl#getCommentValue <em>Comment
     * Value</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isSetCommentValue()
     * @see #getCommentValue()
     * @see #setCommentValue(String)
     * @generated
     */
    void unsetCommentValue();

    /**
     * Returns true if the value of the '{@link com.galranex.forms.form.instance.SelectControl#getCommentValue <em>Comment
     * Value</em>}' attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return true if the value of the '<em>Comment Value</em>' attribute has been set.
     * @see #unsetCommentValue()
     * @see #getCommentValue()
     * @see #setCommentValue(String)
     * @generated
     */
    boolean isSetCommentValue();

    /**
     * Returns the value of the '<em><b>Options Url</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Options Url</em>' attribute.
     * @see #setOptionsUrl
     * @generated
     */
    String getOptionsUrl();

    /**
     * Sets the value of the '{@link com.galranex.forms.form.instance.SelectControl#getOptionsUrl <em>Options Url</em>}'
     * attribute list. If the meaning of the '<em>Options Url</em>' attribute list isn't clear, there really should be
     * more of a description here... <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Options Url</em>' attribute list.
     * @see #getOptionsUrl
     * @see com.galranex.forms.form.instance.FormPackage#getSelectControl_OptionsUrl()
     * @model
     * @generated
     */
    void setOptionsUrl(String value);

    /**
     * Unsets the value of the '{@link com.galranex.forms.form.instance.SelectControl#getOptionsUrl <em>Options Url</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isSetOptionsUrl()
     * @see #getOptionsUrl()
     * @see #setOptionsUrl(String)
     * @generated
     */
    void unsetOptionsUrl();

    /**
     * Returns true if the value of the '{@link com.galranex.forms.form.instance.SelectControl#getOptionsUrl
     * <em>Options Url</em>}' attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return true if the value of the '<em>Options Url</em>' attribute has been set.
     * @see #unsetOptionsUrl()
     * @see #getOptionsUrl()
     * @see #setOptionsUrl(String)
     * @generated
     */
    boolean isSetOptionsUrl();

    /**
     * Returns the value of the '<em><b>Option Value Bind Path</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Option Value Bind Path</em>' attribute.
     * @see #setOptionValueBindPath(String)
     * @see com.galranex.forms.form.instance.FormPackage#getSelectControl_OptionValueBindPath()
     * @model unique="false"
     * @generated
     */
    String getOptionValueBindPath();

    /**
     * Sets the value of the '{@link com.galranex.forms.form.instance.SelectControl#getOptionValueBindPath <em>Option Value
     * Bind Path</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Option Value Bind Path</em>' attribute.
     * @see #getOptionValueBindPath()
     * @generated
     */
    void setOptionValueBindPath(String value);

    /**
     * Returns the value of the '<em><b>Option Label Bind Path</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Option Label Bind Path</em>' attribute.
     * @see #setOptionLabelBindPath(String)
     * @see com.galranex.forms.form.instance.FormPackage#getSelectControl_OptionLabelBindPath()
     * @model unique="false"
     * @generated
     */
    String getOptionLabelBindPath();

    /**
     * Sets the value of the '{@link com.galranex.forms.form.instance.SelectControl#getOptionLabelBindPath <em>Option Label
     * Bind Path</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Option Label Bind Path</em>' attribute.
     * @see #getOptionLabelBindPath()
     * @generated
     */
    void setOptionLabelBindPath(String value);
} // SelectControl
