/*
 * Adds one query, isTyped, to an EMF object.
 */
package com.galranex.forms.document.type;

import org.eclipse.emf.ecore.EObject;

/**
 * A node of the document type model that may be backed by a schema type.
 */
public interface TypedNode extends EObject {
	boolean isTyped();

} // TypedNode
