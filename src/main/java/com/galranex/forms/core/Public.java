/*
 * Extends Secured with a public flag that tracks whether it was set, a public scope, a private
 * scope and an SSO-prohibited flag.
 */
package com.galranex.forms.core;

import com.galranex.forms.security.Secured;

public interface Public extends Secured {
	boolean isPublic();
	void setPublic(boolean value);
	void unsetPublic();
	boolean isSetPublic();

	PublicScope getScope();
	void setScope(PublicScope scope);

	boolean isSso_prohibited();
	void setSso_prohibited(boolean value);
	
	PrivateScope getPrivateScope();
	void setPrivateScope(PrivateScope privateScope);
}
