/*
 * Declares boolean checks for an ACL entry: a no-argument validate() plus one check per entry
 * value, each taking the candidate value as its only argument.
 */
package com.galranex.forms.security.validation;

import com.galranex.forms.security.ACLPermission;
import com.galranex.forms.security.ResourceType;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.galranex.forms.security.ACLEntry}.
 */
public interface ACLEntryValidator {
  boolean validate();

  boolean validatePermissions(EList value);
  boolean validateSubjectId(String value);
  boolean validateResourceId(String value);
  /**
   * Takes a boxed Character, so a caller may pass null here.
   */
  boolean validateDeleted(Character value);
  boolean validateRoleId(String value);
  boolean validateResourceType(ResourceType value);
  boolean validateResourceURL(String value);
  boolean validateTenant(String value);
  boolean validateAclPermissions(List<ACLPermission> value);
}
