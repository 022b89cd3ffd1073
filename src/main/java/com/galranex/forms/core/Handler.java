/*
 * A baselet bound to one HTTP method of a Resource. The resource calls doHandle, which subclasses
 * may wrap around handle, and the default handle answers 501 Not Implemented. getInteger is a
 * shared helper for parsing parameters.
 */
package com.galranex.forms.core;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Handles one HTTP method of a Resource.
 */
public class Handler extends Baselet {
	private Resource resource;

	public Resource getResource() {
		return resource;
	}

	public Handler setResource(Resource resource) {
		this.resource = resource;
		// Takes over the resource's container only if the resource is already bound; otherwise the
		// handler stays unbound for now.
		if (resource != null && resource.getContainer() != null) {
			setContainer(resource.getContainer());
		}
		return this;
	}

	/**
	 * Called by the resource; subclasses wrap the call to handle, e.g. in a transaction.
	 */
	public void doHandle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		handle(path, request, response);
	}

	/**
	 * The parameter value as an integer; the default when it is missing or not a number.
	 */
	public static Integer getInteger(String value, Integer defaultValue) {
		if (value == null || value.trim().length() == 0) {
			return defaultValue;
		}
		try {
			// Surrounding blanks are trimmed, so " 12 " gives 12. "12a", or a value beyond int
			// range such as "3000000000", throws NumberFormatException and yields the default.
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	@Override
	public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		response.setStatus(HttpServletResponse.SC_NOT_IMPLEMENTED);
	}
}
