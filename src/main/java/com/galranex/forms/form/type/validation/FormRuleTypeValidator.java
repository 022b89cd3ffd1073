package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.FormType;

/**
 * A validator interface for {@link com.galranex.forms.form.type.FormRuleType}.
 */
public interface FormRuleTypeValidator
{
  /**
   * Validates the form rule type as a whole and its owning form type.
   */
  boolean validate();

  boolean validateFormType(FormType value);
}
