/*
 * Predicate over User; implementations return true from accept when the user matches.
 */
package com.galranex.forms.storage.util;

import com.galranex.forms.user.User;

public interface UserCriteria {

	boolean accept(User user);

}
