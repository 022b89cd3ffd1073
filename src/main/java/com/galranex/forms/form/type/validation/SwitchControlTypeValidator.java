/*
 * Declares validate() and two switch-case checks: one takes a typed List of SwitchCaseType, the
 * other a raw EList.
 */
package com.galranex.forms.form.type.validation;

import com.galranex.forms.form.type.SwitchCaseType;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface SwitchControlTypeValidator {
	boolean validate();

	boolean validateSwitchCaseTypes(List<SwitchCaseType> value);
	boolean validateSwitchCaseTypes(EList value);
}
