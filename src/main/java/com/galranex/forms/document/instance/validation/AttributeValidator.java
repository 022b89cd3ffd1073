package com.galranex.forms.document.instance.validation;

import com.galranex.forms.document.instance.Value;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 *
 * This is the item AttributeValidator
 *
 */
public interface AttributeValidator {
	boolean validate();


	/**
	 * Validates the values of the attribute.
	 */
	boolean validateValues(List<Value> values);
	/**
	 * Raw EList overload; its element type is not checked at compile time.
	 */
	boolean validateValues(EList values);
}
