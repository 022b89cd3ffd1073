package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.LinkControlType}.
 */
public interface LinkControlTypeValidator
{
  /**
   * Validates the link type as a whole and its new-window flag.
   */
  boolean validate();

  boolean validateNewWindow(boolean value);
}
