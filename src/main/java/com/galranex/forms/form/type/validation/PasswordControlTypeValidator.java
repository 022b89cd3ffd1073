/*
 * Declares boolean checks for a password control type's two strength flags and its PasswordPolicy
 * object, plus a no-argument validate.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.PasswordPolicy;

/**
 * A validator interface for {@link com.galranex.forms.form.type.PasswordControlType}.
 */
public interface PasswordControlTypeValidator
{
  boolean validate();

  boolean validateShowPasswordStrength(boolean value);
  boolean validatePasswordStrength(boolean value);
  boolean validatePasswordPolicy(PasswordPolicy value);
}
