/*
 * Describes the service provider side of a SAML configuration. It holds an entity alias, a
 * metadata signing flag, identity provider discovery and response URLs, and an ECP flag. It also
 * stores security profile names for general and SSL use, signing, encryption and TLS key strings,
 * and metadata.
 */
package com.galranex.forms.user;

import org.eclipse.emf.ecore.EObject;

public interface ServiceProvider extends EObject
{
    String getEntityAlias();

    void setEntityAlias(String value);

    boolean isSignMetadata();

    void setSignMetadata(boolean value);

    String getIdpDiscoveryURL();

    void setIdpDiscoveryURL(String value);

    String getIdpDiscoveryResponseURL();

    void setIdpDiscoveryResponseURL(String value);

    boolean isEcpEnabled();

    void setEcpEnabled(boolean value);

    String getSecurityProfile();

    void setSecurityProfile(String value);

    String getSslSecurityProfile();

    void setSslSecurityProfile(String value);

    String getSigningKey();

    void setSigningKey(String value);

    String getEncryptionKey();

    void setEncryptionKey(String value);

    String getTlsKey();

    void setTlsKey(String value);

    String getMetadata();

    void setMetadata(String value);

}
