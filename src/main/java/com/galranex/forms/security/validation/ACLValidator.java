/*
 * Declares boolean checks for an ACL: a no-argument validate() and validateEntries, overloaded to
 * take either a typed List of ACLEntry or a raw EList.
 */
package com.galranex.forms.security.validation;

import com.galranex.forms.security.ACLEntry;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.galranex.forms.security.ACL}.
 */
public interface ACLValidator {
  boolean validate();

  boolean validateEntries(List<ACLEntry> value);
  boolean validateEntries(EList value);
}
