/*
 * Declares boolean checks for a combo box control type's options URL, source type and bind path as
 * strings and two boolean options flags, plus validate.
 */
package com.galranex.forms.form.type.validation;

/**
 * A validator interface for {@link com.galranex.forms.form.type.ComboBoxControlType}.
 */
public interface ComboBoxControlTypeValidator
{
  boolean validate();

  boolean validateOptionsUrl(String value);
  boolean validateSingleValueOnly(boolean value);
  boolean validateOptionsSrcType(String value);
  boolean validateBindPath(String value);
  boolean validateOptionsValueOnly(boolean value);
}
