/*
 * Describes a theme owned by a user. It combines BaseNode, NamedNode and Public, and adds flags
 * for enabled, headed and footed, plus an update date.
 */
package com.galranex.forms.user;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.Public;

import java.util.Date;

public interface Theme extends BaseNode, NamedNode, Public
{
    User getOwner();

    void setOwner(User value);

    boolean isEnabled();

    void setEnabled(boolean value);

    boolean isHeaded();

    void setHeaded(boolean value);

    boolean isFooted();

    void setFooted(boolean value);

    Date getUpdated();

    void setUpdated(Date value);

} // Theme
