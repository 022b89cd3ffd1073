/*
 * Declares a no-argument validate and a check for a group's child control types, offered as
 * List<ControlType> or raw EList.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.ControlType;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.galranex.forms.form.type.GroupControlType}.
 */
public interface GroupControlTypeValidator
{
  boolean validate();

  boolean validateControlTypes(List<ControlType> value);
  boolean validateControlTypes(EList value);
}
