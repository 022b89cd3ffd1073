package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.SecretControlType}.
 */
public interface SecretControlTypeValidator
{
  /**
   * Validates the secret type; it has no per-feature methods.
   */
  boolean validate();
}
