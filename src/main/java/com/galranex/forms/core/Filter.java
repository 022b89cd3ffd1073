/*
 * A pass-through node: handle forwards to a single attached baselet. The container binding is
 * pushed down the chain whether attach or setContainer is called first.
 */
package com.galranex.forms.core;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A baselet that does its work and hands the request on to the attached baselet.
 */
public class Filter extends Baselet {
	private Baselet next;

	public Filter() {
	}

	public Filter attach(Baselet baselet) {
		// Replaces any baselet attached earlier; only one successor is kept.
		next = baselet;
		if (baselet != null && getContainer() != null) {
			baselet.setContainer(getContainer());
		}
		return this;
	}

	@Override
	public Baselet setContainer(ResourceContainer container) {
		super.setContainer(container);
		if (next != null) {
			next.setContainer(container);
		}
		return this;
	}

	@Override
	protected void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		if (next != null) {
			next.handle(path, request, response);
		} else {
			// With nothing attached, the request ends as a 404.
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
		}
	}
}
