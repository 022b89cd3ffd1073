/*
 * Extends Secured with identifiers, a resource type and a tenant ID. Its operations list is
 * inherited, so it keeps feature ID 0.
 */
package com.galranex.forms.security;

/**
 * A stored resource, such as a submission, that carries its own secured operations.
 */
public interface SecuredResource extends Secured {

	String getResourceId();

	void setResourceId(String value);

	String getSecondaryResourceId();

	void setSecondaryResourceId(String value);

	ResourceType getResourceType();

	void setResourceType(ResourceType value);

	String getTenantId();

	void setTenantId(String value);

}
