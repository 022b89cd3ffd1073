package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.databind.annotation.JsonAppend;

/**
 * Mixin that prepends the virtual "formTypeLoadError" and "preconditionValidationResults" properties
 * to serialized activity objects.
 */
@JsonAppend(
        prepend = true,
        props = {
                @JsonAppend.Prop(value = FormActivityTypePropertyAdder.class, name = "formTypeLoadError"),
                @JsonAppend.Prop(value = PreconditionResultsValidationPropertyAdder.class, name = "preconditionValidationResults")
        }
)
public abstract class FormActivitytTypeMixin {
}
