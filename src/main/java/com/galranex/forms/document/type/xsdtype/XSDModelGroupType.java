package com.galranex.forms.document.type.xsdtype;

import com.galranex.forms.document.type.ModelGroupType;

/**
 * A representation of the model object '<em><b>XSD Model Group Type</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.galranex.forms.document.type.xsdtype.XSDTypePackage#getXSDModelGroupType()
 * @model
 * @generated
 */
public interface XSDModelGroupType extends ModelGroupType, XSDNodeType {

} // XSDModelGroupType
