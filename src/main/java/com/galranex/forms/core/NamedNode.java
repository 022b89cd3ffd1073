/*
 * Base EMF object contract adding a settable name and description.
 */
package com.galranex.forms.core;

import org.eclipse.emf.ecore.EObject;

public interface NamedNode extends EObject {
	String getName();
	void setName(String string);
	String getDescription();
	void setDescription(String string);
}
