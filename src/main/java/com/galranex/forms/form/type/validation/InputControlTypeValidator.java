/*
 * Declares boolean checks for an input control type's maximum length as a primitive int, its two
 * password strength flags and its DateFormats date format, plus validate.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.DateFormats;

/**
 * A validator interface for {@link com.galranex.forms.form.type.InputControlType}.
 */
public interface InputControlTypeValidator
{
  boolean validate();

  boolean validateMaxLength(int value);
  boolean validatePasswordStrength(boolean value);
  boolean validateShowPasswdStrength(boolean value);
  boolean validateDateFormat(DateFormats value);
}
