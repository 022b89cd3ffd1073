/*
 * Declares the EMF model for a named, typed byte payload whose size is kept as a separate long
 * beside the bytes.
 */
package com.galranex.forms.submission.instance;

import org.eclipse.emf.ecore.EObject;

public interface ContentData extends EObject {

	String getId();

	void setId(String value);

	String getName();

	void setName(String value);

	String getType();

	void setType(String value);

	long getSize();

	void setSize(long value);

	byte[] getData();

	void setData(byte[] value);

} // ContentData
