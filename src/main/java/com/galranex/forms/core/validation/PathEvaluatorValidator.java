/*
 * Declares only a check of the whole object, with no checks for single features.
 */
package com.galranex.forms.core.validation;

public interface PathEvaluatorValidator {
    boolean validate();


}
