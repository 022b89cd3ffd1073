package com.galranex.forms.action.type;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Action Type Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.galranex.forms.action.type.ActionTypeContainer#getErrorAction <em>Error Action</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.ActionTypeContainer#getUriAction <em>Uri Action</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.ActionTypeContainer#getDocumentAction <em>Document Action</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.ActionTypeContainer#getFormAction <em>Form Action</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.ActionTypeContainer#getEmailAction <em>Email Action</em>}</li>
 *   <li>{@link com.galranex.forms.action.type.ActionTypeContainer#getCancelAction <em>Cancel Action</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.galranex.forms.action.type.ActionTypePackage#getActionTypeContainer()
 * @model
 * @generated
 */
public interface ActionTypeContainer extends EObject {
	/**
	 * Returns the value of the '<em><b>Error Action</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Error Action</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Error Action</em>' containment reference.
	 * @see #setErrorAction(ErrorActionType)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionTypeContainer_ErrorAction()
	 * @model containment="true"
	 * @generated
	 */
	ErrorActionType getErrorAction();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionTypeContainer#getErrorAction <em>Error Action</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Error Action</em>' containment reference.
	 * @see #getErrorAction()
	 * @generated
	 */
	void setErrorAction(ErrorActionType value);

	/**
	 * Returns the value of the '<em><b>Uri Action</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Uri Action</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Uri Action</em>' containment reference.
	 * @see #setUriAction(URIActionType)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionTypeContainer_UriAction()
	 * @model containment="true"
	 * @generated
	 */
	URIActionType getUriAction();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionTypeContainer#getUriAction <em>Uri Action</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Uri Action</em>' containment reference.
	 * @see #getUriAction()
	 * @generated
	 */
	void setUriAction(URIActionType value);

	/**
	 * Returns the value of the '<em><b>Document Action</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Document Action</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Document Action</em>' containment reference.
	 * @see #setDocumentAction(DocumentActionType)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionTypeContainer_DocumentAction()
	 * @model containment="true"
	 * @generated
	 */
	DocumentActionType getDocumentAction();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionTypeContainer#getDocumentAction <em>Document Action</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Document Action</em>' containment reference.
	 * @see #getDocumentAction()
	 * @generated
	 */
	void setDocumentAction(DocumentActionType value);

	/**
	 * Returns the value of the '<em><b>Form Action</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Form Action</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Form Action</em>' containment reference.
	 * @see #setFormAction(FormActionType)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionTypeContainer_FormAction()
	 * @model containment="true"
	 * @generated
	 */
	FormActionType getFormAction();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionTypeContainer#getFormAction <em>Form Action</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Form Action</em>' containment reference.
	 * @see #getFormAction()
	 * @generated
	 */
	void setFormAction(FormActionType value);

	/**
	 * Returns the value of the '<em><b>Email Action</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Email Action</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Email Action</em>' containment reference.
	 * @see #setEmailAction(DocumentActionType)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionTypeContainer_EmailAction()
	 * @model containment="true"
	 * @generated
	 */
	DocumentActionType getEmailAction();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionTypeContainer#getEmailAction <em>Email Action</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Email Action</em>' containment reference.
	 * @see #getEmailAction()
	 * @generated
	 */
	void setEmailAction(DocumentActionType value);

	/**
	 * Returns the value of the '<em><b>Cancel Action</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Cancel Action</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cancel Action</em>' containment reference.
	 * @see #setCancelAction(CancelActionType)
	 * @see com.galranex.forms.action.type.ActionTypePackage#getActionTypeContainer_CancelAction()
	 * @model containment="true"
	 * @generated
	 */
	CancelActionType getCancelAction();

	/**
	 * Sets the value of the '{@link com.galranex.forms.action.type.ActionTypeContainer#getCancelAction <em>Cancel Action</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cancel Action</em>' containment reference.
	 * @see #getCancelAction()
	 * @generated
	 */
	void setCancelAction(CancelActionType value);

} // ActionTypeContainer
