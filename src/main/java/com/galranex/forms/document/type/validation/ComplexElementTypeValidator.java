/*
 * Declares a whole-object validate() and boolean checks on a complex element type's model group
 * type and UI class string.
 */
package com.galranex.forms.document.type.validation;

import com.galranex.forms.document.type.ModelGroupType;

/**
 * Interface for Validator of ComplexElementType objects
 */
public interface ComplexElementTypeValidator {

	boolean validate();

	boolean validateModelGroupType(ModelGroupType modelGroupType);

	boolean validateUiClass(String uiClass);

}
