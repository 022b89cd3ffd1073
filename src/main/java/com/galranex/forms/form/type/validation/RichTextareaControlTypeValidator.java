package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.RichTextareaControlType}.
 */
public interface RichTextareaControlTypeValidator
{
  /**
   * Validates the rich textarea type; it has no per-feature methods.
   */
  boolean validate();
}
