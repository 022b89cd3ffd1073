/*
 * Subject for users authenticated by the servlet container: it starts non-anonymous, treats "not
 * anonymous" as authenticated and always reports SSO, whatever its delegate says.
 */
package com.obvefen.security.obvefen;

import com.obvefen.security.ObvefenSubject;

/**
 * Subject implementation that simply wraps a container subject.
 */
public class ContainerSubject extends AbstractDelegatingSubject {

  public ContainerSubject(String tenantId) {
    super(tenantId);
    // container subjects are always authenticated
    setAnonymous(false);
  }

  @Override
  public boolean isAuthenticated() {
    // Ignores the delegate and the authenticated flag, so only a later setAnonymous(true), for
    // example by logout, ends authentication.
    return !isAnonymous();
  }

  @Override
  public boolean isSSO() {
    return true;
  }

  @Override
  protected ObvefenSubject createSubject() {
    // prevent the login count from being updated.
    return new ObvefenSubject(getTenantId()) {
      protected boolean updateLoginCount() {
        return false;
      }
    };
  }
}
