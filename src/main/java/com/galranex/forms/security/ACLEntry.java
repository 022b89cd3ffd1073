/*
 * Describes one access grant, tying a subject or role to one typed resource in a tenant. Its
 * permission list carries the individual grants, each with an optional restriction string.
 */
package com.galranex.forms.security;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * One ACL entry: the permissions a subject or role holds on one resource of a tenant.
 */
public interface ACLEntry extends EObject {

	String getSubjectId();

	void setSubjectId(String value);

	String getResourceId();

	void setResourceId(String value);

	Character getDeleted();

	void setDeleted(Character value);

	String getRoleId();

	void setRoleId(String value);

	ResourceType getResourceType();

	void setResourceType(ResourceType value);

	String getResourceURL();

	void setResourceURL(String value);

	String getTenant();

	void setTenant(String value);

	List<ACLPermission> getAclPermissions();

}
