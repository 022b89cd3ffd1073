/*
 * Signs tenants in as the SAML security manager does, except that the login handler URL is the
 * Azure login URL with the tenant added as the tenant query parameter.
 */
package com.obvefen.security.azure;

import com.obvefen.security.saml.SAMLConfiguration;
import com.obvefen.security.saml.SAMLSecurityManager;
import com.galranex.forms.user.SecurityConfiguration;

/**
 * Security manager for tenants signing in through Azure Active Directory (OpenID Connect with the
 * tenant's idpTenantId, clientId and clientSecret).
 */
public class AzureSecurityManager extends SAMLSecurityManager {

  public AzureSecurityManager(SecurityConfiguration config) {
    super(config);
  }

  @Override
  public String getLoginHandlerUrl(String tenant) {
    return SAMLConfiguration.getAzureLoginUrl() + "?tenant=" + tenant;
  }
}
