/*
 * Declares a boolean check for each property of a control type, from label, hint and help text
 * through binding type, style, signing flags, columns and delete prompt, plus a no-argument
 * validate. Each check receives only the candidate value, not the control type it belongs to.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.core.Columns;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.FormRuleType;
import com.galranex.forms.form.type.GroupControlType;
import com.galranex.forms.form.type.StyleType;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.galranex.forms.form.type.ControlType}.
 */
public interface ControlTypeValidator
{
  boolean validate();

  boolean validateLabel(String value);
  boolean validateHint(String value);
  boolean validateHelp(String value);
  boolean validateParentControlType(GroupControlType value);
  boolean validateBindingType(BindingType value);
  boolean validateLiteral(String value);
  boolean validateDisplayType(String value);
  boolean validateStyle(StyleType value);
  boolean validateExtId(String value);
  /**
   * Flags such as password, sensitive and transient are primitive booleans, so these checks can
   * never receive null.
   */
  boolean validatePassword(boolean value);
  boolean validateHidelabel(boolean value);
  boolean validateSensitive(boolean value);
  boolean validateExcludeFromDocument(boolean value);
  boolean validateValidationMsg(String value);
  /**
   * Rule types have two overloads, a typed List<FormRuleType> and a raw EList, and an implementer
   * must supply both.
   */
  boolean validateRuleType(List<FormRuleType> value);
  boolean validateRuleType(EList value);
  boolean validateNamePrefix(String value);
  boolean validateCustom(boolean value);
  boolean validateCustomId(String value);
  boolean validatePrintable(boolean value);
  boolean validateSignable(boolean value);
  boolean validateMustSign(boolean value);
  boolean validateLockSigned(boolean value);
  boolean validateHideUnauthorized(boolean value);
  boolean validateEnabledForForms(boolean value);
  boolean validateEnabledForFlowForms(boolean value);
  boolean validateWetSignable(boolean value);
  boolean validateCustomDecorator(String value);
  boolean validatePlaceholder(String value);
  boolean validateUseDefaultDecorator(boolean value);
  boolean validateColumns(Columns value);
  boolean validateAlternateText(String value);
  boolean validateTransient(boolean value);
  boolean validatePromptOnDelete(boolean value);
  boolean validateDeletePrompt(String value);
}
