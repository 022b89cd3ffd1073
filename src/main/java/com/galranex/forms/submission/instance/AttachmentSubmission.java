package com.galranex.forms.submission.instance;

/**
 * A {@link DocumentSubmission} that holds an attachment.
 */
public interface AttachmentSubmission extends DocumentSubmission {

}
