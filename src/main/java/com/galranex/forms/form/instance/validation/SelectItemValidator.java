/*
 * Declares boolean checks for one select item: its selected flag, owning select control, label,
 * value and two outline expansion flags.
 */
package com.galranex.forms.form.instance.validation;

import com.galranex.forms.form.instance.SelectControl;

public interface SelectItemValidator {
	boolean validate();


	boolean validateSelected(boolean value);

	boolean validateSelectControl(SelectControl value);

	boolean validateLabel(String value);

	boolean validateValue(String value);

	boolean validateOutlineExpanded(boolean value);

	boolean validateOutlinePropertiesExpanded(boolean value);
}
