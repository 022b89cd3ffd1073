/*
 * Declares boolean checks for a password policy's two PasswordStrength values, its enabled flag
 * and its effective-from LocalDate, which holds a calendar day with no time or zone, plus
 * validate.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.PasswordStrength;

import java.time.LocalDate;

/**
 * A validator interface for {@link com.galranex.forms.form.type.PasswordPolicy}.
 */
public interface PasswordPolicyValidator
{
  boolean validate();

  boolean validateStrength(PasswordStrength value);
  boolean validatePolicyEnabled(boolean value);
  boolean validateEffectiveFrom(LocalDate value);
  boolean validatePasswordPolicyStrength(PasswordStrength value);
}
