/*
 * Declares a whole-object validate() and a boolean check on a particle's parent model group type.
 */
package com.galranex.forms.document.type.validation;

import com.galranex.forms.document.type.ModelGroupType;

public interface ParticleTypeValidator {

	boolean validate();

	boolean validateParentModelGroupType(ModelGroupType parentModelGroupType);
	
}
