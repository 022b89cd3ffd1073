package com.galranex.forms.form.instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Virtual Control</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.instance.VirtualControl#getControl <em>Control</em>}</li>
 * </ul>
 *
 * @see com.galranex.forms.form.instance.FormPackage#getVirtualControl()
 * @model
 * @generated
 */
public interface VirtualControl extends GroupControl {
	/**
	 * Returns the value of the '<em><b>Control</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Control</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Control</em>' containment reference.
	 * @see #setControl(Control)
	 * @see com.galranex.forms.form.instance.FormPackage#getVirtualControl_Control()
	 * @model containment="true"
	 * @generated
	 */
	Control getControl();

	/**
	 * Sets the value of the '{@link com.galranex.forms.form.instance.VirtualControl#getControl <em>Control</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Control</em>' containment reference.
	 * @see #getControl()
	 * @generated
	 */
	void setControl(Control value);

} // VirtualControl
