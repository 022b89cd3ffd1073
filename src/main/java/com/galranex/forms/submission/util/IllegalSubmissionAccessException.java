/*
 * An unchecked exception for refused access to a submission. It carries an int code alongside the
 * message, and getCode returns that code unchanged.
 */
package com.galranex.forms.submission.util;

/**
 * Thrown when the current subject may not open or change a submission; the code is the id of the
 * localized message.
 */
public class IllegalSubmissionAccessException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int code;

	public IllegalSubmissionAccessException(String message, int code) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
