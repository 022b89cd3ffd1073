/*
 * Jackson mix-in that leaves a group control's child controls out of serialized output.
 */
package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.form.instance.Control;

import java.util.List;

public abstract class GroupControlMixin {

    @JsonIgnore
    public abstract List<Control> getControls();

}
