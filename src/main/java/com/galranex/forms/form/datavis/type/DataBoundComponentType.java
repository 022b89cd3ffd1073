/*
 * Declares a read URL and a transform configuration as strings, and each can be set, unset or
 * checked for being set.
 */
package com.galranex.forms.form.datavis.type;

import org.eclipse.emf.ecore.EObject;

/**
 * A control type whose data is read from a URL and reshaped by a transform configuration.
 */
public interface DataBoundComponentType extends EObject {
	String getReadUrl();

	void setReadUrl(String value);

	void unsetReadUrl();

	boolean isSetReadUrl();

	String getTransformConfig();

	void setTransformConfig(String value);

	void unsetTransformConfig();

	boolean isSetTransformConfig();
}
