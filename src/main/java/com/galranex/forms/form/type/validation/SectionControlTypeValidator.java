package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.SectionControlType}.
 */
public interface SectionControlTypeValidator
{
  /**
   * Validates the section type; it has no per-feature methods.
   */
  boolean validate();
}
