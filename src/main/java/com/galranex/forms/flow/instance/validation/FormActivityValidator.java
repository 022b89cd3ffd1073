/*
 * Declares an overall validate() check and a check for a candidate Form instance.
 */
package com.galranex.forms.flow.instance.validation;

import com.galranex.forms.form.instance.Form;

public interface FormActivityValidator {
	public boolean validate();

	public boolean validateForm(Form value);
	
} // FormActivityValidator
