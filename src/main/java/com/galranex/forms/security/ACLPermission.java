/*
 * Pairs one Permission value with a free-form restriction string, as held by an ACL entry.
 */
package com.galranex.forms.security;

import org.eclipse.emf.ecore.EObject;

/**
 * A permission granted by an ACL entry, optionally narrowed by a restriction.
 */
public interface ACLPermission extends EObject {

	Permission getPermission();

	void setPermission(Permission value);

	String getRestriction();

	void setRestriction(String value);

}
