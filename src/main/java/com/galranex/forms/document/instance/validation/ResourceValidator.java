/*
 * Declares boolean checks for a resource's URI and its HttpMethods write method, plus an overall
 * check.
 */
package com.galranex.forms.document.instance.validation;

import com.galranex.forms.document.type.HttpMethods;

/**
 *
 * This is the item ResourceValidator
 *
 */
public interface ResourceValidator {
	boolean validate();


	boolean validateURI(String value);

	boolean validateWriteMethod(HttpMethods value);
}
