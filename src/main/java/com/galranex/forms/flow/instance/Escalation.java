package com.galranex.forms.flow.instance;

import com.galranex.forms.flow.type.EscalationType;

import org.eclipse.emf.ecore.EObject;

/**
 * sets a particular escalation for a recipient
 */
public interface Escalation extends EObject {
	
	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Id</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see com.galranex.forms.flow.instance.FlowPackage#getEscalation_Id()
	 */
	String getId();

	/**
	 * Sets the value of the '
	 * {@link com.galranex.forms.flow.instance.Escalation#getId <em>Id</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(EscalationType)
	 * @see com.galranex.forms.flow.instance.FlowPackage#getEscalation_Type()
	 */
	EscalationType getType();

	/**
	 * Sets the value of the '
	 * {@link com.galranex.forms.flow.instance.Escalation#getType <em>Type</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 */
	void setType(EscalationType value);

	/**
	 * Returns the value of the '<em><b>State</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>State</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>State</em>' reference.
	 * @see #setState(EscalationState)
	 * @see com.galranex.forms.flow.instance.FlowPackage#getEscalation_State()
	 */
	EscalationState getState();

	/**
	 * Sets the value of the '
	 * {@link com.galranex.forms.flow.instance.Escalation#getState <em>State</em>}
	 * ' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>State</em>' reference.
	 * @see #getState()
	 */
	void setState(EscalationState value);

	/**
	 * Returns the value of the '<em><b>Activity</b></em>'
	 * container reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Activity</em>' container reference
	 * isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Activity</em>' container reference.
	 * @see #setActivity(Activity)
	 * @see com.galranex.forms.flow.instance.FlowPackage#getEscalation_Activity()
	 * @see com.galranex.forms.flow.instance.Activity#getEscalations
	 */
	Activity getActivity();

	/**
	 * Sets the value of the '
	 * {@link com.galranex.forms.flow.instance.Escalation#getActivity <em>Activity</em>}
	 * ' container reference. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param value the new value of the '<em>Activity</em>' container
	 *           reference.
	 * @see #getActivity()
	 */
	void setActivity(Activity value);
}
