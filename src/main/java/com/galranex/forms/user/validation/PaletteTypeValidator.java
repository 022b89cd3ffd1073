/*
 * Declares validate() and boolean checks that take a palette's GroupControlType and its
 * GroupControl, one per call.
 */
package com.galranex.forms.user.validation;

import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.type.GroupControlType;

/**
 * A sample validator interface for {@link com.galranex.forms.user.PaletteType}.
 */
public interface PaletteTypeValidator {
	boolean validate();

	boolean validateControlType(GroupControlType value);
	boolean validateControl(GroupControl value);
}
