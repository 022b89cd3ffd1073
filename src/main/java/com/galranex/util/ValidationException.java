/*
 * Carries only a message and, being unchecked, needs no throws clause on the methods that raise
 * it.
 */
package com.galranex.util;

/**
 * Unchecked exception thrown when a value or an uploaded content fails validation.
 */
public class ValidationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ValidationException(String message) {
		super(message);
	}

} // ValidationException
