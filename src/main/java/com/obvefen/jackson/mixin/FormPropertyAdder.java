/*
 * Jackson virtual property writer that adds a boolean to serialized forms. It is true when the
 * form's ConfigurationAdapter reports a flow.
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
import com.galranex.forms.core.Instance;
import com.galranex.util.ConfigurationAdapter;

class FormPropertyAdder extends VirtualBeanPropertyWriter {

  private static final long serialVersionUID = 1L;

  /**
   * Jackson instantiates this empty prototype and then calls withConfig to get the writer actually
   * used.
   */
  FormPropertyAdder() {
  }

  FormPropertyAdder(BeanPropertyDefinition propDef, Annotations contextAnnotations, JavaType declaredType) {
    super(propDef, contextAnnotations, declaredType);
  }

  // virtual property: true when the form belongs to a flow
  @Override
  protected Object value(Object bean, JsonGenerator gen, SerializerProvider prov) throws Exception {
      // The bean must be an Instance, otherwise the cast throws. A form without a flow yields
      // false.
      ConfigurationAdapter ca = ConfigurationAdapter.get((Instance)bean);
    return ca.getFlow() != null;
  }

  @Override
  public VirtualBeanPropertyWriter withConfig(MapperConfig<?> config, AnnotatedClass declaringClass,
      BeanPropertyDefinition propDef, JavaType type) {
    // Builds a new writer from the property definition, the declaring class's annotations and the
    // declared type.
    return new FormPropertyAdder(propDef, declaringClass.getAnnotations(), type);
  }
}
