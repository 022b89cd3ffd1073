/*
 * Declares one boolean check per activity submission field plus a whole-object validate(). None
 * has a default body, so every implementing class must define each one.
 */
package com.galranex.forms.submission.instance.validation;

import com.galranex.forms.submission.instance.FlowSubmission;
import com.galranex.forms.submission.type.ActivitySubmissionType;

import java.util.Date;
import java.util.List;

/**
 * A validator interface for {@link com.galranex.forms.submission.instance.ActivitySubmission}.
 */
public interface ActivitySubmissionValidator {
	boolean validate();

	boolean validateId(String value);
	boolean validateActivityId(String value);
	boolean validateCurrentState(String value);
	boolean validateSubmitterId(String value);
	/**
	 * Primitive boolean parameters like this one cannot receive null; passing a null Boolean
	 * throws NullPointerException when it is unboxed.
	 */
	boolean validateAnonymous(boolean value);
	/**
	 * Takes a FlowSubmission rather than any FormSubmission, so a plain form submission does not
	 * fit this parameter.
	 */
	boolean validateForm(FlowSubmission value);
	boolean validateIgnoreRole(boolean value);
	boolean validateTaskNotificationSubject(String value);
	boolean validateTaskNotificationMessage(String value);
	boolean validateTaskNotificationCC(List<String> value);
	boolean validateSkipped(boolean value);
	boolean validateUrl(String value);
	boolean validateActivityType(ActivitySubmissionType value);
	boolean validateResetDate(Date value);
	boolean validateReset(boolean value);
}
