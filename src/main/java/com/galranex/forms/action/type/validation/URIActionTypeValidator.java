package com.galranex.forms.action.type.validation;

import com.galranex.forms.action.type.UriActions;

/**
 * <!-- begin-user-doc -->
 * A sample validator interface for {@link com.galranex.forms.action.type.URIActionType}.
 * <!-- end-user-doc -->
 *
 * @model
 * @generated
 */
public interface URIActionTypeValidator {
	/**
	 * Validates the invariants of the '<em>URI Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validate();

	/**
	 * Validates the action of the '<em>URI Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateAction(UriActions action);

} // URIActionTypeValidator
