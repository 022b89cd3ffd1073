/*
 * Declares boolean checks for a switch control: a whole-object validate() and its switch cases,
 * passed either as a typed List or a raw EList.
 */
package com.galranex.forms.form.instance.validation;

import com.galranex.forms.form.instance.SwitchCase;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface SwitchControlValidator {
	boolean validate();


	boolean validateSwitchCases(List<SwitchCase> value);

	boolean validateSwitchCases(EList value);
}
