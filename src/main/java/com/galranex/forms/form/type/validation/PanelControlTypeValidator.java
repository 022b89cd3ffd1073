package com.galranex.forms.form.type.validation;

import com.galranex.forms.core.Columns;

/**
 * A validator interface for {@link com.galranex.forms.form.type.PanelControlType}.
 */
public interface PanelControlTypeValidator
{
  /**
   * Validates the panel type as a whole and its grid columns.
   */
  boolean validate();

  boolean validateGridColumns(Columns value);
}
