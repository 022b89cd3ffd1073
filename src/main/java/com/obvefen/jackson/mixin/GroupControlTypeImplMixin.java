package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.FormType;

import java.util.List;

/**
 * Mixin class for GroupControlTypeImpl.
 * The gets with @JsonIgnore declared in this class are ignored by Jackson
 * method BeanSerializerFactory.filterBeanProps
 * 
 */

public abstract class GroupControlTypeImplMixin {

    @JsonIgnore
    public abstract List<ControlType> getControlTypes();
    
    @JsonIgnore
    public abstract FormType getFormType();

    @JsonIgnore
    public abstract BindingType getBindingType();
}
