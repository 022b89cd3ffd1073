/*
 * Declares boolean checks for a control submission's id, value, owning form, enclosing group
 * control and control type, plus validate().
 */
package com.galranex.forms.submission.instance.validation;

import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.GroupControlSubmission;
import com.galranex.forms.submission.type.ControlSubmissionType;

/**
 * A validator interface for {@link com.galranex.forms.submission.instance.ControlSubmission}.
 */
public interface ControlSubmissionValidator {
	boolean validate();

	boolean validateId(String value);
	boolean validateValue(String value);
	boolean validateForm(FormSubmission value);
	/**
	 * Takes the group control that holds this control. SubmissionSwitch treats a
	 * GroupControlSubmission as a ControlSubmission too.
	 */
	boolean validateGroupControl(GroupControlSubmission value);
	boolean validateControlType(ControlSubmissionType value);
}
