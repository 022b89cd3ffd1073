/*
 * Extends a particle type with attribute types, a display type, a label and a parent display type.
 * The last three each have unset and isSet methods.
 */
package com.galranex.forms.document.type;

import java.util.List;

/**
 * The type of an element of a document.
 */
public interface ElementType extends ParticleType {
	List<AttributeType> getAttributeTypes();

	String getDisplayType();

	void setDisplayType(String value);

	void unsetDisplayType();

	boolean isSetDisplayType();

	String getLabel();

	void setLabel(String value);

	void unsetLabel();

	boolean isSetLabel();

	String getParentDisplayType();

	void setParentDisplayType(String value);

	void unsetParentDisplayType();

	boolean isSetParentDisplayType();

	/**
	 * Read-only through this interface; no setter is declared for it.
	 */
	boolean isNillable();

} // ElementType
