package com.galranex.forms.flow.type.validation;

/**
 * Checks for wait-notify activities. Only constraints on the whole activity are declared.
 */
public interface WaitNotifyActivityTypeValidator {
    /**
     * Validates a <em>compound constraint</em> of an instance of '{@link com.galranex.forms.flow.type.WaitNotifyActivityType <em>Wait Notify Activity Type</em>}'.
     */
	public boolean validate();

	
}
