package com.galranex.forms.user.validation;

import com.galranex.forms.user.Application;

/**
 * A sample validator interface for {@link com.galranex.forms.user.Report}.
 */
public interface ReportValidator {
	boolean validate();

	/**
	 * The owner here is an Application, whereas the colour scheme and theme validators take a User
	 * as owner.
	 */
	boolean validateOwner(Application value);
}
