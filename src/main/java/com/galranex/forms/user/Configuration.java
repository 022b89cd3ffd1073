/*
 * Groups a tenant's settings: a security configuration, a business calendar, a credentials list, a
 * SharePoint connector, a default space name and a flag saying whether global credentials were
 * copied.
 */
package com.galranex.forms.user;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface Configuration extends EObject
{
    SecurityConfiguration getSecurity();

    void setSecurity(SecurityConfiguration value);

    BusinessCalendar getBusinessCalendar();

    void setBusinessCalendar(BusinessCalendar value);

    List<Credentials> getCredentials();

    boolean isGlobalCredentialsCopied();

    void setGlobalCredentialsCopied(boolean value);

    SharePointConfiguration getSharePointConnector();

    void setSharePointConnector(SharePointConfiguration value);

    String getDefaultSpace();

    void setDefaultSpace(String value);

    /**
     * Returns the whole configuration as a byte array.
     */
    byte[] serialize();

}
