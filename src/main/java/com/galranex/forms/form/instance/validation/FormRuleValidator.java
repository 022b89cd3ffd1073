/*
 * Declares boolean checks for a form rule: a whole-object validate() and a check of its parent
 * form.
 */
package com.galranex.forms.form.instance.validation;

import com.galranex.forms.form.instance.Form;

public interface FormRuleValidator {
	boolean validate();

	boolean validateParentForm(Form value);
}
