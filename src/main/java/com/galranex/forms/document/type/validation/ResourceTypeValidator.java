/*
 * Declares a whole-object validate() and boolean checks on a resource's URI string and its read
 * and write HttpMethods values.
 */
package com.galranex.forms.document.type.validation;

import com.galranex.forms.document.type.HttpMethods;

public interface ResourceTypeValidator {

	boolean validate();
	
	boolean validateURI(String uri);
	
	boolean validateReadMethod(HttpMethods readMethod);
	
	boolean validateWriteMethod(HttpMethods writeMethod);
	
}
