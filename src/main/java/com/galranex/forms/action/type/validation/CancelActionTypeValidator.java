package com.galranex.forms.action.type.validation;

import com.galranex.forms.action.type.CancelActions;
import com.galranex.forms.action.type.FormActionWindow;

/**
 * <!-- begin-user-doc -->
 * A sample validator interface for {@link com.galranex.forms.action.type.CancelActionType}.
 * <!-- end-user-doc -->
 *
 * @model
 * @generated
 */
public interface CancelActionTypeValidator {
	/**
	 * Validates the invariants of the '<em>Cancel Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validate();

	/**
	 * Validates the message of the '<em>Cancel Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateMessage(String message);

	/**
	 * Validates the action of the '<em>Cancel Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateAction(CancelActions action);

	/**
	 * Validates the window of the '<em>Cancel Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateWindow(FormActionWindow window);

} // CancelActionTypeValidator
