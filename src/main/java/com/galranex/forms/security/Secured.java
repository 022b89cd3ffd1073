/*
 * Marks a model object that owns a containment list of secured operations.
 */
package com.galranex.forms.security;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * An object whose operations are granted to roles and users; it contains one secured operation per
 * operation.
 */
public interface Secured extends EObject {

	List<SecuredOperation> getOperations();

}
