/*
 * Describes an element type whose children come from a single model group type, and which carries
 * an optional UI class.
 */
package com.galranex.forms.document.type;

/**
 * The type of an element that holds child elements through its model group.
 */
public interface ComplexElementType extends ElementType {
	ModelGroupType getModelGroupType();

	void setModelGroupType(ModelGroupType value);

	String getUiClass();

	void setUiClass(String value);

	void unsetUiClass();

	boolean isSetUiClass();

} // ComplexElementType
