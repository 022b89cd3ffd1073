package com.galranex.forms.document.type.xsdtype;

import com.galranex.forms.document.type.AttributeType;

/**
 * A representation of the model object '<em><b>XSD Attribute Type</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.galranex.forms.document.type.xsdtype.XSDTypePackage#getXSDAttributeType()
 * @model
 * @generated
 */
public interface XSDAttributeType extends AttributeType, XSDNodeType {

} // XSDAttributeType
