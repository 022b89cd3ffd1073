/*
 * Declares a check of the whole object and checks for the latitude, longitude and accuracy doubles
 * and for a position error code and message.
 */
package com.galranex.forms.core.validation;

public interface PositionValidator {
    boolean validate();


    boolean validateLatitude(double value);
    boolean validateLongitude(double value);
    boolean validateAccuracy(double value);
    boolean validatePositionErrorCode(short value);
    boolean validatePositionErrorMessage(String value);
}
