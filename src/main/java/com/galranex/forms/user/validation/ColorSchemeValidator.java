package com.galranex.forms.user.validation;

import com.galranex.forms.user.User;

import java.util.Date;

/**
 * A sample validator interface for {@link com.galranex.forms.user.ColorScheme}.
 */
public interface ColorSchemeValidator {
	/**
	 * No argument; checks the scheme held by the implementation.
	 */
	boolean validate();

	boolean validateOwner(User value);
	boolean validateUpdated(Date value);
	/**
	 * The JSON arrives as a plain String, so any structure check means parsing text that may be
	 * malformed.
	 */
	boolean validatePropsJSON(String value);
}
