package com.galranex.forms.security.validation;

import com.galranex.forms.security.SecuredOperation;

import java.util.List;

/**
 * A validator interface for {@link com.galranex.forms.security.Secured}.
 */
public interface SecuredValidator {
  boolean validate();

  /**
   * Operations are SecuredOperation objects, each with its own validator.
   */
  boolean validateOperations(List<SecuredOperation> value);
}
