/*
 * Template variant that adds a display type string to the shared template attributes.
 */
package com.galranex.forms.template.instance;

public interface ControlTemplate extends Template {

	String getDisplayType();

	void setDisplayType(String value);

}
