package com.galranex.forms.document.instance.validation;

/**
 *
 * This is the item GeneratedFormValidator
 *
 */
public interface GeneratedFormValidator {
	/**
	 * Only a whole-object check; no per-property methods are declared.
	 */
	boolean validate();



}
