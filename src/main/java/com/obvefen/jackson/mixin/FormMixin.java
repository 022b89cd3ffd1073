package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonAppend;
import com.galranex.forms.form.instance.DocumentBinding;
import com.galranex.forms.form.instance.GroupControl;

import java.util.List;

/**
 * Mixin class for Form.
 * The gets with @JsonIgnore declared in this class are ignored by Jackson method
 * BeanSerializerFactory.filterBeanProps
 *
 */

@JsonAppend(prepend = true, props = { @JsonAppend.Prop(value = FormPropertyAdder.class, name = "isFormInFlow") })
public abstract class FormMixin {

    // Root control and bindings are omitted. The @JsonAppend above writes a computed isFormInFlow
    // flag before the regular properties.
    @JsonIgnore
    public abstract GroupControl getRootControl();

    @JsonIgnore
    public abstract List<DocumentBinding> getDocumentBinding();

}
