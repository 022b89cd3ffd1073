package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.ImageControlType}.
 */
public interface ImageControlTypeValidator
{
  /**
   * Validates the image type; it has no per-feature methods.
   */
  boolean validate();
}
