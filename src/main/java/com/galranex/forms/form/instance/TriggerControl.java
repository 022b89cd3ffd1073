package com.galranex.forms.form.instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Trigger Control</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.instance.TriggerControl#isClicked <em>Clicked</em>}</li>
 * </ul>
 *
 * @see com.galranex.forms.form.instance.FormPackage#getTriggerControl()
 * @model
 * @generated
 */
public interface TriggerControl extends Control {
	/**
	 * Returns the value of the '<em><b>Clicked</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Clicked</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Clicked</em>' attribute.
	 * @see #isSetClicked()
	 * @see #unsetClicked()
	 * @see #setClicked(boolean)
	 * @see com.galranex.forms.form.instance.FormPackage#getTriggerControl_Clicked()
	 * @model unsettable="true"
	 * @generated
	 */
	boolean isClicked();

	/**
	 * Sets the value of the '{@link com.galranex.forms.form.instance.TriggerControl#isClicked <em>Clicked</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newClicked the new value of the '<em>Clicked</em>' attribute.
	 * @see #isSetClicked()
	 * @see #unsetClicked()
	 * @see #isClicked()
	 * @generated
	 */
	void setClicked(boolean newClicked);

	/**
	 * Unsets the value of the '{@link com.galranex.forms.form.instance.TriggerControl#isClicked <em>Clicked</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetClicked()
	 * @see #isClicked()
	 * @see #setClicked(boolean)
	 * @generated
	 */
	void unsetClicked();

	/**
	 * Returns whether the value of the '{@link com.galranex.forms.form.instance.TriggerControl#isClicked <em>Clicked</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Clicked</em>' attribute is set.
	 * @see #unsetClicked()
	 * @see #isClicked()
	 * @see #setClicked(boolean)
	 * @generated
	 */
	boolean isSetClicked();

} // TriggerControl
