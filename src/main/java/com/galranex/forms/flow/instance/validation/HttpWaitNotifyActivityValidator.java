/*
 * Declares an overall validate() check and a check for a candidate URL string.
 */
package com.galranex.forms.flow.instance.validation;

public interface HttpWaitNotifyActivityValidator {
	public boolean validate();

	public boolean validateUrl(String value);
	
} // HttpWaitNotifyActivityValidator
