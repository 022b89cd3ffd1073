package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.RangeControlType}.
 */
public interface RangeControlTypeValidator
{
  /**
   * Validates the range type; start, end and step are taken as Strings.
   */
  boolean validate();

  boolean validateStart(String value);
  boolean validateEnd(String value);
  boolean validateStep(String value);
}
