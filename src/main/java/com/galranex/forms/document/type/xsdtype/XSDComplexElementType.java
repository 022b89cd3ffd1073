package com.galranex.forms.document.type.xsdtype;

import com.galranex.forms.document.type.ComplexElementType;

/**
 * A representation of the model object '<em><b>XSD Complex Element Type</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.galranex.forms.document.type.xsdtype.XSDTypePackage#getXSDComplexElementType()
 * @model
 * @generated
 */
public interface XSDComplexElementType extends ComplexElementType,
		XSDNodeType {

} // XSDComplexElementType
