/*
 * A colored control type that holds a single string output value, read and replaced through its
 * accessors.
 */
package com.galranex.forms.form.type;

public interface OutputControlType extends ControlType, ColoredControl {
	
	String getOutputValue();
	void setOutputValue(String outputValue);
}
