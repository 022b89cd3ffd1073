package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.SignatureControlType}.
 */
public interface SignatureControlTypeValidator
{
  /**
   * Validates the signature type; it has no per-feature methods.
   */
  boolean validate();
}
