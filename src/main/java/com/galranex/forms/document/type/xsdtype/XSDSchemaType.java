package com.galranex.forms.document.type.xsdtype;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.NamedNode;

import org.eclipse.xsd.XSDSchema;

/**
 * A representation of the model object '<em><b>XSD Schema Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.type.xsdtype.XSDSchemaType#getSchema <em>Schema</em>}</li>
 *   <li>{@link com.galranex.forms.document.type.xsdtype.XSDSchemaType#getOrigFileName <em>Orig File Name</em>}</li>
 * </ul>
 *
 * @see com.galranex.forms.document.type.xsdtype.XSDTypePackage#getXSDSchemaType()
 * @model
 * @generated
 */
public interface XSDSchemaType extends BaseNode, NamedNode {

	/**
	 * Returns the value of the '<em><b>Schema</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Schema</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Schema</em>' reference.
	 * @see #setSchema(XSDSchema)
	 * @see com.galranex.forms.document.type.xsdtype.XSDTypePackage#getXSDSchemaType_Schema()
	 * @model
	 * @generated
	 */
	XSDSchema getSchema();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.type.xsdtype.XSDSchemaType#getSchema <em>Schema</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Schema</em>' reference.
	 * @see #getSchema()
	 * @generated
	 */
	void setSchema(XSDSchema value);

	/**
	 * Returns the value of the '<em><b>Orig File Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Orig File Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Orig File Name</em>' attribute.
	 * @see #setOrigFileName(String)
	 * @see com.galranex.forms.document.type.xsdtype.XSDTypePackage#getXSDSchemaType_OrigFileName()
	 * @model
	 * @generated
	 */
	String getOrigFileName();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.type.xsdtype.XSDSchemaType#getOrigFileName <em>Orig File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Orig File Name</em>' attribute.
	 * @see #getOrigFileName()
	 * @generated
	 */
	void setOrigFileName(String value);

} // XSDSchemaType
