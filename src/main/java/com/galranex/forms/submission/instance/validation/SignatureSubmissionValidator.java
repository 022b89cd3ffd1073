/*
 * Declares boolean checks for each signature field, plus validate(). These cover the signer, the
 * date, the signed item, the image URL and the digest, and the sign date can be checked as a Date
 * or as a String.
 */
package com.galranex.forms.submission.instance.validation;

import com.galranex.forms.submission.instance.FormSubmission;
import com.galranex.forms.submission.instance.WhatIsBeingSigned;

import java.util.Date;

/**
 * A validator interface for {@link com.galranex.forms.submission.instance.SignatureSubmission}.
 */
public interface SignatureSubmissionValidator {
	boolean validate();

	boolean validateId(String value);
	boolean validateSignature(String value);
	boolean validateSignerId(String value);
	boolean validateSignerFullName(String value);
	/**
	 * A bare null passed to validateSignDate does not compile, because Date and String are
	 * unrelated; cast it to choose an overload.
	 */
	boolean validateSignDate(Date value);
	boolean validateSignDate(String value);
	boolean validateWhatIsBeingSignedId(String value);
	boolean validateWhatIsBeingSigned(WhatIsBeingSigned value);
	boolean validateWhatIsBeingSignedName(String value);
	boolean validateForm(FormSubmission value);
	boolean validateSignatureImageUrl(String value);
	boolean validateSignatureGenerated(boolean value);
	boolean validateSignActivityId(String value);
	boolean validateDigest(String value);
}
