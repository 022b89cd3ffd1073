/*
 * Control that holds an ordered list of child controls in addition to the ControlType properties.
 */
package com.galranex.forms.form.type;

import java.util.List;

public interface GroupControlType extends ControlType {

	List<ControlType> getControlTypes();

}
