/*
 * Adds a target URL to the wait-notify activity definition.
 */
package com.galranex.forms.flow.type;

public interface HttpWaitNotifyActivityType extends WaitNotifyActivityType {
	public String getUrl();

	public void setUrl(String value);
	
} // HttpWaitNotifyActivityType
