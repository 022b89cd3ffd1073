/*
 * Declares boolean checks for a FlowSubmissionType, whose only per-field check covers its activity
 * list.
 */
package com.galranex.forms.submission.type.validation;

import com.galranex.forms.submission.type.ActivitySubmissionType;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.galranex.forms.submission.type.FlowSubmissionType}.
 */
public interface FlowSubmissionTypeValidator {
	boolean validate();

	boolean validateActivityTypes(List<ActivitySubmissionType> value);
	/**
	 * This overload takes a raw EList, while the one above takes a typed List.
	 */
	boolean validateActivityTypes(EList value);
}
