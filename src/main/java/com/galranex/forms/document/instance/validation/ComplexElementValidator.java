package com.galranex.forms.document.instance.validation;

import com.galranex.forms.document.instance.Element;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 *
 * This is the item ComplexElementValidator
 *
 */
public interface ComplexElementValidator {
	boolean validate();


	/**
	 * Validates the child elements.
	 */
	boolean validateChildElements(List<Element> values);
	/**
	 * Raw EList overload of validateChildElements; the compiler does not check element type.
	 */
	boolean validateChildElements(EList values);
}
