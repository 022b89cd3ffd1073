/*
 * Declares boolean checks for a switch case: a whole-object validate(), its selected flag and its
 * owning switch control.
 */
package com.galranex.forms.form.instance.validation;

import com.galranex.forms.form.instance.SwitchControl;

public interface SwitchCaseValidator {
	boolean validate();


	boolean validateSelected(boolean value);

	boolean validateSwitchControl(SwitchControl value);
}
