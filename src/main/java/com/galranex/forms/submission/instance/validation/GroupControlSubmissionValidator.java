/*
 * Declares boolean checks for the controls list only. It does not extend
 * ControlSubmissionValidator, so the fields shared with plain control submissions are not covered
 * here.
 */
package com.galranex.forms.submission.instance.validation;

import com.galranex.forms.submission.instance.ControlSubmission;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.galranex.forms.submission.instance.GroupControlSubmission}.
 */
public interface GroupControlSubmissionValidator {
	boolean validate();

	boolean validateControls(List<ControlSubmission> value);
	boolean validateControls(EList value);
}
