/*
 * Supplies the "formTypeLoadError" virtual property for activity types and passes every other
 * property name to the parent writer, which handles "preconditionValidationResults". Jackson makes
 * one writer through the no-arg constructor and then calls withConfig for each serialized class,
 * so the private constructors are reached only through that route.
 */
package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedClass;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;
import com.fasterxml.jackson.databind.ser.VirtualBeanPropertyWriter;
import com.fasterxml.jackson.databind.util.Annotations;
import com.galranex.forms.flow.type.FormActivityType;

/**
 * Writes the virtual "formTypeLoadError" property of {@link FormActivityType} objects,
 * taken from the load error of the activity's form type.
 */
public class FormActivityTypePropertyAdder extends PreconditionResultsValidationPropertyAdder {
    private static final long serialVersionUID = 1L;

    private FormActivityTypePropertyAdder() {
        super();
    }

    private FormActivityTypePropertyAdder(BeanPropertyDefinition propDef, Annotations ctxtAnn, JavaType type) {
        super(propDef, ctxtAnn, type);
    }

    @Override
    protected Object value(Object bean, JsonGenerator gen, SerializerProvider prov) throws Exception {
        // The name check matters because one writer class can be bound to several names. Any other
        // name falls through to the parent, which returns null for names it does not know.
        if (_name.toString().equals("formTypeLoadError")) {
            if (FormActivityType.class.isAssignableFrom(bean.getClass())) {
                // Virtual activities, and activities with no form type, give false instead of
                // null, so the property is always present. Otherwise the load error of the nested
                // form type is returned as it is.
                if (!((FormActivityType) bean).isVirtual() && ((FormActivityType) bean).getFormType() != null) {
                    return ((FormActivityType) bean).getFormType().getFormType().getLoadError();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return super.value(bean, gen, prov);
        }
    }

    @Override
    public VirtualBeanPropertyWriter withConfig(MapperConfig<?> config, AnnotatedClass declaringClass,
            BeanPropertyDefinition propDef, JavaType type) {
        // Passes the declaring class's annotations to a new writer, so each serialized type gets
        // its own configured instance.
        return new FormActivityTypePropertyAdder(propDef, declaringClass.getAnnotations(), type);
    }
}
