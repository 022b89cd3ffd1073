/*
 * Model object type with one read URL string that can be read, set, unset, or checked for being
 * set.
 */
package com.galranex.forms.form.datavis.instance;

import org.eclipse.emf.ecore.EObject;

public interface DataBoundComponent extends EObject {
	String getReadUrl();

	void setReadUrl(String newReadUrl);

	void unsetReadUrl();

	boolean isSetReadUrl();

}
