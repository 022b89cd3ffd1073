/*
 * Declares boolean checks for an ActivitySubmissionType: one whole-object validate() and one
 * method per field, each taking a candidate value.
 */
package com.galranex.forms.submission.type.validation;

import com.galranex.forms.submission.type.FlowSubmissionType;

/**
 * A validator interface for {@link com.galranex.forms.submission.type.ActivitySubmissionType}.
 */
public interface ActivitySubmissionTypeValidator {
	boolean validate();

	boolean validateId(String value);
	boolean validateActivityId(String value);
	boolean validateActivityName(String value);
	/**
	 * The form type is checked as a FlowSubmissionType value.
	 */
	boolean validateFormType(FlowSubmissionType value);
}
