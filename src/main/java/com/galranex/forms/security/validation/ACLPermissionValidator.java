/*
 * Declares boolean checks for an ACL permission: a no-argument validate() plus one check each for
 * its Permission and its restriction string.
 */
package com.galranex.forms.security.validation;

import com.galranex.forms.security.Permission;

/**
 * A validator interface for {@link com.galranex.forms.security.ACLPermission}.
 */
public interface ACLPermissionValidator {
  boolean validate();

  boolean validatePermission(Permission value);
  boolean validateRestriction(String value);
}
