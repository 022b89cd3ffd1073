package com.galranex.forms.user.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.galranex.forms.user.RoleList}.
 */
public interface RoleListValidator {
	boolean validate();

	/**
	 * Only a raw EList overload exists here, with no typed List version.
	 */
	boolean validateRoles(EList value);
}
