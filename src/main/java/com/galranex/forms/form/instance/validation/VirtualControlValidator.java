/*
 * Declares boolean checks for a virtual control: a whole-object validate() and the control it
 * wraps.
 */
package com.galranex.forms.form.instance.validation;

import com.galranex.forms.form.instance.Control;

public interface VirtualControlValidator {
	boolean validate();


	boolean validateControl(Control value);

}
