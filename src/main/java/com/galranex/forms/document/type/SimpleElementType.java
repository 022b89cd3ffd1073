/*
 * Describes an element type whose content is described by a value type, with an optional UI class.
 */
package com.galranex.forms.document.type;

/**
 * The type of an element that holds values.
 */
public interface SimpleElementType extends ElementType {
	ValueType getValueType();

	void setValueType(ValueType value);

	String getUiClass();

	void setUiClass(String value);

	void unsetUiClass();

	boolean isSetUiClass();

} // SimpleElementType
