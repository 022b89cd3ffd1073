/*
 * Declares validate() plus a boolean check of a TableHeaderControlType value.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.TableHeaderControlType;

public interface TableControlTypeValidator {
	boolean validate();
	boolean validateTableHeaderType(TableHeaderControlType value);
}
