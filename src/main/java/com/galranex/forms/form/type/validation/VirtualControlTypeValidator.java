/*
 * Declares validate() plus a boolean check of a ControlType value.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.ControlType;

public interface VirtualControlTypeValidator {
	boolean validate();
	boolean validateControlType(ControlType value);
}
