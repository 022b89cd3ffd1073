/*
 * Declares boolean checks for a table control: a whole-object validate() and its table header
 * control.
 */
package com.galranex.forms.form.instance.validation;

import com.galranex.forms.form.instance.TableHeaderControl;

public interface TableControlValidator {
	boolean validate();


	boolean validateTableHeader(TableHeaderControl value);
}
