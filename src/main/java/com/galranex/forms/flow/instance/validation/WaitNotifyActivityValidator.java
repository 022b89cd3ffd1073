/*
 * Declares only an overall validate() check, with no per-property checks.
 */
package com.galranex.forms.flow.instance.validation;

public interface WaitNotifyActivityValidator {
	public boolean validate();
	
} // WaitNotifyActivityValidator
