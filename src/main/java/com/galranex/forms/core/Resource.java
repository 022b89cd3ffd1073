/*
 * Dispatches a request by its HTTP method name to a registered Handler and answers 501 when no
 * handler is registered. Each handler is bound back to this resource through setResource and
 * receives the container whenever the resource does. doHandle is the single call point, which
 * subclasses can override.
 */
package com.galranex.forms.core;

import com.obvefen.locale.ObvefenLocaleResolver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Resource extends Baselet {
	private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.core.Resource");

	/**
	 * Keys are compared exactly against request.getMethod(), for example "GET".
	 */
	private Map<String, Handler> handlers = new HashMap<String, Handler>();

	public Resource() {
	}

	public Resource(String method, Handler handler) {
		handle(method, handler.setResource(this));
	}
	
	@Override
	public Baselet setContainer(ResourceContainer container) {
		super.setContainer(container);
		// propagate the container to handlers
		for(Map.Entry<String, Handler> entry : handlers.entrySet()) {
			entry.getValue().setContainer(container);
		}
		return this;
	}
	
	/**
	 * Replaces any handler already registered for the same method.
	 */
	public Resource handle(String method, Handler handler) {
		handlers.put(method, handler.setResource(this));
		return this;
	}

	/**
	 * Creates, binds and registers an empty Handler when none exists, so later calls for the same
	 * method return the same instance.
	 */
	public Handler method(String method)  {
		Handler handler = handlers.get(method);
		if(handler == null) {
			handler = new Handler();
			handler.setResource(this);
			handlers.put(method, handler);
		}
		return handler;
	}
	
	@Override
	public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Handler handler = handlers.get(request.getMethod());
		if(handler != null) {
			doHandle(handler, path, request, response);
		}
		else {
			LOGGER.info("501 Not implemented - " + request.getMethod() + " " + request.getRequestURL().toString());
			response.setStatus(HttpServletResponse.SC_NOT_IMPLEMENTED);
		}
	}
	
	protected void doHandle(Handler handler, String path, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		handler.doHandle(path, request, response);
	}

	protected String getLocale(HttpServletRequest request) {
		return ObvefenLocaleResolver.getLocalePrefString(request.getParameter("locale"), request.getLocale());
	}
}
