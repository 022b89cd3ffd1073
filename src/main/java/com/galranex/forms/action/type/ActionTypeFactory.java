package com.galranex.forms.action.type;

import com.galranex.forms.action.type.impl.ActionTypeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.galranex.forms.action.type.ActionTypePackage
 * @generated
 */
public interface ActionTypeFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ActionTypeFactory eINSTANCE = ActionTypeFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Error Action Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Error Action Type</em>'.
	 * @generated
	 */
	ErrorActionType createErrorActionType();

	/**
	 * Returns a new object of class '<em>URI Action Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>URI Action Type</em>'.
	 * @generated
	 */
	URIActionType createURIActionType();

	/**
	 * Returns a new object of class '<em>Document Action Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Document Action Type</em>'.
	 * @generated
	 */
	DocumentActionType createDocumentActionType();

	/**
	 * Returns a new object of class '<em>Form Action Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Form Action Type</em>'.
	 * @generated
	 */
	FormActionType createFormActionType();

	/**
	 * Returns a new object of class '<em>Action Type Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Action Type Container</em>'.
	 * @generated
	 */
	ActionTypeContainer createActionTypeContainer();

	/**
	 * Returns a new object of class '<em>Cancel Action Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Cancel Action Type</em>'.
	 * @generated
	 */
	CancelActionType createCancelActionType();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ActionTypePackage getActionTypePackage();

} //ActionTypeFactory
