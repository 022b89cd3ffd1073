/*
 * Declares a check of the whole object and checks for the Type and ExtId values.
 */
package com.galranex.forms.core.validation;

import com.galranex.forms.core.Type;

public interface InstanceValidator {
    boolean validate();


    boolean validateType(Type value);
    boolean validateExtId(String value);
}
