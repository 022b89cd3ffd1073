/*
 * A control type exposing its SwitchCaseType cases as a list, with no setter declared.
 */
package com.galranex.forms.form.type;

import java.util.List;

public interface SwitchControlType extends ControlType {
	List<SwitchCaseType> getSwitchCaseTypes();
}
