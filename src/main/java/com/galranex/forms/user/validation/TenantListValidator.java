/*
 * Declares validate() and a tenants check overloaded for a typed List<Tenant> and a raw EList,
 * which EMF defines as a subtype of List.
 */
package com.galranex.forms.user.validation;

import com.galranex.forms.user.Tenant;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.galranex.forms.user.TenantList}.
 */
public interface TenantListValidator {
	boolean validate();

	boolean validateTenants(List<Tenant> value);

	boolean validateTenants(EList value);
}
