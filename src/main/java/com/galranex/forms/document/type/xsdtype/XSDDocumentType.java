package com.galranex.forms.document.type.xsdtype;

import com.galranex.forms.document.type.DocumentType;

import org.eclipse.xsd.XSDElementDeclaration;

/**
 * A representation of the model object '<em><b>XSD Document Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.type.xsdtype.XSDDocumentType#getXsdElementDeclaration <em>Xsd Element Declaration</em>}</li>
 * </ul>
 *
 * @see com.galranex.forms.document.type.xsdtype.XSDTypePackage#getXSDDocumentType()
 * @model
 * @generated
 */
public interface XSDDocumentType extends DocumentType {

	/**
	 * Returns the value of the '<em><b>Xsd Element Declaration</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Xsd Element Declaration</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Xsd Element Declaration</em>' reference.
	 * @see #setXsdElementDeclaration(XSDElementDeclaration)
	 * @see com.galranex.forms.document.type.xsdtype.XSDTypePackage#getXSDDocumentType_XsdElementDeclaration()
	 * @model
	 * @generated
	 */
	XSDElementDeclaration getXsdElementDeclaration();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.type.xsdtype.XSDDocumentType#getXsdElementDeclaration <em>Xsd Element Declaration</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Xsd Element Declaration</em>' reference.
	 * @see #getXsdElementDeclaration()
	 * @generated
	 */
	void setXsdElementDeclaration(XSDElementDeclaration value);

	/**
	 * Returns the value of the '<em><b>Schema Wrapper Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Schema Wrapper Id</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Schema Wrapper Id</em>' attribute.
	 * @see #setSchemaWrapperId(String)
	 * @see com.galranex.forms.document.type.xsdtype.XSDTypePackage#getXSDDocumentType_SchemaWrapperId()
	 * @model
	 * @generated
	 */
	String getSchemaWrapperId();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.type.xsdtype.XSDDocumentType#getSchemaWrapperId <em>Schema Wrapper Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Schema Wrapper Id</em>' attribute.
	 * @see #getSchemaWrapperId()
	 * @generated
	 */
	void setSchemaWrapperId(String value);

	/**
	 * Returns the current schemas version number
	 * @return the current schemas version number
	 */
	Integer getSchemaWrapperVersion();
} // XSDDocumentType
