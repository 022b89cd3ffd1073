package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.databind.annotation.JsonAppend;

/**
 * Mixin to add the non-serializable transient "preconditionValidationResults" property to serialized objects.
 */
@JsonAppend(
        prepend = true,
        props = {
                @JsonAppend.Prop(value = PreconditionResultsValidationPropertyAdder.class, name = "preconditionValidationResults")
        }
)
public class PreconditionResultsValidationMixin { }
