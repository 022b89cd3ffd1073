/*
 * Describes the values allowed for a simple element or attribute. It holds lists of allowed values
 * and labels, a flag for whether other values are also accepted, default and fixed values, a
 * maximum length as a short, and a multi-valued flag.
 */
package com.galranex.forms.document.type;

import java.util.List;

/**
 * The type of the values of a simple element or attribute.
 */
public interface ValueType extends NodeType {
	List<String> getAllowedValues();

	boolean isAllowedValuesOpen();

	void setAllowedValuesOpen(boolean value);

	void unsetAllowedValuesOpen();

	boolean isSetAllowedValuesOpen();

	String getDefaultValue();

	void setDefaultValue(String value);

	String getFixedValue();

	void setFixedValue(String value);

	void unsetFixedValue();

	boolean isSetFixedValue();

	List<String> getAllowedLabels();

	short getMaxLength();

	void setMaxLength(short value);

	boolean isMultiValued();

	void setMultiValued(boolean value);

} // ValueType
