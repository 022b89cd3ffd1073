/*
 * Declares a check of the whole object and checks for each feature, each taking a candidate value
 * and returning a boolean.
 */
package com.galranex.forms.core.validation;

import com.galranex.forms.core.Asset;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface BaseNodeValidator {
    boolean validate();


    boolean validateId(String value);
    boolean validateAssets(List<Asset> value);
    boolean validateAssets(EList value);
    boolean validateErrCode(int value);
    boolean validateLoadError(int value);
    /**
     * Overloads the int form above, and the argument's static type picks which one runs.
     */
    boolean validateLoadError(boolean value);
    boolean validateLoadErrorDetail(String value);
    boolean validatePropertyValidationError(boolean value);
}
