/*
 * Describes a user node: the applications, themes, spaces, colour schemes and custom control
 * templates it holds, its tenant, a palette type and account flags such as trial, expired and
 * enabled. As a SchemaContainer it also carries schemas. Every collection has only a getter, while
 * each single-value property has a paired getter and setter.
 */
package com.galranex.forms.user;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.space.Space;
import com.galranex.forms.template.instance.ControlTemplate;

import java.util.List;

public interface User extends BaseNode, SchemaContainer
{
    List<Application> getApplications();

    List<Theme> getThemes();

    boolean isTransient();

    void setTransient(boolean value);

    boolean isAnonymous();

    void setAnonymous(boolean value);

    String getVersion();

    void setVersion(String value);

    boolean isDownload();

    void setDownload(boolean value);

    boolean isSaas();

    void setSaas(boolean value);

    Tenant getTenant();

    void setTenant(Tenant value);

    /**
     * Custom controls as id strings, next to getCustomControlTemplates, which returns the template
     * objects.
     */
    List<String> getCustomControlIds();

    List<ControlTemplate> getCustomControlTemplates();

    List<Space> getSpaces();

    List<ColorScheme> getColorSchemes();

    String getUuid();

    void setUuid(String value);

    String getLinkTarget();

    void setLinkTarget(String value);

    /**
     * Link target is unsettable. unsetLinkTarget clears it, and isSetLinkTarget tells whether a
     * value was set at all, apart from what that value is.
     */
    void unsetLinkTarget();

    boolean isSetLinkTarget();

    String getLastUsedVersion();

    void setLastUsedVersion(String value);

    boolean isOptOut();

    void setOptOut(boolean value);

    String getOptId();

    void setOptId(String value);

    PaletteType getPaletteType();

    void setPaletteType(PaletteType value);

    String getEdition();

    void setEdition(String value);

    boolean isTrial();

    void setTrial(boolean value);

    boolean isEmbed();

    void setEmbed(boolean value);

    boolean isExpired();

    void setExpired(boolean value);

    boolean isEnabled();

    void setEnabled(boolean value);

    /**
     * Looks up one application by id.
     */
    Application getApplication(String id);

}
