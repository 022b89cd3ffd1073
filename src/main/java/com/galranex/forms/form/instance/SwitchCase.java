package com.galranex.forms.form.instance;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Switch Case</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.instance.SwitchCase#getSwitchControl <em>Switch Control</em>}</li>
 *   <li>{@link com.galranex.forms.form.instance.SwitchCase#isSelected <em>Selected</em>}</li>
 * </ul>
 *
 * @see com.galranex.forms.form.instance.FormPackage#getSwitchCase()
 * @model
 * @generated
 */
public interface SwitchCase extends GroupControl {
	/**
	 * Returns the value of the '<em><b>Switch Control</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.galranex.forms.form.instance.SwitchControl#getSwitchCases <em>Switch Cases</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Switch Control</em>' container reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Switch Control</em>' container reference.
	 * @see #setSwitchControl(SwitchControl)
	 * @see com.galranex.forms.form.instance.FormPackage#getSwitchCase_SwitchControl()
	 * @see com.galranex.forms.form.instance.SwitchControl#getSwitchCases
	 * @model opposite="switchCases" transient="false"
	 * @generated
	 */
	SwitchControl getSwitchControl();

	/**
	 * Sets the value of the '{@link com.galranex.forms.form.instance.SwitchCase#getSwitchControl <em>Switch Control</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Switch Control</em>' container reference.
	 * @see #getSwitchControl()
	 * @generated
	 */
	void setSwitchControl(SwitchControl value);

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
	 * @see com.galranex.forms.form.instance.FormPackage#getSwitchCase_Selected()
	 * @model
	 * @generated
	 */
	boolean isSelected();

	/**
	 * Sets the value of the '{@link com.galranex.forms.form.instance.SwitchCase#isSelected <em>Selected</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Selected</em>' attribute.
	 * @see #isSelected()
	 * @generated
	 */
	void setSelected(boolean value);

} // SwitchCase
