/*
 * Servlet exception that carries a separate title next to its message, so an error page can show
 * both a heading and a body.
 */
package com.galranex.forms.core;

import javax.servlet.ServletException;

/**
 * An error of a resource that is reported to the user with a title and a message.
 */
public class ResourceException extends ServletException {
	private static final long serialVersionUID = 1L;

	private final String title;

	public ResourceException(String message) {
		// The message is used as the title too.
		this(message, message);
	}

	public ResourceException(String title, String message) {
		super(message);
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
