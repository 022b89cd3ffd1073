/*
 * Declares a check of the whole object and checks for role, user, dynamic role and email.
 */
package com.galranex.forms.core.validation;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface ControlledTypeValidator {
    boolean validate();


    boolean validateRole(List<String> value);
    /**
     * Raw EList overload of the typed role check above.
     */
    boolean validateRole(EList value);
    boolean validateUser(String value);
    boolean validateDynamicRole(String value);
    boolean validateEmail(String value);
}
