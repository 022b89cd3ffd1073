package com.galranex.forms.flow.type.validation;

/**
 * Checks for HTTP wait-notify activities. The URL is passed as plain text.
 */
public interface HttpWaitNotifyActivityTypeValidator {
    /**
     * Validates the url property of an instance of '{@link com.galranex.forms.flow.type.HttpWaitNotifyActivityType <em>Http Wait Notify Activity Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateUrl(String url);
	
	/**
	 * Checks the activity as a whole, not only its URL.
	 */
	public boolean validate();
}
