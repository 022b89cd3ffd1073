package com.galranex.forms.submission.instance.validation;

/**
 * A validator interface for {@link com.galranex.forms.submission.instance.AttachmentSubmission}.
 */
public interface AttachmentSubmissionValidator {
	boolean validate();

	/**
	 * The switch treats AttachmentSubmission as a DocumentSubmission; only the attachment id is
	 * declared here.
	 */
	boolean validateAttachmentId(String value);
}
