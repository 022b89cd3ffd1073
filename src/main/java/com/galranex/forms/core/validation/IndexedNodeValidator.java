/*
 * Declares a check of the whole object and a check of a short index.
 */
package com.galranex.forms.core.validation;

public interface IndexedNodeValidator {
    boolean validate();


    boolean validateIndex(short value);
}
