package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.Select1ControlType}.
 */
public interface Select1ControlTypeValidator
{
  /**
   * Validates the single-select type; it has no per-feature methods.
   */
  boolean validate();
}
