/*
 * A group control type that wraps one other ControlType, settable through its accessors.
 */
package com.galranex.forms.form.type;

public interface VirtualControlType extends GroupControlType {
	ControlType getControlType();
	void setControlType(ControlType controlType);
}
