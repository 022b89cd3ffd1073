/*
 * Declares validate() and boolean checks for a theme's owning User, its three boolean flags and
 * its updated Date.
 */
package com.galranex.forms.user.validation;

import com.galranex.forms.user.User;

import java.util.Date;

/**
 * A sample validator interface for {@link com.galranex.forms.user.Theme}.
 */
public interface ThemeValidator {
	boolean validate();

	boolean validateOwner(User value);
	boolean validateEnabled(boolean value);
	boolean validateHeaded(boolean value);
	boolean validateFooted(boolean value);
	boolean validateUpdated(Date value);
}
