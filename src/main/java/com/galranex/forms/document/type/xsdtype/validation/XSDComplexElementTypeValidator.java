/*
 * Declares a validator contract with one boolean-returning check.
 */
package com.galranex.forms.document.type.xsdtype.validation;

public interface XSDComplexElementTypeValidator {
	boolean validate();
}
