/*
 * Declares boolean checks for a submission view's URL and the form submission it refers to, plus
 * validate().
 */
package com.galranex.forms.submission.instance.validation;

import com.galranex.forms.submission.instance.FormSubmission;

/**
 * A validator interface for {@link com.galranex.forms.submission.instance.FormSubmissionView}.
 */
public interface FormSubmissionViewValidator {
	boolean validate();

	boolean validateViewUrl(String value);
	boolean validateSubmission(FormSubmission value);
}
