package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.PageBreakControlType}.
 */
public interface PageBreakControlTypeValidator
{
  /**
   * Validates the page break as a whole and its phone and tablet flags.
   */
  boolean validate();

  boolean validatePhoneBreak(boolean value);
  boolean validateTabletBreak(boolean value);
}
