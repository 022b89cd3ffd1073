package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.Form;

/**
 * Mixin class for Control.
 * The gets with @JsonIgnore declared in this class are ignored by Jackson method
 * BeanSerializerFactory.filterBeanProps
 *
 */
public abstract class ControlMixin {

    /**
     * Leaves out the binding and owning form, so a control serializes without them.
     */
    @JsonIgnore
    public abstract Binding getBinding();

    @JsonIgnore
    public abstract Form getForm();
}
