package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.OutputControlType}.
 */
public interface OutputControlTypeValidator
{
  /**
   * Validates the output type as a whole and its output value.
   */
  boolean validate();

  boolean validateOutputValue(String value);
}
