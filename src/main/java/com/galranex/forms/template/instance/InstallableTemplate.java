/*
 * Template kind with two extra boolean flags, available and public, shared by form and flow
 * templates.
 */
package com.galranex.forms.template.instance;

public interface InstallableTemplate extends Template {

	boolean isAvailable();

	void setAvailable(boolean value);

	boolean isPublic();

	void setPublic(boolean value);

}
