/*
 * Describes one identity provider entry. It holds signing, encryption and TLS keys as strings, and
 * flags for requiring a signed artifact resolve and for accepting unsolicited responses. Its
 * metadata is given inline or by URL. SAMLConfiguration holds a list of these.
 */
package com.galranex.forms.user;

import org.eclipse.emf.ecore.EObject;

public interface IdentityProvider extends EObject
{
    String getSigningKey();

    void setSigningKey(String value);

    String getEncryptionKey();

    void setEncryptionKey(String value);

    String getTlsKey();

    void setTlsKey(String value);

    boolean isRequireArtifactResolveSigned();

    void setRequireArtifactResolveSigned(boolean value);

    boolean isSupportUnsolicitedResponse();

    void setSupportUnsolicitedResponse(boolean value);

    String getMetadata();

    void setMetadata(String value);

    String getMetadataUrl();

    void setMetadataUrl(String value);

}
