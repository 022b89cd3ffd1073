/*
 * Declares boolean checks for a group control: a whole-object validate(), its expanded flag and
 * its child controls, given as a List or a raw EList.
 */
package com.galranex.forms.form.instance.validation;

import com.galranex.forms.form.instance.Control;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface GroupControlValidator {
	boolean validate();

	boolean validateExpanded(boolean value);


	boolean validateControls(List<Control> value);

	boolean validateControls(EList value);
}
