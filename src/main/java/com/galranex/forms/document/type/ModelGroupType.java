/*
 * Groups particle types under a compositor that may be left unset. Since it is itself a particle
 * type, groups can nest.
 */
package com.galranex.forms.document.type;

import java.util.List;

/**
 * A sequence, choice or all group of particle types.
 */
public interface ModelGroupType extends ParticleType {
	ModelGroupCompositor getCompositor();

	void setCompositor(ModelGroupCompositor value);

	void unsetCompositor();

	boolean isSetCompositor();

	List<ParticleType> getParticleTypes();

} // ModelGroupType
