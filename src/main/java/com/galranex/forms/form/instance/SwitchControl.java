package com.galranex.forms.form.instance;

import java.util.List;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Switch Control</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.form.instance.SwitchControl#getSwitchCases <em>Switch Cases</em>}</li>
 * </ul>
 *
 * @see com.galranex.forms.form.instance.FormPackage#getSwitchControl()
 * @model
 * @generated
 */
public interface SwitchControl extends Control {
	/**
	 * Returns the value of the '<em><b>Switch Cases</b></em>' reference list.
	 * The list contents are of type {@link com.galranex.forms.form.instance.SwitchCase}.
	 * It is bidirectional and its opposite is '{@link com.galranex.forms.form.instance.SwitchCase#getSwitchControl <em>Switch Control</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Switch Cases</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Switch Cases</em>' reference list.
	 * @see com.galranex.forms.form.instance.FormPackage#getSwitchControl_SwitchCases()
	 * @see com.galranex.forms.form.instance.SwitchCase#getSwitchControl
	 * @model opposite="switchControl" resolveProxies="false" required="true"
	 * @generated
	 */
	List<SwitchCase> getSwitchCases();

} // SwitchControl
