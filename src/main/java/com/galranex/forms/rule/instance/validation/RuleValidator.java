package com.galranex.forms.rule.instance.validation;

/**
 * Validates a rule.
 */
public interface RuleValidator {
    /**
     * Runs the validation.
     *
     * @return the result of the validation.
     */
    boolean validate();
    

} // RuleValidator
