/*
 * Control adding a maximum length and a pattern string, declared directly on ControlType rather
 * than on InputControlType.
 */
package com.galranex.forms.form.type;

public interface LabelControlType extends ControlType {

	int getMaxLength();

	void setMaxLength(int value);

	String getPattern();

	void setPattern(String value);

}
