/*
 * Holds SharePoint connector settings as strings: domain, realm, client id, client secret and
 * connector URL. Configuration references one of these.
 */
package com.galranex.forms.user;

import org.eclipse.emf.ecore.EObject;

public interface SharePointConfiguration extends EObject
{
    String getDomain();

    void setDomain(String value);

    String getRealm();

    void setRealm(String value);

    String getClientId();

    void setClientId(String value);

    String getClientSecret();

    void setClientSecret(String value);

    String getConnectorURL();

    void setConnectorURL(String value);

}
