/*
 * Adds only a tenant-id constructor to AbstractDelegatingSubject, giving the delegating and SAML
 * security managers a concrete subject type.
 */
package com.obvefen.security.obvefen;

/**
 * Subject of a tenant whose authentication is delegated to another application: a user of the
 * user table, or a virtual user with the roles the delegating application asserts.
 */
public class DelegatingSubject extends AbstractDelegatingSubject {
  private static final long serialVersionUID = 1L;

  public DelegatingSubject(String tenantId) {
    super(tenantId);
  }
}
