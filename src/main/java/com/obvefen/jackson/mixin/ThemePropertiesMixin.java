/*
 * Jackson mix-in that keeps the owning user out of serialized theme properties.
 */
package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.user.User;

public abstract class ThemePropertiesMixin {

    @JsonIgnore
    public abstract User getOwner();


}
