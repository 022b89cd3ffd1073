/*
 * A runtime exception that carries a numeric message code and an optional detailed message
 * alongside its text.
 */
package com.galranex.forms.ui.util;

import com.obvefen.locale.ObvefenStrings;

/**
 * An error identified by an obvefen message code; the message is the code's default text and may
 * be translated by the caller.
 */
public class ObvefenException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final int code;

	private final String detailedMessage;

	public ObvefenException(String message) {
		// Code 0 and no detail mark an error given only as text.
		this(message, 0, null);
	}

	public ObvefenException(int code) {
		// The message text is looked up by code through ObvefenStrings.
		this(ObvefenStrings.get(code), code, null);
	}

	public ObvefenException(String message, int code, String detailedMessage) {
		super(message);
		this.code = code;
		this.detailedMessage = detailedMessage;
	}

	public int getCode() {
		return code;
	}

	public String getDetailedMessage() {
		return detailedMessage;
	}
}
