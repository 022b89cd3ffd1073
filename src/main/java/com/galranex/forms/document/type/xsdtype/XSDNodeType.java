package com.galranex.forms.document.type.xsdtype;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDComponent;

/**
 * A representation of the model object '<em><b>XSD Node Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.galranex.forms.document.type.xsdtype.XSDNodeType#getXsdComponent <em>Xsd Component</em>}</li>
 * </ul>
 *
 * @see com.galranex.forms.document.type.xsdtype.XSDTypePackage#getXSDNodeType()
 * @model
 * @generated
 */
public interface XSDNodeType extends EObject {

	/**
	 * Returns the value of the '<em><b>Xsd Component</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Xsd Component</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Xsd Component</em>' reference.
	 * @see #setXsdComponent(XSDComponent)
	 * @see com.galranex.forms.document.type.xsdtype.XSDTypePackage#getXSDNodeType_XsdComponent()
	 * @model
	 * @generated
	 */
	XSDComponent getXsdComponent();

	/**
	 * Sets the value of the '{@link com.galranex.forms.document.type.xsdtype.XSDNodeType#getXsdComponent <em>Xsd Component</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Xsd Component</em>' reference.
	 * @see #getXsdComponent()
	 * @generated
	 */
	void setXsdComponent(XSDComponent value);

} // XSDNodeType
