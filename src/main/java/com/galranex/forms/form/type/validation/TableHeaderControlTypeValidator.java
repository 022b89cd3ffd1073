/*
 * Declares only a no-argument boolean validate() for table header controls.
 */
package com.galranex.forms.form.type.validation;

public interface TableHeaderControlTypeValidator {
	boolean validate();
}
