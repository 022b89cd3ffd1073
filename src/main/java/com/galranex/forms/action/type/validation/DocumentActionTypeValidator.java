package com.galranex.forms.action.type.validation;

import com.galranex.forms.action.type.DocumentActions;

/**
 * <!-- begin-user-doc -->
 * A sample validator interface for {@link com.galranex.forms.action.type.DocumentActionType}.
 * <!-- end-user-doc -->
 *
 * @model
 * @generated
 */
public interface DocumentActionTypeValidator {
	/**
	 * Validates the invariants of the '<em>Document Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validate();

	/**
	 * Validates the emailAddress of the '<em>Document Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateEmailAddress(String emailAddress);

	/**
	 * Validates the action of the '<em>Document Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateAction(DocumentActions action);

	/**
	 * Validates the synchronous of the '<em>Document Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateSynchronous(boolean synchronous);

	/**
	 * Validates the saveDocument of the '<em>Document Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateSaveDocument(boolean saveDocument);

	/**
	 * Validates the emailCCAddress of the '<em>Document Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateEmailCCAddress(String emailCCAddress);

	/**
	 * Validates the emailBCCAddress of the '<em>Document Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateEmailBCCAddress(String emailBCCAddress);

	/**
	 * Validates the emailSubject of the '<em>Document Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateEmailSubject(String emailSubject);

	/**
	 * Validates the emailMessage of the '<em>Document Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateEmailMessage(String emailMessage);

	/**
	 * Validates the emailReplyTo of the '<em>Document Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateEmailReplyTo(String emailReplyTo);

	/**
	 * Validates the emailFromAddress of the '<em>Document Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateEmailFromAddress(String emailFromAddress);

} // DocumentActionTypeValidator
