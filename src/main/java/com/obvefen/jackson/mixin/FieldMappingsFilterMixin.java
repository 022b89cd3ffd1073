package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.document.mapping.FormFieldMapping;
import com.galranex.forms.document.mapping.FormGenerationContainer;

import java.util.List;

/**
 * Mixin class that hides the form field mappings and marks the parent
 * container as a back reference.
 * The gets with @JsonIgnore declared in this class are ignored by Jackson method
 * BeanSerializerFactory.filterBeanProps
 *
 */

public abstract class FieldMappingsFilterMixin {
    
    @JsonIgnore
    public abstract List<FormFieldMapping>  getFormFieldMappings();

    @JsonBackReference
    public abstract FormGenerationContainer getParentContainer();



}
