/*
 * Holds one set of login data identified by scheme, host, port and realm, together with user name,
 * password and domain. The port is a nullable Integer, so it can be absent.
 */
package com.galranex.forms.user;

import org.eclipse.emf.ecore.EObject;

public interface Credentials extends EObject
{
    String getScheme();

    void setScheme(String value);

    String getHost();

    void setHost(String value);

    Integer getPort();

    void setPort(Integer value);

    String getRealm();

    void setRealm(String value);

    String getUserName();

    void setUserName(String value);

    String getPassword();

    void setPassword(String value);

    String getDomain();

    void setDomain(String value);

}
