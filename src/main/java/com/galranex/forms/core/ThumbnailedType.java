/*
 * EMF object holding one settable thumbnail string.
 */
package com.galranex.forms.core;

import org.eclipse.emf.ecore.EObject;

public interface ThumbnailedType extends EObject {
	String getThumbnail();
	void setThumbnail(String value);
}
