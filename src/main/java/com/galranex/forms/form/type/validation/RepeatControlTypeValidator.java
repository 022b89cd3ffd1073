package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.RepeatControlType}.
 */
public interface RepeatControlTypeValidator
{
  /**
   * Validates the repeat type; it has no per-feature methods.
   */
  boolean validate();
}
