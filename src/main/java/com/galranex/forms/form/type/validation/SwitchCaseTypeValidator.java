/*
 * Declares validate() plus a boolean check of a SwitchControlType value.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.SwitchControlType;

public interface SwitchCaseTypeValidator {
	boolean validate();
	boolean validateSwitchControlType(SwitchControlType value);
}
