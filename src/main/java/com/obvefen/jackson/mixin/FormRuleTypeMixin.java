/*
 * Jackson mix-in that omits the owning form type when a form rule type is serialized.
 */
package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.form.type.FormType;

/**
 * Mixin class for FormRuleTypeImpl.
 *
 */
public abstract class FormRuleTypeMixin {
	
   @JsonIgnore
   public abstract FormType getFormType();
}
