/*
 * Declares boolean checks for a secured operation: a no-argument validate() plus one check each
 * for its Operation, its role and user string lists, and its Secured value.
 */
package com.galranex.forms.security.validation;

import com.galranex.forms.security.Operation;
import com.galranex.forms.security.Secured;

import java.util.List;

/**
 * A validator interface for {@link com.galranex.forms.security.SecuredOperation}.
 */
public interface SecuredOperationValidator {
  boolean validate();

  boolean validateOperation(Operation value);
  boolean validateRoles(List<String> value);
  boolean validateUsers(List<String> value);
  boolean validateResource(Secured value);
}
