/*
 * Declares a control type's config options as a string that can be set, unset, or checked for
 * being set.
 */
package com.galranex.forms.form.datavis.type;

import com.galranex.forms.form.type.ControlType;

/**
 * Base of the data visualization control types: their configuration options as JSON text.
 */
public interface DataVisComponentType extends ControlType {
	String getConfigOptions();

	void setConfigOptions(String value);

	void unsetConfigOptions();

	boolean isSetConfigOptions();
}
