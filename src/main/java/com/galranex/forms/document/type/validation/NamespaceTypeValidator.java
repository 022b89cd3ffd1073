/*
 * Declares a whole-object validate() and a boolean check on a namespace string.
 */
package com.galranex.forms.document.type.validation;

public interface NamespaceTypeValidator {

	boolean validate();
	
	boolean validateNamespace(String namespace);

}
