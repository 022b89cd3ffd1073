package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.ControlColors;

/**
 * A validator interface for {@link com.galranex.forms.form.type.ColoredControl}.
 */
public interface ColoredControlValidator
{
  /**
   * Validates the colored control as a whole and its control color.
   */
  boolean validate();

  boolean validateControlColor(ControlColors value);
}
