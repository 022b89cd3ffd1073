/*
 * An unchecked exception for a stored submission that cannot be read. It carries an int code
 * alongside the message, which getCode returns.
 */
package com.galranex.forms.submission.util;

/**
 * Thrown when a stored submission document cannot be read back; the code is the id of the
 * localized message.
 */
public class SubmissionParseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int code;

	public SubmissionParseException(String message, int code) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
