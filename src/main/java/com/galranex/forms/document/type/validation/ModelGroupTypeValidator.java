/*
 * Declares a whole-object validate() and boolean checks on a model group's compositor and its
 * particle types.
 */
package com.galranex.forms.document.type.validation;

import com.galranex.forms.document.type.ModelGroupCompositor;
import com.galranex.forms.document.type.ParticleType;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface ModelGroupTypeValidator {

	boolean validate();

	boolean validateCompositor(ModelGroupCompositor compositor);

	boolean validateParticleTypes(List<ParticleType> particleTypes);
	
	/**
	 * Raw EList counterpart of the List<ParticleType> check.
	 */
	boolean validateParticleTypes(EList particleTypes);

}
