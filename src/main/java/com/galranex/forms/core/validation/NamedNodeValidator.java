/*
 * Declares a check of the whole object and checks for the name and description strings.
 */
package com.galranex.forms.core.validation;

public interface NamedNodeValidator {
    boolean validate();


    boolean validateName(String value);
    boolean validateDescription(String value);
}
