package com.galranex.forms.user.validation;

import com.galranex.forms.user.User;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.galranex.forms.user.Users}.
 */
public interface UsersValidator {
	boolean validate();

	/**
	 * Overloaded with the raw EList version below. Arguments typed as EList select that one.
	 */
	boolean validateUsers(List<User> value);

	boolean validateUsers(EList value);
}
