/*
 * Declares boolean checks for an element's attributes and nil flag, plus an overall check.
 */
package com.galranex.forms.document.instance.validation;

import com.galranex.forms.document.instance.Attribute;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 *
 * This is the item ElementValidator
 *
 */
public interface ElementValidator {
	boolean validate();


	boolean validateAttributes(List<Attribute> values);

	boolean validateNil(boolean value);

	/**
	 * Overload that takes a raw EMF list instead of the typed attribute list.
	 */
	boolean validateAttributes(EList values);
}
