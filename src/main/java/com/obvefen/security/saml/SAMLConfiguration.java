/*
 * Holds the SAML login, SAML logout and Azure login paths in static fields, so the security
 * managers can read them without Spring injection. Spring calls the instance setters with the
 * configured properties. Each property defaults to the same path as the field's initial value, so
 * the getters return those defaults until the bean is created.
 */
package com.obvefen.security.saml;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * Spring configuration of the single sign-on entry points that the SAML and Azure security
 * managers hand logins and logouts to.
 */
@Configuration
public class SAMLConfiguration {

    private static String loginUrl = "/saml/login";
    private static String logoutUrl = "/saml/logout";
    private static String azureLoginUrl = "/oauth2/authorization/azure";

    @Value("${obvefen.saml.login.url:/saml/login}")
    public void setLoginUrl(String url) {
        loginUrl = url;
    }

    @Value("${obvefen.saml.logout.url:/saml/logout}")
    public void setLogoutUrl(String url) {
        logoutUrl = url;
    }

    @Value("${obvefen.azure.login.url:/oauth2/authorization/azure}")
    public void setAzureLoginUrl(String url) {
        azureLoginUrl = url;
    }

    public static String getLoginUrl() {
        return loginUrl;
    }

    public static String getLogoutUrl() {
        return logoutUrl;
    }

    public static String getAzureLoginUrl() {
        return azureLoginUrl;
    }
}
