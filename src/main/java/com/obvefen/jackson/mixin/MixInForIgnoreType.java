package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonIgnoreType;

/**
 * A trivial class used to suppress type and all its descendant types during
 * serialization.
 * 
 * 
 */
@JsonIgnoreType
public class MixInForIgnoreType {
}
