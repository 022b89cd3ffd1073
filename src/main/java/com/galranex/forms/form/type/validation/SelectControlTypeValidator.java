/*
 * Declares boolean checks for a select control type: its SelectItemType, its comment settings with
 * a primitive int row count, and its options URL, value and label bind paths and source type as
 * strings, plus validate.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.SelectItemType;

/**
 * A validator interface for {@link com.galranex.forms.form.type.SelectControlType}.
 */
public interface SelectControlTypeValidator
{
  boolean validate();

  boolean validateSelectItemType(SelectItemType value);
  boolean validateCommentEnabled(boolean value);
  boolean validateComment(boolean value);
  boolean validateCommentRows(int value);
  boolean validateOptionsUrl(String value);
  boolean validateOptionValueBindPath(String value);
  boolean validateOptionLabelBindPath(String value);
  boolean validateOptionsSrcType(String value);
}
