package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.LabelControlType}.
 */
public interface LabelControlTypeValidator
{
  /**
   * Validates the label type as a whole, its max length and its pattern.
   */
  boolean validate();

  boolean validateMaxLength(int value);
  boolean validatePattern(String value);
}
