package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.form.type.BindingType;
import com.galranex.forms.form.type.ControlType;

import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Mixin class for BindingImpl.
 * The gets with @JsonIgnore declared in this class are ignored by Jackson method
 * BeanSerializerFactory.filterBeanProps
 *
 */
public abstract class BindingImplMixin {

    /**
     * Keeps the control type, XSD type definition and parent binding type out of a binding's JSON.
     */
    @JsonIgnore
    public abstract ControlType getControlType();

	@JsonIgnore
	public abstract XSDTypeDefinition getTypeDefinition();
    
    @JsonIgnore
    public abstract BindingType getParentBindingType();

}
