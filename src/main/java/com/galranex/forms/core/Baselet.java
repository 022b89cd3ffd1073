/*
 * Base of every node in the request tree. A node is bound to the ResourceContainer serving the
 * request, and binding it also injects its Spring dependencies. handle receives only the part of
 * the path the nodes above have not consumed.
 */
package com.galranex.forms.core;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationContext;

/**
 * A node of the request tree: handles the rest of a request path within its container.
 */
public abstract class Baselet {
	private ResourceContainer container;

	public ResourceContainer getContainer() {
		return container;
	}

	/**
	 * Attaches this node to its container; the node's @Autowired fields are then filled from the
	 * container's Spring context.
	 */
	public Baselet setContainer(ResourceContainer container) {
		this.container = container;
		// A null container, or one whose application context is not set yet, leaves the fields
		// untouched; calling again later with a ready container injects them then.
		ApplicationContext context = container != null ? container.getApplicationContext() : null;
		if (context != null) {
			context.getAutowireCapableBeanFactory().autowireBean(this);
		}
		return this;
	}

	protected abstract void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException;
}
