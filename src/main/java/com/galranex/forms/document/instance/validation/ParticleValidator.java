package com.galranex.forms.document.instance.validation;

/**
 *
 * This is the item ParticleValidator
 *
 */
public interface ParticleValidator {
	/**
	 * Only a whole-object check; no per-property methods are declared.
	 */
	boolean validate();



}
