package com.galranex.forms.flow.instance;

/**
 * @see com.galranex.forms.flow.instance.FlowPackage#getEmailWaitNotifyActivity()
 */
public interface EmailWaitNotifyActivity extends WaitNotifyActivity {

	/**
	 * Gets the email address to send to.
	 *
	 * @return the email address
	 * @model
	 */
	String getEmailAddress();

	/**
	 * Sets the email address to send to.
	 * @param value the email address
	 * @see #getEmailAddress()
	 */
	void setEmailAddress(String value);

}
