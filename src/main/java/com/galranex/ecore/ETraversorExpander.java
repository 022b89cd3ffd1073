/*
 * Declares an expand method on an EObject and visitor context whose body is empty.
 */
package com.galranex.ecore;

import org.eclipse.emf.ecore.EObject;

public class ETraversorExpander {
	public void expand(EObject eObject,EVisitorContext context) {
		
	}
}
