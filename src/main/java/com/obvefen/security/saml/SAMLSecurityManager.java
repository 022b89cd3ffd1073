/*
 * Turns the Spring Security authentication of the current thread into a tenant subject.
 * getAuthentication filters out missing, unauthenticated and anonymous authentications, and both
 * createSubject and isExtAuthenticated rely on it. Login and logout are handed to the paths held
 * by SAMLConfiguration; the login path carries the tenant's default identity provider when one is
 * set.
 */
package com.obvefen.security.saml;

import com.obvefen.security.DefaultSecurityManager;
import com.obvefen.security.ObvefenSubjectInfoProvider;
import com.obvefen.security.Subject;
import com.obvefen.security.SubjectInfo;
import com.obvefen.security.obvefen.DelegatingSubject;
import com.galranex.forms.user.SecurityConfiguration;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Security manager for tenants signing in through a SAML identity provider. The identity provider
 * authenticates; users of the user table keep their roles, other users get the roles asserted by
 * the identity provider unless the tenant uses it for authentication only.
 */
public class SAMLSecurityManager extends DefaultSecurityManager {

  private final com.galranex.forms.user.SAMLConfiguration config;

  public SAMLSecurityManager(SecurityConfiguration config) {
    super(new ObvefenSubjectInfoProvider(), true);
    // The cast requires the SecurityConfiguration passed in to be a SAMLConfiguration, or it
    // throws ClassCastException. A null argument passes the cast and leaves config null, which the
    // methods below treat as having no SAML settings.
    this.config = (com.galranex.forms.user.SAMLConfiguration) config;
  }

  public com.galranex.forms.user.SAMLConfiguration getConfiguration() {
    return config;
  }

  @Override
  public boolean isContainerManaged() {
    return false;
  }

  @Override
  public boolean isReadOnly() {
    return false;
  }

  protected Authentication getAuthentication() {
    Authentication auth = SecurityContextHolder.getContext().getAuthentication();
    // An anonymous token reports itself as authenticated, so it is excluded by type. Returning
    // null makes callers treat the request as not signed in.
    if (auth == null || !auth.isAuthenticated() || auth instanceof AnonymousAuthenticationToken) {
      return null;
    }
    return auth;
  }

  @Override
  public Subject createSubject(String tenant, HttpServletRequest request) {
    DelegatingSubject subject = new DelegatingSubject(tenant);
    Authentication auth = getAuthentication();
    // Authorities are copied as role names only for a virtual subject that logged in with
    // Subject.SUCCESS, and only when the tenant is not set to authentication only. A null config
    // also lets them be copied.
    if (auth != null && subject.loginAs(tenant, auth.getName()) == Subject.SUCCESS && subject.isVirtual()
        && (config == null || !config.isAuthenticationOnly())) {
      for (GrantedAuthority authority : auth.getAuthorities()) {
        subject.addRole(authority.getAuthority());
      }
    }
    return subject;
  }

  @Override
  protected Subject newSubject(String tenantId, String subjectId, SubjectInfo info) {
    DelegatingSubject subject = new DelegatingSubject(tenantId);
    if (subjectId != null && subjectId.length() > 0) {
      subject.loginAs(tenantId, subjectId);
    }
    return subject;
  }

  @Override
  public boolean isExtAuthenticated(String tenant, HttpServletRequest request) {
    return getAuthentication() != null;
  }

  @Override
  public boolean isPasswordResetSupported() {
    return false;
  }

  /**
   * The identity provider's login, for the tenant's default identity provider if one is set.
   */
  @Override
  public String getLoginHandlerUrl(String tenant) {
    String idp = config != null ? config.getDefaultIdp() : null;
    // For example, a default identity provider idpA gives /saml/login?idp=idpA with the default
    // login path, and an empty or null one gives just /saml/login.
    return SAMLConfiguration.getLoginUrl() + (idp != null && idp.length() > 0 ? "?idp=" + idp : "");
  }

  @Override
  public String getLogoutHandlerUrl(String tenant) {
    return SAMLConfiguration.getLogoutUrl();
  }
}
