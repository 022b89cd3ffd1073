/*
 * Declares boolean checks for a select item type: its select control type, three separate binding
 * types for context, label and value, and options offered as a typed List<String> or a raw EList,
 * plus a no-argument validate.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.SelectControlType;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.galranex.forms.form.type.SelectItemType}.
 */
public interface SelectItemTypeValidator
{
  boolean validate();

  boolean validateSelectControlType(SelectControlType value);
  boolean validateContextBindingType(BindingType value);
  boolean validateLabelBindingType(BindingType value);
  boolean validateValueBindingType(BindingType value);
  boolean validateOptions(List<String> value);
  boolean validateOptions(EList value);
}
