/*
 * Declares boolean checks for a ControlSubmissionType. There is one whole-object validate() plus
 * one method per field, covering strings, two boolean flags, a parent group and a form.
 */
package com.galranex.forms.submission.type.validation;

import com.galranex.forms.submission.type.FormSubmissionType;
import com.galranex.forms.submission.type.GroupControlSubmissionType;

/**
 * A validator interface for {@link com.galranex.forms.submission.type.ControlSubmissionType}.
 */
public interface ControlSubmissionTypeValidator {
	boolean validate();

	boolean validateId(String value);
	boolean validateLabel(String value);
	boolean validateName(String value);
	boolean validateRepeating(boolean value);
	boolean validateSensitive(boolean value);
	boolean validateControlTypeId(String value);
	/**
	 * Takes the group-control type and the form type as model objects, not as ID strings.
	 */
	boolean validateGroupControlType(GroupControlSubmissionType value);
	boolean validateFormType(FormSubmissionType value);
}
