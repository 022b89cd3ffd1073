/*
 * Declares boolean checks on a value type. They cover its allowed values and labels, open flag,
 * default and fixed values, maximum length, and multi-valued flag.
 */
package com.galranex.forms.document.type.validation;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Validator Interface for ValueType
 */
public interface ValueTypeValidator {

	boolean validate();

	boolean validateAllowedValues(List<String> allowedValues);
	
	/**
	 * Raw EList overload, used instead of the List<String> form when the argument is declared as
	 * EList.
	 */
	boolean validateAllowedValues(EList allowedValues);

	boolean validateAllowedValuesOpen(boolean allowedValuesOpen);

	boolean validateDefaultValue(String defaultValue);

	boolean validateFixedValue(String fixedValue);

	boolean validateAllowedLabels(List<String> allowedLabels);

	/**
	 * maxLength arrives as a short, so values range from -32768 to 32767.
	 */
	boolean validateMaxLength(short maxLength);

	boolean validateMultiValued(boolean multiValued);

	/**
	 * EList counterpart of validateAllowedLabels(List<String>).
	 */
	boolean validateAllowedLabels(EList allowedLabels);
	
}
