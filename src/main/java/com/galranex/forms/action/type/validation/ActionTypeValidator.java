package com.galranex.forms.action.type.validation;

import com.galranex.forms.action.type.AttachmentSelection;
import com.galranex.forms.action.type.SnapshotFormat;

import java.util.List;

/**
 * <!-- begin-user-doc -->
 * A sample validator interface for {@link com.galranex.forms.action.type.ActionType}.
 * <!-- end-user-doc -->
 *
 * @model
 * @generated
 */
public interface ActionTypeValidator {
	/**
	 * Validates the invariants of the '<em>Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validate();

	/**
	 * Validates the url of the '<em>Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateUrl(String url);

	/**
	 * Validates the aux1 of the '<em>Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateAux1(String aux1);

	/**
	 * Validates the aux2 of the '<em>Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateAux2(String aux2);

	/**
	 * Validates the attachPdf of the '<em>Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateAttachPdf(boolean attachPdf);

	/**
	 * Validates the attachXml of the '<em>Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateAttachXml(boolean attachXml);

	/**
	 * Validates the attachSnapshot of the '<em>Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateAttachSnapshot(SnapshotFormat attachSnapshot);

	/**
	 * Validates the attachUploadFiles of the '<em>Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateAttachUploadFiles(boolean attachUploadFiles);

	/**
	 * Validates the attachGenForms of the '<em>Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateAttachGenForms(AttachmentSelection attachGenForms);

	/**
	 * Validates the genFormIdsToAttach of the '<em>Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateGenFormIdsToAttach(List<String> genFormIdsToAttach);

	/**
	 * Validates the attachSignature of the '<em>Action Type</em>' model object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean validateAttachSignature(boolean attachSignature);

} // ActionTypeValidator
