/*
 * Describes a colour scheme owned by a user. It combines BaseNode, NamedNode and Public, and
 * stores an update date and its properties as one JSON string.
 */
package com.galranex.forms.user;

import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.NamedNode;
import com.galranex.forms.core.Public;

import java.util.Date;

public interface ColorScheme extends BaseNode, NamedNode, Public
{
    User getOwner();

    void setOwner(User value);

    Date getUpdated();

    void setUpdated(Date value);

    String getPropsJSON();

    void setPropsJSON(String value);

}
