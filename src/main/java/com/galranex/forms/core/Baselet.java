package com.galranex.forms.core;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A node of the request tree: handles the rest of a request path within its container.
 */
public abstract class Baselet {
	private ResourceContainer container;

	public ResourceContainer getContainer() {
		return container;
	}

	public Baselet setContainer(ResourceContainer container) {
		this.container = container;
		return this;
	}

	protected abstract void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException;
}
