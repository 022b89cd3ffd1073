package com.galranex.forms.action.type.validation;

import com.galranex.forms.action.type.CancelActionType;
import com.galranex.forms.action.type.DocumentActionType;
import com.galranex.forms.action.type.ErrorActionType;
import com.galranex.forms.action.type.FormActionType;
import com.galranex.forms.action.type.URIActionType;

/**
 * <!-- begin-user-doc -->
 * A sample validator interface for {@link com.galranex.forms.action.type.ActionTypeContainer}.
 * <!-- end-user-doc -->
 *
 * @model
 * @generated
 */
public interface ActionTypeContainerValidator {
	/**
	 * Validates the invariants of the '<em>Container</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validate();

	/**
	 * Validates the errorActions of the '<em>Container</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateErrorAction(ErrorActionType errorAction);

	/**
	 * Validates the uriActions of the '<em>Container</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateUriAction(URIActionType uriAction);

	/**
	 * Validates the documentActions of the '<em>Container</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateDocumentAction(DocumentActionType documentAction);

	/**
	 * Validates the formActions of the '<em>Container</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateFormAction(FormActionType formAction);

	/**
	 * Validates the emailActions of the '<em>Container</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateEmailAction(DocumentActionType emailAction);

	/**
	 * Validates the cancelActions of the '<em>Container</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateCancelAction(CancelActionType cancelAction);

	/**
	 * Validates the taskActions of the '<em>Container</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateTaskAction(DocumentActionType taskAction);

} // ActionTypeContainerValidator
