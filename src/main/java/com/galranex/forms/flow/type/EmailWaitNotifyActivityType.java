/*
 * Adds a target email address to the wait-notify activity definition.
 */
package com.galranex.forms.flow.type;

public interface EmailWaitNotifyActivityType extends WaitNotifyActivityType {
	public String getEmailAddress();

	public void setEmailAddress(String value);
} // EmailWaitNotifyActivityType
