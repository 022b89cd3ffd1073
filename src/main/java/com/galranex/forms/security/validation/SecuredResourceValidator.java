/*
 * Declares boolean checks for a secured resource: a no-argument validate() plus one check each for
 * its primary and secondary resource ids, its ResourceType and its tenant id.
 */
package com.galranex.forms.security.validation;

import com.galranex.forms.security.ResourceType;

/**
 * A validator interface for {@link com.galranex.forms.security.SecuredResource}.
 */
public interface SecuredResourceValidator {
  boolean validate();

  boolean validateResourceId(String value);
  boolean validateSecondaryResourceId(String value);
  boolean validateResourceType(ResourceType value);
  boolean validateTenantId(String value);
}
