/*
 * Jackson mix-in that hides the wrapped flow type when a wrapper is serialized.
 */
package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.flow.type.FlowType;

/**
 * Mixin class for FlowTypeWrapperImpl.
 *
 */
public abstract class FlowTypeWrapperImplMixin {

    @JsonIgnore
    public abstract FlowType getFlowType();
}
