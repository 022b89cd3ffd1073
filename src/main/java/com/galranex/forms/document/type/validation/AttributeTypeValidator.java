/*
 * Declares the checks that an AttributeType validator provides. validate() covers the whole
 * object, and one boolean method checks each property, taking the candidate value as its argument.
 */
package com.galranex.forms.document.type.validation;

import com.galranex.forms.document.type.ElementType;
import com.galranex.forms.document.type.ValueType;

/**
 * Validator Interface for AttributeType
 */
public interface AttributeTypeValidator {

	/**
	 * Takes no argument, so an implementation must already hold the attribute type it checks.
	 */
	boolean validate();

	boolean validateRequired(boolean required);

	boolean validateProhibited(boolean prohibited);

	boolean validateParentElementType(ElementType parentElementType);

	boolean validateValueType(ValueType valueType);

	boolean validateLabel(String label);

	boolean validateUiClass(String uiClass);

}
