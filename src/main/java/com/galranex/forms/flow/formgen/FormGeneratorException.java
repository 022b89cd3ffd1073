/*
 * Checked exception that a FormGenerator throws for template and generation failures, with the
 * standard message and cause constructors.
 */
package com.galranex.forms.flow.formgen;

public class FormGeneratorException extends Exception {
	private static final long serialVersionUID = 1L;

	public FormGeneratorException() {
		super();
	}

	public FormGeneratorException(String message, Throwable cause) {
		super(message, cause);
	}

	public FormGeneratorException(String message) {
		super(message);
	}

	public FormGeneratorException(Throwable cause) {
		super(cause);
	}

}
