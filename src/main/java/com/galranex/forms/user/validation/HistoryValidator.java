package com.galranex.forms.user.validation;

import java.util.Date;

/**
 * A sample validator interface for {@link com.galranex.forms.user.History}.
 */
public interface HistoryValidator {
	boolean validate();

	/**
	 * The count is a primitive and always has a value, while the dates below may be null.
	 */
	boolean validateLoginCount(int value);
	boolean validateLastLoginDate(Date value);
	boolean validateSignupDate(Date value);
	boolean validateActivationDate(Date value);
}
