package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.FormViewerControlType}.
 */
public interface FormViewerControlTypeValidator
{
  /**
   * Validates the form viewer type as a whole and its generated URI.
   */
  boolean validate();

  boolean validateGeneratedFormUri(String value);
}
