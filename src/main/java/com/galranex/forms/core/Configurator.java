/*
 * Base of the classes that build a baselet tree. Its protected helpers create Mappers, Resources
 * and Redirectors, so a build() body can be written as one nested expression.
 */
package com.galranex.forms.core;

/**
 * Builds the request tree of a container; offers the shorthand constructors used while building.
 */
public abstract class Configurator {

	public abstract Baselet build();

	protected Mapper map() {
		return new Mapper();
	}

	protected Resource resource(String method, Handler handler) {
		return new Resource(method, handler);
	}

	protected Resource resource(String[] methods, Handler handler) {
		Resource resource = new Resource();
		// Registers the same handler under every method; an empty array returns the new Resource
		// without any handle call.
		for (String method : methods) {
			resource.handle(method, handler);
		}
		return resource;
	}

	protected Redirector forward(String url) {
		return new Redirector(url).forward();
	}

	protected Redirector redirect(String url) {
		return new Redirector(url).redirect();
	}
}
