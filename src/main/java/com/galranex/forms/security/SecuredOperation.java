/*
 * Models one operation on a Secured owner, with the roles and users granted it. The container
 * back-reference is left out of JSON, so serialising an owner does not recurse through its
 * operations.
 */
package com.galranex.forms.security;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * One operation of a secured object with the roles and users that may perform it.
 */
public interface SecuredOperation extends EObject {

	Operation getOperation();

	void setOperation(Operation value);

	List<String> getRoles();

	List<String> getUsers();

	@JsonIgnore
	Secured getResource();

	void setResource(Secured value);

	/**
	 * True when the subject is one of the users or holds one of the roles of this operation.
	 */
	boolean subjectHasCustomAccess(String subjectId, List<String> roles);

}
