package com.galranex.forms.action.type.validation;

import com.galranex.forms.action.type.ErrorActions;
import com.galranex.forms.action.type.FormActionWindow;

/**
 * <!-- begin-user-doc -->
 * A sample validator interface for {@link com.galranex.forms.action.type.ErrorActionType}.
 * <!-- end-user-doc -->
 *
 * @model
 * @generated
 */
public interface ErrorActionTypeValidator {
	/**
	 * Validates the invariants of the '<em>Error Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validate();

	/**
	 * Validates the action of the '<em>Error Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateAction(ErrorActions action);

	/**
	 * Validates the message of the '<em>Error Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateMessage(String message);

	/**
	 * Validates the window of the '<em>Error Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateWindow(FormActionWindow window);

} // ErrorActionTypeValidator
