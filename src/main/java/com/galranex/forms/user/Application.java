/*
 * Describes an application node: its owner, a current theme and a theme list, form and flow types
 * held in storage wrappers, action base URLs, a version, flags, a colour scheme and a script with
 * its update date. It also takes on the BaseNode, NamedNode, VirtualNode and SchemaContainer
 * contracts, so it exposes schemas by name. Form and flow types are looked up by id through
 * getFormType and getFlowType.
 */
package com.galranex.forms.user;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.VirtualNode;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.storage.FlowTypeWrapper;
import com.galranex.forms.storage.FormTypeWrapper;

import java.util.Date;
import java.util.List;

public interface Application extends BaseNode, NamedNode, VirtualNode, SchemaContainer
{
    List<FormTypeWrapper> getFormTypes();

    User getOwner();

    void setOwner(User value);

    /**
     * The current theme is a single Theme, kept apart from the list that getThemes returns.
     */
    Theme getTheme();

    void setTheme(Theme value);

    List<Theme> getThemes();

    String getFormActionBaseURL();

    void setFormActionBaseURL(String value);

    String getDocActionBaseURL();

    void setDocActionBaseURL(String value);

    String getVersion();

    void setVersion(String value);

    List<FlowTypeWrapper> getFlowTypes();

    boolean isTransient();

    void setTransient(boolean value);

    boolean isDecorated();

    void setDecorated(boolean value);

    /**
     * The selected scheme is held as a String, while getColorSchemes returns ColorScheme objects.
     */
    String getColorScheme();

    void setColorScheme(String value);

    List<ColorScheme> getColorSchemes();

    Date getScriptUpdated();

    void setScriptUpdated(Date value);

    String getScript();

    void setScript(String value);

    FormTypeWrapper getFormType(String formTypeId);

    FlowTypeWrapper getFlowType(String flowTypeId);

    /**
     * Returns a bare FlowType, where getFlowType returns a FlowTypeWrapper for the same id.
     */
    FlowType getUnwrappedFlowType(String flowTypeId);

}
