/*
 * Marks node types that can sit inside a model group. It gives them a back-link to that group,
 * which is kept out of JSON.
 */
package com.galranex.forms.document.type;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * A node type that can be a member of a model group.
 */
public interface ParticleType extends NodeType {
	@JsonIgnore
	ModelGroupType getParentModelGroupType();

	@JsonIgnore
	void setParentModelGroupType(ModelGroupType value);

} // ParticleType
