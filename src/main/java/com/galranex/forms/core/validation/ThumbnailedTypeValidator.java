/*
 * Declares a check of the whole object and a check of the thumbnail string.
 */
package com.galranex.forms.core.validation;

public interface ThumbnailedTypeValidator {
    boolean validate();


    boolean validateThumbnail(String value);
}
