/*
 * Describes a tenant: name, description, sender email, and creation, start and end dates. It also
 * holds limits on users, named users, forms and submissions, HTTPS and API switches, anonymous
 * signup with its roles, template category lists and a custom script. Most limits are shorts,
 * capped at 32767, while max submissions is an int. Further settings sit in a Configuration, which
 * can be set as an object or from an InputStream.
 */
package com.galranex.forms.user;

import com.galranex.forms.core.BaseNode;

import java.io.InputStream;
import java.util.Date;
import java.util.List;

public interface Tenant extends BaseNode
{
    String getName();

    void setName(String value);

    String getDescription();

    void setDescription(String value);

    String getFromEmail();

    void setFromEmail(String value);

    Date getCreatedDate();

    void setCreatedDate(Date value);

    String getSecurityManagerName();

    void setSecurityManagerName(String value);

    /**
     * A short, so values above 32767 cannot be stored.
     */
    short getMaxUsers();

    void setMaxUsers(short value);

    String getAdminUserId();

    void setAdminUserId(String value);

    boolean isAnonymousSignup();

    void setAnonymousSignup(boolean value);

    List<String> getAnonymousRoles();

    boolean isHttps();

    void setHttps(boolean value);

    boolean isHttpsRequired();

    void setHttpsRequired(boolean value);

    String getWizards();

    void setWizards(String value);

    String getHomepage();

    void setHomepage(String value);

    boolean isApiEnabled();

    void setApiEnabled(boolean value);

    List<String> getControlTemplateCategories();

    List<String> getFormTemplateCategories();

    short getMaxNamedUsers();

    void setMaxNamedUsers(short value);

    short getMaxForms();

    void setMaxForms(short value);

    int getMaxSubmissions();

    void setMaxSubmissions(int value);

    String getCfServerUrl();

    void setCfServerUrl(String value);

    short getSessionTimeout();

    void setSessionTimeout(short value);

    boolean isFlowsDisabled();

    void setFlowsDisabled(boolean value);

    /**
     * A short count of deployed forms, kept apart from the max forms limit.
     */
    short getDeployedForms();

    void setDeployedForms(short value);

    String getDefaultDeployState();

    void setDefaultDeployState(String value);

    boolean isTransition();

    void setTransition(boolean value);

    /**
     * Set either directly here or through the InputStream overload of setConfiguration.
     */
    Configuration getConfiguration();

    void setConfiguration(Configuration value);

    Date getStartDate();

    void setStartDate(Date value);

    Date getEndDate();

    void setEndDate(Date value);

    /**
     * Typed as Object, so callers must cast it to the client class they use.
     */
    Object getHttpClient();

    void setHttpClient(Object value);

    String getCustomScript();

    void setCustomScript(String value);

    /**
     * Overload that takes a stream instead of a Configuration object.
     */
    void setConfiguration(InputStream inp);

    /**
     * Returns a BusinessCalendar directly from the tenant; Configuration also has its own
     * getBusinessCalendar.
     */
    BusinessCalendar getCalendar();

}
