/*
 * Declares a check of the whole object and checks for the id, owner id and kind strings.
 */
package com.galranex.forms.core.validation;

public interface LocaleValidator {
    boolean validate();


    boolean validateId(String value);
    boolean validateOwnerId(String value);
    boolean validateKind(String value);
}
