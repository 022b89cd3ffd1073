/*
 * Declares what an attribute type exposes: required and prohibited flags, its owning element type,
 * its value type, and a label and UI class that can each be set or unset. The parent element type
 * is hidden from Jackson, which keeps the back-reference to the owning element out of JSON.
 */
package com.galranex.forms.document.type;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * The type of an attribute of an element.
 */
public interface AttributeType extends NodeType {
	boolean isRequired();

	void setRequired(boolean value);

	boolean isProhibited();

	void setProhibited(boolean value);

	@JsonIgnore
	ElementType getParentElementType();

	@JsonIgnore
	void setParentElementType(ElementType value);

	ValueType getValueType();

	void setValueType(ValueType value);

	String getLabel();

	void setLabel(String value);

	void unsetLabel();

	boolean isSetLabel();

	String getUiClass();

	void setUiClass(String value);

	void unsetUiClass();

	boolean isSetUiClass();

} // AttributeType
