/*
 * Control with one extra integer property holding a maximum length.
 */
package com.galranex.forms.form.type;

public interface InputControlType extends ControlType {

	int getMaxLength();

	void setMaxLength(int value);

}
