/*
 * A ServletException built from a message alone, with no cause attached.
 */
package com.galranex.forms.ui.util;

import javax.servlet.ServletException;

/**
 * A servlet error whose message is meant for the user; it is logged without a stack trace.
 */
public class ObvefenServletException extends ServletException {
	private static final long serialVersionUID = 1L;

	public ObvefenServletException(String message) {
		super(message);
	}
}
