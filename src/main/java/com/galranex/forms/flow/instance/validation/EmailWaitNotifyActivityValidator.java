/*
 * Declares an overall validate() check and a check for a candidate email address string.
 */
package com.galranex.forms.flow.instance.validation;

public interface EmailWaitNotifyActivityValidator {
	public boolean validate();

	public boolean validateEmailAddress(String value);
	
} // EmailWaitNotifyActivityValidator
