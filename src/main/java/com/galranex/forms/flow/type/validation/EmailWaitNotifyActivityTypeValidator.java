package com.galranex.forms.flow.type.validation;

/**
 * Checks for email wait-notify activities. validate covers the activity as a whole, and
 * validateEmailAddress checks only the address text.
 */
public interface EmailWaitNotifyActivityTypeValidator {
    public boolean validate();

    /**
     * Validates the emailAddress property of an instance of '{@link com.galranex.forms.flow.type.EmailWaitNotifyActivityType <em>Email Wait Notify Activity Type</em>}'.
     * @return <code>true</code> if the validation succeeded, <code>false</code> otherwise.
     */
    public boolean validateEmailAddress(String emailAddress);

	
}
