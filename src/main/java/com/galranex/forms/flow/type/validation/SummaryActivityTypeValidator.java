package com.galranex.forms.flow.type.validation;

/**
 * Checks for summary activities. Only constraints on the whole activity are declared.
 */
public interface SummaryActivityTypeValidator {
    /**
     * Validates a <em>compound constraint</em> of an instance of '{@link com.galranex.forms.flow.type.SummaryActivityType <em>Summary Activity Type</em>}'.
     */
	public boolean validate();

	
}
