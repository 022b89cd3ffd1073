/*
 * Declares the root of an access control list as a model object holding its list of ACL entries.
 */
package com.galranex.forms.security;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * An access control list: the entries that grant subjects or roles permissions on resources.
 */
public interface ACL extends EObject {

	List<ACLEntry> getEntries();

}
