/*
 * Joins the generic value type and XSD node roles without adding members.
 */
package com.galranex.forms.document.type.xsdtype;

import com.galranex.forms.document.type.ValueType;

public interface XSDValueType extends ValueType, XSDNodeType {
}
