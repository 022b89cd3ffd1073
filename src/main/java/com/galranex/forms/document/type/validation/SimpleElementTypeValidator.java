/*
 * Declares a whole-object validate() and boolean checks on a simple element's ValueType and UI
 * class string.
 */
package com.galranex.forms.document.type.validation;

import com.galranex.forms.document.type.ValueType;

/**
 * Validator Interface for SimpleElementType
 */
public interface SimpleElementTypeValidator {

	boolean validate();
	
	boolean validateValueType(ValueType valueType);

	boolean validateUiClass(String uiClass);
	
}
