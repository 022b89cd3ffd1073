/*
 * Marker for typed nodes; Jackson stores the concrete class in "__class".
 */
package com.galranex.forms.core;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property="__class")
public interface Type extends BaseNode {

}
