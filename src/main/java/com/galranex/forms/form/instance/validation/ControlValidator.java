/*
 * Declares the checks shared by form controls: a no-argument validate() plus one boolean check per
 * property, each given the candidate value, covering display flags, status, parent group, binding,
 * values, edit state, labels and help text, outline flags, deletability and occurrence bounds.
 */
package com.galranex.forms.form.instance.validation;

import com.galranex.forms.form.instance.Binding;
import com.galranex.forms.form.instance.GroupControl;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface ControlValidator {
	boolean validate();


	boolean validateVisible(boolean value);

	boolean validateEnabled(boolean value);

	boolean validateBusy(boolean value);

	boolean validateStatus(String value);


	boolean validateParentControl(GroupControl value);

	boolean validateBinding(Binding value);

	boolean validateValid(boolean value);




	boolean validateValues(List<String> value);

	/**
	 * An argument statically typed as EList resolves to this overload, not the List<String> one.
	 */
	boolean validateValues(EList value);



	boolean validateValue(Object value);

	boolean validateEditStatus(int value);

	boolean validateRequired(boolean value);

	boolean validateUpdated(boolean value);

	boolean validateReadOnlyParentId(String value);

	boolean validateReadOnly(boolean value);

	boolean validateHelp(String value);

	boolean validateHint(String value);

	boolean validateLabel(String value);

	boolean validateValidationMsg(String value);

	/**
	 * Takes a boxed Boolean, unlike the primitive flags around it, so the argument may be null.
	 */
	boolean validatePrintable(Boolean value);

	boolean validateTransientDisabled(boolean value);

	boolean validateOutlineExpanded(boolean value);

	boolean validateOutlinePropertiesExpanded(boolean value);

	boolean validateDeletable(boolean value);

	boolean validateMinOccurs(int value);
	boolean validateMaxOccurs(int value);

	boolean validateHideLabel(boolean value);
}
