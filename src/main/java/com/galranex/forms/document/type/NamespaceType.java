/*
 * Holds a single namespace string that belongs to a document type.
 */
package com.galranex.forms.document.type;

import org.eclipse.emf.ecore.EObject;

/**
 * A namespace declared by a document type.
 */
public interface NamespaceType extends EObject {
	String getNamespace();

	void setNamespace(String value);

} // NamespaceType
