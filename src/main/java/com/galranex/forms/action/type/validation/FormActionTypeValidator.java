package com.galranex.forms.action.type.validation;

import com.galranex.forms.action.type.FormActionWindow;
import com.galranex.forms.action.type.FormActions;

/**
 * <!-- begin-user-doc -->
 * A sample validator interface for {@link com.galranex.forms.action.type.FormActionType}.
 * <!-- end-user-doc -->
 *
 * @model
 * @generated
 */
public interface FormActionTypeValidator {
	/**
	 * Validates the invariants of the '<em>Form Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validate();

	/**
	 * Validates the message of the '<em>Form Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateMessage(String message);

	/**
	 * Validates the action of the '<em>Form Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateAction(FormActions action);

	/**
	 * Validates the window of the '<em>Form Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateWindow(FormActionWindow window);

} // FormActionTypeValidator
