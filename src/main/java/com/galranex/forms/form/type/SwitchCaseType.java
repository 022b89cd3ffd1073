/*
 * A group control type with a settable SwitchControlType, whose getSwitchCaseTypes list holds the
 * cases.
 */
package com.galranex.forms.form.type;

public interface SwitchCaseType extends GroupControlType {
	
	SwitchControlType getSwitchControlType();
	void setSwitchControlType(SwitchControlType value);
}
