/*
 * Declares a whole-object validate() and a boolean check on the typed flag.
 */
package com.galranex.forms.document.type.validation;

public interface TypedNodeValidator {

	boolean validate();

	boolean validateTyped(boolean typed);

}
