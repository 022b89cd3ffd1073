/*
 * Declares boolean checks for a date-time control type's date and time formats, both as
 * DateFormats, plus validate.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.DateFormats;

/**
 * A validator interface for {@link com.galranex.forms.form.type.DateTimeControlType}.
 */
public interface DateTimeControlTypeValidator
{
  boolean validate();

  boolean validateDateFormat(DateFormats value);
  boolean validateTimeFormat(DateFormats value);
}
