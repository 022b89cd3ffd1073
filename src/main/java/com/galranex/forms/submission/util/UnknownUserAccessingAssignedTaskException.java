/*
 * A narrower access-refusal exception; because it is a subclass, handlers for the general access
 * exception also catch it.
 */
package com.galranex.forms.submission.util;

/**
 * Thrown when an anonymous or unauthenticated subject opens a task assigned to a user or a role.
 */
public class UnknownUserAccessingAssignedTaskException extends IllegalSubmissionAccessException {

	private static final long serialVersionUID = 1L;

	public UnknownUserAccessingAssignedTaskException(String message, int code) {
		super(message, code);
	}
}
