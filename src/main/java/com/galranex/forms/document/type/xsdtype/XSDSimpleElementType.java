package com.galranex.forms.document.type.xsdtype;

import com.galranex.forms.document.type.SimpleElementType;

/**
 * A representation of the model object '<em><b>XSD Simple Element Type</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.galranex.forms.document.type.xsdtype.XSDTypePackage#getXSDSimpleElementType()
 * @model
 * @generated
 */
public interface XSDSimpleElementType extends SimpleElementType, XSDNodeType {

} // XSDSimpleElementType
