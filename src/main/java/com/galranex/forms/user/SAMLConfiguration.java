/*
 * Extends SecurityConfiguration for SAML sign-on. It holds one service provider and a list of
 * identity providers, with a default one named by a string. It also carries flags for ignoring
 * case and for authentication only, plus a tenant id, client id and client secret.
 */
package com.galranex.forms.user;

import java.util.List;

public interface SAMLConfiguration extends SecurityConfiguration
{
    ServiceProvider getServiceProvider();

    void setServiceProvider(ServiceProvider value);

    List<IdentityProvider> getIdentityProvider();

    boolean isIgnoreCase();

    void setIgnoreCase(boolean value);

    boolean isAuthenticationOnly();

    void setAuthenticationOnly(boolean value);

    String getDefaultIdp();

    void setDefaultIdp(String value);

    /**
     * Id, first name, last name, email, manager and roles are each a single string. The custom
     * attributes that follow are a list with only a getter.
     */
    String getId();

    void setId(String value);

    String getFirstName();

    void setFirstName(String value);

    String getLastName();

    void setLastName(String value);

    String getEmail();

    void setEmail(String value);

    String getManager();

    void setManager(String value);

    String getRoles();

    void setRoles(String value);

    List<String> getCustomAttribute();

    String getIdpTenantId();

    void setIdpTenantId(String value);

    String getClientId();

    void setClientId(String value);

    String getClientSecret();

    void setClientSecret(String value);

}
