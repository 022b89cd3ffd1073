/*
 * Declares boolean checks for a flow submission's activity list and its current and reset activity
 * ids, plus validate().
 */
package com.galranex.forms.submission.instance.validation;

import com.galranex.forms.submission.instance.ActivitySubmission;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.galranex.forms.submission.instance.FlowSubmission}.
 */
public interface FlowSubmissionValidator {
	boolean validate();

	/**
	 * One overload takes a typed List and the other a raw EList. The static type of the argument
	 * at the call site decides which one is called.
	 */
	boolean validateActivities(List<ActivitySubmission> value);
	boolean validateCurrentActivityId(String value);
	boolean validateActivities(EList value);
	boolean validateResetActivityId(String value);
}
