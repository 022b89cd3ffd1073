package com.galranex.forms.document.type.xsdtype;

import com.galranex.forms.document.type.xsdtype.impl.XSDTypeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.galranex.forms.document.type.xsdtype.XSDTypePackage
 * @generated
 */
public interface XSDTypeFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	XSDTypeFactory eINSTANCE = XSDTypeFactoryImpl
			.init();

	/**
	 * Returns a new object of class '<em>XSD Node Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>XSD Node Type</em>'.
	 * @generated
	 */
	XSDNodeType createXSDNodeType();

	/**
	 * Returns a new object of class '<em>XSD Attribute Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>XSD Attribute Type</em>'.
	 * @generated
	 */
	XSDAttributeType createXSDAttributeType();

	/**
	 * Returns a new object of class '<em>XSD Simple Element Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>XSD Simple Element Type</em>'.
	 * @generated
	 */
	XSDSimpleElementType createXSDSimpleElementType();

	/**
	 * Returns a new object of class '<em>XSD Complex Element Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>XSD Complex Element Type</em>'.
	 * @generated
	 */
	XSDComplexElementType createXSDComplexElementType();

	/**
	 * Returns a new object of class '<em>XSD Model Group Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>XSD Model Group Type</em>'.
	 * @generated
	 */
	XSDModelGroupType createXSDModelGroupType();

	/**
	 * Returns a new object of class '<em>XSD Value Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>XSD Value Type</em>'.
	 * @generated
	 */
	XSDValueType createXSDValueType();

	/**
	 * Returns a new object of class '<em>XSD Document Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>XSD Document Type</em>'.
	 * @generated
	 */
	XSDDocumentType createXSDDocumentType();

	/**
	 * Returns a new object of class '<em>XSD Schema Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>XSD Schema Type</em>'.
	 * @generated
	 */
	XSDSchemaType createXSDSchemaType();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	XSDTypePackage getXSDTypePackage();

} //XSDTypeFactory
