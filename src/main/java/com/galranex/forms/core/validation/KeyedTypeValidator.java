/*
 * Declares a check of the whole object and checks for three id lists, each overloaded for a typed
 * List<String> and a raw EList.
 */
package com.galranex.forms.core.validation;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface KeyedTypeValidator {
    boolean validate();


    boolean validateKeyIds(List<String> value);
    boolean validateSaveIds(List<String> value);
    boolean validateSummaryIds(List<String> value);
    /**
     * The raw EList forms follow, and the argument's static type picks the overload.
     */
    boolean validateKeyIds(EList value);
    boolean validateSaveIds(EList value);
    boolean validateSummaryIds(EList value);
}
