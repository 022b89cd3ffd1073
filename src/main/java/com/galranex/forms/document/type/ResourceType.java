/*
 * Describes a remote resource: a URI and separate read and write HTTP methods, each of which can
 * be unset.
 */
package com.galranex.forms.document.type;

import com.galranex.forms.core.Type;

/**
 * The remote resource a document is read from or written to.
 */
public interface ResourceType extends Type {
	String getURI();

	void setURI(String value);

	void unsetURI();

	boolean isSetURI();

	HttpMethods getReadMethod();

	void setReadMethod(HttpMethods value);

	void unsetReadMethod();

	boolean isSetReadMethod();

	HttpMethods getWriteMethod();

	void setWriteMethod(HttpMethods value);

	void unsetWriteMethod();

	boolean isSetWriteMethod();

} // ResourceType
