/*
 * Declares a check of the whole object and checks for each authorization, signature and bad-data
 * field.
 */
package com.galranex.forms.core.validation;

import java.util.Date;

public interface ControlledInstanceValidator {
    boolean validate();


    boolean validateAuthorized(boolean value);
    boolean validateSignatureLocked(boolean value);
    boolean validateSignDate(Date value);
    /**
     * Takes the sign date as text beside the Date form above, and the argument's static type picks
     * which overload runs.
     */
    boolean validateSignDate(String value);
    boolean validateSignUser(String value);
    boolean validateSigned(boolean value);
    boolean validateSignUserFullName(String value);
    boolean validateBadData(boolean value);
    boolean validateSignatureImageUrl(String value);
    boolean validateSignActivityId(String value);
}
