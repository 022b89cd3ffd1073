/*
 * Declares a control holding an ordered list of child controls plus an expanded flag.
 */
package com.galranex.forms.form.instance;

import java.util.List;

/**
 * A control that contains other controls.
 */
public interface GroupControl extends Control {
	boolean isExpanded();

	void setExpanded(boolean value);

	List<Control> getControls();
}
