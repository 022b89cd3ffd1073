/*
 * Model object interface exposing one read/write color setting, chosen from the ControlColors
 * enumeration.
 */
package com.galranex.forms.form.type;

import org.eclipse.emf.ecore.EObject;

public interface ColoredControl extends EObject {

	ControlColors getControlColor();

	void setControlColor(ControlColors value);
}
